package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCopywriting2tabJsonAdapter(
    moshi: c_2,
) : a_2<JarvisCopywriting2tab>() {
    private var options: b_2? = null

    private var nullableStringAdapter: a_2<String?>? = null

    @Volatile
    private var constructorRef: Constructor<JarvisCopywriting2tab>? = null

    /**
     * 43 is the exact length of the returned text: 21 + 21 + 1.
     */
    override fun toString(): String = HashUtils.buildWithCapacity(
        43,
        "GeneratedJsonAdapter(JarvisCopywriting2tab)",
    )
}
