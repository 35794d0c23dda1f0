/*
 * Scales, center-crops and reshapes Android bitmaps. The path-based scaleBitmap decodes the file
 * and hands the result to the size-based overload. That overload scales uniformly along the axis
 * chosen by cropMode and then, unless dontCrop is set, passes the scaled bitmap and the requested
 * width/height ratio to the aspect-ratio overload for a centered crop. getSquareBitmap,
 * getCircleBitmap and getRoundCornerBitmap work on their own. Each public method first runs
 * isValidBitmap and returns null on a null, empty or recycled input; several can return the input
 * object itself, so recycling the input may also recycle the result.
 */
package com.meltezo.bitmap_utils.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

import app.hash.HashUtils
import com.meltezo.bitmap_utils.XhsBitmapUtils
import com.lorvodex.utils.XYUtilsCenter

object ScaleBitmapUtils {
    /**
     * 给定一个 filePath，以及想要的尺寸大小，以最合适的形式缩放 bitmap，或者看需要裁剪
     */
    @SuppressLint("NewApi")
    @JvmOverloads
    @JvmStatic
    fun scaleBitmap(
        localFilePath: String?,
        requiredWidth: Int,
        requiredHeight: Int,
        cropMode: CropMode = CropMode.FIT_X,
        canEnlarge: Boolean = false
    ): Bitmap? {
        var bitmap: Bitmap? = null
        // Returns null when the path is null or HashUtils.fileExists rejects it; the required size
        // goes to the decoder as well as to the scaling step.
        if (localFilePath != null && HashUtils.fileExists(localFilePath)) {
            //先加载normal大小的bitmap
            bitmap = XhsBitmapUtils.decodeFileNormal(localFilePath, requiredWidth, requiredHeight)
            return scaleBitmap(bitmap, requiredWidth, requiredHeight, cropMode, canEnlarge)
        }
        return null
    }

    @SuppressLint("NewApi")
    @JvmOverloads
    @JvmStatic
    fun scaleBitmap(
        srcBitmap: Bitmap?,
        requiredWidth: Int,
        requiredHeight: Int,
        cropMode: CropMode = CropMode.FIT_X,
        canEnlarge: Boolean = false,
        dontCrop: Boolean = false
    ): Bitmap? {
        val context = XYUtilsCenter.application
        //判断bitmap是否已经被回收了
        var bitmap: Bitmap? = srcBitmap
        if (isValidBitmap(bitmap)) {
            // When either required dimension is zero or negative, no scaling or cropping happens
            // and the input is returned from the end of the method.
            bitmap?.let { tmpBitmap ->
                if (requiredWidth > 0 && requiredHeight > 0) {
                    // 前面判断bitmap并不为空，因此这里不再判断
                    val needScale: Float = when (cropMode) {
                        // FIT_X scales by width: a 1080x1920 source with 540x540 required gives
                        // needScale = 540 / 1080 = 0.5. Without canEnlarge, a source already no
                        // wider than requiredWidth keeps factor 1, so small images are not
                        // upscaled.
                        CropMode.FIT_X -> {
                            if (canEnlarge || tmpBitmap.width > requiredWidth) {
                                tmpBitmap.width.let {
                                    (requiredWidth * 1.0f).div(it)
                                }
                            } else {
                                1.0f
                            }
                        }
                        // FIT_Y does the same on height: a 1920x1080 source with required height
                        // 540 gives 0.5 and a 960x540 result.
                        CropMode.FIT_Y -> {
                            if (canEnlarge || tmpBitmap.height > requiredHeight) {
                                tmpBitmap.height.let {
                                    (requiredHeight * 1.0f).div(it)
                                }
                            } else {
                                1.0f
                            }
                        }
                    }
                    // Factor 1 skips the copy, so bitmap may still be the caller's own object;
                    // otherwise the matrix scales both axes by the same factor to keep
                    // proportions, with filtering off.
                    if (needScale != 1f) {
                        val matrix = Matrix()
                        matrix.preScale(needScale, needScale)
                        bitmap = Bitmap.createBitmap(tmpBitmap, 0, 0, tmpBitmap.width, tmpBitmap.height, matrix, false)
                    }
                    //是否要裁剪
                    if (dontCrop) {
                        return bitmap
                    }
                    // The crop target is the requested ratio, not the scaled size: the 1080x1920
                    // example scaled to 540x960 gets ratio 540 / 540 = 1.0 and is cropped to
                    // 540x540 from y = 210. requiredHeight is positive here, so the division is
                    // defined.
                    val aspectRatio = (requiredWidth * 1.0f).div(requiredHeight)
                    // The aspect-ratio overload returns null only when the scaled bitmap fails the
                    // validity check.
                    return scaleBitmap(bitmap, aspectRatio, cropMode) ?: return null
                }
            }
            return bitmap
        } else {
            return null
        }
    }

