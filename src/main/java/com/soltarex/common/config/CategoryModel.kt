/*
 * Gson data holder for one category entry; every field defaults to an empty value, so keys missing
 * from the JSON keep those defaults.
 */
package com.soltarex.common.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryModel(
    @SerializedName("name") val name: String = "",
    @SerializedName("id") val id: Int = 0,
    @SerializedName("icon") val icon: String = "",
    @SerializedName("components") val components: List<String> = listOf(),
    @SerializedName("type") val type: String = "",
    @SerializedName("activity_text") val activity_text: String = "",
)
