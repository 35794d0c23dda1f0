/*
 * Carries a transition summary whose eight nullable fields default to null; it repeats field names
 * of Edith2ConfiglistTransition, without orderIdx, ability and categoryId.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistTransitionsDTO (

    val id: BigDecimal? = null,

    val name: String? = null,

    val iconUrl: String? = null,

    val resourceUrl: String? = null,

    val resourceMd5: String? = null,

    val duration: BigDecimal? = null,

    val rmmsId: BigDecimal? = null,

    val costDuration: Boolean? = null

)
