package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class JarvisCapaPhotoAlbumUserInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<JarvisCapaPhotoAlbumUserInfo>() {

    /**
     * Keys mirror the property names in constructor order.
     */
    private val options: Options = Options.of(
            "userId",
            "userImage",
            "nickname",
            "useButton"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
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
