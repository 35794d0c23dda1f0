package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2LgsqBeatsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2LgsqBeatsModel>() {
    private var options: Options? = null
    private var nullableDoubleAdapter: JsonAdapter<Double?>? = null
    private var nullableIntAdapter: JsonAdapter<Int?>? = null
    /**
     * Volatile makes a constructor stored here visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2LgsqBeatsModel>? = null

    /**
     * Capacity 42 is the exact length: 21 for the prefix, 20 for the name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(Edith2LgsqBeatsModel)") }

}
