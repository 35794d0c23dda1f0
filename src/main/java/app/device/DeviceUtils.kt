package app.device

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.util.Log
import anim.Evaluator
import app.image.codec.Options2
import app.bratavio.LivePhotoUtils3
import app.priority.PriorityMapping
import collections.ListUtils
import com.bumptech.glide.load.engine.t
import com.google.android.gms.tasks.OnFailureListener
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.google.mlkit.common.sdkinternal.SharedPrefManager
import com.soltarex.dooo0t.editor.DotEditorActivity
import com.soltarex.dooo0t.home.DotHomeActivity
import com.lorvodex.library.videoedit.callback.IXavPreviewDetectionListener
import com.lorvodex.library.videoedit.define.XavPreviewDetectedInfo
import com.lorvodex.library.videoedit.define.XavSeekDetectedInfo
import com.lorvodex.widgets.progressbtn.CircularProgressBtn
import com.lorvodex.xhssharesdk.log.IShareLogger
import app.lazy.Component
import app.lazy.ComponentResolver
import config.ConfigConstants
import descriptors.ClassDeclaration
import descriptors.Classifier
import descriptors.ListItem
import descriptors.ParameterizedDeclaration
import descriptors.TypeParameter
import errors.ErrorReporter
import feature.support.NoneStyleFeature
import feature.support.SamsungFormatFeature
import feature.support.SdkVersionFeature
import feature.support.SupportChecker
import feature.support.VivoLivePhotoFeature
import feature.support.XiaomiLivePhotoFeature
import fonts.AppFonts
import input.InputDeviceInfo
import items.Selectable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.reflect.Type
import java.net.InetAddress
import java.util.AbstractCollection
import java.util.Locale
import java.util.Random
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.b1_2
import kotlin.reflect.jvm.internal.impl.types.d0
import kotlin.reflect.jvm.internal.impl.types.s0_2
import kotlin.reflect.jvm.internal.impl.types.s1_2
import lifecycle.Lifecycle
import lifecycle.LifecycleListener
import log.LogModule
import log.Logger2
import markers.StateMarker
import app.ui2.MediaTypes
import names.RenderResult
import net.dorraro.ActiveNetworkInfoLookup
import net.dorraro.AllNetworksLookup
import net.dorraro.FallbackDnsCollector
import net.dorraro.LinkPropertiesLookup
import net.dorraro.NetworkInfoLookup
import net.dorraro.SystemPropertiesAccess
import overrides.OverrideCollector
import percent.PercentUtils
import resolve.EditPanelRecomposer
import page.SelectionFilter
import store.ActivityHelper
import streams.StreamUtils
import transcode.Transcoder
import transport.TransportContext
import util.json.JsonUtils
import utils.StringUtils

