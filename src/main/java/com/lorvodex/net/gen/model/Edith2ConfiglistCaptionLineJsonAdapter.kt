package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class Edith2ConfiglistCaptionLineJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ConfiglistCaptionLine>() {

    private lateinit var options: Options
    private var nullableIntAdapter: JsonAdapter<Int?>? = null
    private var nullableStringAdapter: JsonAdapter<String?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistCaptionLine>? = null


    override fun toString(): String {
        // Capacity 49 equals the text length: 21 for the prefix, 27 for the class name, 1 for the
        // bracket.
        return HashUtils.buildWithCapacity(49 , "GeneratedJsonAdapter(Edith2ConfiglistCaptionLine)")
    }
}
