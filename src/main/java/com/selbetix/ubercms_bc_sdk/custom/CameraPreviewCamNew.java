package com.selbetix.ubercms_bc_sdk.custom;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Live preview of a camera on a SurfaceView; the preview runs while the surface exists.
 */
public class CameraPreviewCamNew extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * This view never opens or releases the camera.
     */
    private final Camera camera;

    public CameraPreviewCamNew(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        // With the callback registered, the preview starts only once the surface exists.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // no preview: the capture button still takes the picture
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // With no surface there is nothing to show the preview on, so nothing is restarted.
        if (holder.getSurface() == null) return;
        try {
            // The preview is stopped before the display is set again, then restarted on the
            // changed surface.
            camera.stopPreview();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // keep the previous state
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            // A camera that is already released throws here, and that is ignored.
            camera.stopPreview();
        } catch (RuntimeException e) {
            // already released
        }
    }
}
