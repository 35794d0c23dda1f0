/*
 * Campus boundary as a polygon type code plus its list of points.
 */
package com.soltarex.common.account.data

import com.google.gson.annotations.SerializedName

data class CampusPolygon(
    @SerializedName("polygon_type")
    val polygonType: Int = 1,
    @SerializedName("coordinates")
    val coordinates: List<PointLocation> = listOf()
)
