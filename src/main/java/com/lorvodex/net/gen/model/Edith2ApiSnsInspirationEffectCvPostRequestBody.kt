/*
 * Models an effect body holding an optional media array and an optional effectId. The array is
 * compared and hashed by its elements.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ApiSnsInspirationEffectCvPostRequestBody(
    val cvOriginMedias: Array<ApiSnsInspirationEffectCvCvOriginMedias>? = null,
    val effectId: BigDecimal? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Edith2ApiSnsInspirationEffectCvPostRequestBody

        // The nullable contentEquals returns true when both arrays are null.
        if (!cvOriginMedias.contentEquals(other.cvOriginMedias)) return false
        if (effectId != other.effectId) return false

        return true
    }

    override fun hashCode(): Int {
        // With both fields null the result is 31 * 0 + 0 = 0.
        var result = cvOriginMedias?.contentHashCode() ?: 0
        result = 31 * result + (effectId?.hashCode() ?: 0)
        return result
    }


}
