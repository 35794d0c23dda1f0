/*
 * Gives the byte size of a bitmap as width times height times the bytes per pixel of the preferred
 * config, with no wide-gamut case.
 */
package com.meltezo.bitmap_utils.decoder;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.util.Pools;

import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imageutils.BitmapUtil;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ArtDecoder extends XhsDefaultDecoder {

  public ArtDecoder(BitmapPool bitmapPool, int maxNumThreads, Pools.SynchronizedPool decodeBuffers) {
    super(bitmapPool, maxNumThreads, decodeBuffers);
  }

  @Override
  public int getBitmapSize(int width, int height, BitmapFactory.Options options) {
    // For example, 100 by 50 pixels in ARGB_8888 at 4 bytes per pixel gives 20000 bytes.
    return BitmapUtil.getSizeInByteForBitmap(width, height, options.inPreferredConfig);
  }
}
