/*
 * Implements Fresco's image decoder by detecting the encoded format and routing each image to a
 * format-specific path: HEIF goes to the pipeline's platform decoder wrapped as XYPlatformDecoder,
 * JPEG and other static images go to a shared XhsDefaultDecoder with this instance's
 * RequiredParams, and GIF or animated WebP go to the pipeline's animated decoders when those could
 * be obtained. The platform and animated decoders live in static fields shared by all instances.
 * The constructor builds the XhsDefaultDecoder up front because the JPEG and static paths read
 * that field directly. Each static path applies the optional bitmap transformation and wraps the
 * result with the encoded image's rotation and EXIF orientation.
 */
package com.meltezo.bitmap_utils.decoder;

import android.graphics.Bitmap;

import androidx.core.util.Pools;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatChecker;
import com.facebook.imagepipeline.animated.factory.AnimatedFactory;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfigInterface;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.decoder.DecodeException;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.platform.PlatformDecoder;
import com.facebook.imagepipeline.transformation.BitmapTransformation;
import com.meltezo.bitmap_utils.log.BitmapLog;
import com.meltezo.bitmap_utils.model.RequiredParams;
import com.meltezo.bitmap_utils.utils.CommonUtils;
import com.meltezo.bitmap_utils.utils.FrescoExp;
import com.meltezo.bitmap_utils.utils.FrescoUtils;
import com.lorvodex.xhs.xyreif.fresco.decoder.XYPlatformDecoder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Objects;

public class CustomDecoder implements ImageDecoder {
  /**
   * Captured from the global pipeline when the class loads, before any instance exists.
   */
  private static final ImagePipelineConfigInterface sConfig =
          Fresco.getImagePipeline().getConfig();
  /**
   * Cached per instance after a successful reflective lookup; stays null when the lookup fails,
   * which sends GIF and animated WebP to the static path.
   */
  private AnimatedFactory mAnimatedFactory;
  /**
   * Static and shared by all instances, like the WebP decoder below; filled from the animated
   * factory by a constructor that finds one.
   */
  private static ImageDecoder sAnimatedGifDecoder;
  private static ImageDecoder sAnimatedWebPDecoder;
  private final ImageDecoder mDefaultDecoder;
  private static PlatformDecoder sFrescoPlatformDecoder;
  /**
   * Created by the constructor through getPlatformDecoder; decodeJpeg and decodeStaticImage read
   * this field directly instead of calling the lazy getter.
   */
  private static XhsDefaultDecoder sXHSPlatformDecoder;
  /**
   * Per-request sizing and source data, passed to the XhsDefaultDecoder paths and also used in log
   * messages and for equality.
   */
  private RequiredParams mRequiredParams;

  public CustomDecoder(RequiredParams params) {
    // The dispatcher reads mRequiredParams when it runs, not when the lambda is created, so the
    // assignment at the end of the constructor is seen by every decode.
    mDefaultDecoder = (encodedImage, length, qualityInfo, options) -> {
      ImageFormat imageFormat = encodedImage.getImageFormat();
      if (imageFormat == DefaultImageFormats.HEIF) {
        return decodeHeifImage(encodedImage, length, qualityInfo, options);
      }

      if (imageFormat == DefaultImageFormats.JPEG) {
        return decodeJpeg(encodedImage, length, qualityInfo, options);
      }

      if (imageFormat == DefaultImageFormats.GIF) {
        return decodeGif(encodedImage, length, qualityInfo, options);
      }

      if (imageFormat == DefaultImageFormats.WEBP_ANIMATED) {
        return decodeAnimatedWebp(encodedImage, length, qualityInfo, options);
      }

      // Reached when decode could not detect a format even from the stream; logs the header bytes
      // as hex with the request's URI, or an empty string if there is none, and then fails.
      if (imageFormat == ImageFormat.UNKNOWN) {
        String imageStreamHeaderBytesHexStr =
                FrescoUtils.INSTANCE.getHeaderBytesFromInputStream(encodedImage.getInputStream());
        String errorMsg = "unknown image format, imageStreamHeaderBytesHexStr = " + imageStreamHeaderBytesHexStr
                + ", url = " +  ((mRequiredParams == null) ? "" : ((mRequiredParams.getRealUri() == null) ?
                "" : mRequiredParams.getRealUri().toString()));
        BitmapLog.e(errorMsg);
        throw new DecodeException(errorMsg, encodedImage);
      }

      // Any other known format, such as PNG or static WebP, takes the static path.
      return decodeStaticImage(encodedImage, options);
    };

    AnimatedFactory factory = getAnimatedFactory();
    // Assigned only while at least one shared animated decoder is missing, so later instances
    // reuse the decoders found first.
    if (factory != null && (sAnimatedGifDecoder == null || sAnimatedWebPDecoder == null)) {
      sAnimatedGifDecoder =
              factory.getGifDecoder();
      sAnimatedWebPDecoder =
              factory.getWebPDecoder();
    }

    // Called for its side effect: it makes sure sXHSPlatformDecoder exists before decodeJpeg or
    // decodeStaticImage dereference it.
    getPlatformDecoder();

    mRequiredParams = params;
  }

