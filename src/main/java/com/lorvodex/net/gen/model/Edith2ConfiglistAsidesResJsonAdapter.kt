package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistAsidesResJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2ConfiglistAsidesRes>() {

    private lateinit var options: Options

    private lateinit var nullableArrayOfEdith2ConfiglistAsideAdapter:
            JsonAdapter<Array<Edith2ConfiglistAside>?>

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistAsidesRes>? = null
    /**
     * 47 is 21 for the prefix, 25 for the name and 1 for ')'.
     */
    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(").append("Edith2ConfiglistAsidesRes").append(')') }
}
