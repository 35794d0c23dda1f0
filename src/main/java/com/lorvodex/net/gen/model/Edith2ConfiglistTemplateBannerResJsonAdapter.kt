/*
 * Converts Edith2ConfiglistTemplateBannerRes to and from a JSON object with the single key
 * bannerDtos. The array itself is handled by an adapter obtained from Moshi when this adapter is
 * constructed. fromJson scans keys in any order, keeps the last bannerDtos value and ignores every
 * other key. toJson always writes the key.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor

class Edith2ConfiglistTemplateBannerResJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistTemplateBannerRes>() {
	/**
	 * selectName returns 0 when the current name matches bannerDtos, the only entry in these
	 * options.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("bannerDtos")

	private val nullableArrayOfEdith2ConfiglistBannerDtoAdapter: JsonAdapter<Array<Edith2ConfiglistBannerDto>?> =
			moshi.adapter(Array<Edith2ConfiglistBannerDto>::class.java, emptySet())

	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistTemplateBannerRes>? = null

	override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTemplateBannerRes)"

	override fun fromJson(reader: JsonReader): Edith2ConfiglistTemplateBannerRes {
		var bannerDtos: Array<Edith2ConfiglistBannerDto>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> bannerDtos = nullableArrayOfEdith2ConfiglistBannerDtoAdapter.fromJson(reader)
				-1 -> {
					// selectName leaves an unmatched name unread. Both that name and its value,
					// however deeply nested, must be skipped to keep the reader aligned on the
					// next key.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A missing bannerDtos key or a JSON null yields a null array; for example, {} gives
		// bannerDtos = null.
		return Edith2ConfiglistTemplateBannerRes(
			bannerDtos = bannerDtos
		)
	}

	override fun toJson(writer: JsonWriter, value: Edith2ConfiglistTemplateBannerRes?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("bannerDtos")
		nullableArrayOfEdith2ConfiglistBannerDtoAdapter.toJson(writer, value.bannerDtos)
		writer.endObject()
	}
}
