package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class JarvisCapaPhotoAlbumTopicJsonAdapter(moshi: c_2) : a_2<JarvisCapaPhotoAlbumTopic>() {

    /**
     * Keys match the property names, in constructor order.
     */
    private val options: b_2 = b_2.of(
            "id",
            "link",
            "name",
            "pageId"
    )

    private val nullableStringAdapter: a_2<String?> = moshi.adapter(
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
