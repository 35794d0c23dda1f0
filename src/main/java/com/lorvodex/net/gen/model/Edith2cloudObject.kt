/*
 * bucket, region and fileId have no defaults, so every caller must pass them, although null is
 * accepted; type defaults to null.
 */
package com.lorvodex.net.gen.model

data class Edith2cloudObject(
        val bucket: String?,
        val region: String?,
        val fileId: String?,
        val type: Int? = null
)