  /**
   * Wraps the pipeline's platform decoder in XYPlatformDecoder, passing the pipeline's bitmap pool
   * and the configured HEIF decode thread count; a decoder that is already an XYPlatformDecoder is
   * returned as is, so it is never wrapped twice.
   */
  private static PlatformDecoder buildFrescoPlatformDecoder() {
    PlatformDecoder platformDecoder = Fresco.getImagePipelineFactory().getPlatformDecoder();
    if (!(platformDecoder instanceof XYPlatformDecoder)) {
      return new XYPlatformDecoder(platformDecoder,
              sConfig.getPoolFactory().getBitmapPool(),
              1,
              FrescoExp.INSTANCE.getFrescoHeifDecodeThreadCount(),
              true,
              1);
    }
    return platformDecoder;
  }

  /**
   * Builds an OreoDecoder that shares the pipeline's bitmap pool and gets a decode-buffer pool
   * sized to the flex byte-array pool's thread count, the same count the base constructor
   * prefills.
   */
  private static XhsDefaultDecoder buildPlatformDecoder(
          PoolFactory poolFactory, boolean gingerbreadDecoderEnabled) {
    int maxNumThreads = poolFactory.getFlexByteArrayPoolMaxNumThreads();
    BitmapPool pool = poolFactory.getBitmapPool();
    return new OreoDecoder(pool, maxNumThreads, new Pools.SynchronizedPool<>(maxNumThreads));
  }

  /**
   * Fetches the pipeline factory's animated factory by reflection with access forced; any failure
   * is swallowed and leaves the field null, so the lookup is tried again on the next call.
   */
  private AnimatedFactory getAnimatedFactory() {
    if (mAnimatedFactory == null) {
      ImagePipelineFactory imagePipelineFactory = Fresco.getImagePipelineFactory();
      try {
        Method declaredMethod = CommonUtils.getDeclaredMethod(imagePipelineFactory, "getAnimatedFactory");
        declaredMethod.setAccessible(true);
        mAnimatedFactory = (AnimatedFactory) declaredMethod.invoke(imagePipelineFactory);
      } catch (Exception ignore) {
      }
    }
    return mAnimatedFactory;
  }

  /**
   * Creates the decoder on first use and returns that same instance to every later caller.
   */
  public static PlatformDecoder getFrescoPlatformDecoder() {
    if (sFrescoPlatformDecoder == null) {
      sFrescoPlatformDecoder = buildFrescoPlatformDecoder();
    }
    return sFrescoPlatformDecoder;
  }

  public static XhsDefaultDecoder getPlatformDecoder() {
    if (sXHSPlatformDecoder == null) {
      sXHSPlatformDecoder = buildPlatformDecoder(
              sConfig.getPoolFactory(), sConfig.getExperiments().isGingerbreadDecoderEnabled());
    }
    return sXHSPlatformDecoder;
  }

  private void maybeApplyTransformation(
          BitmapTransformation transformation, CloseableReference<Bitmap> bitmapReference) {
    if (transformation == null) {
      return;
    }

    Bitmap sourceBitmap = bitmapReference.get();
    // Marks the bitmap as having alpha before the transform, so pixels the transformation makes
    // transparent keep their alpha.
    if (transformation.modifiesTransparency()) {
      sourceBitmap.setHasAlpha(true);
    }

    // The transform works on the referenced bitmap itself, so the image built from this reference
    // carries the change.
    transformation.transform(sourceBitmap);
  }

