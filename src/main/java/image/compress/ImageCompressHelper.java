/*
 * Reads an image's width and height without decoding its pixels, and swaps them when the EXIF
 * orientation turns the picture by a quarter turn, giving the size as displayed.
 */
package image.compress;

import android.graphics.BitmapFactory;

import androidx.exifinterface.media.ExifInterface;

import log.Logger2;

import kotlin.Pair;

/**
 * 图片压缩工具类
 */
public final class ImageCompressHelper {

    /**
     * 获取图片实际显示尺寸（考虑 EXIF 旋转信息）
     *
     * @param imagePath 图片路径
     * @return Pair<宽度, 高度> 实际显示的宽度和高度，失败返回 Pair(0, 0)
     */
    public static Pair<Integer, Integer> getImageSize(String imagePath) {
        try {
            // 读取原始图片尺寸
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating a bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);

            int rawWidth = options.outWidth;
            int rawHeight = options.outHeight;
            // BitmapFactory reports -1 when it cannot decode the file, and that case returns (0,
            // 0).
            if (rawWidth < 0 || rawHeight < 0) {
                return new Pair<>(0, 0);
            }

            // 读取 EXIF 旋转信息
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);

            // 根据 EXIF 旋转值调整宽高
            boolean needSwap = orientation == ExifInterface.ORIENTATION_ROTATE_90
                || orientation == ExifInterface.ORIENTATION_ROTATE_270
                || orientation == ExifInterface.ORIENTATION_TRANSPOSE
                || orientation == ExifInterface.ORIENTATION_TRANSVERSE;

            // A 4000×3000 file tagged ROTATE_90 yields 3000×4000. Transpose and transverse also
            // swap the sides; flip-only orientations do not.
            Pair<Integer, Integer> result = needSwap
                ? new Pair<>(rawHeight, rawWidth)
                : new Pair<>(rawWidth, rawHeight);

            int width = result.getFirst();
            int height = result.getSecond();
            Logger2.debug("ImageCompressHelper", 
                "图片尺寸: 原始=" + rawWidth + "x" + rawHeight + 
                ", EXIF旋转=" + orientation + 
                ", 实际显示=" + width + "x" + height);

            return new Pair<>(width, height);
        } catch (Exception e) {
            Logger2.errorThrowable("ImageCompressHelper", "获取图片尺寸失败: ".concat(imagePath), e);
            return new Pair<>(0, 0);
        }
    }
}
