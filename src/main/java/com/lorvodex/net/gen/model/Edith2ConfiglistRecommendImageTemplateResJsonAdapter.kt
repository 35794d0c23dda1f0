/*
 * Converts Edith2ConfiglistRecommendImageTemplateRes to and from JSON with Moshi. The single key
 * itemList maps onto the imageTemplateItems property through an array adapter for
 * Edith2ImageTemplateInfo. fromJson clears bit 0 of mask0 when itemList appears, then uses either
 * the plain constructor or the cached reflective default-argument constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Edith2ConfiglistRecommendImageTemplateResJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistRecommendImageTemplateRes>() {
	/**
	 * Only itemList gives index 0; every other key gives -1.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("itemList")

	private val nullableArrayOfEdith2ImageTemplateInfoAdapter: JsonAdapter<Array<Edith2ImageTemplateInfo>?> =
		moshi.adapter(Types.arrayOf(Edith2ImageTemplateInfo::class.java), emptySet(), "imageTemplateItems")

	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistRecommendImageTemplateRes>? = null

	/**
	 * 63 = 21 + 41 + 1.
	 */
	override fun toString(): String = buildString(63) {
		append("GeneratedJsonAdapter(").append("Edith2ConfiglistRecommendImageTemplateRes").append(')')
	}

	override fun fromJson(reader: JsonReader): Edith2ConfiglistRecommendImageTemplateRes {
		var imageTemplateItems: Array<Edith2ImageTemplateInfo>? = null
		// each property read clears its bit; bits left set fall back to the default value
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					imageTemplateItems = nullableArrayOfEdith2ImageTemplateInfoAdapter.fromJson(reader)
					// itemList is the sole tracked key, so bit 0 is the only bit that can be
					// cleared.
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// With one property the full-set test is 0xfffffffe; an object without itemList keeps
		// mask0 at -1.
		if (mask0 == 0xfffffffe.toInt()) {
			return Edith2ConfiglistRecommendImageTemplateRes(
				imageTemplateItems = imageTemplateItems
			)
		} else {
			// Signature: the array type, the Int mask, then the marker class.
			val localConstructor: Constructor<Edith2ConfiglistRecommendImageTemplateRes> = this.constructorRef
				?: Edith2ConfiglistRecommendImageTemplateRes::class.java.getDeclaredConstructor(
					Array<Edith2ImageTemplateInfo>::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER
				).also { this.constructorRef = it }
			// The trailing null fills the marker parameter.
			return localConstructor.newInstance(imageTemplateItems, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistRecommendImageTemplateRes?) {
		if (value_ == null) {
			// Callers wanting JSON null output wrap this adapter with nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("itemList")
		nullableArrayOfEdith2ImageTemplateInfoAdapter.toJson(writer, value_.imageTemplateItems)
		writer.endObject()
	}
}
