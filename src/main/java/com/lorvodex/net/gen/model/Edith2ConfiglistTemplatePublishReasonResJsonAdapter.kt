package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistTemplatePublishReasonResJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistTemplatePublishReasonRes>() {
	/**
	 * Options.of matches the key "publishReasons" by position, so this single name gets index 0.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("publishReasons")

	private val nullableArrayOfEdith2MediaReasonMapAdapter: JsonAdapter<Array<Edith2MediaReasonMap>?> =
			moshi.adapter(Array<Edith2MediaReasonMap>::class.java, emptySet())

	/**
	 * Volatile, so a constructor cached by one thread is seen by other threads.
	 */
	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistTemplatePublishReasonRes>? = null

	override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTemplatePublishReasonRes)"
}
