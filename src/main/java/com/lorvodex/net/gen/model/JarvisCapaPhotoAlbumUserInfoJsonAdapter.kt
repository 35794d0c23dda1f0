package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class JarvisCapaPhotoAlbumUserInfoJsonAdapter(moshi: c_2) :
    a_2<JarvisCapaPhotoAlbumUserInfo>() {

    /**
     * Keys mirror the property names in constructor order.
     */
    private val options: b_2 = b_2.of(
            "userId",
            "userImage",
            "nickname",
            "useButton"
    )

    private val nullableStringAdapter: a_2<String?> = moshi.adapter(
            String::class.java,
        emptySet(),
        "userId"
    )

    @Volatile
    private var constructorRef: Constructor<JarvisCapaPhotoAlbumUserInfo>? = null

    /**
     * 50 equals the text's length, so no buffer growth occurs.
     */
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(JarvisCapaPhotoAlbumUserInfo)") }
}
