/*
 * Gson-mapped wrapper listing the permits under upload_temp_permits; the list defaults to empty.
 */
package com.soltarex.base.uploader

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UploadTokenModel(
    @SerializedName("upload_temp_permits") val permits: List<UploadPermitModel> = listOf()
)
