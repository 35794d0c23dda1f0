/*
 * Converts Edith2Level to and from a JSON object with Moshi. Reading walks the object's keys once
 * and matches each against a fixed name table by index. Each match is stored in a local variable,
 * and the data class is built only after the closing brace, so keys absent from the input leave
 * their property null. Writing emits the eight names in a fixed order through two shared delegates
 * obtained from Moshi at construction: one for strings and one for boxed integers.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2LevelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2Level>() {
    /**
     * A name's position in this table is the index that selectName returns, so the when branches
     * in fromJson depend on this exact order.
     */
    private var options: Options = Options.of(
        "desc", "icon", "image", "imageLink", "levelName", "link", "number", "title")
    /**
     * This one delegate serves all seven String properties; "desc" only labels the lookup.
     */
    private var nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "desc")
    private var nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "number")
    @Volatile
    private var constructorRef: Constructor<Edith2Level>? = null

    /**
     * The capacity of 33 is the exact length of the returned text: 21 characters for
     * "GeneratedJsonAdapter(", 11 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(Edith2Level)") }

    override fun fromJson(reader: JsonReader): Edith2Level {
        var desc: String? = null
        var icon: String? = null
        var image: String? = null
        var imageLink: String? = null
        var levelName: String? = null
        var link: String? = null
        var number: Int? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"number":1,"number":2} yields
            // number 2.
            when (reader.selectName(options)) {
                0 -> desc = nullableStringAdapter.fromJson(reader)
                1 -> icon = nullableStringAdapter.fromJson(reader)
                2 -> image = nullableStringAdapter.fromJson(reader)
                3 -> imageLink = nullableStringAdapter.fromJson(reader)
                4 -> levelName = nullableStringAdapter.fromJson(reader)
                5 -> link = nullableStringAdapter.fromJson(reader)
                6 -> number = nullableIntAdapter.fromJson(reader)
                7 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it, so the name
                    // and then its value must both be skipped before the next key can be read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This is reached only after hasNext reports no more names, and it consumes the closing
        // brace so an enclosing reader can continue.
        reader.endObject()
        return Edith2Level(
            desc = desc,
            icon = icon,
            image = image,
            imageLink = imageLink,
            levelName = levelName,
            link = link,
            number = number,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: Edith2Level?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written even when its property is null; whether that pair then appears in
        // the output depends on the writer's serializeNulls setting.
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("imageLink")
        nullableStringAdapter.toJson(writer, value_.imageLink)
        writer.name("levelName")
        nullableStringAdapter.toJson(writer, value_.levelName)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("number")
        nullableIntAdapter.toJson(writer, value_.number)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

}
