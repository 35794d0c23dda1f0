package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2LevelJsonAdapter(
    moshi: c_2
) : a_2<Edith2Level>() {
    private var options: b_2? = null
    private var nullableStringAdapter: a_2<String?>? = null
    private var nullableIntAdapter: a_2<Int?>? = null
    /**
     * Volatile so a constructor stored by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2Level>? = null

    /**
     * Capacity 33 is the exact text length: 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(Edith2Level)") }

}
