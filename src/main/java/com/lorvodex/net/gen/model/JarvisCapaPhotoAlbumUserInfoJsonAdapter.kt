/*
 * Maps JarvisCapaPhotoAlbumUserInfo to and from a JSON object with the string keys userId,
 * userImage, nickname and useButton. Reading starts every field at null and fills a field when its
 * key is found. A repeated key overwrites the earlier value, and unknown keys are dropped. Writing
 * emits all four keys in the same order and spelling, so a key missing from the input leaves its
 * property null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor

class JarvisCapaPhotoAlbumUserInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<JarvisCapaPhotoAlbumUserInfo>() {

    /**
     * selectName answers with the index in this list, and the branches 0 to 3 below depend on that
     * order.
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

    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(JarvisCapaPhotoAlbumUserInfo)") }

    override fun fromJson(reader: JsonReader): JarvisCapaPhotoAlbumUserInfo {
        var userId: String? = null
        var userImage: String? = null
        var nickname: String? = null
        var useButton: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = nullableStringAdapter.fromJson(reader)
                1 -> userImage = nullableStringAdapter.fromJson(reader)
                2 -> nickname = nullableStringAdapter.fromJson(reader)
                3 -> useButton = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is consumed first.
                    // Its value is then skipped, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JarvisCapaPhotoAlbumUserInfo(
            userId = userId,
            userImage = userImage,
            nickname = nickname,
            useButton = useButton
        )
    }

    override fun toJson(writer: JsonWriter, value: JarvisCapaPhotoAlbumUserInfo?) {
        // Writing a null user info is refused; callers that may hold null must go through
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("userImage")
        nullableStringAdapter.toJson(writer, value.userImage)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value.nickname)
        writer.name("useButton")
        nullableStringAdapter.toJson(writer, value.useButton)
        writer.endObject()
    }
}
