/*
 * Holds eighteen optional values (sixteen strings, an Int ruleId and a Boolean afterRegister),
 * each defaulting to null, so InlineObject8() with no arguments is valid.
 */
package com.lorvodex.net.gen.model

/**
 * Being a data class, it gets value equality and copy() for changing single fields.
 */
data class InlineObject8(
    val password: String? = null,

    val zone: String? = null,

    val phone: String? = null,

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
