package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2Configlist2tabconfigResJsonAdapter(moshi: c_2) : a_2<Edith2Configlist2tabconfigRes>() {

    private lateinit var options: b_2

    private lateinit var nullableEdith2ConfiglistCopywriting2tabAdapter: a_2<Edith2ConfiglistCopywriting2tab?>

    private lateinit var nullableEdith2ConfiglistGraffitiConfigAdapter: a_2<Edith2ConfiglistGraffitiConfig?>

    private lateinit var nullableEdith2ConfiglistText2ImgConfigAdapter: a_2<Edith2ConfiglistText2ImgConfig?>

    @Volatile
    private var constructorRef: Constructor<Edith2Configlist2tabconfigRes>? = null

    /**
     * 51 = 20 prefix + 2 parentheses + 29 class-name characters. After a rename, a stale value
     * only makes the builder resize.
     */
    override fun toString() = buildString(51) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Edith2Configlist2tabconfigRes")
        append(')')
    }
}
