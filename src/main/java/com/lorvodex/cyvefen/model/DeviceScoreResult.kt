/*
 * Gson-mapped result of a device scoring call: an overall score and level, CPU, general and memory
 * sub-scores, and a version, each bound to a snake_case JSON key and kept from shrinking by @Keep.
 */
package com.lorvodex.cyvefen.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DeviceScoreResult(
    @SerializedName("device_score") val deviceScore: Double,
    @SerializedName("device_level") val deviceLevel: Int,
    @SerializedName("cpu_score") val cpuScore: Double,
    @SerializedName("general_score") val generalScore: Double,
    @SerializedName("memory_score") val memoryScore: Double,
    @SerializedName("version") val version: Int
) {
    /**
     * Builds a one-line label and value listing of all six fields for logging.
     */
    override fun toString(): String {
        return "deviceScore : " + deviceScore + ", deviceLevel : " + deviceLevel + ",cpuScore : " + cpuScore +
                ", generalScore: " + generalScore + ", memoryScore: " + memoryScore + ", version: " + version
    }
}
