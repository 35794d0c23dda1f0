/*
 * Holds one photo-album item as a data class whose properties are all nullable and default to
 * null, so an instance can be built with any subset of values set and the rest left null. Numeric
 * values such as id, durations, counts and video sizes use BigDecimal rather than Int or Double.
 * Nested values use other Edith2Configlist types, either singly or as arrays.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * As a data class, equals and hashCode cover every property, but the Array properties are compared
 * by reference, so two instances holding equal but separate arrays are not equal.
 */
data class Edith2ConfiglistPhotoALbumItemDto(
    val id: BigDecimal? = null,
    val cnName: String? = null,
    val exampleUrl: String? = null,
    val exampleCover: String? = null,
    val description: String? = null,
    val sourceUrl: String? = null,
    val sourceGenderMaps: Array<Edith2ConfiglistSourceGenderMaps>? = null,
    val sourceMd5: String? = null,
    val topic: Edith2ConfiglistTopicDto? = null,
    val topics: Array<Edith2ConfiglistTopicDto>? = null,
    val bgm: Edith2ConfiglistBgmDto? = null,
    val durationJson: Array<BigDecimal>? = null,
    val totalDuration: BigDecimal? = null,
    val useCountDesc: String? = null,
    val stickers: Array<Edith2ConfiglistPhotoAlbumStickerDto>? = null,
    val materialType: String? = null,
    val fragments: Array<Edith2ConfiglistFragmentDto>? = null,
    val coverSecond: BigDecimal? = null,
    val specialFonts: Array<Edith2ConfiglistSpecialFontDto>? = null,
    val isHowToTemplate: Boolean? = null,
    val maxSelectCount: BigDecimal? = null,
    val minSelectCount: BigDecimal? = null,
    val tips: Edith2ConfiglistTipDto? = null,
    val albumType: String? = null,
    val showTab: BigDecimal? = null,
    val texts: Array<Edith2ConfiglistTextDto>? = null,
    val gifCover: String? = null,
    val angleType: BigDecimal? = null,
    val musicConfig: Edith2ConfiglistMusicConfig? = null,
    val supportMusicDiary: BigDecimal? = null,
    val producer: BigDecimal? = null,
    val used: Boolean? = null,
    val templateExtraData: String? = null,
    val userInfo: Edith2ConfiglistPhotoAbumUserDto? = null,
    val videoHeight: BigDecimal? = null,
    val videoWeight: BigDecimal? = null,
    val videoFileId: String? = null,
    val fileHighlight: Array<Edith2ConfiglistHighlightMap>? = null
)
