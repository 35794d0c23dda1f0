/*
 * Adapter type for JarvisCapaTemplateRes: it keeps one helper for the album array and one for the
 * BigDecimal count, and returns a fixed toString label.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class JarvisCapaTemplateResJsonAdapter(moshi: Moshi) : GenericBase<JarvisCapaTemplateRes>() {
    private lateinit var options: Options
    private lateinit var arrayOfJarvisCapaPhotoAlbumsAdapter: GenericBase<Array<JarvisCapaPhotoAlbums>>
    private lateinit var bigDecimalAdapter: GenericBase<BigDecimal>

    /**
     * The capacity of 43 is 21 prefix characters plus 21 name characters plus 1 for ')'.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("JarvisCapaTemplateRes").append(')') }
}
