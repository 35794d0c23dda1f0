/*
 * Bundles several unrelated helpers. The instance side implements four callback interfaces: it
 * reports whether the device is supported, logs failed module-install requests, logs video preview
 * and seek detection results under one debug tag, and filters media by MIME type through
 * MediaTypes. The companion object holds static helpers: JSON parsing into a runtime Type with a
 * quoted-string retry, returning to the home activity, building JVM internal names and constructor
 * descriptors, copying a content Uri into the cache directory, and overflow-checked Long
 * arithmetic. The companion fields are the only shared state; the class itself has no instance
 * fields.
 */
package app.device

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import app.bratavio.LivePhotoUtils
import com.google.android.gms.tasks.OnFailureListener
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.soltarex.dooo0t.home.DotHomeActivity
import com.lorvodex.library.videoedit.callback.IXavPreviewDetectionListener
import com.lorvodex.library.videoedit.define.XavPreviewDetectedInfo
import com.lorvodex.library.videoedit.define.XavSeekDetectedInfo
import feature.support.SupportChecker
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.reflect.Type
import java.util.Random
import log.LogModule
import log.Logger2
import app.ui2.MediaTypes
import page.SelectionFilter
import util.json.JsonUtils
import utils.StringUtils

class DeviceUtils : OnFailureListener, SupportChecker, IXavPreviewDetectionListener, SelectionFilter
{
    constructor()

    override fun isSupported(context: Context): Boolean
    {
        val isDescendant = LivePhotoUtils.brataVioEnabled

        // The result rests only on this check: API level must be above TIRAMISU (so 34 or later)
        // and the manufacturer string must equal "HONOR" exactly, case included.
        val isHonor = Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU && "HONOR" == Build.MANUFACTURER

        return isHonor
    }


    // Linear interpolation between the two numbers, returned as a boxed Float; for example f =
    // 0.25, left 10, right 20 gives 10 + (20 - 10) * 0.25 = 12.5. An f outside 0..1 extrapolates
    // rather than clamps.
    fun evaluate(f: Float, leftNumber: Number, rightNumber: Number): Any
    {
        val startFloat = leftNumber.toFloat()
        return startFloat + (rightNumber.toFloat() - startFloat) * f
    }

    fun clear() {

    }



    fun notifyPreviewDetectedBlackFrame(timestamp: Long) {
        Logger2.debug("CapaLocalVideoPlayView", " notifyPreviewDetectedBlackFrame   黑帧检测，黑帧时间位置 -> $timestamp ")
    }

    fun notifyPreviewDetectedFps(timestamp: Long, fps: Float) {
        Logger2.debug(
            "CapaLocalVideoPlayView",
            " notifyPreviewDetectedFps   实时fps检测（需要单独设置），fps时间位置 -> $timestamp  ， fps -> $fps "
        )
    }

    fun notifyPreviewDetectedJank(timestamp: Long, duration: Long) {
        Logger2.debug(
            "CapaLocalVideoPlayView",
            " notifyPreviewDetectedJank   预览卡顿检测，卡顿时间位置 -> $timestamp  两帧之间耗时 -> $duration "
        )
    }

    override fun notifyPreviewWillDetect() {
        Logger2.debug("CapaLocalVideoPlayView", " notifyPreviewWillDetect   开始预览检测，启动播放时通知  ")
    }

    // Always logs the raw info first; the detailed per-field breakdown is logged only when info is
    // non-null.
    override fun notifyPreviewDidDetect(info: XavPreviewDetectedInfo?) {
        Logger2.debug("CapaLocalVideoPlayView", " notifyPreviewDidDetect  停止预览检测，在停止播放的时候通知 -> ${info} ")
        if (info != null) {
            Logger2.debug(
                "CapaLocalVideoPlayView", " notifyPreviewDidDetect  信息：平均帧率->${info!!.averageFps}" +
                    ",黑帧个数 -> ${info!!.blackFrameCount}," +
                    "卡顿次数 -> ${info!!.jankTimes}, 检测帧数量->${info!!.detectedFrameCount}" +
                    "平均渲染耗时 -> ${info!!.zeusAverageRenderTime} 渲染耗时方差 -> ${info!!.zeusVarianceTime} " +
                    "渲染发生的jank次数 -> ${info!!.zeusJankCount} 特效json字符串 -> ${info!!.zeusEffectJson}"
            )
        }
    }

