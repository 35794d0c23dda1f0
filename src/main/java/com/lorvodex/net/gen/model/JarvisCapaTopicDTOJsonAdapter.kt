package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class JarvisCapaTopicDTOJsonAdapter(moshi: c_2) : a_2<JarvisCapaTopicDTO>() {

    @Volatile
    private var constructorRef: Constructor<JarvisCapaTopicDTO>? = null

    private var options: b_2? = null

    private var nullableStringAdapter: a_2<String?>? = null

    /**
     * Capacity 40 equals the label length: 20, plus 18 for the class name, plus two parentheses.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(JarvisCapaTopicDTO)") }
}
