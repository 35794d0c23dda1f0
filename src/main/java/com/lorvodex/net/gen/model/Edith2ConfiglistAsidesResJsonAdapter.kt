package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2ConfiglistAsidesResJsonAdapter(moshi: c_2) :
    a_2<Edith2ConfiglistAsidesRes>() {

    private lateinit var options: b_2

    private lateinit var nullableArrayOfEdith2ConfiglistAsideAdapter:
            a_2<Array<Edith2ConfiglistAside>?>

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistAsidesRes>? = null
    /**
     * 47 is 21 for the prefix, 25 for the name and 1 for ')'.
     */
    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(").append("Edith2ConfiglistAsidesRes").append(')') }
}
