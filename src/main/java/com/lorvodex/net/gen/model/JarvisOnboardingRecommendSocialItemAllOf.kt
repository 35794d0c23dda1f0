package com.lorvodex.net.gen.model

import java.math.BigDecimal

/** JarvisOnboardingRecommendSocialItemAllOf */
data class JarvisOnboardingRecommendSocialItemAllOf (
    val fstatus: String? = null,
    val recommendInfo: String? = null,
    val score: BigDecimal? = null,
    val recommendType: String? = null,
    val trackId: String? = null
)
