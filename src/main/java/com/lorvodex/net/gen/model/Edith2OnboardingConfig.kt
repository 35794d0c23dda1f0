package com.lorvodex.net.gen.model

/**
 *  onboarding配置
 */
data class Edith2OnboardingConfig(
    val extraMap: Edith2ConfiglistOboardingExtraMap? = null
)
