/*
 * Declares a JSON adapter for JarvisCapaMediaVideoFontDto with nullable slots for read options,
 * number, string and topic-array adapters, and a cached constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaMediaVideoFontDtoJsonAdapter(moshi: Moshi) :
    GenericBase<JarvisCapaMediaVideoFontDto>() {


    private var options: Options? = null

    private var nullableBigDecimalAdapter: GenericBase<BigDecimal?>? = null

    private var nullableStringAdapter: GenericBase<String?>? = null

    private var nullableArrayOfJarvisCapaTopicDTOAdapter: GenericBase<Array<JarvisCapaTopicDTO>?>? = null

    @Volatile
    private var constructorRef: Constructor<JarvisCapaMediaVideoFontDto>? = null

    /**
     * The capacity of 49 covers 21 prefix characters, the 27-character class name and the closing
     * bracket, so the builder never has to grow.
     */
    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(JarvisCapaMediaVideoFontDto)") }

}
