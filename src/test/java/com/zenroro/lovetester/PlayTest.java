/*
 * Robolectric tests of the Play screen: the notice dialog, the start button with and without
 * camera and audio permissions, share and rate, the privacy page in LockWeb, the no-internet
 * dialog, the exit question and the banner. The helpers build a set-up Play, read the intent it
 * started last, and click a button of the latest alert dialog. The permission and connectivity
 * tests change the shadows of the shared application before or during the test, so the screen sees
 * those states when it checks them.
 */
package com.zenroro.lovetester;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static com.zenroro.lovetester.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import ads.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /**
     * The same Application is given permissions, package-manager answers and network state through
     * its shadows.
     */
    final Application app = RuntimeEnvironment.getApplication();

    static Play play() {
        return Robolectric.buildActivity(Play.class).setup().get();
    }

    static Intent started(Play play) {
        return shadowOf(play).getNextStartedActivity();
    }

    static void answer(int button) {
        // Clicks the button of the most recent alert dialog, then runs the main looper so work the
        // click posted has happened before the test checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(0);
    }

    @Test
    public void theNoticeShowsUntilAccepted() {
        Play play = play();
        assertTrue(play.notificationDialog.isShowing());
        play.notificationDialog.findViewById(R.id.accept).performClick();
        assertFalse(play.notificationDialog.isShowing());
        // A second Play built after the notice was accepted has no notice dialog at all.
        assertNull(play().notificationDialog);
    }

    @Test
    public void startWithBothPermissionsOpensBodyWhoseControlOpensParty() throws Exception {
        // Both permissions are granted before the screen exists, so start goes straight to the
        // loading dialog and Body.
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO);
        loadsThenOpens(play(), R.id.start, Body.class);
        Body body = Robolectric.buildActivity(Body.class).setup().get();
        body.findViewById(R.id.next).performClick();
        assertEquals(Party.class, next(body));
    }

    @Test
    public void startWithoutThemRequestsThemAndADenialLeadsToTheSettings() throws Exception {
        Play play = play();
        play.findViewById(R.id.start).performClick();
        // Without grants, start asks for both permissions at once, with request code 123.
        PermissionsRequest request = shadowOf(play).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[] {CAMERA, RECORD_AUDIO}, request.requestedPermissions);
        // 0 is PERMISSION_GRANTED for both entries, so Body opens; −1 below is PERMISSION_DENIED
        // for the camera.
        play.onRequestPermissionsResult(123, request.requestedPermissions, new int[] {0, 0});
        assertEquals(Body.class, next(play));

        // When the platform would show a rationale for the camera, a denial brings no alert
        // dialog; without a rationale, a denial brings a dialog whose positive button opens the
        // app's details settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        play.onRequestPermissionsResult(123, request.requestedPermissions, new int[] {-1, 0});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        play.onRequestPermissionsResult(123, request.requestedPermissions, new int[] {-1, 0});
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent settings = started(play);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.zenroro.lovetester", settings.getDataString());
        // 0x10000 is 65536, one past the lower 16 bits, and validateRequestCode rejects it with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> play.validateRequestCode(0x10000));
    }

    @Test
    public void shareSendsTheStoreLinkAndRateFallsBackToTheWebListing() {
        Play play = play();
        play.findViewById(R.id.share).performClick();
        // The intent that is started carries the plain-text send intent in EXTRA_INTENT, and its
        // text holds the store link.
        Intent send = started(play).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.zenroro.lovetester"));

        play.findViewById(R.id.rate).performClick();
        // The first rate click starts the market URI. After checkActivities(true), Robolectric
        // throws for intents that nothing resolves; only the web listing is made resolvable, so
        // the second click ends on the web URI.
        assertEquals("market://details?id=com.zenroro.lovetester", started(play).getDataString());
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.zenroro.lovetester");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        shadowOf(app).checkActivities(true);
        play.findViewById(R.id.rate).performClick();
        assertEquals(web, started(play).getData());
    }

    @Test
    public void privacyShowsThePolicyAndKeepsLinksInside() throws Exception {
        Play play = play();
        play.findViewById(R.id.privacy).performClick();
        assertEquals(LockWeb.class, next(play));
        LockWeb lockWeb = Robolectric.buildActivity(LockWeb.class).setup().get();
        // LockWeb loads AppConstants.webUrl with JavaScript on and keeps a progress dialog up
        // until onPageFinished.
        ShadowWebView web = shadowOf(lockWeb.webView);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(AppConstants.webUrl, web.getLastLoadedUrl());
        assertTrue(lockWeb.webView.getSettings().getJavaScriptEnabled() && progress.isShowing());
        web.getWebViewClient().onPageFinished(lockWeb.webView, AppConstants.webUrl);
        assertFalse(progress.isShowing());
        // shouldOverrideUrlLoading returns true and loads the link in the same WebView, so links
        // stay inside the screen.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(lockWeb.webView, "http://example.com/terms"));
        assertEquals("http://example.com/terms", web.getLastLoadedUrl());
    }

    @Test
    public void offlineTheNoInternetDialogStaysUntilConnected() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The real network info is kept so it can be restored after the offline part.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        play();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // While there is no active network, done leaves the dialog up and shows the toast; once
        // the network is back, done closes it.
        dialog.findViewById(R.id.done).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        dialog.findViewById(R.id.done).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAsksBeforeExitingAndTheBannerIsIn() {
        Play play = play();
        assertTrue(((android.view.ViewGroup) play.findViewById(R.id.adMobView11)).getChildAt(0) instanceof com.facebook.ads.AdView);
        // The negative answer keeps the screen open; the positive answer finishes it.
        play.onBackPressed();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(play.isFinishing());
        play.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(play.isFinishing());
    }
}
