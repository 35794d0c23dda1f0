/*
 * Converts JarvisCapaPageSuggestRes to and from a JSON object whose four keys each hold an array.
 * The elements are decoded through Moshi array adapters, built once for each element type. The
 * JSON key live_lessons maps to the property liveLessons in both directions, while the other three
 * keys match their property names. fromJson scans the keys, skips any others and builds the result
 * at the end. toJson writes all four keys in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCapaPageSuggestResJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JarvisCapaPageSuggestRes>() {
    /**
     * The input must use the snake_case live_lessons shown here. A key spelled liveLessons falls
     * to the -1 branch and is dropped.
     */
    private val options: Options =
        Options.of("users", "locations", "goods", "live_lessons")

    private val nullableArrayOfJarvisCapaUserInfoAdapter: JsonAdapter<Array<JarvisCapaUserInfo>?> =
        moshi.adapter(Array<JarvisCapaUserInfo>::class.java)
    private val nullableArrayOfJarvisCapaLocationInfoAdapter: JsonAdapter<Array<JarvisCapaLocationInfo>?> =
        moshi.adapter(Array<JarvisCapaLocationInfo>::class.java)
    private val nullableArrayOfJarvisCapaGoodInfoAdapter: JsonAdapter<Array<JarvisCapaGoodInfo>?> =
        moshi.adapter(Array<JarvisCapaGoodInfo>::class.java)
    private val nullableArrayOfJarvisLiveProductInfoAdapter: JsonAdapter<Array<JarvisLiveProductInfo>?> =
        moshi.adapter(Array<JarvisLiveProductInfo>::class.java)

    @Volatile
    private var constructorRef: Constructor<JarvisCapaPageSuggestRes>? = null

    override fun fromJson(reader: JsonReader): JarvisCapaPageSuggestRes {
        var users: Array<JarvisCapaUserInfo>? = null
        var locations: Array<JarvisCapaLocationInfo>? = null
        var goods: Array<JarvisCapaGoodInfo>? = null
        var liveLessons: Array<JarvisLiveProductInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"goods":[],"live_lessons":null}, goods becomes an empty array and liveLessons
            // becomes null. users and locations stay null because they never appear.
            when (reader.selectName(options)) {
                0 -> users = nullableArrayOfJarvisCapaUserInfoAdapter.fromJson(reader)
                1 -> locations = nullableArrayOfJarvisCapaLocationInfoAdapter.fromJson(reader)
                2 -> goods = nullableArrayOfJarvisCapaGoodInfoAdapter.fromJson(reader)
                3 -> liveLessons = nullableArrayOfJarvisLiveProductInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return JarvisCapaPageSuggestRes(
            users = users,
            locations = locations,
            goods = goods,
            liveLessons = liveLessons
        )
    }

    override fun toString(): String = HashUtils.build(46, "GeneratedJsonAdapter(JarvisCapaPageSuggestRes)")

    override fun toJson(writer: JsonWriter, value: JarvisCapaPageSuggestRes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        nullableArrayOfJarvisCapaUserInfoAdapter.toJson(writer, value.users)
        writer.name("locations")
        nullableArrayOfJarvisCapaLocationInfoAdapter.toJson(writer, value.locations)
        writer.name("goods")
        nullableArrayOfJarvisCapaGoodInfoAdapter.toJson(writer, value.goods)
        // Writes the same snake_case name that fromJson reads, so output from this adapter parses
        // back into liveLessons.
        writer.name("live_lessons")
        nullableArrayOfJarvisLiveProductInfoAdapter.toJson(writer, value.liveLessons)
        writer.endObject()
    }
}