class DeviceUtils : LifecycleCallback, OnFailureListener, Component, Lifecycle, Evaluator, IShareLogger,
    SupportChecker, InputDeviceInfo, ActivityHelper.Mapper,
    IXavPreviewDetectionListener, AppFonts, SelectionFilter , Transcoder
{
    constructor()

    constructor(btnLogin: CircularProgressBtn?) {
        // btnLogin must be non-null, because !! throws NullPointerException otherwise.
        btnLogin!!.isEnabled();
        btnLogin!!.getProgress();
    }

    override fun test(f: Any?) : Boolean
    {
        // f must be a Selectable, or the cast throws ClassCastException.
        return (f as Selectable).isSelected()
    }


    override fun apply(c: Any?): Any?
    {
        val subscriptions = c as Cursor
        val builder = ActivityHelper.encoding
        val subList = ArrayList<Any?>()
        // Rows are read from the cursor's current position to the end. Column 1 is the name,
        // column 2 the priority value and column 3 the Base64 extras.
        while (subscriptions.moveToNext()) {
            val subs = TransportContext.builder()
            subs.setName(subscriptions.getString(1))
            subs.setPriority(PriorityMapping.fromValue(subscriptions.getInt(2)))
            val value = subscriptions.getString(3)
            // A null column 3 leaves extras null. Non-null text must be valid Base64, or
            // Base64.decode throws IllegalArgumentException.
            subs.extras = if (value == null) null else Base64.decode(value, Base64.DEFAULT)
            val subscription = subs.build()
            subList.add(subscription)
        }

        return subList
    }

    override fun create(container: ComponentResolver ): Any
    {
        // The SharedPrefManager is built from the Context that the resolver supplies.
        return SharedPrefManager(container.get(Context::class.java))
    }

    override fun isSupported(context: Context): Boolean
    {
        val isDescendant = LivePhotoUtils3.brataVioEnabled

        // This is true only on SDK_INT above 33 and when the manufacturer string is exactly
        // "HONOR", matched case-sensitively.
        val isSamsung = Build.VERSION.SDK_INT > 33 && "HONOR" == Build.MANUFACTURER

        return isSamsung
    }

    override fun transcode(transform: t, request: Options2): t
    {
        // The resource is passed through unchanged, and request is not consulted.
        return transform
    }

    override fun evaluate(f: Float, leftNumber: Number, rightNumber: Number): Any
    {
        val startFloat = leftNumber.toFloat()
        // This is linear interpolation. For f = 0.25 between 10 and 20, the result is 10 + (20 -
        // 10) * 0.25 = 12.5, always returned as a Float.
        return startFloat + (rightNumber.toFloat() - startFloat) * f
    }

    override fun clear() {

    }

    override fun removeListener(listener: LifecycleListener) {

    }

    override fun addListener(frameWatcher: LifecycleListener) {

        // The listener is told onStart immediately on registration. It is not kept here.
        frameWatcher.onStart()
    }

    override fun notifyPreviewDetectedBlackFrame(timestamp: Long) {
        Logger2.debug("CapaLocalVideoPlayView", " notifyPreviewDetectedBlackFrame   黑帧检测，黑帧时间位置 -> $timestamp ")
    }

    override fun notifyPreviewDetectedFps(timestamp: Long, fps: Float) {
        Logger2.debug(
            "CapaLocalVideoPlayView",
            " notifyPreviewDetectedFps   实时fps检测（需要单独设置），fps时间位置 -> $timestamp  ， fps -> $fps "
        )
    }

    override fun notifyPreviewDetectedJank(timestamp: Long, duration: Long) {
        Logger2.debug(
            "CapaLocalVideoPlayView",
            " notifyPreviewDetectedJank   预览卡顿检测，卡顿时间位置 -> $timestamp  两帧之间耗时 -> $duration "
        )
    }

    override fun notifyPreviewWillDetect() {
        Logger2.debug("CapaLocalVideoPlayView", " notifyPreviewWillDetect   开始预览检测，启动播放时通知  ")
    }

    override fun notifyPreviewDidDetect(info: XavPreviewDetectedInfo?) {
        Logger2.debug("CapaLocalVideoPlayView", " notifyPreviewDidDetect  停止预览检测，在停止播放的时候通知 -> ${info} ")
        // The detailed summary is logged only when info is present.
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
        // A null info makes every field null, and each one is logged as "null".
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

    override fun onFailure(e: Exception) {
        Log.e(
            "OptionalModuleUtils",
            "Failed to request modules install request",
            e!!
        )
    }

    // i, d and v drop their messages; only warnings and errors reach Log.
    override fun i(tag: String?, msg: String?) {
    }

    override fun d(tag: String?, msg: String?) {
    }

    override fun v(tag: String?, msg: String?) {
    }

    override fun w(tag: String?, msg: String?, tr: Throwable?) {
        Log.w(tag, msg, tr)
    }

    override fun e(tag: String?, msg: String?, tr: Throwable?) {
        Log.w(tag, msg, tr)
    }


    companion object {
        @JvmField var application: Application? = null
        @JvmField val defaultInstance: DeviceUtils = DeviceUtils()
        @JvmField val secondInstance: DeviceUtils = DeviceUtils()
        @JvmField val thirdInstance: DeviceUtils = DeviceUtils()
        @JvmField val stateRegistered = StateMarker("STATE_REG", 6)
        @JvmField val stateCompleted = StateMarker("STATE_COMPLETED", 6)
        @JvmField val stateCancelled = StateMarker("STATE_CANCELLED", 6)
        @JvmField val fourthInstance: DeviceUtils = DeviceUtils()

        @JvmStatic
        fun isLivePhotoSupported(context: Context): Boolean {
            val a: SupportChecker?
            if (MediaHelper.isLivePhotoSupported()) {
                // Locale.ROOT keeps the lowercase brand independent of the device language, so the
                // when branches below still match.
                val brand = Build.MANUFACTURER.lowercase(Locale.ROOT)
                Logger2.debug("LivePhotoSupportUtil", "livePhoto judge brand: $brand")
                a = when (brand) {
                    "lenovo", "motorola" -> {
                        MediaHelper
                            .lenovoFeature
                    }

                    "meizu" -> {
                        SdkVersionFeature.instance
                    }

                    "xiaomi" -> {
                        XiaomiLivePhotoFeature.instance
                    }

                    "huawei" -> {
                        StringUtils.huaweiFeature
                    }

                    "samsung" -> {
                        SamsungFormatFeature.instance
                    }

                    "honor" -> {
                        // For honor, fourthInstance.isSupported applies. It is true only when
                        // SDK_INT > 33 and Build.MANUFACTURER equals "HONOR" exactly.
                        fourthInstance
                    }

                    "oppo", "oneplus", "realme" -> {
                        NoneStyleFeature.instance
                    }

                    "vivo" -> {
                        VivoLivePhotoFeature.instance
                    }

                    else -> {
                        // An unlisted brand yields null, which makes the result false below.
                        null
                    }
                }
            } else {
                Logger2.info(
                    "LivePhotoSupportFactory", "createLivePhotoSupport called, but unable to use LivePhoto"
                )
                a = null
            }
            // Without a checker, live photos count as unsupported.
            val isLivePhotoSupported = a?.isSupported(context) ?: false
            Logger2.debug("LivePhotoSupportUtil", "livePhoto judge support: $isLivePhotoSupported")
            return isLivePhotoSupported
        }

        @JvmStatic
        fun parseJsonByType(json: String, type: Type): Any? {
            // Every failure path ends in null. A malformed number for a primitive type fails in
            // parseValue with NumberFormatException and reaches the last catch.
            return try {
                if (isPrimitiveJsonType(type)) {
                    parseValue(json, type)
                } else {
                    JsonUtils.gson.fromJson(json, type)
                }
            } catch (e: MalformedJsonException) {
                // The retry parses gson.toJson(json), which is the raw text re-encoded as a JSON
                // string literal. For example, abc becomes "abc".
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
            // The types handled here must match isPrimitiveJsonType. parseJsonByType only routes
            // those types here, and anything else falls through to gson.
            return when (type) {
                String::class.java -> value
                // toInt/toLong throw NumberFormatException on non-integer text such as "1.5".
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
            // This list must stay the same as the primitive branches of parseValue.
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

        @JvmField val dnsPropertyKeys: Array<String> = arrayOf("net.dns1", "net.dns2", "net.dns3", "net.dns4")

        @JvmStatic
        fun typesEqual(a: b1_2, b: b1_2): Boolean {
            return a == b
        }
        @JvmField val tiffBigEndianHeader: ByteArray = byteArrayOf(77, 77, 0, 42)
        @JvmField val mpfHeader: ByteArray = byteArrayOf(77, 80, 70, 0)
        @JvmField val tiffLittleEndianHeader: ByteArray = byteArrayOf(73, 73, 42, 0)
        @JvmField val seventhInstance: DeviceUtils = DeviceUtils()

        /**
         * Collects DNS server addresses: first from the link properties of the network matching the
         * active network type, then from the `net.dns*` system properties, then from a last fallback.
         */
        @JvmStatic
        fun getDnsServers(context: Context): ArrayList<String> {
            var result: ArrayList<String> = arrayListOf<String>()
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeLookup = ActiveNetworkInfoLookup(connectivityManager)
            var activeResult: Any? = null
            try {
                // Each lookup swallows its exception and is then treated as a null result, so any
                // failing step just moves on to the next source.
                activeResult = activeLookup.invoke()
            } catch (e: Exception) {
            }
            val activeNetwork = activeResult as NetworkInfo?
            if (activeNetwork != null) {
                val allLookup = AllNetworksLookup(connectivityManager)
                var networksResult: Any? = null
                try {
                    networksResult = allLookup.invoke()
                } catch (e: Exception) {
                }
                val networks = networksResult as Array<Network>?
                if (networks != null) {
                    for (network in networks) {
                        val infoLookup = NetworkInfoLookup(network, connectivityManager)
                        var infoResult: Any? = null
                        try {
                            infoResult = infoLookup.invoke()
                        } catch (e: Exception) {
                        }
                        val info = infoResult as NetworkInfo?
                        if (info != null && info.type == activeNetwork.type) {
                            val lookup = LinkPropertiesLookup(network, connectivityManager)
                            var propertiesResult: Any? = null
                            try {
                                propertiesResult = lookup.invoke()
                            } catch (e: Exception) {
                            }
                            val properties = propertiesResult as LinkProperties?
                            if (properties != null) {
                                val addr = properties.dnsServers
                                // This replaces the empty list, using the DNS server count as its
                                // capacity.
                                result = ArrayList<String>(addr.size)
                                for (inetAddress in addr) {
                                    result.add(inetAddress.hostAddress)
                                }
                            }
                            break
                        }
                    }
                }
            }
            // The net.dns* system properties are read only when the link properties gave no
            // address.
            if (result.isEmpty()) {
                result = arrayListOf<String>()
                val keys = dnsPropertyKeys
                // The bound 4 must match the length of dnsPropertyKeys.
                for (index in 0 until 4) {
                    val key: String = keys[index]
                    var ip = ""
                    try {
                        // This is invoked with a null receiver as a static method. A null
                        // getMethod makes the cast throw, and the Throwable catch leaves ip empty,
                        // so the key is skipped.
                        val getMethod = SystemPropertiesAccess.getMethod?.invoke(null, key, "") as String
                        ip = getMethod.toString()
                    } catch (e: Throwable) {
                    }
                    if (ip.length > 0) {
                        try {
                            val addr = InetAddress.getByName(ip)
                            if (addr != null) {
                                val hostAddr = addr.getHostAddress()
                                if (hostAddr != null) {
                                    result.add(hostAddr)
                                }
                            }
                        } catch (e: Throwable) {
                        }
                    }
                }
                // The last fallback runs only when both earlier sources came up empty. The
                // collector fills result in place.
                if (result.isEmpty()) {
                    result = arrayListOf<String>()
                    val collector = FallbackDnsCollector(result)
                    try {
                        collector.invoke()
                    } catch (exception: Exception) {
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun backToHome(activity: DotEditorActivity) {
            val intent = Intent(activity, DotHomeActivity::class.java)
            // FLAG_ACTIVITY_REORDER_TO_FRONT | FLAG_ACTIVITY_NO_ANIMATION
            intent.addFlags(196608)
            // This tells the home activity to skip its splash screen.
            intent.putExtra("extra_skip_splash", true)
            activity.startActivity(intent)
            // Passing zero for both animations is called right after startActivity, so the switch
            // back to home is shown with no transition.
            activity.overridePendingTransition(0, 0)
            // The editor is finished, so back navigation does not return to it.
            activity.finish()
        }

        @JvmStatic
        fun resolveOverrides(
            name: RenderResult,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassDeclaration,
            errorReporter: ErrorReporter,
            overridingUtil: EditPanelRecomposer,
            isStaticContext: Boolean
        ): LinkedHashSet<Any?> {
            // LinkedHashSet keeps the order in which OverrideCollector adds members and drops
            // duplicates.
            val result = LinkedHashSet<Any?>()
            overridingUtil.generateOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor,
                OverrideCollector(errorReporter, result, isStaticContext)
            )
            return result
        }

        @JvmStatic
        fun resolveOverridesForNonStaticMembers(
            name: RenderResult,
            membersFromSupertypes: AbstractCollection<*>,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassDeclaration,
            errorReporter: ErrorReporter,
            overridingUtil: EditPanelRecomposer
        ): LinkedHashSet<Any?> {
            return resolveOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false
            )
        }

        @JvmStatic
        fun resolveOverridesForStaticMembers(
            name: RenderResult,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: AbstractCollection<*>?,
            classDescriptor: PercentUtils,
            errorReporter: ErrorReporter,
            overridingUtil: EditPanelRecomposer
        ): LinkedHashSet<Any?> {
            return resolveOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true
            )
        }


        @JvmStatic
        fun javaLangNames(name: String, vararg signatures: String): LinkedHashSet<String> {
            return prefixNames("java/lang/$name", *signatures)
        }

        @JvmStatic
        fun prefixNames(prefix: String, vararg signatures: String): LinkedHashSet<String> {
            val set = LinkedHashSet<String>()
            for (signature in signatures) {
                // For example, prefixNames("java/lang/Object", "hashCode()I") yields
                // "java/lang/Object.hashCode()I". Repeated signatures collapse into one entry.
                set.add("$prefix.$signature")
            }
            return set
        }


        @JvmStatic
        fun javaUtilFunctionNames(name: String): String {
            // For example, "Function" becomes "java/util/function/Function".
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
            // The millisecond timestamp makes the name unique per call. Two calls in the same
            // millisecond reuse the same file.
            val fileName: String = "temp_image_${System.currentTimeMillis()}.jpg"
            val outputFile = File(activity.cacheDir, fileName)
            return try {
                val inputStream: InputStream? = activity.contentResolver.openInputStream(uri)
                val outputStream = FileOutputStream(outputFile)
                if (inputStream != null) {
                    // use closes both streams after the copy, even when copying throws.
                    inputStream!!.use { input ->
                        outputStream!!.use { output ->
                            StreamUtils.copy(input, output)
                        }
                    }
                }
                outputFile.absolutePath
            } catch (e: Exception) {
                Logger2.error("UploadHelper", "getPathFromUri Exception: $e")
                null
            }
        }

        @JvmStatic
        fun randomMatrix3d(dim1: Int, dim2: Int, dim3: Int): Array<Array<DoubleArray>> {
            // A new Random is created for every element. Each value lies in [0, 1), and a zero
            // dimension gives empty arrays.
            return Array(dim1) { Array(dim2) { DoubleArray(dim3) { Random().nextDouble() } } }
        }

        @JvmStatic
        fun createStarProjection(typeParameter: TypeParameter): d0 {
            val typeProjection: d0?
            val type: List<d0>
            // Both supported container kinds are handled the same way. Each of the container's
            // type parameters becomes a type constructor, and those feed the substitutor applied
            // to the first upper bound with OUT_VARIANCE.
            val container = typeParameter.getContainer()
            if (container is Classifier) {
                val parameters = container.getTypeConstructor().n() as Iterable<TypeParameter>
                val constructors = ArrayList<b1_2>(
                    (parameters as? Collection<*>)?.size ?: 10
                )
                for (parameter in parameters) {
                    constructors.add(parameter.getTypeConstructor())
                }
                type = typeParameter.upperBounds
                val builtIns = ConfigConstants.builtIns(typeParameter)
                typeProjection = TypeSubstitutor.e(s0_2(constructors))
                    .k(ListUtils.first(type), s1_2.OUT_VARIANCE)
                // When k returns null, builtIns.o() is returned instead.
                return typeProjection ?: builtIns.o()
            } else if (container is ParameterizedDeclaration) {
                val parameters = container.getTypeParameters() as Iterable<TypeParameter>
                val constructors = ArrayList<b1_2>((parameters as? Collection<*>)?.size ?: 10)
                for (param in parameters) {
                    constructors.add(param.getTypeConstructor())
                }
                type = typeParameter.upperBounds
                val builtIns = ConfigConstants.builtIns(typeParameter)
                typeProjection =
                    TypeSubstitutor.e(s0_2(constructors))
                        .k(ListUtils.first(type), s1_2.OUT_VARIANCE)
                return typeProjection ?: builtIns.o()
            } else {
                // Any container that is neither a Classifier nor a ParameterizedDeclaration is
                // rejected.
                throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
            }
        }

        /**
         * Looks up the parameter called [name] on the single constructor of [descriptor];
         * returns null when there is not exactly one constructor or no parameter matches.
         */
        @JvmStatic
        fun findParameterByName(name: RenderResult, descriptor: ClassDeclaration): ListItem? {
            val constructors = descriptor.getConstructors()
            // When there are zero or several constructors, no parameter is picked.
            if (constructors.size != 1) {
                return null
            }
            for (parameter in constructors.iterator().next().getValueParameters()) {
                // The first parameter whose name equals name wins.
                if (parameter.name == name) {
                    return parameter
                }
            }
            return null
        }

        @JvmStatic
        fun checkedAdd(a: Long, b: Long): Long {
            val result = a + b
            // The flag passed is false exactly when overflow happened. Overflow needs both
            // operands of the same sign and a result of the other sign: Long.MAX_VALUE + 1 wraps
            // to Long.MIN_VALUE, so (a xor b) >= 0 and (a xor result) < 0.
            StringUtils.checkNoOverflow("checkedAdd", a, b, (a xor b) < 0L || (a xor result) >= 0L)
            return result
        }

        @JvmStatic
        fun checkedMultiply(a: Long, b: Long): Long {
            // This sums the leading zeros of each operand and of its complement, so it counts
            // redundant sign bits. For a = b = 1 it is 63 + 0 + 63 + 0 = 126, which takes the fast
            // path below.
            val leadingZeros =
                java.lang.Long.numberOfLeadingZeros(a) +
                        java.lang.Long.numberOfLeadingZeros(a.inv()) +
                        java.lang.Long.numberOfLeadingZeros(b) +
                        java.lang.Long.numberOfLeadingZeros(b.inv())
            // Enough leading zeros guarantee that the product fits into a Long
            if (leadingZeros > 65) return a * b
            // A total under 64 means the product may need more than 64 bits, so this is reported
            // as overflow.
            StringUtils.checkNoOverflow("checkedMultiply", a, b, leadingZeros >= 64)
            // A negative a times Long.MIN_VALUE cannot be represented. -1 * Long.MIN_VALUE wraps
            // back to Long.MIN_VALUE, and the division test below would not notice.
            StringUtils.checkNoOverflow("checkedMultiply", a, b, (a >= 0) || (b != Long.MIN_VALUE))
            val result = a * b
            // Dividing back catches the remaining wrapped products. The a == 0 test keeps the
            // division from running with a zero divisor.
            StringUtils.checkNoOverflow("checkedMultiply", a, b, a == 0L || result / a == b)
            return result
        }

        @JvmStatic
        fun checkedSubtract(a: Long, b: Long): Long {
            val result = a - b
            // Subtraction can only overflow when the operands differ in sign and the result's sign
            // differs from a. For example, Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE.
            StringUtils.checkNoOverflow("checkedSubtract", a, b, (a xor b) >= 0L || (a xor result) >= 0L)
            return result
        }

        /**
         * Builds a JVM constructor descriptor `<init>(...)V` for each given parameter list.
         */
        @JvmStatic
        fun toConstructorDescriptors(vararg methodName: String): Array<String> {
            // For example, "I" becomes "<init>(I)V".
            return methodName.map { "<init>($it)V" }.toTypedArray()
        }
    }

    override fun isAllowed(mimeType: String?): Boolean {
        return MediaTypes.isSupported(mimeType)
    }

    override fun isExcluded(mimeType: String?): Boolean
    {
        // Only image MIME types can be excluded. A null MIME type or extension gives false.
        val exists: Boolean? = MediaTypes.getMimeType(mimeType)?.startsWith("image/")
        if (exists == true) {
            val extension = MediaTypes.getExtension(mimeType)
            if (extension != null) {
                // An image is excluded when its extension appears in MediaTypes.extensions.
                return MediaTypes.extensions.contains(extension)
            }
        }
        return false
    }

}