    override fun notifySeekInfoDidDetect(info: XavSeekDetectedInfo?) {
        // Safe calls let a null info still produce a log line, with every field printed as null.
        val allCount: Long? = info?.totalSeekNum
        val frameCount: Long? = info?.rendererSeekNum
        val showRate: Float ? = info?.rendererRate
        val jankCount: Long ? = info?.seekJankTimes
        val fps : Float ? = info?.seekAverageFps

        Logger2.debug(
            "CapaLocalVideoPlayView",
            "统计seek相关数据: 一次seek的seek点个数:$allCount, 一次seek渲染的帧数:$frameCount" +
                    ", 一次seek帧显示比率:$showRate, 卡顿的次数:$jankCount, 平均帧率:$fps"
        )
    }

    // Logs the exception with its stack trace under the module-install tag; nothing is retried.
    override fun onFailure(e: Exception) {
        Log.e(
            "OptionalModuleUtils",
            "Failed to request modules install request",
            e!!
        )
    }

    fun i(tag: String?, msg: String?) {
    }

    fun d(tag: String?, msg: String?) {
    }

    fun v(tag: String?, msg: String?) {
    }

    // Forwards to android.util.Log with the throwable attached, so the stack trace is printed.
    fun w(tag: String?, msg: String?, tr: Throwable?) {
        Log.w(tag, msg, tr)
    }

    fun e(tag: String?, msg: String?, tr: Throwable?) {
        Log.e(tag, msg, tr)
    }


