/*
 * Robolectric tests of the call screen. Each test starts CallLast through call(), which passes a
 * media address in the Random extra, against shadow cameras: 0 facing back and 1 facing front. The
 * media provider makes every source 60 s long. The tests then read the activity's public fields
 * and the shadows of its camera, drawables and media player to check playback, the camera preview,
 * the controls, reporting, and pause and resume.
 */
package com.zenroro.lovetester;

import static com.zenroro.lovetester.Host.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.widget.ImageView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CallLastTest {
    static final String URL = "http://example.com/media/glitter/v1.mp4";

    static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    @Before
    public void camerasAndMedia() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // MediaInfo is duration then preparation delay, so every source takes 100 ms to prepare;
        // this is why tests run idle(100) before they expect STARTED or fire completion.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 100));
    }

    static ActivityController<CallLast> call() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallLast.class).putExtra("Random", URL);
        // setup runs create, start, postCreate, resume and visible, so each returned activity is
        // already resumed.
        return Robolectric.buildActivity(CallLast.class, intent).setup();
    }

    static ShadowMediaPlayer media(CallLast call) {
        return shadowOf(call.player.mediaPlayer);
    }

    static int icon(ImageView view) {
        // The resource id the drawable was created from, which is compared with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theCallPlaysTheAddressSecurelyOnceReady() {
        CallLast call = call().get();
        assertNotEquals(0, call.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE);
        String userAgent = call.dataSourceFactory.userAgent;
        // Only the prefix is fixed, since the rest depends on the device's Android version.
        assertTrue(userAgent.startsWith("mediaPlayerSample/1.0 (Linux;Android "));
        assertEquals(DataSource.toDataSource(call, Uri.parse(URL), Map.of("User-Agent", userAgent)), media(call).getDataSource());
        // Preparation is asynchronous: the player stays PREPARING until the delay passes, and must
        // then start without further calls.
        assertEquals(State.PREPARING, media(call).getState());
        idle(100);
        assertEquals(State.STARTED, media(call).getState());
    }

    @Test
    public void thePreviewIsTheFrontCameraTurnedInAContainerOf30PercentOfTheWidth() {
        CallLast call = call().get();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(90, shadowOf(call.camera).getDisplayOrientation());
        assertSame(call.cameraPreview, call.previewContainer.getChildAt(0));
        // Worked example: on a display 480 pixels wide the container is (int)(480*0.3)=144 wide
        // and 144/2*3=216 high. The halving is integer division, so a width of 145 gives 72*3=216,
        // not 217.
        int width = (int) (call.getResources().getDisplayMetrics().widthPixels * 0.3);
        assertEquals(width, call.previewContainer.getLayoutParams().width);
        assertEquals(width / 2 * 3, call.previewContainer.getLayoutParams().height);

        // With a single camera, front-facing at id 0, the screen must open id 0 rather than 1.
        ShadowCamera.clearCameraInfo();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        call();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void thePreviewHidesShowsAndSwitchesCameraWhenThereAreTwo() {
        CallLast call = call().get();
        call.hidePreviewButton.performClick();
        assertEquals(0, call.previewContainer.getChildCount());
        call.showPreviewButton.performClick();
        assertEquals(1, call.previewContainer.getChildCount());

        Camera front = call.camera;
        android.view.View swipe = call.findViewById(R.id.swipe);
        swipe.performClick();
        // A swipe releases the current camera, opens the one facing the other way and hands it to
        // the preview; a second swipe goes back to camera 1.
        assertTrue(shadowOf(front).isReleased());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertSame(call.camera, call.cameraPreview.camera);
        swipe.performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        ShadowCamera.clearCameraInfo();
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        Camera only = call.camera;
        swipe.performClick();
        // With only one camera the swipe must do nothing, so the open camera is not released.
        assertFalse(shadowOf(only).isReleased());
    }

    @Test
    public void micSwitchesItsIconAndSpeakerMutesThenRestoresTheVolume() {
        CallLast call = call().get();
        call.micButton.performClick();
        assertEquals(R.drawable.mic_off_24, icon(call.micButton));
        call.micButton.performClick();
        assertEquals(R.drawable.mic_24, icon(call.micButton));

        call.player.E(0.6f);
        // Speaker mutes the left channel to 0, and a second press must bring back 0.6 rather than
        // a fixed full volume.
        call.speakerButton.performClick();
        assertEquals(0f, media(call).getLeftVolume(), 0);
        assertEquals(R.drawable.volume_off, icon(call.speakerButton));
        call.speakerButton.performClick();
        assertEquals(0.6f, media(call).getLeftVolume(), 0);
        assertEquals(R.drawable.volume_up, icon(call.speakerButton));
    }

    @Test
    public void disconnectBackAndTheVideosEndFinishTheCall() {
        CallLast disconnected = call().get();
        disconnected.disconnectButton.performClick();
        // Disconnect, back and the end of playback each take the player to END and finish the
        // activity. Completion is only fired after idle(100), once the player has started.
        assertEquals(State.END, media(disconnected).getState());
        CallLast backed = call().get();
        backed.onBackPressed();
        assertEquals(State.END, media(backed).getState());
        CallLast ended = call().get();
        idle(100);
        media(ended).invokeCompletionListener();
        assertEquals(State.END, media(ended).getState());
        assertTrue(disconnected.isFinishing() && backed.isFinishing() && ended.isFinishing());
    }

    @Test
    public void reportAsksAndYesTellsTheUser() {
        CallLast call = call().get();
        call.findViewById(R.id.report).performClick();
        call.reportDialog.findViewById(R.id.reno).performClick();
        assertFalse(call.reportDialog.isShowing());
        // "No" must only close the dialog, with no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        call.findViewById(R.id.report).performClick();
        call.reportDialog.findViewById(R.id.reyes).performClick();
        assertFalse(call.reportDialog.isShowing());
        assertEquals("User reported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pausingReleasesTheCameraAndResumingHandsANewOneToThePreview() {
        ActivityController<CallLast> controller = call();
        Camera first = controller.get().camera;
        controller.pause();
        // Pausing must release the camera. Resuming opens a new, unreleased camera, and the
        // preview must hold that same instance.
        assertTrue(shadowOf(first).isReleased());
        controller.resume();
        Camera reopened = controller.get().camera;
        assertFalse(shadowOf(reopened).isReleased());
        assertSame(reopened, controller.get().cameraPreview.camera);
    }
}
