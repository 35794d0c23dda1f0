/*
 * Gson-mapped upload result holding a CDN URL, which defaults to empty.
 */
package com.soltarex.base.uploader

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UploadResultModel(
    @SerializedName("cdnUrl") val cdnUrl: String = ""
)
