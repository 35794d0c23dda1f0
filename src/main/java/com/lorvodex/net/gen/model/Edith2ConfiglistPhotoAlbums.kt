/*
 * Holds one photo-album template record as an immutable value, with nested records for music,
 * topic, background music and user info, and arrays for topics, fragments, texts, durations, ids
 * and cover images. Every property is nullable and defaults to null. A record can therefore be
 * built from any subset of values, and an absent value reads as null rather than as zero or an
 * empty string.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * Numeric ids and flags are BigDecimal, so they keep their exact decimal form. Data-class equality
 * compares the array properties by identity, so two records holding equal contents in separate
 * arrays are not equal. copy() shares those arrays with the original.
 */
data class Edith2ConfiglistPhotoAlbums(
    val id:BigDecimal?=null,
    val cnName:String?=null,
    val exampleUrl:String?=null,
    val exampleCover:String?=null,
    val gifCover:String?=null,
    val angleType:BigDecimal?=null,
    val description:String?=null,
    val sourceUrl:String?=null,
    val sourceMd5:String?=null,
    val supportMusicDiary:BigDecimal?=null,
    val musicConfig:Edith2ConfiglistMusicConfig?=null,
    val topic:Edith2ConfiglistTopic?=null,
    val topics:Array<Edith2ConfiglistTopics>?=null,
    val bgm:Edith2ConfiglistBgm?=null,
    val durationJson:Array<Double>?=null,
    val totalDuration:Double?=null,
    val useCountDesc:String?=null,
    val materialType:String?=null,
    val fragments:Array<Edith2ConfiglistFragments>?=null,
    val coverSecond:BigDecimal?=null,
    val albumType:String?=null,
    val isHowToTemplate:Boolean?=null,
    val showTab:BigDecimal?=null,
    val texts:Array<Edith2ConfiglistTexts>?=null,
    val producer:BigDecimal?=null,
    val userInfo:Edith2ConfiglistUserInfo?=null,
    val templateExtraData:String?=null,
    val videoHeight:BigDecimal?=null,
    val videoWeight:BigDecimal?=null,
    val videoFileId:String?=null,
    val coverFileId:String?=null,
    val weight:BigDecimal?=null,
    val coverArea:Int?=null,
    val homePageDescription:String?=null,
    val dynamicCover:Boolean?=null,
    val templateIntroduction:String?=null,
    val categoryIds:Array<Int>?=null,
    val propertyType:Array<Int>?=null,
    val recommendTagName:String?=null,
    val iconUrl:String?=null,
    val cornerText:String?=null,
    val cornerImage:String?=null,
    val detailPageSubTitle:String?=null,
    val defaultNoteTitle:String?=null,
    val tagName:String?=null,
    val exampleCovers:Array<Edith2ImageUrlInfo>?=null,
    val templateConfigJson:String?=null
)
