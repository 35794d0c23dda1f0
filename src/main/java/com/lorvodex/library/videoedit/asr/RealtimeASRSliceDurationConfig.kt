/*
 * Gson-mapped slice durations in milliseconds for the first slice and for later slices, each
 * defaulting to 40.
 */
package com.lorvodex.library.videoedit.asr

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RealtimeASRSliceDurationConfig(
    @SerializedName("firstSliceDurationMs") val firstSliceDurationMs: Int = 40,
    @SerializedName("normalSliceDurationMs") val normalSliceDurationMs: Int = 40
)
