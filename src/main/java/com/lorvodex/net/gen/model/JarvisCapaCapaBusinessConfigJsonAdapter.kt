/*
 * Declares the Moshi-backed adapter type for the business settings, with one adapter field per
 * distinct property type instead of one per property. The 17 properties share 10 adapter fields,
 * and a volatile field caches a constructor reference that starts as null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCapaCapaBusinessConfigJsonAdapter(moshi: Moshi) : GenericBase<JarvisCapaCapaBusinessConfig>() {
    private lateinit var options: Options
    /**
     * Shared by six properties: isBirthday, isEnterprise, isIdeaCreator, showImageTemplate,
     * showMentionGoods and showVideoTemplate.
     */
    private lateinit var nullableBooleanAdapter: GenericBase<Boolean?>
    private lateinit var nullableArrayOfIntAdapter: GenericBase<Array<Int?>?>
    /**
     * Shared by defaultShowType and entranceGoodsNoteType.
     */
    private lateinit var nullableIntAdapter: GenericBase<Int?>
    private lateinit var nullableArrayOfJarvisCapaAlertConfigAdapter: GenericBase<Array<JarvisCapaAlertConfig?>?>
    private lateinit var nullableJarvisCapaCommonResourceVersionConfigAdapter: GenericBase<JarvisCapaCommonResourceVersionConfig?>
    private lateinit var nullableJarvisCapaCapaBusinessConfigLiveTabConfigAdapter: GenericBase<JarvisCapaCapaBusinessConfigLiveTabConfig?>
    private lateinit var nullableArrayOfStringAdapter: GenericBase<Array<String?>?>
    private lateinit var nullableJarvisCapaCapaBusinessConfigShopGuideConfigAdapter: GenericBase<JarvisCapaCapaBusinessConfigShopGuideConfig?>
    /**
     * Shared by templateCreatorApplyUrl and stickerBubbleMessage.
     */
    private lateinit var nullableStringAdapter: GenericBase<String?>
    private lateinit var nullableJarvisCapaCapaBusinessConfigGroupShareAdapter: GenericBase<JarvisCapaCapaBusinessConfigGroupShare?>
    @Volatile
    private var constructorRef: Constructor<JarvisCapaCapaBusinessConfig>? = null
    /**
     * The 50 equals the label's length: 21 characters for "GeneratedJsonAdapter(", 28 for the type
     * name and one closing parenthesis.
     */
    override fun toString(): String = HashUtils.withCapacity(50, "GeneratedJsonAdapter(JarvisCapaCapaBusinessConfig)")
}
