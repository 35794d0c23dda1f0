/*
 * Declares a Moshi adapter type for Edith2ImageTemplateCategory; the option table and delegates
 * start as null, and toString returns a fixed label.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class Edith2ImageTemplateCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ImageTemplateCategory>() {
    private var options: Options? = null

    /**
     * A single BigDecimal delegate slot serves both id and weight.
     */
    private var nullableBigDecimalAdapter: JsonAdapter<java.math.BigDecimal?>? = null

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2ImageTemplateCategory>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Edith2ImageTemplateCategory)"
}
