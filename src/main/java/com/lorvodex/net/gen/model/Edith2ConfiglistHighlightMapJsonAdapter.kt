package com.lorvodex.net.gen.model

import app.hash.HashUtils
import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2ConfiglistHighlightMapJsonAdapter(
    moshi: c_2
) : a_2<Edith2ConfiglistHighlightMap>() {
    /**
     * Volatile so a constructor stored by one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistHighlightMap>? = null

    private var options: b_2? = null

    private var nullableStringAdapter: a_2<String?>? = null
    private var nullableEdith2ConfiglistFileHighlightAdapter:
            a_2<Edith2ConfiglistFileHighlight?>? =
        null

    override fun toString(): String {
        // 50 is the literal's length: 21 prefix, 28 name, 1 closing parenthesis.
        return HashUtils.sizedString(50, "GeneratedJsonAdapter(Edith2ConfiglistHighlightMap)")
    }
}
