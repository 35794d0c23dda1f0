package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class JarvisCapaPhotoAlbumTopicJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisCapaPhotoAlbumTopic>() {

    /**
     * Keys match the property names, in constructor order.
     */
    private val options: Options = Options.of(
            "id",
            "link",
            "name",
            "pageId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
        emptySet(),
        "id"
    )

    @Volatile
    private var constructorRef: Constructor<JarvisCapaPhotoAlbumTopic>? = null

    /**
     * 47 is the exact text length, so the builder never grows.
     */
    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(JarvisCapaPhotoAlbumTopic)") }
}
