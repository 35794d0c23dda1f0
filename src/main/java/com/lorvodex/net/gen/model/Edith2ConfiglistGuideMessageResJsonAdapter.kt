package com.lorvodex.net.gen.model

import app.hash.HashUtils
import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2ConfiglistGuideMessageResJsonAdapter(
    moshi: c_2
) : a_2<Edith2ConfiglistGuideMessageRes>() {
    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistGuideMessageRes>? = null

    private var options: b_2? = null

    /**
     * One adapter serves both String fields.
     */
    private var nullableStringAdapter: a_2<String?>? = null

    override fun toString(): String {
        // 53 is the literal's length: 21 prefix, 31 name, 1 closing parenthesis.
        return HashUtils.sizedString(53, "GeneratedJsonAdapter(Edith2ConfiglistGuideMessageRes)")
    }
}
