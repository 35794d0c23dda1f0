package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistText2ImgConfigJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistText2ImgConfig>() {
	/**
	 * Names are indexed in this order: selectedStylePretchCnt 0, unselectedStylePrefetchCnt 1,
	 * styleConfigs 2, topics 3. Reordering them changes which index means which key.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("selectedStylePretchCnt",
			"unselectedStylePrefetchCnt", "styleConfigs", "topics")

	/**
	 * This one BigDecimal adapter serves both count fields.
	 */
	private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet())

	private val nullableArrayOfEdith2ConfiglistStyleConfigsAdapter: JsonAdapter<Array<Edith2ConfiglistStyleConfigs>?> =
			moshi.adapter(Array<Edith2ConfiglistStyleConfigs>::class.java, emptySet())

	private val nullableArrayOfEdith2ConfiglistTopicAdapter: JsonAdapter<Array<Edith2ConfiglistTopic>?> =
			moshi.adapter(Array<Edith2ConfiglistTopic>::class.java, emptySet())

	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistText2ImgConfig>? = null

	override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistText2ImgConfig)"
}
