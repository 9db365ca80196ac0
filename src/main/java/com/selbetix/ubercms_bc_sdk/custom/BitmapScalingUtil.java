package com.selbetix.ubercms_bc_sdk.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads photos scaled down so that neither side exceeds MAX_SIDE pixels.
 */
public class BitmapScalingUtil {

    public static final int MAX_SIDE = 1024;

    /**
     * Decodes the image at uri, sampled down by a power of two to fit MAX_SIDE. Null when the
     * data is not an image.
     */
    public static Bitmap bitmapFromUri(Context context, Uri uri) throws IOException {
        {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the image size and allocates no pixels.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            // Example: a 4000x3000 photo needs sample 4, giving 1000x750. When the data is not an
            // image the size reads -1, the loop never runs, and the decode below returns null.
            int sample = 1;
            while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            // The stream is opened again because the first pass consumed it.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, opts);
            }
        }
    }
}
