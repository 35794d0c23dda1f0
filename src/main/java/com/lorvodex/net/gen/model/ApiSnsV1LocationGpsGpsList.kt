/*
 * Holds an optional latitude and longitude pair stored as single-precision floats.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiSnsV1LocationGpsGpsList(
    public val latitude: Float? = null,
    public val longitude: Float? = null
)
