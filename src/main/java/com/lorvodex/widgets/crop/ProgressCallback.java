package com.lorvodex.widgets.crop;

import android.graphics.RectF;

import java.util.concurrent.CountDownLatch;

/**
 * The work behind the first progress dialog: puts the default crop rectangle on the image (on the
 * main thread) and waits until it is there. The rectangle is centred, 80% of the shorter side,
 * with the requested aspect ratio when aspect_x and aspect_y are both set.
 */
public final class ProgressCallback implements Runnable {
    public final CropImageActivity activity;

    public ProgressCallback(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final CountDownLatch latch = new CountDownLatch(1);
        activity.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    makeDefault();
                } finally {
                    latch.countDown();
                }
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void makeDefault() {
        BitmapHolder holder = activity.bitmapHolder;
        if (activity.isFinishing() || holder == null || holder.bitmap == null) {
            return;
        }
        int width = holder.getWidth();
        int height = holder.getHeight();
        float cropWidth = Math.min(width, height) * 4 / 5f;
        float cropHeight = cropWidth;
        float aspect = 0f;
        if (activity.aspectX != 0 && activity.aspectY != 0) {
            aspect = (float) activity.aspectX / activity.aspectY;
            if (aspect > 1) {
                cropHeight = cropWidth / aspect;
            } else {
                cropWidth = cropHeight * aspect;
            }
        }
        float left = (width - cropWidth) / 2f;
        float top = (height - cropHeight) / 2f;
        activity.cropArea = new CropArea(new RectF(0, 0, width, height),
                new RectF(left, top, left + cropWidth, top + cropHeight), aspect);
        activity.cropView.crop = activity.cropArea;
        activity.cropView.invalidate();
        activity.ready = true;
    }
}
