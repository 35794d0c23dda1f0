package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistText2ImgTypeResultsJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistText2ImgTypeResults>() {
	/**
	 * Indexes follow this order: configId 0, imgUrl 1, attrJson 2, configName 3, drawPackages 4.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("configId", "imgUrl", "attrJson", "configName",
			"drawPackages")

	private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet())

	/**
	 * Shared by imgUrl, attrJson and configName. attrJson is read as a JSON string, not as a
	 * nested object.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet())

	private val nullableArrayOfEdith2DrawPackageAdapter: JsonAdapter<Array<Edith2DrawPackage>?> =
			moshi.adapter(Array<Edith2DrawPackage>::class.java, emptySet())

	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistText2ImgTypeResults>? = null

	override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistText2ImgTypeResults)"
}
