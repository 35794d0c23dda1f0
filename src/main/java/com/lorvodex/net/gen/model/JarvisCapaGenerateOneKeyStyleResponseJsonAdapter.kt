package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/** ADAPTER FOR [the JarvisCapaGenerateOneKeyStyleResponse][JarvisCapaGenerateOneKeyStyleResponse] MODEL */
class JarvisCapaGenerateOneKeyStyleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JarvisCapaGenerateOneKeyStyleResponse>() {
    private var options: JsonReader.Options? = null
    private var nullableArrayOfJarvisCapaOneKeyStyleDTOAdapter: JsonAdapter<Array<JarvisCapaOneKeyStyleDTO>?>? =
        null
    /**
     * Volatile so that a constructor cached by one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<JarvisCapaGenerateOneKeyStyleResponse>? = null

    /**
     * The capacity 59 is the exact output length: a 21-character prefix, a 37-character name and
     * ')'.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(JarvisCapaGenerateOneKeyStyleResponse").append(')')
    }
}
