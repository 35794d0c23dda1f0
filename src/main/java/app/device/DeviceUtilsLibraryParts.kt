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
import app.image.codec.Options
import app.bratavio.LivePhotoUtils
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

/**
 * Members of the merged DeviceUtils class that nothing in the app calls and that rest on library
 * internals not in the build (kotlin-reflect descriptors and type substitution, Glide lifecycle
 * and transcoder, ML Kit components, datatransport cursor mapping, coroutine state symbols), plus
 * the live-photo support factory and the DNS lookup, which have no caller. Kept here, out of the
 * build (excluded-sources.txt), so DeviceUtils compiles.
 */
internal class DeviceUtilsLibraryParts {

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

    override fun transcode(transform: t, request: Options): t
    {
        // The resource is passed through unchanged, and request is not consulted.
        return transform
    }

    override fun removeListener(listener: LifecycleListener) {

    }

    override fun addListener(frameWatcher: LifecycleListener) {

        // The listener is told onStart immediately on registration. It is not kept here.
        frameWatcher.onStart()
    }

        @JvmField val stateRegistered = StateMarker("STATE_REG", 6)

        @JvmField val stateCompleted = StateMarker("STATE_COMPLETED", 6)

        @JvmField val stateCancelled = StateMarker("STATE_CANCELLED", 6)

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

        @JvmField val dnsPropertyKeys: Array<String> = arrayOf("net.dns1", "net.dns2", "net.dns3", "net.dns4")

        @JvmStatic
        fun typesEqual(a: b1_2, b: b1_2): Boolean {
            return a == b
        }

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
}
