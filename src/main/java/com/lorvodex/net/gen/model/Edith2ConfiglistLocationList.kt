/*
 * Holds a location as five nullable strings, each null by default, so any subset can be set by
 * name.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistLocationList(
    /** 省份 */
    val province: String? = null,
    /** 地级市 */
    val city: String? = null,
    /** 县级市 */
    val county: String? = null,
    /** 区县代码 */
    val adcode: String? = null,
    /** 国家、区 */
    val country: String? = null
) {
}
