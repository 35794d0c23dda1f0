/*
 * Holds two required host lists, china and out, plus two optional hosts.
 */
package com.lorvodex.net.gen.model

@Suppress("unused", "ClassName")
data class SyscoreDNSResponse(
    val china: Array<String>,
    val out: Array<String>,
    val chost: String? = null,
    val ohost: String? = null
)
