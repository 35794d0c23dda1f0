/*
 * Holds an optional width and height pair, each null when absent.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiSnsInspirationGenerateCvSize(
    public val width: Double? = null,
    public val height: Double? = null
)
