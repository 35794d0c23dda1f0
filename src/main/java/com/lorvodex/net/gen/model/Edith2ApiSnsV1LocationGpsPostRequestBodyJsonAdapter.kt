/*
 * Holds the JSON adapter state for the GPS upload body: a Moshi name table and a single delegate
 * adapter for the nullable array of GPS entries.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils

class Edith2ApiSnsV1LocationGpsPostRequestBodyJsonAdapter(
	moshi: Moshi
) : GenericBase<Edith2ApiSnsV1LocationGpsPostRequestBody>() {
	private lateinit var options: Options

	private lateinit var arrayOfApiSnsV1LocationGpsGpsListAdapter:
			GenericBase<Array<ApiSnsV1LocationGpsGpsList>?>

	override fun toString(): String = HashUtils.build(62,"GeneratedJsonAdapter(Edith2ApiSnsV1LocationGpsPostRequestBody)")
}
