/*
 * Opens the default camera in onCreate and shows its preview. On Capture it takes one JPEG, which
 * returnPicture writes to a timestamped cache file and returns as a file Uri before finishing.
 * onDestroy releases the camera whenever one was opened.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.selbetix.ubercms_bc_sdk.custom.CameraPreviewCamNew;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes one photo with the back camera, saves it as a JPEG in the app's cache and returns its
 * Uri in Intent.EXTRA_STREAM (RESULT_OK), or RESULT_CANCELED when no camera can be opened.
 */
public class CameraActivity extends AppCompatActivity {

    private Camera camera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        try {
            // Camera.open returns null when there is no back-facing camera and throws when the
            // camera cannot be opened; both cases end in RESULT_CANCELED below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Utils.logE(e.toString());
        }
        if (camera == null) {
            Utils.showToast(this, "Camera not available");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        FrameLayout previewLayout = findViewById(R.id.camera_preview);
        previewLayout.addView(new CameraPreviewCamNew(this, camera));
        Button captureBtn = findViewById(R.id.button_capture);
        captureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button keeps a second tap from calling takePicture again before
                // the first picture arrives.
                v.setEnabled(false);
                // Only the JPEG callback is passed, so data holds the compressed image.
                camera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera cam) {
                        returnPicture(data);
                    }
                });
            }
        });
    }

    void returnPicture(byte[] data) {
        try {
            File file = new File(getCacheDir(), "cms_photo_" + System.currentTimeMillis() + ".jpg");
            // The stream is closed before the Uri is returned. A null data array leaves an empty
            // file.
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (data != null) out.write(data);
            }
            Intent result = new Intent();
            result.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            // A failed write returns RESULT_CANCELED instead, and finish runs either way.
            Utils.logE(e.toString());
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here frees the camera for other apps; the finish calls on both result paths
        // lead here.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
