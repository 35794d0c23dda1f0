/*
 * Holds nineteen optional values (seventeen strings, an Int ruleId and a Boolean afterRegister),
 * each defaulting to null, so InlineObject9() with no arguments is valid.
 */
package com.lorvodex.net.gen.model

/**
 * The data class form gives value equality and copy() for changing individual fields.
 */
data class InlineObject9(
    val mobileToken: String? = null,

    val zone: String? = null,

    val phone: String? = null,

    val idfa: String? = null,

    val idfv: String? = null,

    val androidId: String? = null,

    val channel: String? = null,

    val gaid: String? = null,

    val oaid: String? = null,

    val pasteboard: String? = null,

    val category: String? = null,

    val androidVersion: String? = null,

    val mac: String? = null,

    val attributionId: String? = null,

    val imeiEncrypted: String? = null,

    val ruleId: Int? = null,

    val afterRegister: Boolean? = null,

    val acctGroupId: String? = null,

    val source: String? = null
) {

}
