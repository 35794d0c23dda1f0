/*
 * Moshi adapter type for JarvisCapaTransitionsDTO, holding an Options slot, a cached constructor
 * and one nullable delegate slot each for its Int, String and Boolean properties.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class JarvisCapaTransitionsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisCapaTransitionsDTO>() {

    /**
     * Volatile keeps the cached constructor visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<JarvisCapaTransitionsDTO>? = null

    private var options: Options? = null

    private var nullableIntAdapter: JsonAdapter<Int?>? = null

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null

    /**
     * The capacity of 46 matches the label's length.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(JarvisCapaTransitionsDTO)") }
}
