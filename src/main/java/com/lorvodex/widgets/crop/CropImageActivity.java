/*
 * Screen that shows an image for cropping. onCreate sets up the crop view, the cancel and confirm
 * buttons and a first-run guide tip. It then submits a CropInitTask, which fills this activity's
 * public fields (URIs, limits, aspect, rotation, sample size, bitmap holder) from the launching
 * intent. onDestroy recycles the decoded bitmap.
 */
package com.lorvodex.widgets.crop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import app.fresco.ApmManager;
import com.lorvodex.widgets.R;
import app.task.PoolType;

import java.io.IOException;
import java.io.InputStream;

import priority.Priority;

public class CropImageActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Created with the activity, so posts to it run on the main thread. The init task uses it to
     * hand results back.
     */
    public final Handler mainHandler = new Handler();

    public final class Placeholder {
    }

    public Uri sourceUri;
    public Uri outputUri;

    public int maxX;
    public int maxY;
    public int outputWidth;

    public int aspectX;
    public int aspectY;

    public int rotation;
    public int sampleSize;
    public BitmapHolder bitmapHolder;
    public boolean ready;

    public CropImageView cropView;

    public CropArea cropArea;

    /**
     * Reports failure with result code 404 and the throwable in the "error" extra. It does not
     * finish the activity.
     */
    public final void setErrorResult(Throwable errorCause) {
        final Intent intent = new Intent().putExtra("error", errorCause);
        setResult(404, intent);
    }

    /**
     * Reads only the image bounds, then doubles the sample size until both sampled sides fit
     * within the screen height capped at 4096, or within 2048 when the height reads 0. Example:
     * 6000x4000 on a 1920-high screen tries 1, then 2, then settles on 4, since 6000/4 = 1500.
     */
    public final int calculateSampleSize(Uri uri) throws IOException {
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        InputStream input = null;
        try {
            input = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(input, null, opts);
        } finally {
            IntentHelper.closeSilently(input);
        }
        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int maxSize;
        if (metrics.heightPixels == 0) {
            maxSize = 2048;
        } else {
            maxSize = Math.min(metrics.heightPixels, 4096);
        }
        int sampleSize = 1;
        while (opts.outHeight / sampleSize > maxSize || opts.outWidth / sampleSize > maxSize) {
            sampleSize <<= 1;
        }
        return sampleSize;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widgets_crop_activity_crop);
        cropView = (CropImageView) findViewById(R.id.crop_image);
        cropView.activity = this;
        cropView.setRecycler(new CropRecycler());
        findViewById(R.id.tv_left).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.tv_right).setOnClickListener(new ConfirmClickListener(this));
        final View tipsView = findViewById(R.id.guide_tips);
        final SharedPreferences sp = getSharedPreferences("crop", MODE_PRIVATE);
        // The "has_show" flag is written before the tip appears, so only the very first crop shows
        // it.
        final boolean firstCrop = !sp.getBoolean("has_show", false);
        if (firstCrop) {
            getSharedPreferences("crop", MODE_PRIVATE).edit().putBoolean("has_show", true).apply();
            tipsView.setVisibility(View.VISIBLE);
        } else {
            tipsView.setVisibility(View.GONE);
        }
        // Scheduled 5000 ms later whether or not the tip is currently visible.
        tipsView.postDelayed(new DelayedHintHider(tipsView), 5000);
        cropView.setOnTouchListener(new GuideTouchListener(tipsView));
        ApmManager.submit(new CropInitTask(this, Priority.HIGH), PoolType.SHORT_IO);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder stays null if initialization failed or has not finished. Clearing the
        // reference after recycling keeps the bitmap from being used again.
        if (bitmapHolder != null) {
            final Bitmap bitmap = (Bitmap) bitmapHolder.bitmap;
            if (bitmap != null) {
                bitmap.recycle();
                bitmapHolder.bitmap = null;
            }
        }
    }

    @Override
    public final boolean onSearchRequested() {
        return false;
    }
}
