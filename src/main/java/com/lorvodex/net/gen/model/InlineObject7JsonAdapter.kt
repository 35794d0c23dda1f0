package com.lorvodex.net.gen.model

import app.hash.HashUtils
import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class InlineObject7JsonAdapter(moshi: c_2) : a_2<InlineObject7>() {

    private var options: b_2? = null

    private var nullableStringAdapter: a_2<String?>? = null

    private var nullableBooleanAdapter: a_2<Boolean?>? = null

    private var nullableIntAdapter: a_2<Int?>? = null

    /**
     * Volatile, so a value written by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<InlineObject7>? = null

    /**
     * 35 is the literal's length: 20 for GeneratedJsonAdapter plus 15 for (InlineObject7).
     */
    override fun toString(): String = HashUtils.sizedString(35, "GeneratedJsonAdapter(InlineObject7)")
}
