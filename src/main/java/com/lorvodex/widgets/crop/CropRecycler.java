package com.lorvodex.widgets.crop;

import android.graphics.Bitmap;

/** Frees a bitmap the crop view no longer shows. */
public final class CropRecycler {
    public void recycle(Bitmap bitmap) {
        bitmap.recycle();
    }
}
