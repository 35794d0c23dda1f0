package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2ApiSpeechaiCaptionRsyncGetCaptionPostRequestBodyJsonAdapter(
    moshi: c_2
) : a_2<Edith2ApiSpeechaiCaptionRsyncGetCaptionPostRequestBody>() {

    private lateinit var options: b_2

    private lateinit var stringAdapter: a_2<String>

    private lateinit var nullableStringAdapter: a_2<String?>

    private lateinit var nullableIntAdapter: a_2<Int?>

    @Volatile
    private var constructorRef: Constructor<Edith2ApiSpeechaiCaptionRsyncGetCaptionPostRequestBody>? = null

    /**
     * Capacity 76 = 20 prefix + 2 parentheses + 54 class-name characters. Renaming the class
     * changes the needed size.
     */
    override fun toString() = buildString(76) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Edith2ApiSpeechaiCaptionRsyncGetCaptionPostRequestBody")
        append(')')
    }
}
