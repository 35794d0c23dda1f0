package com.lorvodex.net.gen.model

import app.hash.HashUtils
import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2ConfiglistGraffitiPalettesResJsonAdapter(
    moshi: c_2
) : a_2<Edith2ConfiglistGraffitiPalettesRes>() {
    /**
     * Volatile so a constructor stored by one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistGraffitiPalettesRes>? = null

    private var options: b_2? = null

    private var nullableArrayOfEdith2ConfiglistGraffitiPaletteAdapter:
            a_2<Array<Edith2ConfiglistGraffitiPalette?>?>? =
        null
    private var nullableBooleanAdapter: a_2<Boolean?>? = null

    override fun toString(): String {
        // 57 is the literal's length: 21 prefix, 35 name, 1 closing parenthesis.
        return HashUtils.sizedString(57, "GeneratedJsonAdapter(Edith2ConfiglistGraffitiPalettesRes)")
    }
}
