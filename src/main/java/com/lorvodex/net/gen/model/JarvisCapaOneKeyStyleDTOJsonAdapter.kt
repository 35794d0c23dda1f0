/*
 * Converts JarvisCapaOneKeyStyleDTO to and from JSON and hands the nested parts to other adapters
 * obtained from Moshi. An array adapter handles cardHashList and an object adapter handles
 * musicInfo, while String and boxed Int adapters cover the remaining fields. Each adapter is
 * looked up once in the constructor, so that lookup fails when this adapter is created if Moshi
 * cannot supply adapters for JarvisCapaCardHashDTO and JarvisCapaOneKeyMusicDTO. fromJson and
 * toJson use the same six names in the same order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCapaOneKeyStyleDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JarvisCapaOneKeyStyleDTO>() {
    private val options: Options =
        Options.of("cardHashList", "musicInfo", "image", "name", "desc", "id")

    /**
     * Requesting the array class gives an adapter that reads a JSON array element by element
     * through Moshi's adapter for JarvisCapaCardHashDTO.
     */
    private val nullableArrayOfJarvisCapaCardHashDTOAdapter: JsonAdapter<Array<JarvisCapaCardHashDTO>?> =
        moshi.adapter(Array<JarvisCapaCardHashDTO>::class.java)
    private val nullableJarvisCapaOneKeyMusicDTOAdapter: JsonAdapter<JarvisCapaOneKeyMusicDTO?> =
        moshi.adapter(JarvisCapaOneKeyMusicDTO::class.java)
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java)
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType)

    @Volatile
    private var constructorRef: Constructor<JarvisCapaOneKeyStyleDTO>? = null

    override fun fromJson(reader: JsonReader): JarvisCapaOneKeyStyleDTO {
        var cardHashList: Array<JarvisCapaCardHashDTO>? = null
        var musicInfo: JarvisCapaOneKeyMusicDTO? = null
        var image: String? = null
        var name: String? = null
        var desc: String? = null
        var id: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows options: 0 is cardHashList, 1 is musicInfo, 2 to 4 are the strings
            // and 5 is id. An absent key leaves its local null.
            when (reader.selectName(options)) {
                // The nested array or object is consumed in full by its adapter before the loop
                // asks for the next key.
                0 -> cardHashList = nullableArrayOfJarvisCapaCardHashDTOAdapter.fromJson(reader)
                1 -> musicInfo = nullableJarvisCapaOneKeyMusicDTOAdapter.fromJson(reader)
                2 -> image = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> desc = nullableStringAdapter.fromJson(reader)
                5 -> id = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unlisted keys are skipped together with their values, so the loop stays on
                    // key boundaries.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return JarvisCapaOneKeyStyleDTO(
            cardHashList = cardHashList,
            musicInfo = musicInfo,
            image = image,
            name = name,
            desc = desc,
            id = id
        )
    }

    override fun toString(): String = HashUtils.build(46, "GeneratedJsonAdapter(JarvisCapaOneKeyStyleDTO)")

    /**
     * A null value throws here. Wrapping the adapter with nullSafe() writes JSON null without
     * calling this method.
     */
    override fun toJson(writer: JsonWriter, value: JarvisCapaOneKeyStyleDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardHashList")
        nullableArrayOfJarvisCapaCardHashDTOAdapter.toJson(writer, value.cardHashList)
        writer.name("musicInfo")
        nullableJarvisCapaOneKeyMusicDTOAdapter.toJson(writer, value.musicInfo)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value.desc)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
