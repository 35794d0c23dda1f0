/*
 * Produces a subject cutout of a bitmap by trying three segmenters in turn on a copy no larger
 * than 1024 px per side, stopping at the first non-null result. The last fallback runs a TFLite
 * interpreter from MusicSubjectCutout. It packs pixels into a float buffer and reads back a
 * per-class score grid. Non-background scores become an alpha mask, and the image is multiplied by
 * that mask. The scaled copy is recycled only after every path has finished with it.
 */
package app.cutout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 生成主体抠图：依次尝试 GMS 主体分割、HMS 图像分割与 TFLite 模型，全部失败时返回 null。
 */
internal suspend fun generateCutout(source: Bitmap): Bitmap? {
    // 降采样到 ≤1024
    val scale = if (source.width > 1024 || source.height > 1024) {
        val r = 1024f
        // The smaller ratio keeps the aspect ratio and fits both sides: 4000×3000 gives min(0.256,
        // 0.341) = 0.256, so the copy is 1024×768.
        minOf(r / source.width, r / source.height)
    } else 1f

    val input = if (scale < 1f) {
        Bitmap.createScaledBitmap(source,
            (source.width * scale).toInt(), (source.height * scale).toInt(), true)
    } else source

    // GMS Subject Segmentation
    var resultBitmap = gmsGenerate(input)

    // GMS 失败 → HMS ImageSegmentation
    if (resultBitmap == null) {
        resultBitmap = hmsGenerate(input)
    }

    // 双 API 失败 → TFLite 模型
    if (resultBitmap == null) {
        val interpreter = MusicSubjectCutout.interpreter
        resultBitmap = if (interpreter == null) {
            null
        } else {
            try {
                val size = MusicSubjectCutout.inputSize
                val scaled = Bitmap.createScaledBitmap(input, size, size, true)
                val pixelCount = size * size
                // 输入为 RGB 三通道 float，归一化到 0..1
                val buffer = ByteBuffer.allocateDirect(pixelCount * 3 * 4).order(ByteOrder.nativeOrder())
                val pixels = IntArray(pixelCount)
                scaled.getPixels(pixels, 0, size, 0, 0, size, size)
                for (i in 0 until pixelCount) {
                    val pixel = pixels[i]
                    buffer.putFloat((pixel shr 16 and 0xff) / 255f)
                    buffer.putFloat((pixel shr 8 and 0xff) / 255f)
                    buffer.putFloat((pixel and 0xff) / 255f)
                }
                // createScaledBitmap can return the input itself when the size already matches,
                // and that bitmap must not be recycled here.
                if (scaled !== input) scaled.recycle()

                val classCount = MusicSubjectCutout.numClasses
                val output = Array(1) {
                    Array(MusicSubjectCutout.inputSize) {
                        Array(MusicSubjectCutout.inputSize) { FloatArray(classCount) }
                    }
                }
                interpreter.run(buffer, output)

                val width = input.width
                val height = input.height
                val modelSize = MusicSubjectCutout.inputSize.toFloat()
                val scaleX = modelSize / width
                val scaleY = modelSize / height
                val maskPixels = IntArray(width * height)
                for (y in 0 until height) {
                    // Nearest-neighbour lookup from image to model grid: with a 1024-wide image
                    // and a model side of 256, scaleX is 0.25 and x = 1023 maps to cell 255.
                    // coerceIn keeps rounding inside the grid.
                    val row = output[0][(y * scaleY).toInt().coerceIn(0, MusicSubjectCutout.inputSize - 1)]
                    for (x in 0 until width) {
                        val scores = row[(x * scaleX).toInt().coerceIn(0, MusicSubjectCutout.inputSize - 1)]
                        // 除背景类（下标 0）外各类概率之和作为透明度
                        var alpha = 0
                        for (c in 1 until classCount) {
                            alpha += (255 * scores[c]).toInt().coerceIn(0, 255)
                        }
                        // Example: class scores of 0.3 and 0.5 give an alpha of 76 + 127 = 203.
                        // The mask colour is white, so only its alpha matters.
                        maskPixels[y * width + x] = (alpha.coerceIn(0, 255) shl 24) or 0xffffff
                    }
                }
                val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                mask.setPixels(maskPixels, 0, width, 0, 0, width, height)

                val cutout = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(cutout)
                canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                canvas.drawBitmap(input, 0f, 0f, null)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    // DST_IN keeps the drawn image and scales its alpha by the mask's alpha, so
                    // background pixels become transparent.
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                }
                canvas.drawBitmap(mask, 0f, 0f, paint)
                mask.recycle()
                cutout
            } catch (e: Exception) {
                null
            }
        }
    }

    // This runs after every path, so the compositing above has already read input before it is
    // recycled.
    if (input != source) input.recycle()
    return resultBitmap
}
