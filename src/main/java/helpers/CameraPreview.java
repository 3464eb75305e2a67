/*
 * The surface callbacks keep surfaceReady in step with the surface's life, and every start goes
 * through startPreview, which binds the current camera to this view's holder. setCamera swaps the
 * camera and restarts at once only if the surface already exists.
 */
package helpers;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows a camera's preview on its surface. The activity opens and releases the camera; a camera
 * opened later is handed over with setCamera.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    public boolean surfaceReady;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        // Without a surface there is nothing to bind to; surfaceCreated starts the preview for the
        // new camera later.
        if (surfaceReady) {
            startPreview();
        }
    }

    public void startPreview() {
        try {
            // Stopping first lets the same steps run again after a surface change or a camera
            // swap.
            camera.stopPreview();
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // A failure is only logged, so the view stays up without a preview.
            Log.d("CameraPreview", "preview failed: " + e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
