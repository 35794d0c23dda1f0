package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * One sub-adapter per distinct field type; the Boolean adapter is non-null-typed because success
 * is non-nullable.
 */
public class Edith2CreateResultCommonResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2CreateResultCommonResult>() {
    private var options: Options? = null

    private var booleanAdapter: JsonAdapter<Boolean>? = null

    private var nullableBigDecimalAdapter: JsonAdapter<java.math.BigDecimal?>? = null

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    /**
     * Volatile so a constructor stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2CreateResultCommonResult>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Edith2CreateResultCommonResult)"
}
