/*
 * Converts Edith2ConfiglistText2ImgConfig between its Kotlin form and a JSON object with four
 * keys, each held in a local variable while reading and taken from a property while writing. Both
 * count fields share one BigDecimal adapter, and each array has its own adapter, all resolved from
 * Moshi when this adapter is built. Keys may arrive in any order, but output always lists them in
 * declaration order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistText2ImgConfigJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistText2ImgConfig>() {
	/**
	 * Positions in this list are the selectName results the when branches test; for example,
	 * topics is 3. Reordering the names here requires renumbering the branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("selectedStylePretchCnt",
			"unselectedStylePrefetchCnt", "styleConfigs", "topics")

	/**
	 * Reused for both selectedStylePretchCnt and unselectedStylePrefetchCnt, since the two fields
	 * share a type.
	 */
	private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet())

	private val nullableArrayOfEdith2ConfiglistStyleConfigsAdapter: JsonAdapter<Array<Edith2ConfiglistStyleConfigs>?> =
			moshi.adapter(Array<Edith2ConfiglistStyleConfigs>::class.java, emptySet())

	private val nullableArrayOfEdith2ConfiglistTopicAdapter: JsonAdapter<Array<Edith2ConfiglistTopic>?> =
			moshi.adapter(Array<Edith2ConfiglistTopic>::class.java, emptySet())

	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistText2ImgConfig>? = null

	override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistText2ImgConfig)"

	override fun fromJson(reader: JsonReader): Edith2ConfiglistText2ImgConfig {
		var selectedStylePretchCnt: BigDecimal? = null
		var unselectedStylePrefetchCnt: BigDecimal? = null
		var styleConfigs: Array<Edith2ConfiglistStyleConfigs>? = null
		var topics: Array<Edith2ConfiglistTopic>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// The JSON key must match the spelling selectedStylePretchCnt exactly. A key such
				// as selectedStylePrefetchCnt counts as unknown and is skipped.
				0 -> selectedStylePretchCnt = nullableBigDecimalAdapter.fromJson(reader)
				1 -> unselectedStylePrefetchCnt = nullableBigDecimalAdapter.fromJson(reader)
				2 -> styleConfigs = nullableArrayOfEdith2ConfiglistStyleConfigsAdapter.fromJson(reader)
				3 -> topics = nullableArrayOfEdith2ConfiglistTopicAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					// skipValue discards a whole nested value, so {"extra":{"a":[1,2]}} is dropped
					// in one call.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Any key missing from the input, or given as JSON null, leaves its property null.
		return Edith2ConfiglistText2ImgConfig(
			selectedStylePretchCnt = selectedStylePretchCnt,
			unselectedStylePrefetchCnt = unselectedStylePrefetchCnt,
			styleConfigs = styleConfigs,
			topics = topics
		)
	}

	override fun toJson(writer: JsonWriter, value: Edith2ConfiglistText2ImgConfig?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("selectedStylePretchCnt")
		nullableBigDecimalAdapter.toJson(writer, value.selectedStylePretchCnt)
		writer.name("unselectedStylePrefetchCnt")
		nullableBigDecimalAdapter.toJson(writer, value.unselectedStylePrefetchCnt)
		writer.name("styleConfigs")
		nullableArrayOfEdith2ConfiglistStyleConfigsAdapter.toJson(writer, value.styleConfigs)
		writer.name("topics")
		nullableArrayOfEdith2ConfiglistTopicAdapter.toJson(writer, value.topics)
		writer.endObject()
	}
}
