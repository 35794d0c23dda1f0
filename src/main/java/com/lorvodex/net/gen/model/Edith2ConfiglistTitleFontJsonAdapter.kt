/*
 * Adapter class for Edith2ConfiglistTitleFont that keeps reader options and one delegate per
 * property type as lateinit state, and labels itself through toString.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.math.BigDecimal

class Edith2ConfiglistTitleFontJsonAdapter(moshi: Moshi) : GenericBase<Edith2ConfiglistTitleFont>() {
    /**
     * Reading any of these lateinit fields before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var options : Options
    private lateinit var bigDecimalAdapter : GenericBase<BigDecimal?>
    private lateinit var stringAdapter : GenericBase<String?>
    private lateinit var arrayOfEdith2ConfiglistFontStylesAdapter : GenericBase<Array<Edith2ConfiglistFontStyles>?>

    /**
     * The count 47 equals the label's length: 21 + 25 + 1.
     */
    override fun toString(): String = HashUtils.withCapacity(47, "GeneratedJsonAdapter(Edith2ConfiglistTitleFont)")
}
