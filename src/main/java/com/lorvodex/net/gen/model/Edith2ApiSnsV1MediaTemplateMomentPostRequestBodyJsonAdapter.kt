/*
 * Holds the JSON adapter state for the template moment request body: a Moshi name table and a
 * delegate adapter for its nullable String field.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils

class Edith2ApiSnsV1MediaTemplateMomentPostRequestBodyJsonAdapter(
	moshi: Moshi
) : GenericBase<Edith2ApiSnsV1MediaTemplateMomentPostRequestBody>() {
	private lateinit var options: Options

	private lateinit var stringAdapter: GenericBase<String?>

	override fun toString(): String = HashUtils.build(70,"GeneratedJsonAdapter(Edith2ApiSnsV1MediaTemplateMomentPostRequestBody)")
}
