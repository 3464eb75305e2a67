/*
 * Home screen reached from the splash: it shows a banner ad, a notice dialog until the user has
 * accepted it, and start, share, rate and privacy buttons. The start button needs both camera and
 * microphone permission. When both are granted it shows a 1.5-second progress dialog and then
 * hands a Body intent to the ad launcher. Otherwise it requests both with code 123, and
 * onRequestPermissionsResult either launches Body the same way or, once the system will no longer
 * prompt, offers the app's settings page. Every return to the foreground repeats a connectivity
 * check that blocks the screen while offline.
 */
package com.zenroro.lovetester;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import base.BaseActivity;

import java.util.Arrays;

import permission.PermissionHelper;
import permission.PermissionResultRunnable;

public class Play extends BaseActivity {

    /**
     * Created in onCreate and shared by both paths that open Body, which hand their intent to it
     * instead of calling startActivity directly.
     */
    public ads.AdLauncher adLoader;
    /**
     * Only assigned when the notice has not been accepted, so it stays null on later launches.
     */
    public android.app.Dialog notificationDialog;
    public static final int DEFAULT_INT = 0;
    /**
     * Editor on the same preferences that onCreate stores in the static holder.
     */
    public android.content.SharedPreferences.Editor prefsEditor;


    @Override
    public void onBackPressed() {
        // Confirmation before leaving: setCancelable(false) means only the buttons close it; Yes
        // finishes the activity, No just dismisses the dialog.
        new androidx.appcompat.app.AlertDialog.Builder(Play.this)
                .setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog,int which) {
                        finish();
                    }
                })
                .setNegativeButton("No", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog,int which) {
                        dialog.cancel();
                    }
                }).show();
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play);

        android.widget.RelativeLayout adContainer = findViewById(R.id.adMobView11);
        ads.AdBanner adBanner = new ads.AdBanner(Play.this, adContainer);
        adBanner.load();

        adLoader = new ads.AdLauncher(Play.this);

        // Reassigns the shared static preferences on every create under the same "MyPrefs" name
        // that Ssplash uses.
        storage.PrefsHolder.preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        prefsEditor = storage.PrefsHolder.preferences.edit();

        // The empty default means a fresh install shows the notice; it is skipped only when the
        // stored value equals "accept_Notice" exactly.
        String notice = storage.PrefsHolder.preferences.getString("NoticeDialog", "");

        if (!notice.equals("accept_Notice")) {
            notificationDialog = new android.app.Dialog(Play.this, R.style.Transparent);
            notificationDialog.setContentView(R.layout.gtnotice);

            android.widget.ImageView tvDone = notificationDialog.findViewById(R.id.accept);
            tvDone.setOnClickListener(new listeners.AcceptNoticeListener(Play.this));

            // Showing a dialog on an activity that is already finishing would fail because its
            // window is going away.
            if (!isFinishing()) {
                notificationDialog.show();
            }
        }

        findViewById(R.id.start).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                view.startAnimation(android.view.animation.AnimationUtils.loadAnimation(Play.this, R.anim.click_zoom));
                int cameraPermission = ContextCompat.checkSelfPermission(Play.this, android.Manifest.permission.CAMERA);
                int audioPermission = ContextCompat.checkSelfPermission(Play.this, android.Manifest.permission.RECORD_AUDIO);
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when
                // both are granted; for example 0 + -1 = -1 goes to the request branch.
                if (cameraPermission + audioPermission == 0) {
                    final progress.LoadingDialog loadingDialog = new progress.LoadingDialog(Play.this);
                    loadingDialog.setStyle(ProgressDialog.STYLE_HORIZONTAL);
                    loadingDialog.setLabel("Please wait");
                    loadingDialog.maxProgress = 100;
                    loadingDialog.show();
                    // The no-argument Handler binds to the calling thread's looper, which is the
                    // main thread inside a click listener; after 1500 ms the dialog is dismissed
                    // and Body is opened.
                    new android.os.Handler().postDelayed(new Runnable() {
                        public void run() {
                            loadingDialog.dismiss();
                            android.content.Intent intent = new android.content.Intent(Play.this, Body.class);
                            // SINGLE_TOP reuses a Body already at the top of the stack instead of
                            // stacking a second one.
                            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            adLoader.launch(intent);
                        }
                    }, 1500);
                } else {
                    String[] permissions = new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO};
                    // Runtime permission request; rejects null or empty permission names
                    for (int i = 0; i < 2; i++) {
                        if (TextUtils.isEmpty(permissions[i])) {
                            throw new IllegalArgumentException("Permission request for permissions "
                                    + Arrays.toString(permissions) + " must not contain null or empty values");
                        }
                    }
                    // From Android M the system dialog is used and its answer arrives in
                    // onRequestPermissionsResult with code 123. Below M a PermissionResultRunnable
                    // is posted to the main looper, but only if this activity implements
                    // ResultCallback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Play.this instanceof PermissionHelper.RequestCodeValidator) {
                            Play.this.validateRequestCode(123);
                        }
                        Play.this.requestPermissions(permissions, 123);
                    } else if (Play.this instanceof PermissionHelper.ResultCallback) {
                        new Handler(Looper.getMainLooper()).post(new PermissionResultRunnable(permissions, Play.this, 123));
                    }
                }
            }
        });

        findViewById(R.id.share).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                view.startAnimation(android.view.animation.AnimationUtils.loadAnimation(Play.this, R.anim.click_zoom));
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The share text ends with a store link built from this app's package name, and
                // the chooser lets the user pick the target app.
                intent.putExtra(Intent.EXTRA_TEXT, " \uD83D\uDC49 \tBest App for Ladki se baat karne wala apps\n\n" + "Try this Hot Girl Video call app. Download and share with your friends: \n\n https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, "Choose one"));
            }
        });

        findViewById(R.id.rate).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                view.startAnimation(android.view.animation.AnimationUtils.loadAnimation(Play.this, R.anim.click_zoom));
                try {
                    // The market scheme opens an installed store app; if nothing handles it,
                    // ActivityNotFoundException falls back to the same listing on the web.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException unused) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        findViewById(R.id.privacy).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                view.startAnimation(android.view.animation.AnimationUtils.loadAnimation(Play.this, R.anim.click_zoom));
                // Opens LockWeb with no extras.
                Intent intent = new Intent(Play.this, LockWeb.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 123, used by the start button, is handled here.
        if (requestCode == 123) {
            // An empty result array (an interrupted request) counts as a denial; otherwise both
            // results must be 0, meaning granted.
            if (grantResults.length <= 0 || grantResults[0] + grantResults[1] != 0) {
                // When neither permission would show a rationale, the system no longer prompts, so
                // the only way forward is the settings screen; in other denial cases nothing
                // happens and the user can press start again.
                if (permissions.length > 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[0]) && !shouldShowRequestPermissionRationale(permissions[1])) {
                    new androidx.appcompat.app.AlertDialog.Builder(Play.this).setTitle("Change Permissions in Settings").setMessage("Click SETTINGS to Manually Set\n\nPermission needed for use this app").setCancelable(false).setPositiveButton("SETTINGS", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            // Opens this package's app details page in system settings, started
                            // with request code 1000.
                            android.content.Intent intent = new android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, 1000);
                        }
                    }).show();
                }
            } else {
                // Both granted: the same Body launch as the start button, without the progress
                // delay.
                android.content.Intent intent = new android.content.Intent(Play.this, Body.class);
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
                adLoader.launch(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back while offline shows the blocking dialog again; only
        // its done button, wired to RetryConnectionListener, can act on it.
        if (!isNetworkConnected()) {
            final android.app.Dialog dialog = new android.app.Dialog(Play.this);
            dialog.setContentView(R.layout.gtnotint);
            dialog.setCancelable(false);
            dialog.show();
            android.view.View doneButton = dialog.findViewById(R.id.done);
            doneButton.setOnClickListener(new listeners.RetryConnectionListener(Play.this, dialog));
        }
    }

    public final boolean isNetworkConnected() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // disconnected.
        return networkInfo != null && networkInfo.isConnected();

    }
}
