/*
 * Each function reports one APM event to ApmReporter.instance by filling in a fresh
 * TrackerEventDetail.Builder. It sets an event id, an amount of 1.0 and a fixed "platform" =
 * "android" dimension. It then adds caller values as string dimensions or numeric measures. The
 * calls share no state, so they can be made in any order. @JvmStatic lets Java callers invoke them
 * as plain static methods on PredyTrackerUtil.
 */
package com.dalvario

import androidx.annotation.Keep
import com.lorvodex.android.apm_core.ApmReporter
import com.lorvodex.android.apm_core.TrackerEventDetail

@Keep
object PredyTrackerUtil {

    const val PHASE_LOAD_ENGINE = 1
    const val PHASE_LOAD_ENGINE_ANIMATION = 2

    /**
     * The three Int arguments are passed through unchanged as measures, and soName is reported
     * under the "path" dimension rather than under "name".
     */
    @JvmStatic
    fun trackPredyDynamicLoad(
        soName: String?, dynamicLoad: Int,
        isSoExist: Int, state: Int,
        timeCost: Long, message: String?
    ) {
        val track = TrackerEventDetail.Builder()
        track.eventId = "predy_android_dynamic_loading"
        track.amount(1.0)
        track.dimen("platform", "android")
        track.dimen("path", soName)
        track.measureInt(dynamicLoad, "dynamic_loading")
        track.measureInt(isSoExist, "so_file_existed")
        track.measureInt(state, "load_status")
        track.measureLong(timeCost, "time_cost")
        track.dimen("msg", message)
        ApmReporter.instance.report(track)
    }

    @JvmStatic
    fun trackRequest(api: String?, msg: String?, time: Long, success: Long, error: Long) {
        val track = TrackerEventDetail.Builder()
        track.eventId = "predy_renderer_network_error"
        track.amount(1.0)
        track.dimen("platform", "android")
        track.dimen("type", "network_request")  //可以根据type拆分逻辑
        track.dimen("msg", msg)
        track.dimen("url", api)
        track.measureLong(success, "status")
        track.measureLong(time, "success")
        track.measureLong(error, "code")
        ApmReporter.instance.report(track)
    }

    /**
     * Shares the event id "predy_native_load_time" with trackNativeLoadError, so the success
     * measure tells the two cases apart. Here success is 1, failure_phase is 0 and the load time
     * is included.
     */
    @JvmStatic
    fun trackNativeLoadTime(predy_id: String?, engine: String?, loadTime: Long) {
        val track = TrackerEventDetail.Builder()
        track.eventId = "predy_native_load_time"
        track.amount(1.0)
        track.dimen("platform", "android")
        track.dimen("engine", engine)
        track.dimen("name", predy_id)
        track.measureLong(loadTime, "time")
        track.measureInt(1, "success")
        track.measureInt(0, "failure_phase")
        ApmReporter.instance.report(track)
    }

    /**
     * Failure variant of the same event: success is 0, the caller's phase goes into failure_phase,
     * and no time measure is set. A null predy_id is replaced with an empty string, while a null
     * engine is passed to dimen as is.
     */
    @JvmStatic
    fun trackNativeLoadError(engine: String?, predy_id: String?, phase: Long) {
        val track = TrackerEventDetail.Builder()
        track.eventId = "predy_native_load_time"
        track.amount(1.0)
        track.dimen("platform", "android")
        track.dimen("name", predy_id ?: "")
        track.dimen("engine", engine)
        track.measureInt(0, "success")
        track.measureLong(phase, "failure_phase")
        ApmReporter.instance.report(track)
    }

    @JvmStatic
    fun trackNativeEngineTime(file: String?, time: Long, vers: String?, hbc: Boolean) {
        val track = TrackerEventDetail.Builder()
        track.eventId = "predy_engine_load_time"
        track.amount(1.0)
        track.dimen("platform", "android")
        track.dimen("version", vers)
        track.dimen("name", file)
        track.measureLong(time, "time")
        track.measureInt(if (hbc) 1 else 0, "hbc")
        ApmReporter.instance.report(track)
    }

    @JvmStatic
    fun trackNativeCompEnd(comp: String?, fps: Long, time: Long, playkit: Boolean) {
        val track = TrackerEventDetail.Builder()
        track.eventId = "predy_native_load_info"
        track.amount(1.0)
        track.dimen("platform", "android")
        track.measureInt(if (playkit) 1 else 0, "playkit")
        track.dimen("name", comp)
        track.measureLong(fps, "fps")
        track.measureLong(time, "duration")
        ApmReporter.instance.report(track)
    }

    @JvmStatic
    fun trackCompileShader(success:Boolean, cacheId:String?, time:Long) {
        val track = TrackerEventDetail.Builder()
        track.eventId = "predy_compile_shader_info"
        track.amount(1.0)
        track.dimen("platform", "android")
        // Unlike the hbc and playkit flags, success here maps true to 0 and false to -1. A
        // successful compile therefore reports 0.
        track.measureInt(if (success) 0 else -1, "success")
        track.dimen("cache_id", cacheId)
        track.measureLong(time, "time_cost")
        ApmReporter.instance.report(track)
    }

    @JvmStatic
    fun trackGenSDFImage(
        success: Boolean,
        width: Int,
        height: Int,
        size: Int,
        time: Long
    ) {
        val track = TrackerEventDetail.Builder()
        track.eventId = "predy_generate_sdf_image_info"
        track.amount(1.0)
        track.dimen("platform", "android")
        // Same 0 / -1 success encoding as trackCompileShader, plus the bitmap dimensions and data
        // size.
        track.measureInt(if (success) 0 else -1, "success")
        track.measureInt(width, "width")
        track.measureInt(height, "height")
        track.measureInt(size, "data_size")
        track.measureLong(time, "time_cost")
        ApmReporter.instance.report(track)
    }

    @JvmStatic
    fun trackImageDecoder(
        success: Boolean,
        time: Long
    ) {
        val track = TrackerEventDetail.Builder()
        track.eventId = "predy_image_decode_info"
        track.amount(1.0)
        track.dimen("platform", "android")
        // Same 0 / -1 encoding: a decode that fails reports success = -1 together with its time
        // cost.
        track.measureInt(if (success) 0 else -1, "success")
        track.measureLong(time, "time_cost")
        ApmReporter.instance.report(track)
    }

    @JvmStatic
    fun trackNative(sub: String?, op: String?, vers: String?) {
        val track = TrackerEventDetail.Builder()
        // The event id comes from the caller, so one method covers any event name. op is reported
        // as "type" and vers as "msg".
        track.eventId = sub
        track.amount(1.0)
        track.dimen("platform", "android")
        track.dimen("type", op)
        track.dimen("msg", vers)
        ApmReporter.instance.report(track)
    }

    @JvmStatic
    fun trackGlESRequest(version: Float, msaa: Int, msaaSamples: Int){
        val track = TrackerEventDetail.Builder()
        track.eventId = "predy_android_gles_version"
        track.amount(1.0)
        track.dimen("platform", "android")
        // The float version is turned into text with Float.toString, so 3.0f is sent as "3.0" and
        // 3.2f as "3.2".
        track.dimen("version", version.toString())
        track.measureInt(msaa, "msaa")
        track.measureInt(msaaSamples, "msaa_sample")
        ApmReporter.instance.report(track)
    }

    @JvmStatic
    fun trackPredyIssue(message: String?){
        val track = TrackerEventDetail.Builder()
        track.eventId = "predy_issue_report"
        track.amount(1.0)
        track.dimen("platform", "android")
        track.dimen("message", message)
        ApmReporter.instance.report(track)
    }

}
