/*
 * Neither field has a default, so both must be passed, though either may be null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistUserResumeRes (

    val status: BigDecimal?,

    val reviewResumeMessage: String?

)
