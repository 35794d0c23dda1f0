/*
 * Decodes encoded images into pool-backed bitmaps sized by RequiredParams, with subclasses
 * supplying only a bitmap's byte size. Both public entry points store the rotation angle in
 * RequiredParams, swap width and height when the angle is not a multiple of 180, and get
 * BitmapFactory options plus an optional region from DecodeUtils; the JPEG entry also trims and
 * terminates incomplete data. doDecodeBitmap maps the region back to the stored orientation, calls
 * decodeFromStream, then may enlarge and rotate the result. decodeFromStream tries a region decode
 * first, falls back to a whole-stream decode and saves results to LocalImageCache, borrowing
 * scratch buffers from a shared pool.
 */
package com.meltezo.bitmap_utils.decoder;

import android.annotation.TargetApi;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.os.Build;

import androidx.core.util.Pools;

import com.facebook.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.streams.LimitedInputStream;
import com.facebook.common.streams.TailAppendingInputStream;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfigInterface;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imagepipeline.platform.DefaultDecoder;
import com.meltezo.bitmap_utils.LocalImageCache;
import com.meltezo.bitmap_utils.log.BitmapLog;
import com.meltezo.bitmap_utils.model.DecodeParams;
import com.meltezo.bitmap_utils.model.RequiredParams;
import com.meltezo.bitmap_utils.utils.CommonUtilsKt;
import com.meltezo.bitmap_utils.utils.CropMode;
import com.meltezo.bitmap_utils.utils.ImageTypeUtils;
import com.meltezo.bitmap_utils.utils.ScaleBitmapUtils;
import com.lorvodex.utils.XYUtilsCenter;

import java.io.InputStream;
import java.nio.ByteBuffer;

