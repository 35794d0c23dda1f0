/*
 * Holds the required configs map, configHash, delete array and batchUpdate flag, with no defaults.
 */
package com.lorvodex.net.gen.model

@Suppress("unused", "ClassName")
data class SyscoreV2Config(
    val configs: Map<String, String>,
    val configHash: String,
    val delete: Array<String>,
    val batchUpdate: Boolean
)