    @SuppressLint("NewApi")
    @JvmOverloads
    @JvmStatic
    fun scaleBitmap(srcBitmap: Bitmap?, aspectRatio: Float, cropMode: CropMode = CropMode.FIT_X): Bitmap? {
        //判断bitmap是否已经被回收了
        if (isValidBitmap(srcBitmap)) {
            srcBitmap?.let { tmpBitmap ->
                if (aspectRatio <= 0) {
                    // A zero or negative ratio means no crop is asked for, and the source itself
                    // is returned.
                    return tmpBitmap
                }

                var newWidth = 0
                var newHeight = 0
                when (cropMode) {
                    // FIT_X keeps the full width and only trims height. A source taller than the
                    // ratio (width/height below it) gets height = width / ratio, while a wider one
                    // is left as it is; for example, 1000x500 at ratio 1.0 stays 1000x500.
                    CropMode.FIT_X -> {
                        newWidth = tmpBitmap.width
                        newHeight = if (tmpBitmap.width * 1f / tmpBitmap.height < aspectRatio) {
                            (newWidth.div(aspectRatio)).toInt()
                        } else {
                            tmpBitmap.height
                        }
                    }
                    // FIT_Y keeps the full height and only trims width when the source is wider
                    // than the ratio: 960x540 at ratio 1.0 gives width 540, cut from x = 210.
                    CropMode.FIT_Y -> {
                        newHeight = tmpBitmap.height
                        newWidth = if (tmpBitmap.width * 1f / tmpBitmap.height > aspectRatio) {
                            (newHeight * aspectRatio).toInt()
                        } else {
                            tmpBitmap.width
                        }
                    }
                }
                //尺寸没有变动，直接返回原图
                if (newWidth == tmpBitmap.width && newHeight == tmpBitmap.height) {
                    // Same size means the caller gets back the very object passed in, not a copy.
                    return tmpBitmap
                }
                //尺寸已经变化，居中裁剪生成一个新的bitmap
                return Bitmap.createBitmap(
                    tmpBitmap,
                    (tmpBitmap.width - newWidth) / 2,
                    (tmpBitmap.height - newHeight) / 2,
                    newWidth,
                    newHeight
                )
            }
        } else {
            return null
        }
        return srcBitmap
    }


    /**
     * 获取一个 Bitmap，大小由其短边决定，例如 w * h 为 400 * 600 的图片，生成的裁剪后图片
     * 大小为 400 * 400
     */
    @SuppressLint("NewApi")
    @JvmStatic
    fun getSquareBitmap(srcBitmap: Bitmap?): Bitmap? {
        //判断bitmap是否已经被回收了
        if (isValidBitmap(srcBitmap)) {
            srcBitmap?.let { tmpBitmap ->
                val width = tmpBitmap.width
                val height = tmpBitmap.height
                // The shorter side becomes the edge and the square is centered: 600x400 gives size
                // 400, cropped from x = 100, y = 0.
                val size = if (width >= height) {
                    height
                } else {
                    width
                }

                return Bitmap.createBitmap(tmpBitmap, (width - size) / 2, (height - size) / 2, size, size)
            }
        }
        return null
    }

