package com.lorvodex.widgets.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** A decoded bitmap with the rotation (0, 90, 180 or 270) it is shown with. */
public final class BitmapHolder {
    public Bitmap bitmap;
    public final int rotation;

    public BitmapHolder(int rotation, Bitmap bitmap) {
        this.rotation = rotation % 360;
        this.bitmap = bitmap;
    }

    public boolean isOrientationChanged() {
        return (rotation / 90) % 2 != 0;
    }

    /** Width as shown, after the rotation. */
    public int getWidth() {
        return isOrientationChanged() ? bitmap.getHeight() : bitmap.getWidth();
    }

    public int getHeight() {
        return isOrientationChanged() ? bitmap.getWidth() : bitmap.getHeight();
    }

    /** Maps bitmap pixels to the rotated image, whose top left stays at the origin. */
    public Matrix getRotateMatrix() {
        Matrix matrix = new Matrix();
        if (bitmap != null && rotation != 0) {
            matrix.preTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
            matrix.postRotate(rotation);
            matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        }
        return matrix;
    }
}