  @Override
  public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo,
                               ImageDecodeOptions options) {
    ImageFormat imageFormat = encodedImage.getImageFormat();
    // A missing or unknown format is detected again from the stream and stored on the encoded
    // image, so the dispatcher and later stages see the detected value.
    if (imageFormat == null || imageFormat == ImageFormat.UNKNOWN) {
      imageFormat = ImageFormatChecker.getImageFormat_WrapIOException(encodedImage.getInputStream());
      encodedImage.setImageFormat(imageFormat);
    }

    return mDefaultDecoder.decode(encodedImage, length, qualityInfo, options);
  }

  public CloseableImage decodeAnimatedWebp(
          EncodedImage encodedImage,
          int length,
          QualityInfo qualityInfo,
          ImageDecodeOptions options) {
    // Without an animated WebP decoder the image is decoded as a single static bitmap.
    if (sAnimatedWebPDecoder != null) {
      return sAnimatedWebPDecoder.decode(encodedImage, length, qualityInfo, options);
    }
    return decodeStaticImage(encodedImage, options);
  }

  public CloseableImage decodeGif(
          EncodedImage encodedImage,
          int length,
          QualityInfo qualityInfo,
          ImageDecodeOptions options) {

    // A width or height of -1 means the header dimensions are unknown; such GIFs are rejected
    // before any decode is tried.
    if (encodedImage.getWidth() == -1 || encodedImage.getHeight() == -1) {
      if (mRequiredParams != null && mRequiredParams.getRealUri() != null) {
        BitmapLog.e("image width or height is incorrect, url = " + mRequiredParams.getRealUri().toString());
      }
      throw new DecodeException("image width or height is incorrect", encodedImage);
    }

    // With forceStaticImage set, or with no animated GIF decoder, the GIF goes through the static
    // path.
    if (!options.forceStaticImage && sAnimatedGifDecoder != null) {
      return sAnimatedGifDecoder.decode(encodedImage, length, qualityInfo, options);
    }

    return decodeStaticImage(encodedImage, options);
  }

  public CloseableImage decodeHeifImage(
          final EncodedImage encodedImage,
          int length,
          QualityInfo qualityInfo,
          final ImageDecodeOptions options) {
    // HEIF bypasses XhsDefaultDecoder and its RequiredParams sizing, decoding through the wrapped
    // pipeline decoder with no region argument.
    PlatformDecoder platformDecoder = getFrescoPlatformDecoder();
    CloseableReference<Bitmap> bitmapReference =
            platformDecoder.decodeFromEncodedImage(encodedImage, options.bitmapConfig, null);
    // A null reference from the platform decoder becomes a null result rather than an exception.
    if (null == bitmapReference) {
      return null;
    }

    try {
      maybeApplyTransformation(options.bitmapTransformation, bitmapReference);
      // HEIF and static images report full quality; only the JPEG path keeps the caller's
      // QualityInfo.
      return new CloseableStaticBitmap(
              bitmapReference, ImmutableQualityInfo.FULL_QUALITY,
              encodedImage.getRotationAngle(), encodedImage.getExifOrientation());
    } finally {
      // Closes this method's handle on every exit, including when the transform or the wrap
      // throws.
      bitmapReference.close();
    }
  }

  public CloseableStaticBitmap decodeJpeg(
          EncodedImage encodedImage,
          int length,
          QualityInfo qualityInfo,
          ImageDecodeOptions options) {
    // length is the number of JPEG bytes available; the decoder reads only that many and
    // terminates incomplete data before decoding.
    XhsDefaultDecoder platformDecoder = sXHSPlatformDecoder;
    CloseableReference<Bitmap> bitmapReference = platformDecoder.decodeJPEGFromEncodedImageWithColorSpace(encodedImage,
            options.bitmapConfig, mRequiredParams, (length), options.colorSpace);
    try {
      maybeApplyTransformation(options.bitmapTransformation, bitmapReference);
      return new CloseableStaticBitmap(
              bitmapReference, qualityInfo,
              encodedImage.getRotationAngle(), encodedImage.getExifOrientation());
    } finally {
      bitmapReference.close();
    }
  }

  public CloseableStaticBitmap decodeStaticImage(
          EncodedImage encodedImage,
          ImageDecodeOptions options) {
    // Unlike the JPEG path, a failed decode here returns null instead of throwing, and that null
    // is passed on as the image.
    XhsDefaultDecoder platformDecoder = sXHSPlatformDecoder;
    CloseableReference<Bitmap> bitmapReference = platformDecoder.decodeFromEncodedImageWithColorSpace(encodedImage,
            options.bitmapConfig, mRequiredParams, options.colorSpace);
    if (null == bitmapReference) {
      return null;
    }

    try {
      maybeApplyTransformation(options.bitmapTransformation, bitmapReference);
      return new CloseableStaticBitmap(
              bitmapReference, ImmutableQualityInfo.FULL_QUALITY,
              encodedImage.getRotationAngle(), encodedImage.getExifOrientation());
    } finally {
      bitmapReference.close();
    }
  }

  @Override
  public boolean equals(Object o) {
    // Equality and the hash both depend only on mRequiredParams, so decoders built for equal
    // parameters compare equal and hash alike.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    CustomDecoder custom = (CustomDecoder) o;
    return mRequiredParams.equals(custom.mRequiredParams);
  }

  @Override
  public int hashCode() {
    return Objects.hash(mRequiredParams);
  }
}
