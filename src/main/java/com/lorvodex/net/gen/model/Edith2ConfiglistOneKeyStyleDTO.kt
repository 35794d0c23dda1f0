/*
 * Immutable style record with all-optional properties, including a nested music DTO and a
 * card-hash array; data-class equality compares that array by reference.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistOneKeyStyleDTO(
  val image: String? = null,
  val name: String? = null,
  val cardHashList: Array<Edith2ConfiglistCardHashDTO>? = null,
  val musicInfo: Edith2ConfiglistOneKeyMusicDTO? = null,
  val desc: String? = null,
  val id: BigDecimal? = null,
)
