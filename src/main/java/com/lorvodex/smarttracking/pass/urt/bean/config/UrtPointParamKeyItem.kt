/*
 * Describes one URT point parameter by its key, pb model path and necessary flag; equals and
 * hashCode use all three, so a Set drops exact duplicates.
 */
package com.lorvodex.smarttracking.pass.urt.bean.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UrtPointParamKeyItem(
    // 参数key
    @SerializedName("key")
    var key: String = "",

    // 对应pb模型的路径
    @SerializedName("pbPath")
    var pbPath: String = "",

    // 必须处理的
    @SerializedName("necessary")
    var necessary: Boolean = false

) {
    override fun equals(other: Any?): Boolean {
        return if (other is UrtPointParamKeyItem) {
            return key == other.key && pbPath == other.pbPath && necessary == other.necessary
        } else {
            false
        }
    }

    /**
     * Mixes the fields with multiplier 31, matching the fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + pbPath.hashCode()
        result = 31 * result + necessary.hashCode()
        return result
    }
}
