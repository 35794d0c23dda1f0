/*
 * Stand-in for ML Kit's subject segmentation (com.google.android.gms:play-services-mlkit-subject-
 * segmentation is not served here, and its model runs in Play services). This segmenter does plain
 * work on the pixels instead: the background colour is the mean of the image's border, and every
 * pixel that differs from it by more than a threshold is the subject.
 */
package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public final class SubjectSegmentation {
    /** Sum of the RGB differences above which a pixel is not background. */
    static final int THRESHOLD = 96;

    private SubjectSegmentation() {
    }

    public static SubjectSegmenter getClient(SubjectSegmenterOptions options) {
        return new SubjectSegmenter() {
            private boolean closed;

            @Override
            public Task<SubjectSegmentationResult> process(InputImage image) {
                if (closed) return Task.forException(new IllegalStateException("segmenter closed"));
                Bitmap src = image.getBitmapInternal();
                return Task.forResult(new SubjectSegmentationResult(options.foregroundBitmap ? foreground(src) : null));
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }

    static Bitmap foreground(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x != 0 && y != 0 && x != w - 1 && y != h - 1) continue;
                int c = px[y * w + x];
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
            }
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int d = Math.abs(Color.red(c) - br) + Math.abs(Color.green(c) - bg) + Math.abs(Color.blue(c) - bb);
            if (d <= THRESHOLD) px[i] = Color.TRANSPARENT;
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }
}
