package com.lorvodex.net.gen.model

/**
 * Every property defaults to null, so Edith2StickerAnimationResponse() builds an empty response.
 */
public data class Edith2StickerAnimationResponse public constructor(
  public val stickerAnimation: Edith2StickerAnimation? = null
)
