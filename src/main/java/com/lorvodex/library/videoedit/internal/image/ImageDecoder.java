package com.lorvodex.library.videoedit.internal.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import com.lorvodex.library.videoedit.imageWrapper.ColorSpaces;
import com.lorvodex.library.videoedit.imageWrapper.DefaultColorSpace;
import com.lorvodex.library.videoedit.imageWrapper.XavImageInfo;
import com.lorvodex.xhs.xyreif.fresco.decoder.utils.XYBitmapFactoryExtensionV2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import log.Logger2;

public class ImageDecoder {
  private static final String TAG = "ImageDecoder";

  /**
   * Ignores every argument and returns 1, so the decoders always run at full resolution.
   */
  private static int calculateInSampleSize(int width, int height, int expectSize, ColorSpaces imageConfig) {
    return 1;
  }

  /**
   * Converts between spaces given as ColorSpace2.getValue() ints. A null result means failure, and
   * convertColorSpace then keeps the source bitmap.
   */
  private static native Bitmap convertBitmapColorSpace(Bitmap bitmap, int srcColorSpace, int dstColorSpace);

  /**
   * Draws the source into a new ARGB_8888 bitmap of the same size, so the copy is mutable and 8888
   * whatever the source config was. A null input comes back as null, and the source is not
   * recycled.
   */
  public static Bitmap createBitmapCopy(Bitmap bitmap) {
    Bitmap copy;
    if (bitmap == null) {
      Logger2.error(TAG, "input bitmap is null");
      return bitmap;
    }
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    // Bitmap.createBitmap throws on a zero dimension, so a degenerate bitmap is returned as is
    // instead of copied.
    if (width <= 0 || height <= 0) {
      copy = bitmap;
    } else {
      Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
      copy = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(copy);
      // 2 is Paint.FILTER_BITMAP_FLAG, which enables bilinear filtering when the bitmap is drawn.
      Paint paint = new Paint(2);
      paint.setAntiAlias(true);
      canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
    }
    return copy;
  }

  /**
   * Only a positive inSampleSize is applied, and BitmapFactory treats 1 as no subsampling. A
   * content URI is read through getInputStream, which returns null if it cannot open. Any other
   * path goes to decodeFile, which yields null on failure.
   */
  private static Bitmap decodeDefaultImage(String path, XavImageInfo xavImageInfo, int inSampleSize, Context context) {
    InputStream inputStream;
    Bitmap bitmap;
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = false;
    if (inSampleSize > 0) {
      options.inSampleSize = inSampleSize;
    }
    if (ColorSpaces.ColorSpace2.IMAGE_DISPLAYP3 == null) {
      options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
    }
    Logger2.warn(TAG, "src colorSpace:null");
    if (isUri(path)) {
      inputStream = getInputStream(path, context);
      if (inputStream == null) {
        Logger2.error(TAG, "decode: inputStream is null");
        return null;
      }
      bitmap = BitmapFactory.decodeStream(inputStream, null, options);
      // The stream is closed right after decoding; a failed close is only logged and the decoded
      // bitmap is still returned.
      try {
        inputStream.close();
      } catch (IOException e) {
        Logger2.errorThrowable(TAG, "decode: inputStream close failed", e);
      }
    } else {
      bitmap = BitmapFactory.decodeFile(path, options);
      Logger2.warn(TAG, "local file decode");
    }
    return bitmap;
  }

  /**
   * Follows the same URI-or-file flow as decodeDefaultImage but decodes through
   * XYBitmapFactoryExtensionV2, and it sets no preferred color space.
   */
  private static Bitmap decodeHeifImage(String path, int inSampleSize, Context context) {
    InputStream inputStream;
    Bitmap bitmap;
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = false;
    if (inSampleSize > 0) {
      options.inSampleSize = inSampleSize;
    }
    if (isUri(path)) {
      inputStream = getInputStream(path, context);
      if (inputStream == null) {
        Logger2.error(TAG, "decode: inputStream is null");
        return null;
      }
      bitmap = XYBitmapFactoryExtensionV2.INSTANCE.decodeStream(inputStream, null, options, true);
      try {
        inputStream.close();
      } catch (IOException e) {
        Logger2.errorThrowable(TAG, "decode: inputStream close failed", e);
      }
    } else {
      Logger2.warn(TAG, "local file decode for heif");
      bitmap = XYBitmapFactoryExtensionV2.INSTANCE.decodeFile(path, options, true);
    }
    return bitmap;
  }

  /**
   * Fills cropInfo in place. A false result makes cropBitmap return its input untouched.
   */
  private static native boolean getCropInfo(int srcW, int srcH, int expectW, int expectH, ImageCropInfo cropInfo);

  /**
   * Writes the scaled size into outputRes in place and returns false on failure.
   */
  private static native boolean getScaleResolution(int origWidth, int origHeight, int expectWidth, int expectHeight, Resolution outputRes, int roatetion);

