/*
 * Maps Edith2ConfiglistPoiType to and from JSON via Moshi, with a boxed Int adapter for type and a
 * String adapter for name. fromJson tracks seen keys in mask0. It uses the plain constructor only
 * when both keys appeared and otherwise the cached reflective default-argument constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Edith2ConfiglistPoiTypeJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistPoiType>() {
	private val options: JsonReader.Options = JsonReader.Options.of("type", "name")

	/**
	 * javaObjectType requests java.lang.Integer, so a JSON null can be held in type.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> =
		moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "name")

	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistPoiType>? = null

	/**
	 * 45 = 21 + 23 + 1.
	 */
	override fun toString(): String = buildString(45) {
		append("GeneratedJsonAdapter(").append("Edith2ConfiglistPoiType").append(')')
	}

	override fun fromJson(reader: JsonReader): Edith2ConfiglistPoiType {
		var type: Int? = null
		var name: String? = null
		// each property read clears its bit; bits left set fall back to the default value
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					type = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					name = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				-1 -> {
					// Any other key is consumed with its value and ignored.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: {"type":3} clears only bit 0, giving 0xfffffffe, so name is filled from its
		// default by the reflective path.
		if (mask0 == 0xfffffffc.toInt()) {
			return Edith2ConfiglistPoiType(
				type = type,
				name = name
			)
		} else {
			// The first Int::class.javaObjectType is the boxed type property;
			// Int::class.javaPrimitiveType is the mask.
			val localConstructor: Constructor<Edith2ConfiglistPoiType> = this.constructorRef
				?: Edith2ConfiglistPoiType::class.java.getDeclaredConstructor(
					Int::class.javaObjectType,
					String::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER
				).also { this.constructorRef = it }
			return localConstructor.newInstance(type, name, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistPoiType?) {
		if (value_ == null) {
			// Null values cannot be written unless the adapter is wrapped with nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("type")
		nullableIntAdapter.toJson(writer, value_.type)
		writer.name("name")
		nullableStringAdapter.toJson(writer, value_.name)
		writer.endObject()
	}
}
