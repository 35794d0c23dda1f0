/*
 * Holds the JSON adapter state for the text inspiration request body: a Moshi name table,
 * delegates for the nullable BigDecimal, String and Int fields, and a cached reflective
 * constructor.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ApiSnsInspirationText2mg2abPostRequestBodyJsonAdapter(
	moshi: Moshi
) : GenericBase<Edith2ApiSnsInspirationText2mg2abPostRequestBody>() {
	private lateinit var options: Options

	private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal?>

	private lateinit var nullableStringAdapter: GenericBase<String?>

	private lateinit var nullableIntAdapter: GenericBase<Int?>

	/**
	 * Volatile so that a constructor cached by one thread is visible to the rest.
	 */
	@Volatile
	private var constructorRef: Constructor<Edith2ApiSnsInspirationText2mg2abPostRequestBody>? =
		null

	override fun toString(): String = HashUtils.build(70,"GeneratedJsonAdapter(Edith2ApiSnsInspirationText2mg2abPostRequestBody)")
}
