/* Stand-in for ML Kit's SubjectSegmentationResult (see SubjectSegmentation). */
package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;

public final class SubjectSegmentationResult {
    private final Bitmap foregroundBitmap;

    SubjectSegmentationResult(Bitmap foregroundBitmap) {
        this.foregroundBitmap = foregroundBitmap;
    }

    /** The subject's pixels on a transparent background; null unless the options asked for it. */
    public Bitmap getForegroundBitmap() {
        return foregroundBitmap;
    }
}
