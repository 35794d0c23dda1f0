/*
 * Holds one optional userExists flag, left null unless a value is passed.
 */
package com.lorvodex.net.gen.model

@Suppress("unused", "ClassName")
data class LoginV1VfcCodeResponse(
    val userExists: Boolean? = null
)
