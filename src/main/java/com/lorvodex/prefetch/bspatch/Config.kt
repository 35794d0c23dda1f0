/*
 * Gson-mapped root of config.json: the name and version, which applyPatch checks, plus the ordered
 * operations to apply.
 */
package com.lorvodex.prefetch.bspatch

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Config(
    @SerializedName("name")
    val name: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("operations")
    val operations: List<Operation>
)
