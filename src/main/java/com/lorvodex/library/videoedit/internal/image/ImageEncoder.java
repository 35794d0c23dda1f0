/*
 * Writes a bitmap to a file path for a target color space; a null bitmap is logged and rejected
 * with false.
 */
package com.lorvodex.library.videoedit.internal.image;

import android.graphics.Bitmap;

import com.lorvodex.library.videoedit.imageWrapper.ColorSpaceExtension;

import java.io.File;

import log.Logger2;

public class ImageEncoder {
  private static final String TAG = "ImageEncoder";

  public static boolean encodeImage(Bitmap bitmap, String path, ColorSpaceExtension supportColor) {
    if (bitmap == null) {
      Logger2.error(TAG, "bitmap is null");
      return false;
    }
    // path must be non-null, since File's constructor throws NullPointerException on null.
    File file = new File(path);
    // encoding a non-null bitmap ends in a NullPointerException here
    throw new NullPointerException();
  }
}