    companion object {
        /**
         * Starts as null, so readers must handle the unset case.
         */
        @JvmField var application: Application? = null
        /**
         * DeviceUtils has no instance fields, so all these numbered instances behave the same and
         * differ only in identity.
         */
        @JvmField val defaultInstance: DeviceUtils = DeviceUtils()
        @JvmField val secondInstance: DeviceUtils = DeviceUtils()
        @JvmField val thirdInstance: DeviceUtils = DeviceUtils()
        @JvmField val fourthInstance: DeviceUtils = DeviceUtils()


        /**
         * Types accepted by isPrimitiveJsonType go to parseValue; everything else goes to Gson.
         * The catch order matters because the generic Exception handler comes last. A Gson syntax
         * or malformed-JSON failure triggers one retry on gson.toJson(json), which is the input as
         * a quoted and escaped JSON string literal. That retry lets raw text parse into types that
         * accept a JSON string. Other failures, such as NumberFormatException from
         * parseValue("abc", Int), are logged and give null.
         */
        @JvmStatic
        fun parseJsonByType(json: String, type: Type): Any? {
            return try {
                if (isPrimitiveJsonType(type)) {
                    parseValue(json, type)
                } else {
                    JsonUtils.gson.fromJson(json, type)
                }
            } catch (e: MalformedJsonException) {
                try {
                    JsonUtils.gson.fromJson(
                        JsonUtils.gson.toJson(json),
                        type
                    )
                } catch (ex: java.lang.Exception) {
                    Logger2.errorWithModule(
                        LogModule.COMMON_LOG,
                        "ABLog >>> ",
                        "parse json by type error: " + ex.message
                    )
                    null
                }
            } catch (e: JsonSyntaxException) {
                try {
                    JsonUtils.gson.fromJson(
                        JsonUtils.gson.toJson(json),
                        type
                    )
                } catch (ex: java.lang.Exception) {
                    Logger2.errorWithModule(
                        LogModule.COMMON_LOG,
                        "ABLog >>> ",
                        "parse json by type error: " + ex.message
                    )
                    null
                }
            } catch (e: java.lang.Exception) {
                Logger2.errorWithModule(
                    LogModule.COMMON_LOG,
                    "ABLog >>> ",
                    "parse json by type error: " + e.message
                )
                null
            }
        }

        @JvmStatic
        fun parseValue(value: String, type: Type): Any? {
            return when (type) {
                String::class.java -> value
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> value.toInt()
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> value.toLong()
                Float::class.javaPrimitiveType, Float::class.javaObjectType -> value.toFloat()
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> value.toDouble()
                // Only the exact literals "true" and "false" are accepted; anything else yields null
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> when (value) {
                    "true" -> true
                    "false" -> false
                    else -> null
                }
                else -> JsonUtils.gson.fromJson(value, type)
            }
        }

        @JvmStatic
        fun isPrimitiveJsonType(type: Type): Boolean {
            return when (type) {
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Long::class.javaPrimitiveType,
                Long::class.javaObjectType,
                Float::class.javaPrimitiveType,
                Float::class.javaObjectType,
                Double::class.javaPrimitiveType,
                Double::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType -> true
                else -> false
            }
        }
        @JvmField val fifthInstance: DeviceUtils = DeviceUtils()
        @JvmField val sixthInstance: DeviceUtils = DeviceUtils()


        @JvmField val tiffBigEndianHeader: ByteArray = byteArrayOf(77, 77, 0, 42)
        @JvmField val mpfHeader: ByteArray = byteArrayOf(77, 80, 70, 0)
        @JvmField val tiffLittleEndianHeader: ByteArray = byteArrayOf(73, 73, 42, 0)
        @JvmField val seventhInstance: DeviceUtils = DeviceUtils()


        @JvmStatic
        fun returnToHome(activity: Activity) {
            val intent = Intent(activity, DotHomeActivity::class.java)
            // FLAG_ACTIVITY_REORDER_TO_FRONT | FLAG_ACTIVITY_NO_ANIMATION
            intent.addFlags(196608)
            intent.putExtra("extra_skip_splash", true)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            activity.finish()
        }





        @JvmStatic
        fun javaLangNames(name: String, vararg signatures: String): LinkedHashSet<String> {
            return prefixNames("java/lang/$name", *signatures)
        }

        @JvmStatic
        fun prefixNames(prefix: String, vararg signatures: String): LinkedHashSet<String> {
            // LinkedHashSet keeps the order of the signatures and drops duplicates; with no
            // signatures it returns an empty set.
            val set = LinkedHashSet<String>()
            for (signature in signatures) {
                set.add("$prefix.$signature")
            }
            return set
        }


        @JvmStatic
        fun javaUtilFunctionNames(name: String): String {
            return javaUtilName("function/$name")
        }

        @JvmStatic
        fun javaUtilName(name: String): String {
            return "java/util/$name"
        }

        @JvmStatic
        fun javaUtilNames(name: String, vararg signatures: String): LinkedHashSet<String> {
            return prefixNames(javaUtilName(name), *signatures)
        }

        /**
         * Copies the content behind [uri] into a temporary JPEG file in the cache directory and
         * returns its absolute path, or null when copying fails.
         */
        @JvmStatic
        fun getPathFromUri(activity: Activity, uri: Uri): String? {
            // The name comes from the current millisecond, so two calls within the same
            // millisecond write to the same file.
            val fileName: String = "temp_image_${System.currentTimeMillis()}.jpg"
            val outputFile = File(activity.cacheDir, fileName)
            return try {
                val inputStream: InputStream? = activity.contentResolver.openInputStream(uri)
                // openInputStream can return null, and then no copy happens and null is returned.
                if (inputStream != null) {
                    // use closes both streams even when copyTo throws; the exception then lands in
                    // the catch below.
                    inputStream!!.use { input ->
                        val outputStream = FileOutputStream(outputFile)
                        outputStream!!.use { output ->
                            input.copyTo(output)
                        }
                    }
                    outputFile.absolutePath
                } else {
                    null
                }
            } catch (e: Exception) {
                Logger2.error("UploadHelper", "getPathFromUri Exception: $e")
                null
            }
        }

        @JvmStatic
        fun randomMatrix3d(dim1: Int, dim2: Int, dim3: Int): Array<Array<DoubleArray>> {
            // Creates a new Random for every element; values lie in [0, 1). A dimension of 0 gives
            // empty arrays, and a negative one throws.
            return Array(dim1) { Array(dim2) { DoubleArray(dim3) { Random().nextDouble() } } }
        }



        @JvmStatic
        fun checkedAdd(a: Long, b: Long): Long {
            val result = a + b
            // Overflow is only possible when a and b share a sign and the result's sign differs
            // from a. For MAX_VALUE + 1, both tests are false, so false is passed as the
            // condition.
            StringUtils.checkNoOverflow("checkedAdd", a, b, (a xor b) < 0L || (a xor result) >= 0L)
            return result
        }

        @JvmStatic
        fun checkedMultiply(a: Long, b: Long): Long {
            // For any value, the leading zeros of x plus those of ~x measure how many high bits
            // are just sign copies. A large sum means both operands are short enough for the
            // product to fit. For example 3 and 5 give 62 + 0 + 61 + 0 = 123.
            val leadingZeros =
                java.lang.Long.numberOfLeadingZeros(a) +
                        java.lang.Long.numberOfLeadingZeros(a.inv()) +
                        java.lang.Long.numberOfLeadingZeros(b) +
                        java.lang.Long.numberOfLeadingZeros(b.inv())
            // Enough leading zeros guarantee that the product fits into a Long
            if (leadingZeros > 65) return a * b
            // Starting here the sum is 65 or less; at 64 or above the product may still fit, so
            // the remaining checks decide. For example 2^31 * 2^31 gives a sum of 64 and a result
            // of 2^62.
            StringUtils.checkNoOverflow("checkedMultiply", a, b, leadingZeros >= 64)
            // Catches a negative a times MIN_VALUE, for example -1 * MIN_VALUE, whose true product
            // is out of range.
            StringUtils.checkNoOverflow("checkedMultiply", a, b, (a >= 0) || (b != Long.MIN_VALUE))
            val result = a * b
            // Dividing back verifies the product; the a == 0 test keeps the division from running
            // with a zero divisor.
            StringUtils.checkNoOverflow("checkedMultiply", a, b, a == 0L || result / a == b)
            return result
        }

        @JvmStatic
        fun checkedSubtract(a: Long, b: Long): Long {
            val result = a - b
            // Overflow is only possible when a and b differ in sign and the result's sign differs
            // from a. For MIN_VALUE - 1 the result wraps to MAX_VALUE and both tests are false.
            StringUtils.checkNoOverflow("checkedSubtract", a, b, (a xor b) >= 0L || (a xor result) >= 0L)
            return result
        }

        /**
         * Builds a JVM constructor descriptor `<init>(...)V` for each given parameter list.
         */
        @JvmStatic
        fun toConstructorDescriptors(vararg methodName: String): Array<String> {
            // For example "I" and "Ljava/lang/String;" give "<init>(I)V" and
            // "<init>(Ljava/lang/String;)V".
            return methodName.map { "<init>($it)V" }.toTypedArray()
        }
    }

    override fun isAllowed(mimeType: String?): Boolean {
        return MediaTypes.isSupported(mimeType)
    }

    override fun isExcluded(mimeType: String?): Boolean
    {
        // A null from getMimeType leaves exists as null, which fails the == true test below, so
        // nothing is excluded.
        val exists: Boolean? = MediaTypes.getMimeType(mimeType)?.startsWith("image/")
        if (exists == true) {
            // Only image types with a known extension are checked against MediaTypes.extensions;
            // every other case returns false.
            val extension = MediaTypes.getExtension(mimeType)
            if (extension != null) {
                return MediaTypes.extensions.contains(extension)
            }
        }
        return false
    }

}
