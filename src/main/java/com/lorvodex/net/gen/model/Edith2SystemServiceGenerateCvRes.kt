/*
 * Holds result images; equality compares this array by reference, not by contents.
 */
package com.lorvodex.net.gen.model

public data class Edith2SystemServiceGenerateCvRes public constructor(
  public val resultImages: Array<Edith2SystemServiceResultImages?>? = null
)
