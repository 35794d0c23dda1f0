/*
 * Models a generate body with optional images, a cvType number and a size. Equality and hashing go
 * over the image array's elements.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ApiSnsInspirationGenerateCvPostRequestBody(
    val originImages: Array<ApiSnsInspirationGenerateCvOriginImages>? = null,
    val cvType: BigDecimal? = null,
    val size: ApiSnsInspirationGenerateCvSize? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Edith2ApiSnsInspirationGenerateCvPostRequestBody

        // Arrays.equals treats two null arrays as equal, and a null versus a non-null array as
        // unequal.
        if (!java.util.Arrays.equals(originImages, other.originImages)) return false
        if (cvType != other.cvType) return false
        if (size != other.size) return false

        return true
    }

    /**
     * Fields fold in declaration order with factor 31, and each null field adds 0.
     */
    override fun hashCode(): Int {
        var result = originImages?.contentHashCode() ?: 0
        result = 31 * result + (cvType?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        return result
    }


}
