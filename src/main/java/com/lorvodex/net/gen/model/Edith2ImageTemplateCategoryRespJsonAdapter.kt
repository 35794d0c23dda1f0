/*
 * Reads and writes Edith2ImageTemplateCategoryResp as a JSON object with the keys
 * imageTemplateCategories and count, handing each value to a Moshi adapter for its type. Both
 * field adapters are built once from the constructor's Moshi and reused by every call. fromJson
 * fills two locals and builds the response when the object ends, so a key that never appears stays
 * null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Options and adapters for the imageTemplateCategories array and the count.
 */
class Edith2ImageTemplateCategoryRespJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ImageTemplateCategoryResp>() {

    /**
     * The position of each name here is the index selectName returns, so it must match the
     * branches in fromJson: 0 for imageTemplateCategories, 1 for count.
     */
    private var options: JsonReader.Options = JsonReader.Options.of(
        "imageTemplateCategories",
        "count",
      )

    private var nullableArrayOfEdith2ImageTemplateCategoryAdapter: JsonAdapter<Array<Edith2ImageTemplateCategory>?> =
        moshi.adapter(Types.arrayOf(Edith2ImageTemplateCategory::class.java), emptySet(), "imageTemplateCategories")

    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "count")

    @Volatile
    private var constructorRef: Constructor<Edith2ImageTemplateCategoryResp>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ImageTemplateCategoryResp)"

    override fun fromJson(reader: JsonReader): Edith2ImageTemplateCategoryResp {
        var imageTemplateCategories: Array<Edith2ImageTemplateCategory>? = null
        var count: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageTemplateCategories = nullableArrayOfEdith2ImageTemplateCategoryAdapter.fromJson(reader)
                1 -> count = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key gives -1, and both its name and value are skipped, so
                    // {"count": 3, "extra": true} yields count 3 and a null array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Edith2ImageTemplateCategoryResp(
            imageTemplateCategories = imageTemplateCategories,
            count = count
        )
    }

    override fun toJson(writer: JsonWriter, value_: Edith2ImageTemplateCategoryResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written on every call, including one whose property is null, which the
        // field adapter then receives as it is.
        writer.beginObject()
        writer.name("imageTemplateCategories")
        nullableArrayOfEdith2ImageTemplateCategoryAdapter.toJson(writer, value_.imageTemplateCategories)
        writer.name("count")
        nullableBigDecimalAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
  }
