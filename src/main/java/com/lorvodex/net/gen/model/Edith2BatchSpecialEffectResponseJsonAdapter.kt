package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2BatchSpecialEffectResponseJsonAdapter(
    moshi: c_2
) : a_2<Edith2BatchSpecialEffectResponse>() {

    private lateinit var options: b_2

    private lateinit var nullableArrayOfEdith2SpecialEffectAdapter: a_2<Array<Edith2SpecialEffect?>?>

    @Volatile
    private var constructorRef: Constructor<Edith2BatchSpecialEffectResponse>? = null

    /**
     * 54 = 20 prefix + 2 parentheses + 32 class-name characters, the exact output length.
     */
    override fun toString() = buildString(54) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Edith2BatchSpecialEffectResponse")
        append(')')
    }
}