  public static boolean isUri(String path) {
    return path != null && path.startsWith("content://");
  }

  /**
   * Crops to the rectangle from getCropInfo, then scales exactly to width by height with
   * filtering. A null input gives null, and a non-positive target or a failed crop lookup returns
   * the input itself. The input is never recycled, so the caller still owns it.
   */
  public static Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
    if (bitmap == null) {
      Logger2.error(TAG, "cropBitmap:bitmap is nullptr");
      return null;
    }
    if (width <= 0 || height <= 0) {
      return bitmap;
    }
    ImageCropInfo imageCropInfo = new ImageCropInfo();
    if (!getCropInfo(bitmap.getWidth(), bitmap.getHeight(), width, height, imageCropInfo)) {
      return bitmap;
    }
    // Bitmap.createBitmap throws IllegalArgumentException if the native rectangle reaches past the
    // source bounds.
    Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, imageCropInfo.left, imageCropInfo.top, imageCropInfo.outputWidth, imageCropInfo.outputHeight);
    StringBuilder sb = new StringBuilder();
    sb.append("crop info: left:");
    sb.append(imageCropInfo.left);
    sb.append(" top:");
    sb.append(imageCropInfo.top);
    sb.append(" width:");
    sb.append(imageCropInfo.outputWidth);
    sb.append(" height:");
    sb.append(imageCropInfo.outputHeight);
    Logger2.warn(TAG, sb.toString());
    if (croppedBitmap == null) {
      Logger2.error(TAG, "crop bitmap failed");
      return bitmap;
    }
    Bitmap scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, width, height, true);
    // The intermediate crop is freed only when it is a distinct object. createBitmap can return
    // the source itself when the rectangle covers all of it, and createScaledBitmap can return its
    // input when the size already matches.
    if (!croppedBitmap.isRecycled() && croppedBitmap != scaledBitmap && croppedBitmap != bitmap) {
      croppedBitmap.recycle();
    }
    return scaledBitmap;
  }

  public static DefaultColorSpace decode(String path, Context context, ColorSpaces imageConfig, XavImageInfo xavImageInfo) {
    DefaultColorSpace defaultColorSpace = new DefaultColorSpace();
    Logger2.warn(TAG, "start decode image");
    // xavImageInfo must be non-null: getClass() throws NullPointerException before any decoding
    // starts.
    xavImageInfo.getClass();
    int inSampleSize = calculateInSampleSize(0, 0, 0, imageConfig);
    Bitmap decodedBitmap = (XavImageInfo.FileType.HEIC == null || XavImageInfo.FileType.HEIF == null) ? decodeHeifImage(path, inSampleSize, context) : decodeDefaultImage(path, xavImageInfo, inSampleSize, context);
    // A failed decode is not an error here; it only skips the log line.
    if (decodedBitmap != null) {
      StringBuilder sb = new StringBuilder();
      sb.append("decode image info: type=null width=");
      sb.append(decodedBitmap.getWidth());
      sb.append(" height=");
      sb.append(decodedBitmap.getHeight());
      sb.append(" angle:");
      sb.append(0);
      sb.append(" preScale:");
      sb.append(inSampleSize);
      sb.append(" expW:0 expH:0 processtype:null path:");
      sb.append(path);
      Logger2.warn(TAG, sb.toString());
    }
    return defaultColorSpace;
  }

  public static InputStream getInputStream(String path, Context context) {
    InputStream fileInputStream = null;
    if (path == null || !path.startsWith("content://")) {
      if (path == null || path.isEmpty()) {
        return null;
      }
      File file = new File(path);
      try {
        fileInputStream = new FileInputStream(file);
      } catch (FileNotFoundException e) {
        Logger2.errorThrowable(TAG, "decode: inputStream open failed", e);
      }
    } else {
      Uri uri = Uri.parse(path);
      if (uri != null) {
        try {
          fileInputStream = context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
          Logger2.errorThrowable(TAG, "decode: inputStream open failed", e);
        }
      }
    }
    return fileInputStream;
  }

  /**
   * A null bitmap short-circuits to sRGB without consulting ColorMode.
   */
  private static ColorSpaces.ColorSpace2 getOutputColorSpace(Bitmap bitmap, Context context, ColorSpaces.ColorSpace2 imageSrcColorSpace) {
    if (bitmap == null) {
      Logger2.error(TAG, "bitmap is null");
      return ColorSpaces.ColorSpace2.IMAGE_SRGB;
    }
    ColorSpaces.ColorSpace2 outputColorSpace = ColorMode.getOutputColorSpace(bitmap, imageSrcColorSpace, context);
    Logger2.error(TAG, "colorSpace is source:" + imageSrcColorSpace + " supportColorSpace:" + outputColorSpace);
    return outputColorSpace;
  }

  /**
   * Returns the same bitmap instance for any non-null input, and imageConfig is not consulted.
   */
  public static Bitmap scaleBitmap(Bitmap bitmap, ColorSpaces imageConfig) {
    if (bitmap == null) {
      Logger2.error(TAG, "sampleBitmap:source is nullptr");
      return null;
    }
    Logger2.error(TAG, "sampleBitmap:imageConfig is nullptr");
    return bitmap;
  }

  /**
   * Behaves the same as scaleBitmap: null gives null, and any other bitmap is returned unchanged.
   */
  private static Bitmap processBitmapSize(Bitmap bitmap, ColorSpaces imageConfig) {
    if (bitmap == null) {
      Logger2.error(TAG, "sampleBitmap:source is nullptr");
      return null;
    }
    Logger2.error(TAG, "sampleBitmap:imageConfig is nullptr");
    return bitmap;
  }

  /**
   * An angle of 0 returns the same instance. Otherwise a new filtered bitmap is created whose
   * bounds follow the rotation; for example, 90 degrees turns a 400x300 bitmap into a 300x400 one.
   */
  private static Bitmap rotateBitmap(Bitmap srcBitmap, int angle) {
    if (angle == 0) {
      return srcBitmap;
    }
    Matrix matrix = new Matrix();
    matrix.postRotate(angle);
    return Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
  }

  public static Resolution calculateAdjustedResolution(int origWidth, int origHeight, int expectWidth, int expectHeight, int orientation) {
    // Starting from the original size means a failed native call returns it unchanged; for
    // example, a 4000x3000 input stays 4000x3000.
    Resolution resolution = new Resolution(origWidth, origHeight);
    if (!getScaleResolution(origWidth, origHeight, expectWidth, expectHeight, resolution, orientation)) {
      Logger2.error(TAG, "get scaleRes failed");
      return resolution;
    }
    Logger2.warn(TAG, "getOutputResolution outW:" + resolution.width + " outH:" + resolution.height + " srcW:" + origWidth + " srcH:" + origHeight + " maxS:" + expectWidth);
    return resolution;
  }

  /**
   * Written by the native getCropInfo. left and top are the crop origin in source pixels, and
   * outputWidth and outputHeight are the crop size passed straight to Bitmap.createBitmap.
   */
  public static class ImageCropInfo {
    public int left;
    public int outputHeight;
    public int outputWidth;
    public int top;
  }

  /**
   * A mutable out-parameter that the native getScaleResolution overwrites.
   */
  public static class Resolution {
    public int height;
    public int width;

    public Resolution(int width, int height) {
      this.width = width;
      this.height = height;
    }
  }

  /**
   * Finds the source space by using the bitmap's ColorSpace id as an index into
   * XavImageInfo.ColorSpaceName.values(). A missing color space or an out-of-range id leaves sRGB
   * as the assumed source. The caller may get back either the same bitmap or a new one.
   */
  public static Bitmap convertColorSpace(Bitmap bitmap, ColorSpaces.ColorSpace2 supportColor) {
    ColorSpace colorSpace;
    if (bitmap == null) {
      Logger2.error(TAG, "bitmap is null");
      return null;
    }
    ColorSpaces.ColorSpace2 srcColor = ColorSpaces.ColorSpace2.IMAGE_SRGB;
    if ((colorSpace = bitmap.getColorSpace()) != null) {
      int id = colorSpace.getId();
      if (id >= 0 && id < XavImageInfo.ColorSpaceName.values().length) {
        srcColor = XavImageInfo.ColorSpaceName.values()[id].getColorSpace();
      } else {
        Logger2.warn(TAG, "colorSpaceId is null");
      }
      Logger2.warn(TAG, "convertColorSpace colorInfo:" + srcColor);
    }
    // No conversion happens when the target already matches, is unknown, or is BT.2020. For
    // example, a P3 bitmap with an sRGB target goes to the native call, while the same bitmap with
    // a BT.2020 target is returned as is.
    if (supportColor == srcColor || supportColor == ColorSpaces.ColorSpace2.IMAGE_UNKNOWN || supportColor == ColorSpaces.ColorSpace2.IMAGE_BT2020) {
      Logger2.warn(TAG, "no need transform colorSpace source:" + srcColor + " expColorSpace:" + supportColor);
      return bitmap;
    }
    Bitmap convertedBitmap = convertBitmapColorSpace(bitmap, srcColor.getValue(), supportColor.getValue());
    if (convertedBitmap != null) {
      Logger2.warn(TAG, "conver bitmap colorSpace, srcColor:" + srcColor + " supportColor:" + supportColor);
      return convertedBitmap;
    }
    Logger2.error(TAG, "convert colorSpace failed, return source bitmap");
    return bitmap;
  }
}
