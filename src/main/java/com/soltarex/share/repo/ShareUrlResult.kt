/*
 * Gson-mapped share response holding a short URL and its token, without defaults.
 */
package com.soltarex.share.repo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShareUrlResult(
    @SerializedName("shortUrl")
    val shortUrl: String,
    @SerializedName("token")
    val token: String
)
