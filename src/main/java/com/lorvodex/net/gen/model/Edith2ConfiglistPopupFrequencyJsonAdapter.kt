/*
 * Converts Edith2ConfiglistPopupFrequency to and from JSON through Moshi. The two Int limits share
 * one boxed Int adapter, and subLimit uses an array adapter for Edith2ConfiglistSubLimitV4.
 * fromJson clears a mask0 bit for every recognised key. It builds the object directly when all
 * three keys were present, or via the reflected default-argument constructor when any was missing.
 * toJson writes dailyLimit, weeklyLimit and subLimit in that order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Edith2ConfiglistPopupFrequencyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistPopupFrequency>() {
	/**
	 * JSON keys here are camelCase and equal the property names; their order gives indices 0 to 2.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("dailyLimit", "weeklyLimit", "subLimit")

	/**
	 * Boxed Integer adapter, so JSON null is accepted for either limit.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> =
		moshi.adapter(Int::class.javaObjectType, emptySet(), "dailyLimit")

	private val nullableArrayOfEdith2ConfiglistSubLimitV4Adapter: JsonAdapter<Array<Edith2ConfiglistSubLimitV4>?> =
		moshi.adapter(Types.arrayOf(Edith2ConfiglistSubLimitV4::class.java), emptySet(), "subLimit")

	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistPopupFrequency>? = null

	/**
	 * 52 = 21 + 30 + 1.
	 */
	override fun toString(): String = buildString(52) {
		append("GeneratedJsonAdapter(").append("Edith2ConfiglistPopupFrequency").append(')')
	}

	override fun fromJson(reader: JsonReader): Edith2ConfiglistPopupFrequency {
		var dailyLimit: Int? = null
		var weeklyLimit: Int? = null
		var subLimit: Array<Edith2ConfiglistSubLimitV4>? = null
		// each property read clears its bit; bits left set fall back to the default value
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					dailyLimit = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					// weeklyLimit clears bit 1 (0xfffffffd). The bits follow the constructor
					// parameter order, not the order of keys in the input.
					weeklyLimit = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					subLimit = nullableArrayOfEdith2ConfiglistSubLimitV4Adapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				-1 -> {
					// Unknown keys are skipped along with their values.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: {"dailyLimit":5,"subLimit":[]} gives -1 & 0xfffffffe & 0xfffffffb = 0xfffffffa.
		// That is not 0xfffffff8, so weeklyLimit comes from its default.
		if (mask0 == 0xfffffff8.toInt()) {
			return Edith2ConfiglistPopupFrequency(
				dailyLimit = dailyLimit,
				weeklyLimit = weeklyLimit,
				subLimit = subLimit
			)
		} else {
			// The parameter list mirrors the primary constructor, followed by the Int mask and the
			// marker class.
			val localConstructor: Constructor<Edith2ConfiglistPopupFrequency> = this.constructorRef
				?: Edith2ConfiglistPopupFrequency::class.java.getDeclaredConstructor(
					Int::class.javaObjectType,
					Int::class.javaObjectType,
					Array<Edith2ConfiglistSubLimitV4>::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER
				).also { this.constructorRef = it }
			return localConstructor.newInstance(dailyLimit, weeklyLimit, subLimit, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistPopupFrequency?) {
		if (value_ == null) {
			// Rejects null input instead of writing JSON null.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("dailyLimit")
		nullableIntAdapter.toJson(writer, value_.dailyLimit)
		writer.name("weeklyLimit")
		nullableIntAdapter.toJson(writer, value_.weeklyLimit)
		writer.name("subLimit")
		nullableArrayOfEdith2ConfiglistSubLimitV4Adapter.toJson(writer, value_.subLimit)
		writer.endObject()
	}
}