    /**
     * 将原始 Bitmap 转化为圆形，大小基于 Bitmap 的短边
     */
    @SuppressLint("NewApi")
    @JvmStatic
    fun getCircleBitmap(srcBitmap: Bitmap?): Bitmap? {
        //判断bitmap是否已经被回收了
        if (isValidBitmap(srcBitmap)) {
            srcBitmap?.let { tmpBitmap ->
                val srcWidth = tmpBitmap.width
                val srcHeight = tmpBitmap.height
                val size = if (srcWidth >= srcHeight) {
                    srcHeight
                } else {
                    srcWidth
                }
                try {
                    // Clears a size x size ARGB_8888 canvas to transparent and draws an opaque
                    // white circle (-0x1 has all ARGB bits set). SRC_IN then keeps source pixels
                    // only where that circle is opaque, so the corners stay transparent.
                    val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(output)
                    val color = -0x1
                    val paint = Paint()
                    val rect = Rect(0, 0, size, size)
                    val rectF = RectF(rect)
                    val r = size / 2

                    paint.isAntiAlias = true
                    canvas.drawARGB(0, 0, 0, 0)
                    paint.color = color
                    // A round rect whose radii are half the square's edge is a circle.
                    canvas.drawRoundRect(rectF, r.toFloat(), r.toFloat(), paint)

                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    // The source rectangle is the centered size x size region, for example (100,
                    // 0, 500, 400) for a 600x400 source, mapped onto the whole output.
                    canvas.drawBitmap(
                        tmpBitmap,
                        Rect((srcWidth - size) / 2, (srcHeight - size) / 2, (srcWidth + size) / 2, (srcHeight + size) / 2),
                        rect,
                        paint
                    )
                    return output
                } catch (e: Exception) {
                    // Any exception during allocation or drawing falls back to the unmodified
                    // source rather than null.
                    return tmpBitmap
                }
            }
        }
        return null
    }

    @SuppressLint("NewApi")
    @JvmStatic
    fun getRoundCornerBitmap(srcBitmap: Bitmap?, cornerRadiusInPx: Int): Bitmap? {
        if (isValidBitmap(srcBitmap)) {
            srcBitmap?.let { tmpBitmap ->
                if (cornerRadiusInPx <= 0) {
                    // A radius of zero or less asks for no rounding, so the source is returned
                    // unchanged.
                    return tmpBitmap
                }
                val srcWidth = tmpBitmap.width
                val srcHeight = tmpBitmap.height
                // The radius is capped at half the shorter side: for 300x200 and radius 150, half
                // = 100, and the short edges become full semicircles.
                val half = if (srcWidth >= srcHeight) {
                    srcHeight
                } else {
                    srcWidth
                } / 2
                val cornerPx = if (cornerRadiusInPx > half) half else cornerRadiusInPx

                try {
                    // Unlike getCircleBitmap, the output keeps the source's full size, and the
                    // source is drawn unscaled at the origin under the same SRC_IN mask.
                    val output = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(output)
                    val color = -0x1
                    val paint = Paint()
                    val rect = Rect(0, 0, srcWidth, srcHeight)
                    val rectF = RectF(rect)

                    paint.isAntiAlias = true
                    canvas.drawARGB(0, 0, 0, 0)
                    paint.color = color
                    canvas.drawRoundRect(rectF, cornerPx.toFloat(), cornerPx.toFloat(), paint)

                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    canvas.drawBitmap(tmpBitmap, 0f, 0f, paint)
                    return output
                } catch (e: Exception) {
                    // Falls back to the source on any exception, as getCircleBitmap does.
                    return tmpBitmap
                }
            }
        }
        return null
    }

    /**
     * Rejects null, zero-width, zero-height and recycled bitmaps; every public method checks this
     * before reading sizes or pixels.
     */
    private fun isValidBitmap(srcBitmap: Bitmap?): Boolean {
        return srcBitmap != null && srcBitmap.width != 0 && srcBitmap.height != 0 && !srcBitmap.isRecycled
    }
}
