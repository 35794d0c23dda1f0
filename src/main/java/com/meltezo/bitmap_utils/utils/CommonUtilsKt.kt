@file:JvmName("CommonUtilsKt")

package com.meltezo.bitmap_utils.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.facebook.imagepipeline.image.ImageInfo
import com.meltezo.bitmap_utils.log.BitmapLog
import com.lorvodex.utils.core.AppUtils
import java.util.Locale

fun Uri.isLocalGif() = this.toString().startsWith("file://") && this.toString().endsWith(".gif")

fun Uri.isFileUri() = this.toString().startsWith("file://")

fun Uri.getFilePath(): String {
    val path = toString()
    return if (path.startsWith("file://")) {
        path.substring(7)
    } else {
        return path
    }
}

inline fun printStack(e: Throwable) {
    if (AppUtils.isDebug()) {
        e.printStackTrace()
    } else {
        BitmapLog.e(e)
    }
}


fun Int?.toReadableStr(): String {
    if (this == null) {
        return "null"
    }
    var readableStr = ""
    var remain: Int = this

    // Peels off three digits at a time from the right and zero-pads each group. For example,
    // 1234567 gives "_567", then "_234_567", and returns "1_234_567". Negative values skip the
    // loop and print unchanged.
    while (remain >= 1000) {
        val num = remain % 1000
        remain /= 1000

        readableStr = "_${when {
            num == 0 -> "000"
            num in 1..9 -> "00$num"
            num in 10..99 -> "0$num"
            num >= 100 -> "$num"
            else -> "error"
        }}$readableStr"

    }
    return "$remain$readableStr"
}

fun Long?.toReadableStr(): String {
    if (this == null) {
        return "null"
    }
    var readableStr = ""
    var remain: Long = this

    // Uses the same grouping as the Int version, applied to Long.
    while (remain >= 1000L) {
        val num = remain % 1000L
        remain /= 1000L

        readableStr = "_${when {
            num == 0L -> "000"
            num in 1L..9L -> "00$num"
            num in 10L..99L -> "0$num"
            num >= 100L -> "$num"
            else -> "error"
        }}$readableStr"

    }
    return "$remain$readableStr"
}

tailrec fun String.getImageTypeSuffix(): String {
    val startPos = when {
        this.startsWith("http") -> kotlin.math.max(this.lastIndexOf('/'), this.lastIndexOf('.'))
        this.startsWith("file") -> this.lastIndexOf('.')
        else -> -1
    }
    // Needs at least one character after the separator. A trailing separator or a missing one
    // gives "".
    return if (startPos > 0 && startPos < this.length - 1) {
        return this.substring(startPos + 1).lowercase(Locale.getDefault())
    } else
        ""
}

fun Uri.getImageTypeSuffix(): String = this.toString().getImageTypeSuffix()

/**
 * Counts four bytes per pixel.
 */
fun ImageInfo.size() = width * height * 4

fun String.toUri(): Uri {
    // Plain paths get the file scheme prepended.
    return if (!this.startsWith("file://")) {
        Uri.parse("file://".plus(this))
    } else {
        Uri.parse(this)
    }
}

fun Bitmap?.info(): String {
    return if (this == null || this.height == 0) {
        "--------- (this == null || height == 0) is true ---------"
    } else {
        "Bitmap: width: ${this.width}, height = ${this.height}, aspectRatio = ${this.width * 1.0f / this.height}, density = ${this.density}, config = ${this.config}, allocationByteCount = ${this.allocationByteCount}"
    }
}

fun BitmapFactory.Options.getScaleFactor(): Float {
    val (inDensity, inTargetDensity) = this.inDensity to this.inTargetDensity
    // Divides the source density by the target density, so 480 over 320 gives 1.5. The result is
    // 1.0 when either value is unset (0) or negative.
    return if (inDensity > 0 && inTargetDensity > 0) {
        inDensity * 1.0f / inTargetDensity
    } else {
        1.0f
    }
}
