/*
 * Serialises Edith2ConfiglistPlusShowOverTabs with Moshi, using a single String adapter for all
 * three properties. fromJson clears one mask0 bit per recognised key. It calls the constructor
 * directly when all three keys were seen and otherwise goes through the reflected default-argument
 * constructor. toJson emits link, title and sub_title in that order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Edith2ConfiglistPlusShowOverTabsJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistPlusShowOverTabs>() {
	/**
	 * Indices 0, 1 and 2 map to link, title and sub_title; only sub_title differs from its
	 * property name.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("link", "title", "sub_title")

	/**
	 * One adapter serves link, title and subTitle because all three are String?.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "link")

	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistPlusShowOverTabs>? = null

	/**
	 * 54 = 21 + 32 characters of class name + 1.
	 */
	override fun toString(): String = buildString(54) {
		append("GeneratedJsonAdapter(").append("Edith2ConfiglistPlusShowOverTabs").append(')')
	}

	override fun fromJson(reader: JsonReader): Edith2ConfiglistPlusShowOverTabs {
		var link: String? = null
		var title: String? = null
		var subTitle: String? = null
		// each property read clears its bit; bits left set fall back to the default value
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					link = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					title = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					subTitle = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				-1 -> {
					// Calling skipName and then skipValue drops an unknown entry whole.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xfffffff8 has bits 0 to 2 clear. A missing title, for instance, leaves 0xfffffffa and
		// falls to the else branch.
		if (mask0 == 0xfffffff8.toInt()) {
			return Edith2ConfiglistPlusShowOverTabs(
				link = link,
				title = title,
				subTitle = subTitle
			)
		} else {
			// Looked up once and then reused, the reflective constructor takes three String
			// parameters, the Int mask and the marker class.
			val localConstructor: Constructor<Edith2ConfiglistPlusShowOverTabs> = this.constructorRef
				?: Edith2ConfiglistPlusShowOverTabs::class.java.getDeclaredConstructor(
					String::class.java,
					String::class.java,
					String::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER
				).also { this.constructorRef = it }
			// Null is passed for the marker argument.
			return localConstructor.newInstance(link, title, subTitle, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistPlusShowOverTabs?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("link")
		nullableStringAdapter.toJson(writer, value_.link)
		writer.name("title")
		nullableStringAdapter.toJson(writer, value_.title)
		writer.name("sub_title")
		nullableStringAdapter.toJson(writer, value_.subTitle)
		writer.endObject()
	}
}
