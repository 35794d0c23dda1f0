/*
 * Builds one front-end performance record, decides by sampling rate whether to keep it, and routes
 * it to a reporter. Each FeApmTracker fills its FeApmCommonFields snapshot when it is constructed,
 * with clock, device and network details, and callers can add further fields. track() then calls
 * shouldSample(), which also writes the chosen rate into the record. Sampled records whose
 * measurement name is in FeClientTracker's list go through FeClientTracker, while all others go to
 * a ReportTask on a background executor.
 */
package com.lorvodex.rn.tracker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import androidx.annotation.Keep
import appinfo.AppVersionHelper
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.core.DeviceIdHolder
import devicelevel.DeviceLevelHelper
import executor.TaskRunner
import io.reactivex.Observable
import log.Logger
import netquality.NetworkQuality
import netstate.NetworkStateHolder
import networktype.NetworkTypeHelper.NetworkType
import qualitymonitor.NetworkQualityMonitor
import remoteconfig.RemoteConfig
import report.ReportTask
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url
import runtime.AppRuntime
import sampling.Sampling
import util.RandomHolder
import worker.ExecutorRunner
import java.util.Locale

class FeApmTracker(measurementName: String) {

    /**
     * Built once, in the constructor, so time and network values describe the moment of
     * construction, not the moment of sending.
     */
    @JvmField
    val commonFields = FeApmTracker.FeApmCommonFields.buildCommonFields(measurementName)

    /**
     * Besides answering whether to report, this stores the rate it used in contextSimpling, so it
     * must run before the record is sent; track() calls it first.
     */
    fun shouldSample(): Boolean {
        var artifactName = commonFields.contextArtifactName
        // An empty artifact name combined with tracker name "wapT" is replaced by "fe_container"
        // and written back, so both the rate lookup and the sent record use it.
        if (artifactName.isEmpty() && commonFields.contextNameTracker == "wapT") {
            artifactName = "fe_container"
            commonFields.contextArtifactName = artifactName
        }
        AppRuntime.get().logger?.isDebug()
        val measurementName = commonFields.measurementName
        val sampleConfig = Sampling.config.value
        // Rate lookup: per artifact, then built-in defaults, then fallback table
        val rate = if (sampleConfig.isEnabled() && sampleConfig.getRates() != null) {
            // Example: if sampling is enabled but no rate exists for this artifact and
            // measurement, defaultRates is tried, then fallbackRates, and finally 1.0. If sampling
            // is disabled or no rate table exists, the rate is 1.0 and every record is kept.
            sampleConfig.getRates()?.get(artifactName)?.get(measurementName)
                ?: Sampling.defaultRates[measurementName]
                ?: Sampling.fallbackRates.value[measurementName]
                ?: 1.0
        } else {
            1.0
        }
        commonFields.contextSimpling = rate
        // A rate of 0 or below never samples and a rate of 1 or above always samples. For 0.2, a
        // uniform draw below 0.2 passes, so about one record in five is kept.
        return if (rate <= 0.0) false else rate >= 1.0 || RandomHolder.random.nextDouble() < rate
    }

    /**
     * initUserAgent is called only when the runtime has a logger; either way contextUserAgent ends
     * up as an empty string.
     */
    fun refreshUserAgent() {
        val bgRC = AppRuntime.get().logger
        val userAgent = if (bgRC != null) {
            XYUtilsCenter.getApp()
            bgRC.initUserAgent()
            ""
        } else {
            null
        }
        commonFields.contextUserAgent = userAgent ?: ""
    }

