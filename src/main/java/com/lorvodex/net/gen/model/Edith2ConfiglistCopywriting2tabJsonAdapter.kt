package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class Edith2ConfiglistCopywriting2tabJsonAdapter(moshi: Moshi) :
        JsonAdapter<Edith2ConfiglistCopywriting2tab>() {

    private lateinit var options: Options
    private var nullableStringAdapter: JsonAdapter<String?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistCopywriting2tab>? = null


    override fun toString(): String {
        // Capacity 53 equals the text length: 21 for the prefix, 31 for the class name, 1 for the
        // bracket.
        return HashUtils.buildWithCapacity(53 , "GeneratedJsonAdapter(Edith2ConfiglistCopywriting2tab)")
    }
}
