/*
 * Gson root of the app configuration, grouping emoji, category lists and settings blocks; all
 * fields but bulletConfig fall back to non-null defaults when their key is missing.
 */
package com.soltarex.common.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import settings.AboutMeSettings
import settings.BulletConfig
import settings.MapSettings
import settings.SwitchSettings

@Keep
data class DotConfigModel(
    @SerializedName("emoji") val emoji: List<EmojiModel> = listOf(),
    @SerializedName("category") val category: List<CategoryModel> = listOf(),
    @SerializedName("component") val componentList: List<Any> = listOf(),
    @SerializedName("map_settings") val mapSettings: MapSettings = MapSettings(),
    @SerializedName("switches") val switches: SwitchSettings = SwitchSettings(),
    @SerializedName("about_me_settings") val aboutMeSettings: AboutMeSettings = AboutMeSettings(),
    @SerializedName("bulletConfig") val bulletConfig: BulletConfig? = null,
    @SerializedName("create_category") val create_category: List<CategoryModel> = listOf(),
)
