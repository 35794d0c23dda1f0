/*
 * Reads and writes Edith2DrawPackage as a JSON object through Moshi. One Int adapter is shared by
 * drawType and id, and one String adapter is shared by url, md5 and name. Every property is
 * optional, so an absent key and an explicit null both yield null, and missing data raises no read
 * error. toJson always emits all five keys in declaration order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class Edith2DrawPackageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2DrawPackage>() {
    /**
     * The position in this list is the index selectName returns, so 0 is drawType and 4 is name;
     * keep it aligned with the when branches.
     */
    private var options: Options = Options.of("drawType", "url", "md5", "id", "name")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which can carry a JSON null.
     */
    private var nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "drawType")

    private var nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<Edith2DrawPackage>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Edith2DrawPackage)"

    public override fun fromJson(reader: JsonReader): Edith2DrawPackage {
        var drawType: Int? = null
        var url: String? = null
        var md5: String? = null
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value, so two id entries keep the second;
            // keys that match nothing give -1.
            when (reader.selectName(options)) {
                0 -> drawType = nullableIntAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> md5 = nullableStringAdapter.fromJson(reader)
                3 -> id = nullableIntAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Edith2DrawPackage(drawType = drawType, url = url, md5 = md5, id = id, name = name)
    }

    public override fun toJson(writer: JsonWriter, value_: Edith2DrawPackage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drawType")
        nullableIntAdapter.toJson(writer, value_.drawType)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("md5")
        nullableStringAdapter.toJson(writer, value_.md5)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
