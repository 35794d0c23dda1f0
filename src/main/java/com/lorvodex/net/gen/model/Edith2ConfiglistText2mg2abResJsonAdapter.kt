/*
 * Maps Edith2ConfiglistText2mg2abRes to and from a JSON object with five keys. Nested
 * Edith2ConfiglistText2ImgTypeResults elements go through the array adapter Moshi supplies for
 * them. Boolean and Int fields use boxed adapters so JSON null stays representable. Unknown keys
 * are skipped, and missing ones leave their property null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor

class Edith2ConfiglistText2mg2abResJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistText2mg2abRes>() {
	private val options: JsonReader.Options = JsonReader.Options.of("text2ImgTypeResults", "hasNext", "typeId",
			"resultExtraInfo", "recommendTitle")

	private val nullableArrayOfEdith2ConfiglistText2ImgTypeResultsAdapter: JsonAdapter<Array<Edith2ConfiglistText2ImgTypeResults>?> =
			moshi.adapter(Array<Edith2ConfiglistText2ImgTypeResults>::class.java, emptySet())

	/**
	 * javaObjectType requests java.lang.Boolean rather than primitive boolean, matching the
	 * nullable property.
	 */
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet())

	/**
	 * The Int adapter accepts only whole numbers in int range; a value such as 2.5 or 3000000000
	 * makes fromJson throw JsonDataException.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet())

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet())

	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistText2mg2abRes>? = null

	override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistText2mg2abRes)"

	override fun fromJson(reader: JsonReader): Edith2ConfiglistText2mg2abRes {
		var text2ImgTypeResults: Array<Edith2ConfiglistText2ImgTypeResults>? = null
		var hasNext: Boolean? = null
		var typeId: Int? = null
		var resultExtraInfo: String? = null
		var recommendTitle: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> text2ImgTypeResults = nullableArrayOfEdith2ConfiglistText2ImgTypeResultsAdapter.fromJson(reader)
				// This local hasNext is unrelated to reader.hasNext() in the loop condition, which
				// asks whether the object has more names.
				1 -> hasNext = nullableBooleanAdapter.fromJson(reader)
				2 -> typeId = nullableIntAdapter.fromJson(reader)
				3 -> resultExtraInfo = nullableStringAdapter.fromJson(reader)
				4 -> recommendTitle = nullableStringAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"typeId":7,"hasNext":false} yields typeId = 7, hasNext = false and null
		// for the remaining three properties.
		return Edith2ConfiglistText2mg2abRes(
			text2ImgTypeResults = text2ImgTypeResults,
			hasNext = hasNext,
			typeId = typeId,
			resultExtraInfo = resultExtraInfo,
			recommendTitle = recommendTitle
		)
	}

	override fun toJson(writer: JsonWriter, value: Edith2ConfiglistText2mg2abRes?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("text2ImgTypeResults")
		nullableArrayOfEdith2ConfiglistText2ImgTypeResultsAdapter.toJson(writer, value.text2ImgTypeResults)
		writer.name("hasNext")
		nullableBooleanAdapter.toJson(writer, value.hasNext)
		writer.name("typeId")
		nullableIntAdapter.toJson(writer, value.typeId)
		writer.name("resultExtraInfo")
		nullableStringAdapter.toJson(writer, value.resultExtraInfo)
		writer.name("recommendTitle")
		nullableStringAdapter.toJson(writer, value.recommendTitle)
		writer.endObject()
	}
}
