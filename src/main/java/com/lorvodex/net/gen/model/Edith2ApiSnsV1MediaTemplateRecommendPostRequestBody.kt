/*
 * Models a request body: fileList has no default and must be passed, possibly null, while
 * momentAttrJson and fragmentCount default to null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

data class Edith2ApiSnsV1MediaTemplateRecommendPostRequestBody(

    @Json(name="fileList")
    val fileList: Array<com.lorvodex.net.gen.model.ApiSnsV1MediaTemplateRecommendFileList>?,
    @Json(name="momentAttrJson")
    val momentAttrJson: kotlin.String? = null,
    @Json(name="fragment_count")
    val fragmentCount: java.math.BigDecimal? = null
){
    /**
     * contentToString prints the array's elements instead of its identity hash, and a null list
     * prints as null.
     */
    override fun toString(): kotlin.String =
            "Edith2ApiSnsV1MediaTemplateRecommendPostRequestBody(fileList=${fileList?.contentToString()}, momentAttrJson=${momentAttrJson}, fragmentCount=${fragmentCount})"
}
