package com.lorvodex.net.gen.model

import base.AdapterRegistry
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.math.BigDecimal

class Edith2ConfiglistTitleFontJsonAdapter(moshi: AdapterRegistry) : GenericBase<Edith2ConfiglistTitleFont>() {
    private lateinit var options : JsonOptions
    private lateinit var bigDecimalAdapter : GenericBase<BigDecimal?>
    private lateinit var stringAdapter : GenericBase<String?>
    private lateinit var arrayOfEdith2ConfiglistFontStylesAdapter : GenericBase<Array<Edith2ConfiglistFontStyles>?>

    /**
     * 47 is the literal's length: 21 for the prefix with its parenthesis, 25 for the type name, 1
     * for the closing parenthesis.
     */
    override fun toString(): String = HashUtils.withCapacity(47, "GeneratedJsonAdapter(Edith2ConfiglistTitleFont)")
}
