/*
 * Declares a Moshi adapter for Edith2MediaTemplateRecommendRes, with one delegate slot per
 * distinct property type. The constructor cache is volatile, so a write from one thread is visible
 * to other threads.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2MediaTemplateRecommendResJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2MediaTemplateRecommendRes>() {

    private var options: JsonReader.Options? = null
    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal>? = null
    private var nullableEdith2ConfiglistPhotoALbumItemDtoAdapter: JsonAdapter<Edith2ConfiglistPhotoALbumItemDto>? =
        null
    private var nullableEdith2ConfiglistOneKeyStyleDTOAdapter: JsonAdapter<Edith2ConfiglistOneKeyStyleDTO>? =
        null
    /**
     * The single-topic slot and the array slot below are kept apart because
     * smartTemplateCommonTopic is an object, while topics is an array of the same type.
     */
    private var nullableEdith2MediaAIMomentCommonTopicAdapter: JsonAdapter<Edith2MediaAIMomentCommonTopic>? =
        null
    private var nullableArrayOfEdith2MediaAIMomentCommonTopicAdapter: JsonAdapter<Array<Edith2MediaAIMomentCommonTopic>?>? =
        null

    @Volatile
    private var constructorRef: Constructor<Edith2MediaTemplateRecommendRes>? = null

    override fun toString(): String =
        HashUtils.build(53, "GeneratedJsonAdapter(Edith2MediaTemplateRecommendRes)")
}
