/*
 * Loads a still image from a content Uri by opening a fresh stream three times: first a
 * bounds-only decode to pick a power-of-two sample size, then a full ARGB_8888 decode, then an
 * EXIF read that rotates or flips the bitmap to match the stored orientation. The provider's
 * display name is then looked up, falling back to the given name. The result is an
 * EditorImageImportResult, or null when no bitmap is produced or memory runs out. invoke builds a
 * fresh instance through create and runs invokeSuspend with Unit.
 */
package app.media2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
    c = "com.soltarex.dooo0t.media.importer.EditorImageImporter$loadStaticImage$2",
    f = "EditorImageImporter.kt",
    l = {},
    m = "invokeSuspend")
public final class LoadStaticImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  // Captured arguments; create copies all three into each new instance, so every run reads the
  // same uri through the same resolver.
  public final ContentResolver resolver;
  public final Uri uri;
  public final String fallbackName;

  public LoadStaticImageCoroutine(
      ContentResolver resolver,
      Uri uri,
      String fallbackName,
      Continuation<? super LoadStaticImageCoroutine> completion) {
    // Arity 2 matches the Function2 shape of scope plus continuation.
    super(2, (Continuation) completion);
    this.resolver = resolver;
    this.uri = uri;
    this.fallbackName = fallbackName;
  }

  @Override
  public Object invokeSuspend(Object result) {
    try {
      // Propagates a failed resume value before any stream is opened.
      ResultKt.throwOnFailure(result);

      // 先只读取尺寸，用于计算采样率
      BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
      // With this flag decodeStream allocates no pixels and only fills outWidth and outHeight, so
      // the size check is cheap.
      boundsOptions.inJustDecodeBounds = true;
      int sampleSize;
      try {
        InputStream stream = resolver.openInputStream(uri);
        if (stream != null) {
          try {
            BitmapFactory.decodeStream(stream, null, boundsOptions);
          } catch (Throwable t) {
            try {
              throw t;
            } finally {
              CloseableKt.closeFinally(stream, t);
            }
          }
          // closeFinally runs on both the normal and the failing path, so the stream is closed
          // either way.
          CloseableKt.closeFinally(stream, null);
        }
        int outWidth = boundsOptions.outWidth;
        int outHeight = boundsOptions.outHeight;
        sampleSize = 1;
        // If the stream was null or the header could not be read, the dimensions are not positive
        // and sampleSize stays 1.
        if (outWidth > 0 && outHeight > 0) {
          // 每次减半，直到宽高都不超过 4096
          for (; outWidth > 4096 || outHeight > 4096; outWidth /= 2, outHeight /= 2) {
            sampleSize *= 2;
          }
        }
      } catch (Exception e) {
        Log.w(
            "ImageUriReader",
            "\u8bfb\u53d6\u56fe\u7247\u5c3a\u5bf8\u5931\u8d25\uff0c\u8df3\u8fc7\u4e0b\u91c7\u6837: " + uri,
            e);
        // Any failure while reading the size falls back to a full-resolution decode instead of
        // aborting the import.
        sampleSize = 1;
      }

      BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
      decodeOptions.inSampleSize = sampleSize;
      decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
      Bitmap bitmap = null;
      try {
        InputStream stream = resolver.openInputStream(uri);
        if (stream != null) {
          try {
            bitmap = BitmapFactory.decodeStream(stream, null, decodeOptions);
          } catch (Throwable t) {
            try {
              throw t;
            } finally {
              CloseableKt.closeFinally(stream, t);
            }
          }
          CloseableKt.closeFinally(stream, null);
        }
      } catch (OutOfMemoryError e) {
        Log.e("ImageUriReader", "\u56fe\u7247\u89e3\u7801 OOM: " + uri + " (sampleSize=" + sampleSize + ")", e);
        bitmap = null;
      }

      // 按 EXIF 方向旋转/翻转图片
      fixOrientation:
      if (bitmap != null) {
        // 1 is the EXIF value for normal orientation and is kept when the tag is missing or
        // unreadable.
        int orientation = 1;
        try {
          InputStream stream = resolver.openInputStream(uri);
          if (stream != null) {
            int attributeInt;
            try {
              attributeInt = new ExifInterface(stream).getAttributeInt("Orientation", 1);
            } catch (Throwable t) {
              try {
                throw t;
              } finally {
                CloseableKt.closeFinally(stream, t);
              }
            }
            CloseableKt.closeFinally(stream, null);
            orientation = attributeInt;
          }
        } catch (Exception e) {
          // 读取失败时按正常方向处理
        }

        Matrix matrix = new Matrix();
        // Values 2 to 8 map to a mirror, a rotation, or a rotation followed by a horizontal
        // mirror; postScale after postRotate applies the mirror to the already rotated image.
        switch (orientation) {
          case 2:
            matrix.postScale(-1.0F, 1.0F);
            break;
          case 3:
            matrix.postRotate(180.0F);
            break;
          case 4:
            matrix.postScale(1.0F, -1.0F);
            break;
          case 5:
            matrix.postRotate(90.0F);
            matrix.postScale(-1.0F, 1.0F);
            break;
          case 6:
            matrix.postRotate(90.0F);
            break;
          case 7:
            matrix.postRotate(270.0F);
            matrix.postScale(-1.0F, 1.0F);
            break;
          case 8:
            matrix.postRotate(270.0F);
            break;
          default:
            // 无需旋转或翻转
            break fixOrientation;
        }
        try {
          Bitmap transformed =
              Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
          if (transformed != bitmap) {
            bitmap.recycle();
          }
          bitmap = transformed;
        } catch (OutOfMemoryError e) {
          Log.e("ImageUriReader", "\u56fe\u7247 EXIF \u4fee\u6b63 OOM: " + uri, e);
          // The source may already be recycled, so the check avoids recycling it twice.
          if (!bitmap.isRecycled()) {
            bitmap.recycle();
          }
          bitmap = null;
        }
      }

      // A missing bitmap yields null rather than a result, so the name lookup is skipped.
      if (bitmap == null) {
        return null;
      }

      // 从内容提供者查询显示名称，查询失败时使用 fallbackName
      String fileName = fallbackName;
      try {
        // A null projection requests every column; only the display-name column is read.
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
          String nameFromProvider;
          try {
            int idx = cursor.getColumnIndex("_display_name");
            // On an empty cursor the getString call fails, and the catch below keeps fallbackName.
            cursor.moveToFirst();
            if (idx >= 0) {
              nameFromProvider = cursor.getString(idx);
            } else {
              nameFromProvider = fallbackName;
            }
          } catch (Throwable t) {
            try {
              throw t;
            } finally {
              CloseableKt.closeFinally(cursor, t);
            }
          }
          CloseableKt.closeFinally(cursor, null);
          // A provider that reports a null name keeps fallbackName.
          if (nameFromProvider != null) {
            fileName = nameFromProvider;
          }
        }
      } catch (Exception e) {
        // 查询失败时保留 fallbackName
      }

      return new EditorImageImportResult(bitmap, fileName);
    } catch (Throwable thrown) {
      // openInputStream 等抛出的受检异常原样向协程抛出
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Continuation<Unit> create(Object value, Continuation<?> completion) {
    // Returns a new instance with the same captured arguments bound to the new completion.
    return (Continuation<Unit>)
        (Continuation) new LoadStaticImageCoroutine(resolver, uri, fallbackName, (Continuation) completion);
  }

  @Override
  public Object invoke(Object scope, Object completion) {
    return ((LoadStaticImageCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion))
        .invokeSuspend(Unit.INSTANCE);
  }

  // The unchecked cast to an erased T rethrows the original throwable without wrapping; the
  // RuntimeException return type only lets callers write throw.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
