package com.lorvodex.widgets.crop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.provider.MediaStore;
import android.view.View;

import app.fresco.ApmManager;
import com.lorvodex.widgets.R;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the source image to the rectangle (read again from the source at full size, then rotated),
 * fits it in max_x by max_y when both are set, writes it as JPEG to the output URI and returns
 * RESULT_OK with that URI under MediaStore.EXTRA_OUTPUT. A failure returns the error result.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final CropImageActivity activity;

    public ConfirmClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final CropImageActivity host = activity;
        // Only once the rectangle is set, and only once per screen.
        if (!host.ready || host.cropArea == null) {
            return;
        }
        host.ready = false;
        final RectF shown = new RectF(host.cropArea.cropRect);
        ProgressDialog dialog = ProgressDialog.show(host, null, host.getResources().getString(R.string.widgets_crop_wait), true, false);
        ApmManager.execute(new IntentHelper.BackgroundJob(host, new Runnable() {
            @Override
            public void run() {
                save(host, shown);
            }
        }, dialog, host.mainHandler));
    }

    static void save(final CropImageActivity host, RectF shown) {
        InputStream input = null;
        OutputStream output = null;
        Throwable failure = null;
        try {
            Matrix toBitmap = new Matrix();
            host.bitmapHolder.getRotateMatrix().invert(toBitmap);
            RectF region = new RectF(shown);
            toBitmap.mapRect(region);
            input = host.getContentResolver().openInputStream(host.sourceUri);
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(input, false);
            int sample = Math.max(1, host.sampleSize);
            Rect rect = new Rect(Math.max(0, (int) (region.left * sample)), Math.max(0, (int) (region.top * sample)),
                    Math.min(decoder.getWidth(), (int) (region.right * sample)), Math.min(decoder.getHeight(), (int) (region.bottom * sample)));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Large regions are read at a reduced size, not below the output width.
            while (rect.width() / (options.inSampleSize * 2) >= host.outputWidth) {
                options.inSampleSize *= 2;
            }
            Bitmap cropped = decoder.decodeRegion(rect, options);
            decoder.recycle();
            Matrix matrix = new Matrix();
            matrix.postRotate(host.rotation);
            if (host.maxX > 0 && host.maxY > 0) {
                float w = host.bitmapHolder.isOrientationChanged() ? cropped.getHeight() : cropped.getWidth();
                float h = host.bitmapHolder.isOrientationChanged() ? cropped.getWidth() : cropped.getHeight();
                float fit = Math.min(1f, Math.min(host.maxX / w, host.maxY / h));
                matrix.postScale(fit, fit);
            }
            Bitmap result = Bitmap.createBitmap(cropped, 0, 0, cropped.getWidth(), cropped.getHeight(), matrix, true);
            if (host.outputUri != null) {
                output = host.getContentResolver().openOutputStream(host.outputUri);
                result.compress(Bitmap.CompressFormat.JPEG, 90, output);
            }
        } catch (Exception | OutOfMemoryError e) {
            failure = e;
        } finally {
            IntentHelper.closeSilently(input);
            IntentHelper.closeSilently(output);
        }
        final Throwable error = failure;
        host.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    host.setErrorResult(error);
                } else {
                    host.setResult(Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, host.outputUri));
                }
                host.finish();
            }
        });
    }
}
