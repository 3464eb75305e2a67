/*
 * Starts loading a native ad as soon as the screen opens. When continue is tapped, it shows a
 * loading dialog for 1.5 seconds and then launches GointVideoCall through an AdLauncher.
 */
package com.zenroro.lovetester;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.facebook.ads.NativeAd;

import dialogs.LoadingDialog;

import ads.AdListener;
import ads.AdLauncher;
import ads.AdTimeoutTask;
import ads.AdHolder;
import ads.AppConstants;

public class JCall extends Activity {
    public AdLauncher launcher;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jcall);

        NativeAd nativeAd = new NativeAd(this, AppConstants.nativeAdId);
        // The ad is stored in the static AdHolder.nativeAd field before loading, where code
        // outside this activity can read it.
        AdHolder.nativeAd = nativeAd;
        AdListener nativeAdListener = new AdListener(JCall.this);
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
        // 900000 ms is 15 minutes, after which AdTimeoutTask runs on the main thread with this
        // activity.
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new AdTimeoutTask(JCall.this),
                        900000);

        launcher = new AdLauncher(JCall.this);
        findViewById(R.id.continu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(JCall.this, R.anim.click_zoom));
                final LoadingDialog dialog = new LoadingDialog(JCall.this);
                dialog.setStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setLabel("Please wait");
                dialog.animationSpeed = 100;
                dialog.showLoading();
                // The launcher is created once in onCreate and reused on every tap.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        dialog.hideLoading();
                        Intent intent = new Intent(JCall.this, GointVideoCall.class);
                        launcher.launch(intent);

                    }
                }, 1500);


            }
        });


    }
}
