/*
 * Runs HMS image segmentation through reflection and returns the foreground bitmap. The first call
 * builds a foreground-only, exact-mode analyzer under a lock on MusicSubjectCutout. It stores the
 * analyzer and the reflected methods in that object's fields, and the later !! lookups depend on
 * those fields. If setup fails, hmsAvailable is set to false and null is returned. Because
 * hmsAnalyzer stays null after a failure, the next call tries the setup again.
 */
package app.cutout

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.tasks.Task

/**
 * Huawei HMS 图像分割，通过反射调用，避免编译期依赖 SDK。
 */
suspend fun hmsGenerate(source: Bitmap): Bitmap? {
    // The analyzer is checked once outside the lock and again inside it, so only one caller builds
    // it.
    val analyzer = MusicSubjectCutout.hmsAnalyzer ?: synchronized(MusicSubjectCutout) {
        MusicSubjectCutout.hmsAnalyzer ?: try {
            val settingClass = Class.forName("com.huawei.hms.mlsdk.segmentation.MLImageSegmentationSetting")
            val factory = settingClass.getMethod("factory").invoke(null)
            settingClass.getMethod("setExactMode", Boolean::class.javaPrimitiveType).invoke(factory, true)
            val sceneField = Class.forName("com.huawei.hms.mlsdk.common.MLImageSegmentationScene")
                .getField("FOREGROUND_ONLY")
            settingClass.getMethod("setScene", sceneField.type).invoke(factory, sceneField.get(null))
            val setting = settingClass.getMethod("create").invoke(factory)
            val analyzerClass = Class.forName("com.huawei.hms.mlsdk.segmentation.MLImageSegmentationAnalyzer")
            MusicSubjectCutout.hmsAnalyzer = analyzerClass.getConstructor(Context::class.java, settingClass)
                .newInstance(null, setting)
            MusicSubjectCutout.mlAsyncAnalyse = analyzerClass.getMethod("asyncAnalyseFrame",
                Class.forName("com.huawei.hms.mlsdk.common.MLFrame"))
            MusicSubjectCutout.mlFromBitmap = Class.forName("com.huawei.hms.mlsdk.common.MLFrame")
                .getMethod("fromBitmap", Bitmap::class.java)
            MusicSubjectCutout.sparseValueAt = Class.forName("android.util.SparseArray")
                .getMethod("valueAt", Int::class.javaPrimitiveType)
            MusicSubjectCutout.foregroundOf = Class.forName("com.huawei.hms.mlsdk.segmentation.MLImageSegmentation")
                .getMethod("getForeground")
            MusicSubjectCutout.hmsAnalyzer
        } catch (e: Exception) {
            MusicSubjectCutout.hmsAvailable = false
            null
        }
    } ?: return null

    val frame = MusicSubjectCutout.mlFromBitmap!!.invoke(null, source)
    val task = MusicSubjectCutout.mlAsyncAnalyse!!.invoke(analyzer, frame) as Task<*>

    val analysis = MusicSubjectCutout.await(task)
    // The analysis result is a SparseArray and only its first entry is used; a null entry yields
    // null.
    val segResult = MusicSubjectCutout.sparseValueAt!!.invoke(analysis, 0) ?: return null
    val fg = MusicSubjectCutout.foregroundOf!!.invoke(segResult)
    // A foreground that is null or not a Bitmap gives null.
    return fg as? Bitmap
}
