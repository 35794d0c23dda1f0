package com.lorvodex.net.gen.model

/** JarvisOnboardingRecommendSocialV2Response */
data class JarvisOnboardingRecommendSocialV2Response (
    val title: String? = null,
    val subtitle: String? = null,
    val items: Array<JarvisOnboardingRecommendSocialItem>? = null
)
