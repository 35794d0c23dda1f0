package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2CapaTabDtoJsonAdapter(moshi: c_2) : a_2<Edith2CapaTabDto>() {

    private lateinit var options: b_2

    private lateinit var nullableStringAdapter: a_2<String?>

    @Volatile
    private var constructorRef: Constructor<Edith2CapaTabDto>? = null

    /**
     * 38 = 20 prefix + 2 parentheses + 16 class-name characters.
     */
    override fun toString() = buildString(38) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Edith2CapaTabDto")
        append(')')
    }
}
