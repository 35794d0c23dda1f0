/*
 * Declares a Moshi-based JSON adapter for Edith2ConfiglistPhotoAlbums on top of GenericBase. It
 * keeps one nullable slot per distinct property type of the model, plus reader Options and a
 * cached constructor reference. Every slot starts null in the code here.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistPhotoAlbumsJsonAdapter(moshi:Moshi):GenericBase<Edith2ConfiglistPhotoAlbums>(){
    /**
     * Holds a JsonReader.Options, the Moshi type that matches field names to indexes while
     * reading.
     */
    private var options:Options?=null
    /**
     * Each slot serves all properties of its type: this BigDecimal slot covers id, angleType,
     * weight and the other numeric fields.
     */
    private var nullableBigDecimalAdapter:GenericBase<BigDecimal>?=null
    private var nullableStringAdapter:GenericBase<String>?=null
    private var nullableEdith2ConfiglistMusicConfigAdapter:
            GenericBase<Edith2ConfiglistMusicConfig>?=null
    private var nullableEdith2ConfiglistTopicAdapter:GenericBase<Edith2ConfiglistTopic>?=null
    private var nullableArrayOfEdith2ConfiglistTopicsAdapter:
            GenericBase<Array<Edith2ConfiglistTopics>>?=null
    private var nullableEdith2ConfiglistBgmAdapter:GenericBase<Edith2ConfiglistBgm>?=null
    /**
     * durationJson uses this array slot, while totalDuration uses the single Double slot below.
     */
    private var nullableArrayOfDoubleAdapter:GenericBase<Array<Double>>?=null
    private var nullableDoubleAdapter:GenericBase<Double>?=null
    private var nullableArrayOfEdith2ConfiglistFragmentsAdapter:
            GenericBase<Array<Edith2ConfiglistFragments>>?=null
    private var nullableBooleanAdapter:GenericBase<Boolean>?=null
    private var nullableArrayOfEdith2ConfiglistTextsAdapter:
            GenericBase<Array<Edith2ConfiglistTexts>>?=null
    private var nullableEdith2ConfiglistUserInfoAdapter:
            GenericBase<Edith2ConfiglistUserInfo>?=null
    /**
     * Only coverArea is a single Int; categoryIds and propertyType use the Int array slot.
     */
    private var nullableIntAdapter:GenericBase<Int>?=null
    private var nullableArrayOfIntAdapter:GenericBase<Array<Int>>?=null
    private var nullableArrayOfEdith2ImageUrlInfoAdapter:
            GenericBase<Array<Edith2ImageUrlInfo>>?=null
    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistPhotoAlbums>? = null
    /**
     * Returns the result of HashUtils.ofCapacity called with 49 and the adapter label.
     */
    override fun toString(): String = HashUtils.ofCapacity(49,"GeneratedJsonAdapter(Edith2ConfiglistPhotoAlbums)")
}
