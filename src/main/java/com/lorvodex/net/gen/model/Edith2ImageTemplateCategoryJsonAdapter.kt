package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

/**
 * The BigDecimal adapter serves both id and weight; the String adapter serves name.
 */
public class Edith2ImageTemplateCategoryJsonAdapter(
    moshi: c_2
) : a_2<Edith2ImageTemplateCategory>() {
    private var options: b_2? = null

    private var nullableBigDecimalAdapter: a_2<java.math.BigDecimal?>? = null

    private var nullableStringAdapter: a_2<String?>? = null

    /**
     * Volatile makes a stored constructor visible to every thread.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ImageTemplateCategory>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Edith2ImageTemplateCategory)"
}
