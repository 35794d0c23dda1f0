package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2MediaAIMomentCommonTopicJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2MediaAIMomentCommonTopic>() {
    private lateinit var options: JsonReader.Options

    private lateinit var nullableStringAdapter: JsonAdapter<String?>

    @Volatile
    private var constructorRef: Constructor<Edith2MediaAIMomentCommonTopic>? = null


    override fun toString(): String = "GeneratedJsonAdapter(Edith2MediaAIMomentCommonTopic)"
}
