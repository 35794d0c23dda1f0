package device

import android.content.Context

/**
 * OPPO screen-notch ("heteromorphism") information: whether the device declares a notch, and its
 * size in px as [width, height], read from the system property "ro.oppo.screen.heteromorphism"
 * (format "left,top:right,bottom").
 */
class EditorActionListener private constructor() {

    fun isSupported(context: Context): Boolean =
        context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")

    fun getSize(context: Context): IntArray {
        val value = try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            systemProperties.getMethod("get", String::class.java).invoke(null, "ro.oppo.screen.heteromorphism") as? String
        } catch (e: Exception) {
            null
        } ?: return IntArray(0)
        val corners = value.split(":").map { part -> part.split(",").mapNotNull { it.trim().toIntOrNull() } }
        if (corners.size != 2 || corners.any { it.size != 2 }) return IntArray(0)
        return intArrayOf(corners[1][0] - corners[0][0], corners[1][1] - corners[0][1])
    }

    companion object {
        @JvmStatic
        val instance: Lazy<EditorActionListener> = lazy { EditorActionListener() }
    }
}
