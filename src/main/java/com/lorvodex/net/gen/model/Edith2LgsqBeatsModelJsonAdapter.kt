package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2LgsqBeatsModelJsonAdapter(
    moshi: c_2
) : a_2<Edith2LgsqBeatsModel>() {
    private var options: b_2? = null
    private var nullableDoubleAdapter: a_2<Double?>? = null
    private var nullableIntAdapter: a_2<Int?>? = null
    /**
     * Volatile makes a constructor stored here visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2LgsqBeatsModel>? = null

    /**
     * Capacity 42 is the exact length: 21 for the prefix, 20 for the name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(Edith2LgsqBeatsModel)") }

}
