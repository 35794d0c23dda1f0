package com.lorvodex.net.gen.model

import app.hash.HashUtils
import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistGraffitiPaletteJsonAdapter(
    moshi: c_2
) : a_2<Edith2ConfiglistGraffitiPalette>() {
    /**
     * Volatile so a constructor stored by one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistGraffitiPalette>? = null

    private var options: b_2? = null

    private var nullableStringAdapter: a_2<String?>? = null
    private var nullableBigDecimalAdapter: a_2<BigDecimal?>? = null
    private var nullableArrayOfEdith2ConfiglistTopicDtoAdapter:
            a_2<Array<Edith2ConfiglistTopicDto?>?>? =
        null

    override fun toString(): String {
        // 53 is the literal's length: 21 for the prefix, 31 for the name, 1 for the closing
        // parenthesis.
        return HashUtils.sizedString(53, "GeneratedJsonAdapter(Edith2ConfiglistGraffitiPalette)")
    }
}
