/*
 * Converts JarvisOnboardingRecommendSocialV2Response to and from a JSON object with title,
 * subtitle and an items array. fromJson reads the keys in any order and skips unknown ones. It
 * hands each items element to whatever adapter Moshi resolves for
 * JarvisOnboardingRecommendSocialItem, then builds the response from three nullable locals. toJson
 * writes the three keys in a fixed order. A missing key reads as null.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class JarvisOnboardingRecommendSocialV2ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisOnboardingRecommendSocialV2Response>() {

    private var options: JsonReader.Options
    @Volatile
    private var constructorRef: Constructor<JarvisOnboardingRecommendSocialV2Response?>? = null

    private var nullableStringAdapter: JsonAdapter<String?>
    private var nullableArrayOfJarvisOnboardingRecommendSocialItemAdapter: JsonAdapter<Array<JarvisOnboardingRecommendSocialItem>?>

    init {
        options = JsonReader.Options.of(
            "title",
            "subtitle",
            "items"
        )

        // This string adapter serves both title and subtitle. The "title" label only affects
        // lookup error messages.
        nullableStringAdapter = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "title"
        ).nullSafe()

        // Types.arrayOf describes an array of items, which Moshi's array adapter reads element by
        // element. The result is an array the same length as the JSON array, so [] gives an empty
        // array and a JSON null gives null.
        nullableArrayOfJarvisOnboardingRecommendSocialItemAdapter = moshi.adapter<Array<JarvisOnboardingRecommendSocialItem>?>(
            Types.arrayOf(JarvisOnboardingRecommendSocialItem::class.java),
            emptySet(),
            "items"
        ).nullSafe()
    }

    override fun toString(): String = HashUtils.hash(63, "GeneratedJsonAdapter(JarvisOnboardingRecommendSocialV2Response)")

    override fun fromJson(reader: JsonReader): JarvisOnboardingRecommendSocialV2Response {
        var title: String? = null
        var subtitle: String? = null
        var items: Array<JarvisOnboardingRecommendSocialItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                // If any element fails to parse, the exception stops the whole read and no
                // response object is returned.
                2 -> items = nullableArrayOfJarvisOnboardingRecommendSocialItemAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JarvisOnboardingRecommendSocialV2Response(
            title = title,
            subtitle = subtitle,
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value: JarvisOnboardingRecommendSocialV2Response?) {
        // This throws for a null response because only a nullSafe() wrapper may write a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("items")
        // Each element goes back out through the item adapter. A null array becomes nullValue,
        // which the writer drops unless serializeNulls is on.
        nullableArrayOfJarvisOnboardingRecommendSocialItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
