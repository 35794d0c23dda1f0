/*
 * Models a title recommendation body: a required images array plus optional GPS info. Equality and
 * hashing use the array's contents, not its identity.
 */
package com.lorvodex.net.gen.model

data class Edith2ApiSnsCapaServicegwTitleRecommendPostRequestBody(
    val images: Array<ApiSnsCapaServicegwTitleRecommendImages>,
    val userGpsInfo: ApiSnsCapaServicegwTitleRecommendUserGpsInfo? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Edith2ApiSnsCapaServicegwTitleRecommendPostRequestBody

        // contentEquals compares elements, so bodies built from separate but equal arrays are
        // equal.
        if (!images.contentEquals(other.images)) return false
        if (userGpsInfo != other.userGpsInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // A null userGpsInfo hashes as 0. For example, an empty images array with no GPS gives 31
        // * 1 + 0 = 31.
        var result = images.contentHashCode()
        result = 31 * result + userGpsInfo.hashCode()
        return result
    }


}
