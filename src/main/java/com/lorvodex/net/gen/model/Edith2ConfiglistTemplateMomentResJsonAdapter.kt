/*
 * Maps Edith2ConfiglistTemplateMomentRes to and from JSON through a single demos key. Element
 * conversion is left to the array adapter that Moshi resolves once, when this adapter is created.
 * Reading tolerates missing, repeated and unknown keys, while writing emits demos every time.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor

class Edith2ConfiglistTemplateMomentResJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistTemplateMomentRes>() {
	private val options: JsonReader.Options = JsonReader.Options.of("demos")

	/**
	 * Resolved eagerly, so a demos element type that Moshi cannot handle fails here rather than on
	 * the first parse.
	 */
	private val nullableArrayOfEdith2ConfiglistDemosAdapter: JsonAdapter<Array<Edith2ConfiglistDemos>?> =
			moshi.adapter(Array<Edith2ConfiglistDemos>::class.java, emptySet())

	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistTemplateMomentRes>? = null

	override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTemplateMomentRes)"

	override fun fromJson(reader: JsonReader): Edith2ConfiglistTemplateMomentRes {
		var demos: Array<Edith2ConfiglistDemos>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// If demos appears twice, as in {"demos":[...],"demos":null}, the later null wins.
				0 -> demos = nullableArrayOfEdith2ConfiglistDemosAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return Edith2ConfiglistTemplateMomentRes(
			demos = demos
		)
	}

	override fun toJson(writer: JsonWriter, value: Edith2ConfiglistTemplateMomentRes?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("demos")
		nullableArrayOfEdith2ConfiglistDemosAdapter.toJson(writer, value.demos)
		writer.endObject()
	}
}
