/*
 * Reads and writes Edith2ConfiglistPlusBtnShowTabConfig as JSON through Moshi. The tab array goes
 * to an array adapter of Edith2ConfiglistPlusShowOverTabs and the button type to a String adapter.
 * fromJson records in mask0 which of the two keys appeared, then picks either the direct
 * constructor or the cached default-argument constructor. toJson writes both properties in a fixed
 * order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Edith2ConfiglistPlusBtnShowTabConfigJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistPlusBtnShowTabConfig>() {
	/**
	 * Index 0 is plus_show_over_tabs and 1 is album_top_right_btn_type; any other key yields -1.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("plus_show_over_tabs", "album_top_right_btn_type")

	/**
	 * Element objects are decoded by whatever adapter Moshi supplies for
	 * Edith2ConfiglistPlusShowOverTabs.
	 */
	private val nullableArrayOfEdith2ConfiglistPlusShowOverTabsAdapter: JsonAdapter<Array<Edith2ConfiglistPlusShowOverTabs>?> =
		moshi.adapter(Types.arrayOf(Edith2ConfiglistPlusShowOverTabs::class.java), emptySet(), "plusShowOverTabs")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "albumTopRightBtnType")

	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistPlusBtnShowTabConfig>? = null

	/**
	 * 58 = 21 prefix characters + 36 for the class name + 1 for the closing parenthesis.
	 */
	override fun toString(): String = buildString(58) {
		append("GeneratedJsonAdapter(").append("Edith2ConfiglistPlusBtnShowTabConfig").append(')')
	}

	override fun fromJson(reader: JsonReader): Edith2ConfiglistPlusBtnShowTabConfig {
		var plusShowOverTabs: Array<Edith2ConfiglistPlusShowOverTabs>? = null
		var albumTopRightBtnType: String? = null
		// each property read clears its bit; bits left set fall back to the default value
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					plusShowOverTabs = nullableArrayOfEdith2ConfiglistPlusShowOverTabsAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					albumTopRightBtnType = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				-1 -> {
					// Unrecognised keys and their values, nested ones included, are discarded.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Clearing both low bits gives 0xfffffffc. An empty object {} leaves mask0 at -1 and takes
		// the reflective branch.
		if (mask0 == 0xfffffffc.toInt()) {
			return Edith2ConfiglistPlusBtnShowTabConfig(
				plusShowOverTabs = plusShowOverTabs,
				albumTopRightBtnType = albumTopRightBtnType
			)
		} else {
			// Parameter types must match the synthetic constructor exactly: the two properties,
			// the Int mask, then the marker class.
			val localConstructor: Constructor<Edith2ConfiglistPlusBtnShowTabConfig> = this.constructorRef
				?: Edith2ConfiglistPlusBtnShowTabConfig::class.java.getDeclaredConstructor(
					Array<Edith2ConfiglistPlusShowOverTabs>::class.java,
					String::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER
				).also { this.constructorRef = it }
			// Passing mask0 lets the constructor substitute a default for each bit still set. For
			// example, if only album_top_right_btn_type is present, mask0 is 0xfffffffd and
			// plusShowOverTabs takes its default.
			return localConstructor.newInstance(plusShowOverTabs, albumTopRightBtnType, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistPlusBtnShowTabConfig?) {
		if (value_ == null) {
			// Non-null contract: callers wanting null output wrap this adapter with nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("plus_show_over_tabs")
		nullableArrayOfEdith2ConfiglistPlusShowOverTabsAdapter.toJson(writer, value_.plusShowOverTabs)
		writer.name("album_top_right_btn_type")
		nullableStringAdapter.toJson(writer, value_.albumTopRightBtnType)
		writer.endObject()
	}
}
