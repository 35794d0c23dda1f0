package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

/**
 * The Int? adapter serves drawType and id; the String? adapter serves url, md5 and name.
 */
public class Edith2DrawPackageJsonAdapter(
    moshi: c_2
) : a_2<Edith2DrawPackage>() {
    private var options: b_2? = null

    private var nullableIntAdapter: a_2<Int?>? = null

    private var nullableStringAdapter: a_2<String?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2DrawPackage>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Edith2DrawPackage)"
}
