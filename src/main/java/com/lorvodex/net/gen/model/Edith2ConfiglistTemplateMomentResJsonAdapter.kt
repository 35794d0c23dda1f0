package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistTemplateMomentResJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistTemplateMomentRes>() {
	/**
	 * Options.of matches the key "demos" by position, so this single name gets index 0.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("demos")

	private val nullableArrayOfEdith2ConfiglistDemosAdapter: JsonAdapter<Array<Edith2ConfiglistDemos>?> =
			moshi.adapter(Array<Edith2ConfiglistDemos>::class.java, emptySet())

	/**
	 * Volatile, so a constructor cached by one thread is seen by other threads.
	 */
	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistTemplateMomentRes>? = null

	override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTemplateMomentRes)"
}
