package com.lorvodex.widgets.crop;

import android.graphics.RectF;

/**
 * The crop rectangle, in the coordinates of the rotated image. It stays inside the image; with an
 * aspect ratio (width / height above 0) resizing keeps that ratio.
 */
public final class CropArea {
    public static final float MIN_SIZE = 25f;

    public final RectF imageRect;
    public final RectF cropRect;
    public final float aspect;

    public CropArea(RectF imageRect, RectF cropRect, float aspect) {
        this.imageRect = imageRect;
        this.cropRect = cropRect;
        this.aspect = aspect;
    }

    public void move(float dx, float dy) {
        cropRect.offset(dx, dy);
        cropRect.offset(Math.max(0, imageRect.left - cropRect.left), Math.max(0, imageRect.top - cropRect.top));
        cropRect.offset(Math.min(0, imageRect.right - cropRect.right), Math.min(0, imageRect.bottom - cropRect.bottom));
    }

    /** Grows (or shrinks, for negative values) each side by dx and dy around the centre. */
    public void grow(float dx, float dy) {
        if (aspect > 0) {
            if (dx != 0) {
                dy = dx / aspect;
            } else {
                dx = dy * aspect;
            }
        }
        RectF r = new RectF(cropRect);
        r.inset(-dx, -dy);
        if (r.width() < MIN_SIZE || r.height() < MIN_SIZE
                || r.width() > imageRect.width() || r.height() > imageRect.height()) {
            return;
        }
        r.offset(Math.max(0, imageRect.left - r.left), Math.max(0, imageRect.top - r.top));
        r.offset(Math.min(0, imageRect.right - r.right), Math.min(0, imageRect.bottom - r.bottom));
        cropRect.set(r);
    }
}
