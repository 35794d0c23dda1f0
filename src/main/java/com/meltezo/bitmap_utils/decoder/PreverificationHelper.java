/*
 * Tells whether a requested bitmap config is the hardware config, which the decoder handles
 * differently.
 */
package com.meltezo.bitmap_utils.decoder;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;

class PreverificationHelper {

  public PreverificationHelper() {

  }

  @TargetApi(Build.VERSION_CODES.O)
  public boolean shouldUseHardwareBitmapConfig(Bitmap.Config bitmapConfig) {
    return bitmapConfig == Bitmap.Config.HARDWARE;
  }
}
