package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

/**
 * Three sub-adapters, one per field type: Int array, String and Boolean, all nullable.
 */
public class Edith2ImageSlotJsonAdapter(
    moshi: c_2
) : a_2<Edith2ImageSlot>() {
    private var options: b_2? = null

    private var nullableArrayOfIntAdapter: a_2<Array<Int>?>? = null

    private var nullableStringAdapter: a_2<String?>? = null

    private var nullableBooleanAdapter: a_2<Boolean?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2ImageSlot>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Edith2ImageSlot)"
}
