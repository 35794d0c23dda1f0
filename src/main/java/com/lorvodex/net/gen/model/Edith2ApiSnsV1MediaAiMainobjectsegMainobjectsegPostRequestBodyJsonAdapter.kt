/*
 * Holds the JSON adapter state for the segmentation request body: a Moshi name table, a delegate
 * for the nullable requests object, and a cached reflective constructor that is read across
 * threads.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class Edith2ApiSnsV1MediaAiMainobjectsegMainobjectsegPostRequestBodyJsonAdapter(
	moshi: Moshi
) : GenericBase<Edith2ApiSnsV1MediaAiMainobjectsegMainobjectsegPostRequestBody>() {
	private lateinit var options: Options

	private lateinit var nullableApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsAdapter:
			GenericBase<ApiMediaV1MediaAiMainobjectsegMainobjectsegRequests?>

	/**
	 * Volatile so that a constructor cached by one thread is seen by other threads without
	 * locking.
	 */
	@Volatile
	private var constructorRef: Constructor<Edith2ApiSnsV1MediaAiMainobjectsegMainobjectsegPostRequestBody>? =
		null

	override fun toString(): String = HashUtils.build(84,"GeneratedJsonAdapter(Edith2ApiSnsV1MediaAiMainobjectsegMainobjectsegPostRequestBody)")
}
