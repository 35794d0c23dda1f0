/*
 * Sizes decoded bitmaps by the config's usual rule, but counts eight bytes per pixel when the
 * decode reports a wide-gamut color space while the preferred config is not RGBA_F16.
 */
package com.meltezo.bitmap_utils.decoder;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.Build;

import androidx.core.util.Pools;

import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imageutils.BitmapUtil;

@TargetApi(Build.VERSION_CODES.O)
class OreoDecoder extends XhsDefaultDecoder {

  public OreoDecoder(BitmapPool bitmapPool, int maxNumThreads, Pools.SynchronizedPool decodeBuffers) {
    super(bitmapPool, maxNumThreads, decodeBuffers);
  }

  /**
   * True only when the decoder has filled outColorSpace with a wide-gamut space and the requested
   * config is anything other than RGBA_F16.
   */
  private static boolean hasColorGamutMismatch(BitmapFactory.Options options) {
    ColorSpace colorSpace = options.outColorSpace;
    return colorSpace != null && colorSpace.isWideGamut() && options.inPreferredConfig != Bitmap.Config.RGBA_F16;
  }

  @Override
  public int getBitmapSize(int width, int height, BitmapFactory.Options options) {
    if (hasColorGamutMismatch(options)) {
      // For example, a 100 by 50 image in this case counts as 40000 bytes, whatever its config
      // would otherwise take.
      return width * height * 8;
    }
    return BitmapUtil.getSizeInByteForBitmap(width, height, options.inPreferredConfig);
  }
}
