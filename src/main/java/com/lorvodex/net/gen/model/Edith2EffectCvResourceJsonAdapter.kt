package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

/**
 * One String? adapter covers zipUrl, zipMd5 and outputExtraArgs; abilityType uses the Int?
 * adapter.
 */
public class Edith2EffectCvResourceJsonAdapter(
    moshi: c_2
) : a_2<Edith2EffectCvResource>() {
    private var options: b_2? = null

    private var nullableStringAdapter: a_2<String?>? = null

    private var nullableIntAdapter: a_2<Int?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2EffectCvResource>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Edith2EffectCvResource)"
}
