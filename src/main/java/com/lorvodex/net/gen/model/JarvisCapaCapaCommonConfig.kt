/*
 * Holds an optional configuration in which every property defaults to null; data-class equality
 * compares the titleOrDescTips array by reference, not content.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaCapaCommonConfig(
    val titleTips: String? = null,
    val descTips: String? = null,
    val isReocordTag: Boolean? = null,
    val defaultFilter: String? = null,
    val extraAuthority: JarvisCapaExtraAuthority? = null,
    val titleType: Int? = null,
    val twotabConfig: Jarvis2tabconfig? = null,
    val titleOrDescTips: Array<JarvisCapaCapaCommonConfigTitleOrDescTips?>? = null
)
