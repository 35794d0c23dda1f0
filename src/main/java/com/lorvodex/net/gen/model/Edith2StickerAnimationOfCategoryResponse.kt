/*
 * Wraps an optional array of sticker animation categories, any of which may be null.
 */
package com.lorvodex.net.gen.model

public data class Edith2StickerAnimationOfCategoryResponse public constructor(
  public val stickerAnimationOfCategory: Array<Edith2StickerAnimationCategory?>? = null
)
