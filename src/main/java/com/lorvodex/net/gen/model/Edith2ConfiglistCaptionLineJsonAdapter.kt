/*
 * Converts Edith2ConfiglistCaptionLine to and from a JSON object with Moshi. fromJson walks the
 * object's names and uses the options table to send each known name to a branch. That branch fills
 * a local that starts as null, so an absent key leaves its property null. toJson writes all four
 * names in a fixed order through two shared delegates: one serves both integers and one serves
 * both strings.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class Edith2ConfiglistCaptionLineJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ConfiglistCaptionLine>() {

    /**
     * selectName returns the index of a name in this list, so "le" yields 1 and must stay paired
     * with branch 1 in fromJson.
     */
    private val options: Options = Options.of("ls", "le", "extraInfo", "line")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "ls")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "extraInfo")

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistCaptionLine>? = null


    override fun toString(): String {
        return HashUtils.buildWithCapacity(49 , "GeneratedJsonAdapter(Edith2ConfiglistCaptionLine)")
    }

    override fun fromJson(reader: JsonReader): Edith2ConfiglistCaptionLine {
        var ls: Int? = null
        var le: Int? = null
        var extraInfo: String? = null
        var line: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"le":5,"x":1,"le":7}, le ends as 7 because a repeated key overwrites the
            // earlier value, "x" is skipped and ls stays null.
            when (reader.selectName(options)) {
                0 -> ls = nullableIntAdapter.fromJson(reader)
                1 -> le = nullableIntAdapter.fromJson(reader)
                2 -> extraInfo = nullableStringAdapter.fromJson(reader)
                3 -> line = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is discarded before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Edith2ConfiglistCaptionLine(ls = ls, le = le, extraInfo = extraInfo, line = line)
    }

    override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistCaptionLine?) {
        // A null line object is rejected here, but null properties inside a non-null one are still
        // handed to the nullable delegates.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ls")
        nullableIntAdapter.toJson(writer, value_.ls)
        writer.name("le")
        nullableIntAdapter.toJson(writer, value_.le)
        writer.name("extraInfo")
        nullableStringAdapter.toJson(writer, value_.extraInfo)
        writer.name("line")
        nullableStringAdapter.toJson(writer, value_.line)
        writer.endObject()
    }
}
