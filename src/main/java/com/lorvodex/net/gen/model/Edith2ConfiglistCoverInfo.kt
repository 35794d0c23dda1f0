/*
 * Holds a required cover id plus an optional decimal timestamp and an optional Double array.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistCoverInfo (

    val coverId: String,

    val coverTimestamp: BigDecimal? = null,

    val faceRect: Array<Double>? = null

)
