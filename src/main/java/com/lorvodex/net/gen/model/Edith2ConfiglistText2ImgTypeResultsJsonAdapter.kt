/*
 * Reads and writes Edith2ConfiglistText2ImgTypeResults as a JSON object with five known keys. The
 * three string properties share one String adapter, configId goes through a BigDecimal adapter and
 * drawPackages through an array adapter, each obtained from Moshi once. Parsing overwrites a
 * property each time its key is seen and skips everything else.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistText2ImgTypeResultsJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistText2ImgTypeResults>() {
	private val options: JsonReader.Options = JsonReader.Options.of("configId", "imgUrl", "attrJson", "configName",
			"drawPackages")

	private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet())

	/**
	 * Serves imgUrl, attrJson and configName. Moshi's String adapter reads a JSON number as its
	 * text, so "imgUrl": 5 becomes "5".
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet())

	private val nullableArrayOfEdith2DrawPackageAdapter: JsonAdapter<Array<Edith2DrawPackage>?> =
			moshi.adapter(Array<Edith2DrawPackage>::class.java, emptySet())

	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistText2ImgTypeResults>? = null

	override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistText2ImgTypeResults)"

	override fun fromJson(reader: JsonReader): Edith2ConfiglistText2ImgTypeResults {
		var configId: BigDecimal? = null
		var imgUrl: String? = null
		var attrJson: String? = null
		var configName: String? = null
		var drawPackages: Array<Edith2DrawPackage>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> configId = nullableBigDecimalAdapter.fromJson(reader)
				1 -> imgUrl = nullableStringAdapter.fromJson(reader)
				// attrJson must be a JSON string token; an object in its place makes the string
				// adapter throw JsonDataException.
				2 -> attrJson = nullableStringAdapter.fromJson(reader)
				3 -> configName = nullableStringAdapter.fromJson(reader)
				4 -> drawPackages = nullableArrayOfEdith2DrawPackageAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For input {"configName":"a","other":1}, the result has configName = "a" and the other
		// four properties null.
		return Edith2ConfiglistText2ImgTypeResults(
			configId = configId,
			imgUrl = imgUrl,
			attrJson = attrJson,
			configName = configName,
			drawPackages = drawPackages
		)
	}

	override fun toJson(writer: JsonWriter, value: Edith2ConfiglistText2ImgTypeResults?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("configId")
		nullableBigDecimalAdapter.toJson(writer, value.configId)
		writer.name("imgUrl")
		nullableStringAdapter.toJson(writer, value.imgUrl)
		writer.name("attrJson")
		nullableStringAdapter.toJson(writer, value.attrJson)
		writer.name("configName")
		nullableStringAdapter.toJson(writer, value.configName)
		writer.name("drawPackages")
		// A null drawPackages reaches the delegate, which writes JSON null for it.
		nullableArrayOfEdith2DrawPackageAdapter.toJson(writer, value.drawPackages)
		writer.endObject()
	}
}
