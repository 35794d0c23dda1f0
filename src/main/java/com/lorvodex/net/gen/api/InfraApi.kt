/*
 * Declares Retrofit endpoints for system services: a launch call, a DNS lookup, a configuration
 * fetch and a screen notice trigger.
 */
package com.lorvodex.net.gen.api

import app.response.ApiResponse
import com.lorvodex.net.gen.model.EdithBaseResponse
import com.lorvodex.net.gen.model.JarvisBaseResponse
import com.lorvodex.net.gen.model.JarvisGROWTHJpush
import com.lorvodex.net.gen.model.SyscoreDNSResponse
import com.lorvodex.net.gen.model.SyscoreSystemTime
import com.lorvodex.net.gen.model.SyscoreV2Config
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The three GETs use EdithBaseResponse envelopes, and postScreenNotice alone uses
 * JarvisBaseResponse.
 */
interface InfraApi {
    /**
     * Applaunch
     */
    @GET("/api/sns/v1/system_service/launch")
     fun getLaunch(): ApiResponse<EdithBaseResponse<SyscoreSystemTime?>?, SyscoreSystemTime?>

    @GET("/api/sns/v2/system_service/octopus_dns")
     fun getOctopusDns(): ApiResponse<EdithBaseResponse<SyscoreDNSResponse?>?, SyscoreDNSResponse?>

    /**
     * All four values are Strings, so a numeric API level must be turned into text by the caller,
     * for example 30 passed as "30".
     */
    @GET("/api/sns/v2/system_service/config")
     fun getSystemConfigs(
        @Query("api_level") apiLevel: String,
        @Query("config_hash") configHash: String,
        @Query("cpu_name") cpuName: String,
        @Query("gpu_renderer") gpuRenderer: String
    ): ApiResponse<EdithBaseResponse<SyscoreV2Config?>?, SyscoreV2Config?>

    /**
     * trigger_type travels in the query string, and the POST body is empty.
     */
    @POST("/api/sns/v1/system_service/screen_notice")
     fun postScreenNotice(
        @Query("trigger_type") triggerType: String
    ): ApiResponse<JarvisBaseResponse<JarvisGROWTHJpush?>?, JarvisGROWTHJpush?>
}
