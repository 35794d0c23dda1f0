/*
 * Gson-mapped system configuration payload: a string map of configs, their hash, a delete array of
 * strings and a batch_update flag. @Keep keeps the class from being stripped by shrinking.
 */
package com.soltarex.base.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SystemConfig(
    @SerializedName("configs") var configs: Map<String, String> = emptyMap(),
    @SerializedName("config_hash") var configHash: String = "",
    @SerializedName("delete") var delete: Array<String> = arrayOf(),
    @SerializedName("batch_update") var batchUpdate: Boolean = false,
)
