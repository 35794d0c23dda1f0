/*
 * Wraps an optional banner array, which data-class equality compares by reference.
 */
package com.lorvodex.net.gen.model

public data class JarvisVideoTemplateBannerModel(
  public val videoTemplateBanners: Array<JarvisVideoTemplateBanner>? = null,
)
