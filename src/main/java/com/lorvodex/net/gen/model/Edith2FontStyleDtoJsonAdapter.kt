package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

/**
 * All three fields are String?, so one nullable String adapter covers them.
 */
public class Edith2FontStyleDtoJsonAdapter(
    moshi: c_2
) : a_2<Edith2FontStyleDto>() {
    private var options: b_2? = null

    private var nullableStringAdapter: a_2<String?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2FontStyleDto>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Edith2FontStyleDto)"
}
