package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2LoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2LoginResponse>() {
    private var options: Options? = null
    private var nullableStringAdapter: JsonAdapter<String?>? = null
    private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null
    private var nullableIntAdapter: JsonAdapter<Int?>? = null
    private var nullableEdith2LevelAdapter: JsonAdapter<Edith2Level?>? = null
    private var nullableArrayOfIntAdapter: JsonAdapter<Array<Int>?>? = null
    private var nullableEdith2UserInfoLoginExpMapAdapter: JsonAdapter<Edith2UserInfoLoginExpMap?>? =
        null
    /**
     * Volatile so a constructor set by one thread is seen by all others.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2LoginResponse>? = null

    /**
     * Capacity 41 matches the text: 21 prefix characters, 19 name characters, one closing
     * parenthesis, so the builder never regrows.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(Edith2LoginResponse)") }

}
