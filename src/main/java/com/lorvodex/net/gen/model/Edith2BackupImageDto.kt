/*
 * Three optional fields, each defaulting to null, so a no-argument instance is valid.
 */
package com.lorvodex.net.gen.model

data class Edith2BackupImageDto(
    val originImage: String? = null,
    val imageDemo: String? = null,
    val imageDemos: Array<Edith2ImageUrlInfo?>? = null,
)
