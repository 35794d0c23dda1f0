/*
 * Holds the JSON adapter state for the scrawl request body: a Moshi name table, one delegate
 * adapter per field type, and a cached reflective constructor that can be shared across threads.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class Edith2ApiSnsInspirationScrawl2mgPostRequestBodyJsonAdapter(
	moshi: Moshi
) : GenericBase<Edith2ApiSnsInspirationScrawl2mgPostRequestBody>() {
	private lateinit var options: Options

	private lateinit var intAdapter: GenericBase<Int>

	private lateinit var stringAdapter: GenericBase<String>

	private lateinit var nullableStringAdapter: GenericBase<String?>

	private lateinit var nullableIntAdapter: GenericBase<Int?>

	/**
	 * Volatile so that a constructor cached by one thread is visible to other threads without
	 * locking.
	 */
	@Volatile
	private var constructorRef: Constructor<Edith2ApiSnsInspirationScrawl2mgPostRequestBody>? = null

	override fun toString(): String = HashUtils.build(69,"GeneratedJsonAdapter(Edith2ApiSnsInspirationScrawl2mgPostRequestBody)")
}
