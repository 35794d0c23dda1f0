package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2LevelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2Level>() {
    private var options: Options? = null
    private var nullableStringAdapter: JsonAdapter<String?>? = null
    private var nullableIntAdapter: JsonAdapter<Int?>? = null
    /**
     * Volatile so a constructor stored by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2Level>? = null

    /**
     * Capacity 33 is the exact text length: 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(Edith2Level)") }

}
