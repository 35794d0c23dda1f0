/*
 * Holds photo albums together with a total count; both arguments are required, yet each may be
 * null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class JarvisCapaTemplateRes(
        val photoAlbums: Array<JarvisCapaPhotoAlbums>?,
        val totalNum: BigDecimal?,
)
