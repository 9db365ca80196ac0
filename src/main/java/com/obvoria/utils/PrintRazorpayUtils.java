package com.obvoria.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;

import com.obvoria.RazorPayDeviceHandler;
import com.obvoria.stub.RazorPayDeviceHandlerStub;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Receipt printing on the Razorpay POS terminal: the receipt view is drawn into a PNG in the app's
 * storage and handed to the device as a bitmap print request.
 */
public class PrintRazorpayUtils {
    private static final String RECEIPT_FILE = "razorpay_receipt.png";
    /**
     * One receipt file at a time: each new request deletes the previous one first.
     */
    private static File generatedImage;

    public static RazorPayDeviceHandler getRazorpayHandler() {
        // A new handler on every call; none is shared.
        return new RazorPayDeviceHandlerStub();
    }

    /** Settings for initialising the device before a print: test mode, rupees, no signature. */
    public static JSONObject initializeSDKForPrinting() {
        JSONObject appInfo = new JSONObject();
        try {
            appInfo.put("appMode", "DEMO");
            appInfo.put("currencyCode", "INR");
            appInfo.put("captureSignature", false);
            appInfo.put("prepareDevice", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return appInfo;
    }

    /**
     * Draws the receipt view (laid out at its current size, or measured first when it has none)
     * onto white, stores it as a PNG and returns the bitmap print request:
     * {"image": {"imageData": base64 PNG, "imageType": "PNG", "height": px, "weight": px}, "imagePath": file}.
     */
    public static JSONObject printReceiptFromStorageUsingRazorpaySDK(Context context, View receiptView) {
        JSONObject request = new JSONObject();
        try {
            // A view that was never laid out has size 0. It is measured at screen width and
            // unlimited height, so a receipt of any length is captured whole.
            if (receiptView.getWidth() == 0 || receiptView.getHeight() == 0) {
                int width = context.getResources().getDisplayMetrics().widthPixels;
                receiptView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                receiptView.layout(0, 0, receiptView.getMeasuredWidth(), receiptView.getMeasuredHeight());
            }
            // createBitmap rejects a 0 width or height, so a view that still measures 0 gives a
            // 1x1 white image.
            int width = Math.max(receiptView.getWidth(), 1);
            int height = Math.max(receiptView.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Painted first so parts the view leaves transparent come out white.
            canvas.drawColor(Color.WHITE);
            receiptView.draw(canvas);

            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            deleteGeneratedImageForPrint();
            generatedImage = new File(context.getFilesDir(), RECEIPT_FILE);
            try (FileOutputStream out = new FileOutputStream(generatedImage)) {
                out.write(png.toByteArray());
            }

            JSONObject image = new JSONObject();
            // NO_WRAP keeps the Base64 text on one line, with no line breaks.
            image.put("imageData", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
            image.put("imageType", "PNG");
            image.put("height", String.valueOf(height));
            // The width goes under the key "weight", matching the request format above.
            image.put("weight", String.valueOf(width));
            request.put("image", image);
            request.put("imagePath", generatedImage.getAbsolutePath());
        } catch (JSONException | IOException e) {
            // On failure the request holds only what was put so far. An IOException leaves it
            // empty.
            e.printStackTrace();
        }
        return request;
    }

    /** Deletes the receipt image of the last print request, if any. */
    public static void deleteGeneratedImageForPrint() {
        if (generatedImage != null) {
            if (generatedImage.exists() && !generatedImage.delete()) {
                // If the file cannot be deleted now, it is removed when the VM exits. The field is
                // cleared either way.
                generatedImage.deleteOnExit();
            }
            generatedImage = null;
        }
    }
}
