package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class Edith2ConfiglistTemplateDeviceGradeResJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistTemplateDeviceGradeRes>() {

	private val options: JsonReader.Options = JsonReader.Options.of("grade")

	/**
	 * Created once and reused for every read. emptySet() asks for an adapter without qualifier
	 * annotations.
	 */
	private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet())

	override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTemplateDeviceGradeRes)"
}
