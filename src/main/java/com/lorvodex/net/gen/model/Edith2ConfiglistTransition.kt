/*
 * Describes one transition entry whose eleven fields are all nullable and default to null, so any
 * subset can be given; numeric fields use BigDecimal, which keeps decimal values exact.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistTransition (

    val id: BigDecimal? = null,

    val name: String? = null,

    val resourceUrl: String? = null,

    val orderIdx: BigDecimal? = null,

    val duration: BigDecimal? = null,

    val resourceMd5: String? = null,

    val iconUrl: String? = null,

    val rmmsId: BigDecimal? = null,

    val costDuration: Boolean? = null,

    val ability: BigDecimal? = null,

    val categoryId: BigDecimal? = null

)
