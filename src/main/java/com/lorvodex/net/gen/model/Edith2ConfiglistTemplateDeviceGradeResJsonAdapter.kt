/*
 * Reads and writes Edith2ConfiglistTemplateDeviceGradeRes as a JSON object whose only known key is
 * grade. Its value is turned into a BigDecimal by whatever adapter the given Moshi instance
 * supplies for that type.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.math.BigDecimal

class Edith2ConfiglistTemplateDeviceGradeResJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistTemplateDeviceGradeRes>() {

	private val options: JsonReader.Options = JsonReader.Options.of("grade")

	private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet())

	override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTemplateDeviceGradeRes)"

	override fun fromJson(reader: JsonReader): Edith2ConfiglistTemplateDeviceGradeRes {
		// Starts as null so that an object without a grade key still builds, since the constructor
		// parameter has no default.
		var grade: BigDecimal? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> grade = bigDecimalAdapter.fromJson(reader)
				-1 -> {
					// Unknown keys such as {"level":3} are passed over, name and value alike.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return Edith2ConfiglistTemplateDeviceGradeRes(
			grade = grade
		)
	}

	override fun toJson(writer: JsonWriter, value: Edith2ConfiglistTemplateDeviceGradeRes?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("grade")
		// A null grade is handed to the delegate, which writes JSON null. The writer may then drop
		// the grade key entirely unless serializeNulls is set.
		bigDecimalAdapter.toJson(writer, value.grade)
		writer.endObject()
	}
}
