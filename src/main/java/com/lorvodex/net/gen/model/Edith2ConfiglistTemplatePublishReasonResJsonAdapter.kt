/*
 * Turns a JSON object with a publishReasons key into Edith2ConfiglistTemplatePublishReasonRes and
 * back. Each array element is converted by the Moshi-supplied adapter for Edith2MediaReasonMap.
 * The reader walks every key of the object, while the writer produces exactly one key.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor

class Edith2ConfiglistTemplatePublishReasonResJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistTemplatePublishReasonRes>() {
	private val options: JsonReader.Options = JsonReader.Options.of("publishReasons")

	private val nullableArrayOfEdith2MediaReasonMapAdapter: JsonAdapter<Array<Edith2MediaReasonMap>?> =
			moshi.adapter(Array<Edith2MediaReasonMap>::class.java, emptySet())

	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistTemplatePublishReasonRes>? = null

	override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTemplatePublishReasonRes)"

	override fun fromJson(reader: JsonReader): Edith2ConfiglistTemplatePublishReasonRes {
		var publishReasons: Array<Edith2MediaReasonMap>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName yields 0 for publishReasons and -1 for every other name, the only two
			// results this when has to cover.
			when (reader.selectName(options)) {
				0 -> publishReasons = nullableArrayOfEdith2MediaReasonMapAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		// endObject must follow the loop so the reader is left just past this object for the
		// caller, for example when the object is an element of an enclosing array.
		reader.endObject()
		return Edith2ConfiglistTemplatePublishReasonRes(
			publishReasons = publishReasons
		)
	}

	override fun toJson(writer: JsonWriter, value: Edith2ConfiglistTemplatePublishReasonRes?) {
		// Unlike reading, writing accepts no null root value and throws NullPointerException
		// instead.
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("publishReasons")
		nullableArrayOfEdith2MediaReasonMapAdapter.toJson(writer, value.publishReasons)
		writer.endObject()
	}
}
