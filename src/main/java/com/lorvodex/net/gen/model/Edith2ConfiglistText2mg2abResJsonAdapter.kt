package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistText2mg2abResJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistText2mg2abRes>() {
	private val options: JsonReader.Options = JsonReader.Options.of("text2ImgTypeResults", "hasNext", "typeId",
			"resultExtraInfo", "recommendTitle")

	private val nullableArrayOfEdith2ConfiglistText2ImgTypeResultsAdapter: JsonAdapter<Array<Edith2ConfiglistText2ImgTypeResults>?> =
			moshi.adapter(Array<Edith2ConfiglistText2ImgTypeResults>::class.java, emptySet())

	/**
	 * javaObjectType gives the boxed java.lang.Boolean, so null can be held, which a primitive
	 * boolean cannot do.
	 */
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet())

	/**
	 * Boxed Integer for the same reason. A number that cannot be represented exactly as an Int is
	 * rejected.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet())

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet())

	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistText2mg2abRes>? = null

	override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistText2mg2abRes)"
}
