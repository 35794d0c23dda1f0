/*
 * Maps Edith2ConfiglistCopywriting2tab to and from a JSON object with Moshi, using a single string
 * adapter for all six properties. fromJson keeps one nullable local per property and assigns it
 * when selectName matches that property's name. It builds the object only after endObject. toJson
 * emits the six names in the same fixed order as the options table.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class Edith2ConfiglistCopywriting2tabJsonAdapter(moshi: Moshi) :
        JsonAdapter<Edith2ConfiglistCopywriting2tab>() {

    /**
     * Index order is the contract with fromJson: graffitiEntranceIconUrl is 5 here and must stay
     * the 5 branch. Reordering one side without the other would swap values between properties.
     */
    private var options: Options = Options.of(
            "text2ImageEntranceOn2TabPage",
            "graffitiEntranceOn2TabPage",
            "textDefaultOntext2ImagePage",
            "textDefaultOnGraffitiPalette",
            "topTitleOnGraffitiStyle",
            "graffitiEntranceIconUrl")
    /**
     * Created with the first property's name but shared by all six, since every property is a
     * nullable String.
     */
    private var nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "text2ImageEntranceOn2TabPage")

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistCopywriting2tab>? = null


    override fun toString(): String {
        return HashUtils.buildWithCapacity(53 , "GeneratedJsonAdapter(Edith2ConfiglistCopywriting2tab)")
    }

    override fun fromJson(reader: JsonReader): Edith2ConfiglistCopywriting2tab {
        var text2ImageEntranceOn2TabPage: String? = null
        var graffitiEntranceOn2TabPage: String? = null
        var textDefaultOntext2ImagePage: String? = null
        var textDefaultOnGraffitiPalette: String? = null
        var topTitleOnGraffitiStyle: String? = null
        var graffitiEntranceIconUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"topTitleOnGraffitiStyle":"T","graffitiEntranceIconUrl":null} selects 4
            // and then 5. This gives topTitleOnGraffitiStyle "T" and a null
            // graffitiEntranceIconUrl, while the four unlisted properties stay null.
            when (reader.selectName(options)) {
                0 -> text2ImageEntranceOn2TabPage = nullableStringAdapter.fromJson(reader)
                1 -> graffitiEntranceOn2TabPage = nullableStringAdapter.fromJson(reader)
                2 -> textDefaultOntext2ImagePage = nullableStringAdapter.fromJson(reader)
                3 -> textDefaultOnGraffitiPalette = nullableStringAdapter.fromJson(reader)
                4 -> topTitleOnGraffitiStyle = nullableStringAdapter.fromJson(reader)
                5 -> graffitiEntranceIconUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it cannot match, hence skipName before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Comes after the loop so that the object's closing brace is consumed before the result is
        // built.
        reader.endObject()
        return Edith2ConfiglistCopywriting2tab(
            text2ImageEntranceOn2TabPage = text2ImageEntranceOn2TabPage,
            graffitiEntranceOn2TabPage = graffitiEntranceOn2TabPage,
            textDefaultOntext2ImagePage = textDefaultOntext2ImagePage,
            textDefaultOnGraffitiPalette = textDefaultOnGraffitiPalette,
            topTitleOnGraffitiStyle = topTitleOnGraffitiStyle,
            graffitiEntranceIconUrl = graffitiEntranceIconUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistCopywriting2tab?) {
        // Only the top-level value must be non-null; any of its six strings may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text2ImageEntranceOn2TabPage")
        nullableStringAdapter.toJson(writer, value_.text2ImageEntranceOn2TabPage)
        writer.name("graffitiEntranceOn2TabPage")
        nullableStringAdapter.toJson(writer, value_.graffitiEntranceOn2TabPage)
        writer.name("textDefaultOntext2ImagePage")
        nullableStringAdapter.toJson(writer, value_.textDefaultOntext2ImagePage)
        writer.name("textDefaultOnGraffitiPalette")
        nullableStringAdapter.toJson(writer, value_.textDefaultOnGraffitiPalette)
        writer.name("topTitleOnGraffitiStyle")
        nullableStringAdapter.toJson(writer, value_.topTitleOnGraffitiStyle)
        writer.name("graffitiEntranceIconUrl")
        nullableStringAdapter.toJson(writer, value_.graffitiEntranceIconUrl)
        writer.endObject()
    }
}
