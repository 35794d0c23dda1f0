/*
 * Gson-mapped upload permit carrying credentials, the upload address, bucket, region, expiry, file
 * IDs and upload IDs. The string fields have defaults for direct constructor calls, while the
 * numeric fields and fileIds must always be passed. @Keep stops code shrinking from renaming the
 * class, so the SerializedName keys keep matching.
 */
package com.soltarex.base.uploader

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UploadPermitModel(
    @SerializedName("secret_id") val secretId: String = "",
    @SerializedName("secret_key") val secretKey: String = "",
    @SerializedName("token") val token: String = "",
    @SerializedName("upload_addr") val uploadAddr: String = "",
    @SerializedName("expire_time") val expireTime: Long,
    @SerializedName("qos") val qos: Double,
    @SerializedName("cloud_type") val cloudType: Int,
    @SerializedName("bucket") val bucket: String = "",
    @SerializedName("region") val region: String = "",
    @SerializedName("file_ids") val fileIds: List<String>,
    @SerializedName("master_cloud_id") val masterCloudId: Long,
    @SerializedName("upload_id") val uploadId: Long,
    @SerializedName("cdn_domin") val cdnDomain: String = ""
)
