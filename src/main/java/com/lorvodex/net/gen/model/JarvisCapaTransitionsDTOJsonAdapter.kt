package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class JarvisCapaTransitionsDTOJsonAdapter(moshi: c_2) : a_2<JarvisCapaTransitionsDTO>() {

    /**
     * Volatile so the cached constructor reference is visible across threads once assigned.
     */
    @Volatile
    private var constructorRef: Constructor<JarvisCapaTransitionsDTO>? = null

    private var options: b_2? = null

    private var nullableIntAdapter: a_2<Int?>? = null

    private var nullableStringAdapter: a_2<String?>? = null

    private var nullableBooleanAdapter: a_2<Boolean?>? = null

    /**
     * Capacity 46 equals the label length: 20, plus 24 for the class name, plus two parentheses.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(JarvisCapaTransitionsDTO)") }
}
