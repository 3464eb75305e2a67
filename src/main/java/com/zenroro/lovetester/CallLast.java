/*
 * Shows a simulated video call: a streamed video plays full screen while the device camera shows
 * in a small inset, with call controls around them. onCreate builds the player for the URL passed
 * in the "Random" extra and opens the front camera. The camera field is shared by the swap button,
 * onPause and onResume, which release and reopen it, and frontCamera records which facing to
 * reopen. Back and disconnect both stop the player before the activity finishes.
 */
package com.zenroro.lovetester;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import listeners.PlayerEventListener;
import listeners.ReNoClickListener;
import listeners.ReYesClickListener;

import helpers.CameraPreview;

import n2.b0_2;
import n2.f_2;

import p3.c_2;

import r3.d_2;
import r3.k_2;
import r3.m_2;
import r3.x_2;

public class CallLast extends Activity {
    public boolean playWhenReady;
    public m_2 dataSourceFactory;
    public b0_2 player;
    public Dialog reportDialog;
    public String mediaUrl;
    public ImageView micButton, speakerButton, disconnectButton, blockButton, showPreviewButton, hidePreviewButton;
    /**
     * Player value read just before the speaker is zeroed, passed back on the next speaker tap.
     */
    public float savedVolume;
    public Boolean muted = false, speakerMuted = false;
    /**
     * Null between a release and the next open; onPause releases it and onResume or the swap
     * button reopens it.
     */
    public Camera camera;
    public LinearLayout previewContainer;
    public CameraPreview cameraPreview;
    public Context context;
    public PlayerView playerView;
    public d_2 bandwidthMeter;
    /**
     * Facing of the camera to open; the swap button flips it only after it finds a camera of the
     * other facing, and onResume reopens by it.
     */
    public boolean frontCamera = true;



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first, then playback is stopped before the explicit
        // finish.
        player.b.stop();
        player.a();
        finish();
    }

    /** The index of the first camera that faces this way, or 0 when none does. */
    int cameraIndex(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int index = 0; index < Camera.getNumberOfCameras(); index++) {
            Camera.getCameraInfo(index, info);
            if (info.facing == facing) {
                return index;
            }
        }
        // The fallback opens whichever camera is listed first; e.g. on a device with only a back
        // camera at index 0, a request for the front one returns 0.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.lastcall);

        ImageView report = findViewById(R.id.report);
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, and both answer buttons receive this
                // activity.
                reportDialog = new Dialog(CallLast.this, R.style.Transparent);
                reportDialog.setContentView(R.layout.gtreport);
                reportDialog.findViewById(R.id.reno).setOnClickListener(new ReNoClickListener(CallLast.this));
                reportDialog.findViewById(R.id.reyes).setOnClickListener(new ReYesClickListener(CallLast.this));
                reportDialog.show();

            }
        });
        getIntent().getExtras().getString("activity");
        context = CallLast.this;


        // GointVideoCall sets this extra to one URL picked at random from its list.
        mediaUrl = getIntent().getStringExtra("Random");

        bandwidthMeter = new k_2();

        // If the package lookup throws, versionName stays "?", so the user agent can still be
        // built.
        String versionName = "?";
        try {
            String packageName = getPackageName();
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // keep "?" as the version name
        }
        // The agent reads as app name and version, then the Android release in parentheses, then
        // the library tag.
        String userAgent = "mediaPlayerSample" + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.7.0";

        // The same bandwidthMeter instance goes to this data source factory and to the track
        // selector below.
        dataSourceFactory = new m_2(CallLast.this, userAgent, (x_2) bandwidthMeter);

        playWhenReady = true;

        playerView = findViewById(R.id.video_viewCall);
        playerView.requestFocus();



        c_2 trackSelector = new c_2(bandwidthMeter);
        // Create the player
        player =
                new b0_2(new f_2(CallLast.this), trackSelector, new n2.d_2());
        playerView.setPlayer(player);
        player.b.e(playWhenReady);
        player.b.r(new PlayerEventListener(CallLast.this));
        player.b.b(new e3.d_2(Uri.parse(mediaUrl), dataSourceFactory, new r2.c_2(), null, null));


        // Display orientation 90 turns the preview a quarter turn to suit the portrait layout.
        camera = Camera.open(cameraIndex(Camera.CameraInfo.CAMERA_FACING_FRONT));
        camera.setDisplayOrientation(90);
        previewContainer = findViewById(R.id.cPreview);

        ViewGroup.LayoutParams layoutParams = previewContainer.getLayoutParams();

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Integer division rounds the width down to an even number before it is scaled; e.g. a
        // 1080 px screen gives width 324 and height 162 * 3 = 486, and 1079 px gives 323 and 161 *
        // 3 = 483.
        layoutParams.width = (int) (screenWidth * 0.3);
        layoutParams.height = (layoutParams.width / 2) * 3; // height is 3/2 of the width
        previewContainer.setLayoutParams(layoutParams);
        // Only this one preview view is ever created; swaps and resumes pass it the new camera
        // through setCamera.
        cameraPreview = new CameraPreview(context, camera);

        previewContainer.addView(cameraPreview);



        ImageView swipe = findViewById(R.id.swipe);
        swipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int cameraID = -1;
                // Swapping is skipped on single-camera devices. The open camera is released before
                // another is opened, because a camera cannot be opened again while it is still
                // held.
                if (Camera.getNumberOfCameras() > 1) {
                    if (camera != null) {
                        camera.stopPreview();
                        camera.setPreviewCallback(null);
                        camera.release();
                        camera = null;
                    }
                    if (frontCamera) {
                        // Look for the back camera
                        int numberOfCameras = Camera.getNumberOfCameras();
                        for (int index = 0; index < numberOfCameras; index++) {
                            Camera.CameraInfo info = new Camera.CameraInfo();
                            Camera.getCameraInfo(index, info);
                            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                                cameraID = index;
                                break;
                            }
                        }

                        if (cameraID < 0) {
                            return;
                        } else {
                            frontCamera = false;
                        }
                    } else {

                        // Look for the front camera
                        int numberOfCameras = Camera.getNumberOfCameras();
                        for (int index = 0; index < numberOfCameras; index++) {
                            Camera.CameraInfo info = new Camera.CameraInfo();
                            Camera.getCameraInfo(index, info);
                            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                                cameraID = index;
                                break;
                            }
                        }

                        if (cameraID < 0) {
                            return;
                        } else {
                            frontCamera = true;
                        }
                    }
                    // The existing preview view is kept and just given the new camera, so the
                    // container is left unchanged.
                    camera = Camera.open(cameraID);
                    camera.setDisplayOrientation(90);
                    cameraPreview.setCamera(camera);


                }
            }
        });

        // The preview starts only after cameraPreview has been added to its container.
        camera.startPreview();


        micButton = findViewById(R.id.unmuteCall);
        blockButton = findViewById(R.id.blockCall);
        hidePreviewButton = findViewById(R.id.visibleCall);
        showPreviewButton = findViewById(R.id.unvisibleCall);
        disconnectButton = findViewById(R.id.disconectCall);
        speakerButton = findViewById(R.id.speakerCall);
        // Hiding only detaches the preview view and leaves the camera open. The two buttons swap
        // visibility, so only one can be tapped, which keeps addView from being called on a view
        // that already has a parent, something ViewGroup rejects.
        hidePreviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewContainer.removeView(cameraPreview);
                showPreviewButton.setVisibility(View.VISIBLE);
                hidePreviewButton.setVisibility(View.GONE);

            }
        });
        showPreviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                previewContainer.addView(cameraPreview);
                hidePreviewButton.setVisibility(View.VISIBLE);
                showPreviewButton.setVisibility(View.GONE);


            }
        });
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (muted) {
                    muted = false;
                    micButton.setImageResource(R.drawable.mic_24);

                } else {
                    muted = true;
                    micButton.setImageResource(R.drawable.mic_off_24);

                }
            }
        });
        blockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check guards only the player calls; the activity finishes either way.
                if (player != null) {
                    player.b.stop();
                    player.a();
                    finish();
                }
                finish();
            }
        });
        speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two taps restore the earlier level. The first tap saves player.m and passes 0 to
                // player.E, and the second passes the saved value back.
                if (speakerMuted) {
                    speakerMuted = false;
                    player.E(savedVolume);
                    speakerButton.setImageResource(R.drawable.volume_up);

                } else {
                    savedVolume = player.m; // Save the current volume
                    speakerMuted = true;
                    player.E(0);
                    speakerButton.setImageResource(R.drawable.volume_off);

                }

            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause frees the camera for other apps; onResume opens it again.
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        String checkNull = "null";
        // On first start onCreate has already opened the camera, so this branch is skipped and "no
        // null" is logged. After a pause, the camera is reopened with the facing held in
        // frontCamera, e.g. the back camera if the last swap chose it.
        if (camera == null) {
            camera = Camera.open(cameraIndex(frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK));
            camera.setDisplayOrientation(90);
            cameraPreview.setCamera(camera);
        } else {
            checkNull = "no null";
        }
        Log.d("nu", checkNull);

    }


}
