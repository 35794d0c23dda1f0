/*
 * Title and message strings plus a nested extras object, each nullable with a null default.
 */
package com.lorvodex.net.gen.model

data class JarvisGROWTHJpush(
    val title: String? = null,
    val message: String? = null,
    val extras: JarvisGROWTHJpushExtras? = null,
)
