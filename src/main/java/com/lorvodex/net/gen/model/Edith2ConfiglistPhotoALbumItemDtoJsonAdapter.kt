/*
 * Declares a JSON adapter for Edith2ConfiglistPhotoALbumItemDto that extends GenericBase and takes
 * a Moshi instance at construction. Its state is a set of nullable vars that all start as null: an
 * Options slot, one delegate adapter slot for each distinct property type of the DTO, and a cached
 * constructor reference. toString returns a fixed label naming the target type.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils

import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistPhotoALbumItemDtoJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2ConfiglistPhotoALbumItemDto>() {

  private var options: Options? = null

  /**
   * Each slot serves a type rather than a property, so every BigDecimal? property of the DTO, such
   * as id, totalDuration and maxSelectCount, corresponds to this one field.
   */
  private var nullableBigDecimalAdapter: GenericBase<BigDecimal?>? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  private var nullableArrayOfEdith2ConfiglistSourceGenderMapsAdapter:
      GenericBase<Array<Edith2ConfiglistSourceGenderMaps>?>? = null

  private var nullableEdith2ConfiglistTopicDtoAdapter:
      GenericBase<Edith2ConfiglistTopicDto?>? = null

  private var nullableArrayOfEdith2ConfiglistTopicDtoAdapter:
      GenericBase<Array<Edith2ConfiglistTopicDto>?>? = null

  private var nullableEdith2ConfiglistBgmDtoAdapter:
      GenericBase<Edith2ConfiglistBgmDto?>? = null

  /**
   * Array<BigDecimal>? matches only durationJson in the DTO.
   */
  private var nullableArrayOfBigDecimalAdapter: GenericBase<Array<BigDecimal>?>? = null

  private var nullableArrayOfEdith2ConfiglistPhotoAlbumStickerDtoAdapter:
      GenericBase<Array<Edith2ConfiglistPhotoAlbumStickerDto>?>? = null

  private var nullableArrayOfEdith2ConfiglistFragmentDtoAdapter:
      GenericBase<Array<Edith2ConfiglistFragmentDto>?>? = null

  private var nullableArrayOfEdith2ConfiglistSpecialFontDtoAdapter:
      GenericBase<Array<Edith2ConfiglistSpecialFontDto>?>? = null

  private var nullableBooleanAdapter: GenericBase<Boolean?>? = null

  private var nullableEdith2ConfiglistTipDtoAdapter:
      GenericBase<Edith2ConfiglistTipDto?>? = null

  private var nullableArrayOfEdith2ConfiglistTextDtoAdapter:
      GenericBase<Array<Edith2ConfiglistTextDto>?>? = null

  private var nullableEdith2ConfiglistMusicConfigAdapter:
      GenericBase<Edith2ConfiglistMusicConfig?>? = null

  private var nullableEdith2ConfiglistPhotoAbumUserDtoAdapter:
      GenericBase<Edith2ConfiglistPhotoAbumUserDto?>? = null

  private var nullableArrayOfEdith2ConfiglistHighlightMapAdapter:
      GenericBase<Array<Edith2ConfiglistHighlightMap>?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistPhotoALbumItemDto>? = null

  /**
   * 55 equals the length of the literal: 21 characters for the prefix with its opening
   * parenthesis, 33 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String =
      HashUtils.buildString(55, "GeneratedJsonAdapter(Edith2ConfiglistPhotoALbumItemDto)")

}
