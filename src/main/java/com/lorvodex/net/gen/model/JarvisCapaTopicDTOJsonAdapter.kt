/*
 * Moshi adapter type for JarvisCapaTopicDTO; every property is a String, so one nullable String
 * delegate slot covers them all, alongside an Options slot and a constructor cache.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class JarvisCapaTopicDTOJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisCapaTopicDTO>() {

    @Volatile
    private var constructorRef: Constructor<JarvisCapaTopicDTO>? = null

    private var options: Options? = null

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(JarvisCapaTopicDTO)") }
}
