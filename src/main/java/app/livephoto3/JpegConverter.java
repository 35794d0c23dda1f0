/*
 * Turns an image file into a JPEG written next to it and returns the new path, leaving files
 * already detected as JPEG untouched. For a missing file, an undecodable image or any thrown
 * error, the caller gets the input path back, so the result can always be used as a path.
 */
package app.livephoto3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.imageformat.ImageFormatChecker;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;

/**
 * 把各种格式图片（PNG、BMP、WebP...）转成真正的 JPEG。
 * 原封不动的 JPEG 直接返回原路径，不重新编码。
 */
public final class JpegConverter {

    public static final JpegConverter INSTANCE = new JpegConverter();

    /**
     * 转成 JPEG 路径返回；已经是 JPEG 则返回原路径；转换失败也返回原路径。
     */
    public static String convertToJpg(String inputPath) {
        File input = new File(inputPath);
        if (!input.exists()) return inputPath;

        // The format is detected from the file's content by ImageFormatChecker, not from its
        // extension, so a PNG named photo.jpg is still re-encoded.
        String format = ImageFormatChecker.getImageFormat(inputPath).getFileExtension();
        if (Intrinsics.areEqual(format, "jpg") || Intrinsics.areEqual(format, "jpeg")) return inputPath;

        // 改扩展名为 .jpg
        String name = input.getName();
        int dot = name.lastIndexOf(".");
        // Example: photo.png gives base photo and target photo.jpg, while a name with no dot keeps
        // the whole name as its base.
        String base = dot != -1 ? name.substring(0, dot) : name;
        File output = new File(input.getParent(), base.concat(".jpg"));
        // An existing, different file with that name is kept; a numbered name is used instead.
        for (int i = 1; output.exists() && !output.getAbsoluteFile().equals(input.getAbsoluteFile()); i++) {
            // If photo.jpg is already taken, photo_1.jpg, photo_2.jpg and so on are tried until a
            // free name is found.
            output = new File(input.getParent(), base + "_" + i + ".jpg");
        }

        Object result;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(inputPath);
            if (bitmap == null) return inputPath;
            FileOutputStream fos = new FileOutputStream(output);
            try {
                // Quality 100 is the maximum. The bitmap is recycled only after compression has
                // returned.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                bitmap.recycle();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable t) {
                CloseableKt.closeFinally(fos, t);
                throw t;
            }
            CloseableKt.closeFinally(fos, (Throwable) null);
            result = output.getAbsolutePath();
        } catch (Throwable t) {
            // Any throwable, including errors from decoding or from opening the output file,
            // becomes a Result.Failure and is mapped back to the input path below.
            result = new Result.Failure(t);
        }

        return (String) (result instanceof Result.Failure ? inputPath : result);
    }
}