import kotlin.Triple;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public abstract class XhsDefaultDecoder {
  private static final Class<?> TAG = DefaultDecoder.class;
  /**
   * Scratch storage per decode: 16 * 1024 = 16384 bytes, handed to BitmapFactory as inTempStorage.
   */
  private static final int DECODE_BUFFER_SIZE = 16 * 1024;
  /**
   * Appended after JPEG data that is not complete at the available length.
   */
  private static final byte[] EOI_TAIL = new byte[] {(byte) 0xff, (byte) 0xd9};

  private final ImagePipelineConfigInterface mConfig = Fresco.getImagePipeline().getConfig();
  private final PreverificationHelper mPreverificationHelper;

  /**
   * Receives each decoded bitmap once its last reference is closed.
   */
  private final BitmapPool mBitmapPool;

  /**
   * Region decodes borrow a buffer from this pool and return it in a finally block.
   */
  @VisibleForTesting
  final Pools.SynchronizedPool<ByteBuffer> mDecodeBuffers;

  public XhsDefaultDecoder(
      BitmapPool bitmapPool,
      int maxNumThreads,
      Pools.SynchronizedPool decodeBuffers) {
    mPreverificationHelper = new PreverificationHelper();

    mBitmapPool = bitmapPool;
    mDecodeBuffers = decodeBuffers;
    // One buffer per thread; with zero threads the pool starts empty and each decode allocates its
    // own buffer.
    for (int i = 0; i < maxNumThreads; i++) {
      mDecodeBuffers.release(ByteBuffer.allocate(DECODE_BUFFER_SIZE));
    }
  }

  /**
   * Byte size a bitmap of these dimensions would take under the given options; each subclass
   * supplies its own rule.
   */
  public abstract int getBitmapSize(int width, int height, BitmapFactory.Options options);

  private CloseableReference<Bitmap> doDecodeBitmap(EncodedImage encodedImage,
                                                    InputStream inputStream,
                                                    RequiredParams requiredParams,
                                                    BitmapFactory.Options options,
                                                    Rect regionToDecode,
                                                    ColorSpace colorSpace) {
    // The region was computed on the rotated size, while the stream holds the unrotated image.
    if (regionToDecode != null && requiredParams.getRotationAngle() % 180 != 0) {
      // Swaps the x and y axes: at 90 degrees, left 10, top 20, right 110, bottom 220 becomes left
      // 20, top 10, right 220, bottom 110.
      regionToDecode = new Rect(regionToDecode.top, regionToDecode.left, regionToDecode.bottom, regionToDecode.right);
    }
    Bitmap decodedBitmap = decodeFromStream(inputStream, requiredParams, options, regionToDecode, colorSpace);
    // Enlarges only when the request is wider than the encoded image and its extension info allows
    // it, scaling with FIT_X to the required size.
    if (requiredParams.getRequiredWidth() > encodedImage.getWidth() &&
            requiredParams.getExtensionInfo() != null &&
            requiredParams.getExtensionInfo().getCanEnlarge()) {
      decodedBitmap = ScaleBitmapUtils.scaleBitmap(decodedBitmap,
              requiredParams.getRequiredWidth(),
              requiredParams.getRequiredHeight(),
              CropMode.FIT_X,
              true,
              true);
    }
    // Rotation runs after scaling, using the angle the entry point stored in requiredParams.
    if (requiredParams.getRotationAngle() != 0) {
      decodedBitmap = DecodeUtils.tryRotateBitmap(decodedBitmap, requiredParams.getRotationAngle());
    }
    // When the last reference is closed, the bitmap goes back to mBitmapPool.
    return CloseableReference.of(decodedBitmap, mBitmapPool);
  }

  private static int getRotationAngle(RotationOptions rotationOptions, EncodedImage encodedImage) {
    if (!rotationOptions.useImageMetadata()) {
      return 0;
    }

    return encodedImage.getRotationAngle();
  }

  public CloseableReference<Bitmap> decodeFromEncodedImageWithColorSpace(
      final EncodedImage encodedImage,
      final Bitmap.Config bitmapConfig,
      final RequiredParams requiredParams,
      final ColorSpace colorSpace) {

    // Stored in requiredParams because doDecodeBitmap reads it back to adjust the region and
    // rotate the result.
    int rotationAngle = getRotationAngle(RotationOptions.autoRotateAtRenderTime(), encodedImage);
    requiredParams.setRotationAngle(rotationAngle);

    int widthTemp = encodedImage.getWidth();
    int heightTemp = encodedImage.getHeight();
    // DecodeUtils sizes against the displayed shape: a 4000 by 3000 image at 90 degrees is passed
    // as 3000 by 4000.
    if (rotationAngle % 180 != 0) {
      int tempWidth = encodedImage.getWidth();
      widthTemp = encodedImage.getHeight();
      heightTemp = tempWidth;
    }

    Triple<BitmapFactory.Options, Rect, Integer> optionsAndDecodeRegion = DecodeUtils.getDecodeOptionsAndDecodeRegion(requiredParams,
            widthTemp,
            heightTemp,
            ImageTypeUtils.getImageType(encodedImage));

    BitmapFactory.Options options = (BitmapFactory.Options)optionsAndDecodeRegion.getFirst();
    Rect decodeRegion = (Rect)optionsAndDecodeRegion.getSecond();

    final CloseableReference<Bitmap> bitmapReference;
    // Any exception, including the IllegalStateException for a null bitmap, is logged and turned
    // into a null reference.
    try {
      bitmapReference = doDecodeBitmap(encodedImage,
              encodedImage.getInputStream(), requiredParams, options, decodeRegion, colorSpace);
      return bitmapReference;
    } catch (Exception e) {
      BitmapLog.e("decodeFromEncodedImageWithColorSpace, errorMsg = " + e.getMessage(), e);
      return null;
    }
  }

  public Bitmap decodeFromStream(
      InputStream inputStream,
      RequiredParams requiredParams,
      BitmapFactory.Options options,
      Rect regionToDecode,
      ColorSpace colorSpace) {

    Preconditions.checkNotNull(inputStream);

    // A zero or negative sample size is treated as 1, meaning no downsampling.
    if (options.inSampleSize <= 0) {
      options.inSampleSize = 1;
    }

    // When the request asks for the hardware config, whole-image decodes keep it but turn off
    // mutability, while region decodes switch to ARGB_8888.
    boolean isPreverificationEnabled = mPreverificationHelper != null &&
            mPreverificationHelper.shouldUseHardwareBitmapConfig(requiredParams.getBitmapConfig());
    options.inPreferredConfig = requiredParams.getBitmapConfig();
    if (regionToDecode == null && isPreverificationEnabled) {
      options.inMutable = false;
    } else if (regionToDecode != null && isPreverificationEnabled) {
      options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    // Without a color space the decode targets sRGB.
    if (colorSpace == null) {
      colorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
    }
    options.inPreferredColorSpace = colorSpace;

    ByteBuffer byteBuffer = null;
    Bitmap decodedBitmap = null;
    try {
      if (regionToDecode != null) {
        // Borrows a scratch buffer, or allocates a new one when the pool is empty.
        byteBuffer = mDecodeBuffers.acquire();
        if (byteBuffer == null) {
          byteBuffer = ByteBuffer.allocate(DECODE_BUFFER_SIZE);
        }
        options.inTempStorage = byteBuffer.array();
        // Marks the start so the whole-image fallback below can rewind after the region decoder
        // has read from the stream.
        inputStream.mark(Integer.MAX_VALUE);

        BitmapRegionDecoder bitmapRegionDecoder = null;
        try {
          bitmapRegionDecoder = BitmapRegionDecoder.newInstance(inputStream, true);
          decodedBitmap = bitmapRegionDecoder.decodeRegion(regionToDecode, options);
          bitmapRegionDecoder.recycle();
        } catch (Throwable ee) {
          try {
            BitmapLog.e(ee);
            decodedBitmap = null;
          } finally {
            if (bitmapRegionDecoder != null) {
              bitmapRegionDecoder.recycle();
            }
          }
        }
      }
      // Reached for whole-image requests and for failed region decodes; the fallback reuses the
      // same options, so it keeps the sample size but not the region.
      if (decodedBitmap == null) {
        if (regionToDecode != null && inputStream.markSupported()) {
          inputStream.reset();
        }
        decodedBitmap = BitmapFactory.decodeStream(inputStream, null, options);
      } else {
        Application application = XYUtilsCenter.app;
      }
    } catch (Throwable e) {
      BitmapLog.e("decodeFromStream, 1, errorMsg = " + e.getMessage(), e);
      // Retry a plain decode from the start of the stream
      try {
        // The retry rewinds and decodes again; a successful retry returns here, skipping the null
        // check and cache save below.
        inputStream.reset();
        decodedBitmap = BitmapFactory.decodeStream(inputStream, null, options);
        return decodedBitmap;
      } catch (Throwable ee) {
        BitmapLog.e("decodeFromStream, 2, errorMsg = " + e.getMessage(), e);
        ee.printStackTrace();
      }
    } finally {
      // Runs on every exit, including the early return, so a borrowed buffer goes back to the
      // pool.
      if (byteBuffer != null) {
        mDecodeBuffers.release(byteBuffer);
      }
    }

    // A null bitmap becomes an IllegalStateException, which the generic entry point turns into
    // null and the JPEG entry point rethrows.
    if (decodedBitmap == null) {
      BitmapLog.e("decodedBitmap is null");
      throw new IllegalStateException("decodedBitmap is null");
    } else {
      // The result is offered to LocalImageCache with the sample size, the scale factor derived
      // from the options and the region used.
      DecodeParams decodeParams = new DecodeParams(
              options.inSampleSize,
              CommonUtilsKt.getScaleFactor(options),
              regionToDecode);
      LocalImageCache.trySaveBitmap(requiredParams, decodeParams, decodedBitmap);
    }
    return decodedBitmap;
  }

  public CloseableReference<Bitmap> decodeJPEGFromEncodedImageWithColorSpace(
      EncodedImage encodedImage,
      Bitmap.Config bitmapConfig,
      RequiredParams requiredParams,
      int length,
      ColorSpace colorSpace) {
    // Checked against the available length before the stream is wrapped.
    final boolean isJpegComplete = encodedImage.isCompleteAt(length);

    // As in the generic entry point, the angle is stored and the dimensions swapped before options
    // are computed.
    int rotationAngle = getRotationAngle(RotationOptions.autoRotateAtRenderTime(), encodedImage);
    requiredParams.setRotationAngle(rotationAngle);

    int widthTemp = encodedImage.getWidth();
    int heightTemp = encodedImage.getHeight();

    if (rotationAngle % 180 != 0) {
      int temp = encodedImage.getWidth();
      widthTemp = encodedImage.getHeight();
      heightTemp = temp;
    }

    Triple<BitmapFactory.Options, Rect, Integer> optionsAndDecodeRegion = DecodeUtils.getDecodeOptionsAndDecodeRegion(requiredParams,
            widthTemp,
            heightTemp,
            ImageTypeUtils.getImageType(encodedImage));
    BitmapFactory.Options options = (BitmapFactory.Options)optionsAndDecodeRegion.getFirst();
    Rect decodeRegion = (Rect)optionsAndDecodeRegion.getSecond();

    final InputStream jpegDataStream = encodedImage.getInputStream();
    Preconditions.checkNotNull(jpegDataStream);
    // Reads stop at length when fewer bytes are available than the full size: with a size of 50000
    // and a length of 20000, only the first 20000 bytes are decoded.
    InputStream inputStream = ((length) < encodedImage.getSize()) ?
            new LimitedInputStream(jpegDataStream, (length)) : jpegDataStream;
    // Data not complete at length gets the tail bytes appended, so the decoder sees a terminated
    // stream.
    if (!isJpegComplete) {
      inputStream =
              new TailAppendingInputStream(inputStream, EOI_TAIL);
    }

    // Unlike the generic entry point, failures here are logged and rethrown to the caller.
    try {
      CloseableReference<Bitmap> bitmapReference = doDecodeBitmap(encodedImage,
              inputStream, requiredParams, options, decodeRegion, colorSpace);
      return bitmapReference;
    } catch (Exception e) {
      String message = "decodeJPEGFromEncodedImageWithColorSpace, errorMsg = " + e.getMessage();
      BitmapLog.e(message, e);
      throw e;
    }
  }
}
