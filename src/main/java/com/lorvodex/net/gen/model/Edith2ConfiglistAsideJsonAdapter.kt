package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2ConfiglistAsideJsonAdapter(moshi: c_2) :
    a_2<Edith2ConfiglistAside>() {

    private lateinit var options: b_2

    private lateinit var nullableStringAdapter: a_2<String?>

    private lateinit var nullableArrayOfEdith2ConfiglistTopicInfoAdapter:
            a_2<Array<Edith2ConfiglistTopicInfo>?>

    /**
     * Volatile, so a value cached by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistAside>? = null
    /**
     * 43 is 21 for the prefix, 21 for the name and 1 for ')'.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(").append("Edith2ConfiglistAside").append(')') }
}
