/*
 * Holds one campus mapped from JSON by Gson: identifier, name, center point, a boundary polygon
 * plus an expanded one, and three zoom levels. Every field has a default, so a missing JSON key
 * keeps it.
 */
package com.soltarex.common.account.data

import com.google.gson.annotations.SerializedName

data class CampusInfo(
    @SerializedName("campus_id")
    var campusId: String = "",
    @SerializedName("campus_name")
    val campusName: String = "",
    @SerializedName("location")
    val campusLocation: PointLocation = PointLocation(),
    @SerializedName("campus_polygon")
    val campusPolygon: CampusPolygon = CampusPolygon(),
    @SerializedName("expand_campus_polygon")
    val expandCampusPolygon: CampusPolygon = CampusPolygon(),
    @SerializedName("default_zoom_level")
    val defaultZoomLevel: Float = 15f,
    @SerializedName("min_zoom_level")
    val minZoomLevel: Float = 18f,
    @SerializedName("max_zoom_level")
    val maxZoomLevel: Float = 20f
)
