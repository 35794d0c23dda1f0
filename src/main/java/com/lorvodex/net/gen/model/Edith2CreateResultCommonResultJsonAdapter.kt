package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

/**
 * One sub-adapter per distinct field type; the Boolean adapter is non-null-typed because success
 * is non-nullable.
 */
public class Edith2CreateResultCommonResultJsonAdapter(
    moshi: c_2
) : a_2<Edith2CreateResultCommonResult>() {
    private var options: b_2? = null

    private var booleanAdapter: a_2<Boolean>? = null

    private var nullableBigDecimalAdapter: a_2<java.math.BigDecimal?>? = null

    private var nullableStringAdapter: a_2<String?>? = null

    /**
     * Volatile so a constructor stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2CreateResultCommonResult>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Edith2CreateResultCommonResult)"
}
