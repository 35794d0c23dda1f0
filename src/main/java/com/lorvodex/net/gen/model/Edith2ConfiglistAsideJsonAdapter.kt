package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistAsideJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2ConfiglistAside>() {

    private lateinit var options: Options

    private lateinit var nullableStringAdapter: JsonAdapter<String?>

    private lateinit var nullableArrayOfEdith2ConfiglistTopicInfoAdapter:
            JsonAdapter<Array<Edith2ConfiglistTopicInfo>?>

    /**
     * Volatile, so a value cached by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistAside>? = null
    /**
     * 43 is 21 for the prefix, 21 for the name and 1 for ')'.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(").append("Edith2ConfiglistAside").append(')') }
}