    @Keep
    data class FeApmCommonFields(
        @SerializedName("clientTime") var clientTime: Long = 0,
        @SerializedName("context_package") var contextPackage: String = "",
        @SerializedName("context_appVersion") var contextAppVersion: String = "",
        @SerializedName("context_artifactName") var contextArtifactName: String = "",
        @SerializedName("context_artifactVersion") var contextArtifactVersion: String = "",
        @SerializedName("context_userId") var contextUserId: String = "",
        @SerializedName("context_deviceId") var contextDeviceId: String = "",
        @SerializedName("context_sdkSessionId") var contextSdkSessionId: String = "",
        @SerializedName("context_pageSessionId") var contextPageSessionId: String = "",
        @SerializedName("context_ipType") var contextIpType: String = "",
        @SerializedName("context_route") var contextRoute: String = "",
        @SerializedName("context_matchedPath") var contextMatchedPath: String = "",
        @SerializedName("context_deviceModel") var contextDeviceModel: String = "",
        @SerializedName("context_deviceLevel") var contextDeviceLevel: Int = -999,
        @SerializedName("context_osVersion") var contextOsVersion: String = "",
        @SerializedName("context_userAgent") var contextUserAgent: String = "",
        @SerializedName("context_networkType") var contextNetworkType: String = "",
        @SerializedName("context_networkQuality") var contextNetworkQuality: String = "UNKNOWN",
        @SerializedName("context_nameTracker") var contextNameTracker: String = "",
        @SerializedName("context_platform") var contextPlatform: String = "",
        @SerializedName("measurement_name") var measurementName: String = "",
        @SerializedName("measurement_data") var measurementData: Any? = null,
        // 采样
        @SerializedName("context_simpling") var contextSimpling: Double = 1.0
    ) {
        companion object {
            fun buildCommonFields(measurementName: String): FeApmCommonFields {
                val accountInfo = AppVersionHelper.current()
                val context = XYUtilsCenter.getApp()
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A network that is present but not connected, or a SecurityException while
                // reading it, both count as no active network.
                val activeNetwork: NetworkInfo? = try {
                    connectivityManager.activeNetworkInfo?.takeIf { it.isConnected }
                } catch (e: SecurityException) {
                    null
                }
                // Helper levels 1 to 4 map to -1 to 2, so level 3 is reported as 1; any other
                // value gives -999, the same as the default.
                val deviceLevel = when (DeviceLevelHelper.getDeviceLevel(XYUtilsCenter.getApp()).level.value) {
                    1 -> -1
                    2 -> 0
                    3 -> 1
                    4 -> 2
                    else -> -999
                }
                // Only the type names "mobile" and "wifi" change the type, so any other connected
                // type is reported as offline, just like having no network.
                var networkType = NetworkType.offline
                if (activeNetwork != null) {
                    val typeName = activeNetwork.typeName.lowercase(Locale.ROOT)
                    if (typeName == "mobile") {
                        networkType = NetworkType.mobile
                    } else if (typeName == "wifi") {
                        networkType = NetworkType.wifi
                    }
                }
                // The monitor being disabled gives GOOD. Availability that is not true, null
                // included, gives OFFLINE. Otherwise the evaluator runs with the threshold of
                // "quick-response-rule", or -1.0 when that rule is absent.
                val networkQuality = if (!NetworkQualityMonitor.isEnabled()) {
                    NetworkQuality.GOOD
                } else if (NetworkStateHolder.instance.isAvailable() != true) {
                    NetworkQuality.OFFLINE
                } else {
                    val evaluator = NetworkQualityMonitor.getEvaluator()
                    val rule = evaluator.rules["quick-response-rule"]
                    evaluator.evaluate(if (rule != null) rule.params.threshold else -1.0)
                }
                val uid: String? = if (accountInfo.user != null) "" else null
                return FeApmCommonFields(
                    clientTime = System.currentTimeMillis(),
                    contextPackage = "com.example.app",
                    contextAppVersion = "",
                    contextUserId = uid ?: "",
                    contextDeviceId = DeviceIdHolder.getDeviceId(),
                    contextDeviceModel = Build.MODEL,
                    contextDeviceLevel = deviceLevel,
                    contextOsVersion = Build.VERSION.SDK_INT.toString(),
                    contextNetworkType = networkType.name,
                    contextNetworkQuality = networkQuality.alias,
                    contextPlatform = "Android"
                ).apply {
                    // The measurement name is set after construction because it is not among the
                    // constructor arguments above.
                    this.measurementName = measurementName
                }
            }
        }
    }

    /**
     * The URL and headers are supplied on each call. Wrapping the result in Response means non-2xx
     * replies arrive as emitted values, not as stream errors.
     */
    interface FeApmService {
        @POST
        fun reportToFeApm(@Url url: String, @Body body: FeApmCommonFields, @HeaderMap headerMap: Map<String, String>): Observable<Response<Any>>
    }

    companion object {

        /**
         * Catches every Throwable, errors included, and returns an empty string, so callers always
         * get a non-null value.
         */
        @JvmStatic
        fun safeGet(block: () -> String): String {
            return try {
                block()
            } catch (e: Throwable) {
                Logger.e("FeApmTracker", "safeGet error")
                ""
            }
        }

        @JvmStatic
        fun track(tracker: FeApmTracker): Unit {
            // Records that fail sampling are dropped here and never reported.
            if (tracker.shouldSample()) {
                val clientMeasurement = FeClientTracker.config.value.measurementName
                val commonFields = tracker.commonFields
                if (commonFields.measurementName in clientMeasurement) {
                    // The remote switch defaults to true, so unless it is turned off, reporting
                    // runs as an FeApmTrackTask on TaskRunner, not on the caller's thread.
                    if (RemoteConfig.reader.getValue("andr_fe_apm_track_switch_to_thread", object : TypeToken<Boolean>() {}.type, true)) {
                        TaskRunner.runAsync("FeApmTracker-track", FeApmTrackTask(tracker))
                    } else {
                        FeClientTracker.report(commonFields)
                    }
                } else {
                    // Measurement names outside FeClientTracker's list are passed as the whole
                    // tracker to a ReportTask on the background executor.
                    ExecutorRunner.submitBackgroundTask(ReportTask(5, null, tracker))
                }
            }
        }

    }
}
