/*
 * Holds twenty optional values (eighteen strings, an Int ruleId and a Boolean afterRegister), each
 * defaulting to null, so InlineObject7() with no arguments is valid.
 */
package com.lorvodex.net.gen.model

/**
 * As a data class it compares by value, and copy() changes single fields.
 */
data class InlineObject7(
    val token: String? = null,

    val openid: String? = null,

    val code: String? = null,

    val type: String? = null,

    val lastLogin: String? = null,

    val idfa: String? = null,

    val idfv: String? = null,

    val androidId: String? = null,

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
