/*
 * Holds an image-template query body of seven nullable properties, each defaulting to null, so any
 * subset can be built by name.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

data class Edith2ApiSnsV1VideoTemplateImageTemplatesPostRequestBody(

    @Json(name="imageTemplateId")
    val imageTemplateId: java.math.BigDecimal? = null,
    /* 分类 ID */
    @Json(name="categoryId")
    val categoryId: java.math.BigDecimal? = null,
    /* 查询条数 */
    @Json(name="pageSize")
    val pageSize: kotlin.Int? = null,
    @Json(name="isPosition")
    val isPosition: kotlin.Boolean? = null,
    @Json(name="version")
    val version: java.math.BigDecimal? = null,
    @Json(name="source")
    val source: kotlin.Int? = null,
    @Json(name="activitySource")
    val activitySource: kotlin.String? = null
){
    /**
     * Prints each property in declaration order; none of them is an array, so plain interpolation
     * shows the values.
     */
    override fun toString(): kotlin.String =
            "Edith2ApiSnsV1VideoTemplateImageTemplatesPostRequestBody(imageTemplateId=${imageTemplateId}, categoryId=${categoryId}, pageSize=${pageSize}, isPosition=${isPosition}, version=${version}, source=${source}, activitySource=${activitySource})"
}
