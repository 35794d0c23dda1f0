// Stand-in for the native HEIF decoder library (a .so that can't be had): decodes through the
// platform's own HEIF support (BitmapFactory / BitmapRegionDecoder) and hands back RGBA pixels in
// the shape the JNI calls used; it never finds a gain map.
package com.elvatix.xyheif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class HeifDecoderNative {
    private HeifDecoderNative() {}

    public static void tryLoadHeifLibrary() {
    }

    /** {width, height} of the image in buf, or null when it can't be read. */
    public static int[] jniHeifGetWidthHeight(byte[] buf, int length) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(buf, 0, length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        return new int[]{options.outWidth, options.outHeight};
    }

    /** RGBA_8888 pixels of the (optionally cropped, sampled) image; sizes go to the out-arrays. */
    public static byte[] jniHeifStartDecode(byte[] buf, int length, int left, int top, int cropWidth, int cropHeight,
                                            int[] width, int[] height, int decodeType, int threadCount,
                                            int[] colorSpace, int sampleSize, int sampleType) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inSampleSize = Math.max(sampleSize, 1);
        Bitmap bitmap = null;
        try {
            if (cropWidth > 0 && cropHeight > 0) {
                BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(buf, 0, length, false);
                bitmap = decoder.decodeRegion(new Rect(left, top, left + cropWidth, top + cropHeight), options);
                decoder.recycle();
            } else {
                bitmap = BitmapFactory.decodeByteArray(buf, 0, length, options);
            }
        } catch (IOException | RuntimeException e) {
            bitmap = null;
        }
        colorSpace[0] = 0;
        if (bitmap == null) {
            width[0] = 0;
            height[0] = 0;
            return new byte[0];
        }
        width[0] = bitmap.getWidth();
        height[0] = bitmap.getHeight();
        ByteBuffer pixels = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(pixels);
        bitmap.recycle();
        return pixels.array();
    }

    /** The gain-map pixels; the platform decoder exposes none here, so always empty. */
    public static byte[] jniHeifGainMapStartDecode(byte[] buf, int length, int offsetX, int offsetY, int cropWidth,
                                                   int cropHeight, int threadCount, int[] width, int[] height,
                                                   int[] channel, float[] rotationForMin, float[] rotationForMax,
                                                   float[] gamma, float[] epsilonSdr, float[] epsilonHdr,
                                                   float[] displayRatioForFullHdr,
                                                   float[] minDisplayRatioForHdrTransition, int[] colorSpace,
                                                   int sampleSize, int sampleType) {
        return new byte[0];
    }
}
