package com.lorvodex.net.gen.model

import app.hash.HashUtils
import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2ConfiglistImageTemplateIsRecentPublishResJsonAdapter(
    moshi: c_2
) : a_2<Edith2ConfiglistImageTemplateIsRecentPublishRes>() {
    /**
     * Volatile so a constructor stored by one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistImageTemplateIsRecentPublishRes>? =
        null

    private var options: b_2? = null

    private var nullableBooleanAdapter: a_2<Boolean?>? = null

    override fun toString(): String {
        // 69 is the literal's length: 21 prefix, 47 name, 1 closing parenthesis.
        return HashUtils.sizedString(
            69,
            "GeneratedJsonAdapter(Edith2ConfiglistImageTemplateIsRecentPublishRes)"
        )
    }
}
