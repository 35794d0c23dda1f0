package com.lorvodex.net.gen.model

import app.hash.HashUtils
import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class InlineObjectJsonAdapter(moshi: c_2) : a_2<InlineObject>() {

    private var options: b_2? = null

    private var nullableStringAdapter: a_2<String?>? = null

    private var nullableBooleanAdapter: a_2<Boolean?>? = null

    /**
     * Unlike the other adapters here, this one holds a non-nullable String adapter and no Int
     * adapter.
     */
    private var stringAdapter: a_2<String>? = null

    @Volatile
    private var constructorRef: Constructor<InlineObject>? = null

    /**
     * 34 is the literal's length: 20 for GeneratedJsonAdapter plus 14 for (InlineObject).
     */
    override fun toString(): String = HashUtils.sizedString(34, "GeneratedJsonAdapter(InlineObject)")
}
