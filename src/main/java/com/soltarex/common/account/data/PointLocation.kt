/*
 * One geographic point as latitude and longitude doubles, both defaulting to zero.
 */
package com.soltarex.common.account.data

import com.google.gson.annotations.SerializedName

data class PointLocation(
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0
)
