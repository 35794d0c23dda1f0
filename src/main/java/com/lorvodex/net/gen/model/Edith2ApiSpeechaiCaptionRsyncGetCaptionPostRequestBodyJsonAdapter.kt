/*
 * Declares the Moshi adapter type for the caption request body. It holds a key options list and
 * delegates for non-null strings, nullable strings and nullable ints, plus a toString that names
 * the target type.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ApiSpeechaiCaptionRsyncGetCaptionPostRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ApiSpeechaiCaptionRsyncGetCaptionPostRequestBody>() {

    private lateinit var options: Options

    private lateinit var stringAdapter: JsonAdapter<String>

    private lateinit var nullableStringAdapter: JsonAdapter<String?>

    private lateinit var nullableIntAdapter: JsonAdapter<Int?>

    @Volatile
    private var constructorRef: Constructor<Edith2ApiSpeechaiCaptionRsyncGetCaptionPostRequestBody>? = null

    /**
     * 76 is the 21-character prefix with its parenthesis, plus the 54-character type name, plus
     * the closing parenthesis.
     */
    override fun toString() = buildString(76) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Edith2ApiSpeechaiCaptionRsyncGetCaptionPostRequestBody")
        append(')')
    }
}
