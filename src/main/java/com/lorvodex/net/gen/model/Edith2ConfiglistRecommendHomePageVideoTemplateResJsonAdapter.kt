/*
 * Converts Edith2ConfiglistRecommendHomePageVideoTemplateRes to and from JSON with Moshi.
 * video_templates is decoded through an array adapter of Edith2ConfiglistPhotoAlbums, the same
 * element type photo album pages use. fromJson notes each recognised key in mask0. When both keys
 * appeared it calls the constructor directly; otherwise it passes mask0 to the cached
 * default-argument constructor. toJson writes has_next and then video_templates.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Edith2ConfiglistRecommendHomePageVideoTemplateResJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistRecommendHomePageVideoTemplateRes>() {
	private val options: JsonReader.Options = JsonReader.Options.of("has_next", "video_templates")

	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
		moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasNext")

	/**
	 * The element type is Edith2ConfiglistPhotoAlbums, so each video template is decoded as that
	 * object.
	 */
	private val nullableArrayOfEdith2ConfiglistPhotoAlbumsAdapter: JsonAdapter<Array<Edith2ConfiglistPhotoAlbums>?> =
		moshi.adapter(Types.arrayOf(Edith2ConfiglistPhotoAlbums::class.java), emptySet(), "videoTemplates")

	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistRecommendHomePageVideoTemplateRes>? = null

	/**
	 * 71 = 21 + 49 + 1.
	 */
	override fun toString(): String = buildString(71) {
		append("GeneratedJsonAdapter(").append("Edith2ConfiglistRecommendHomePageVideoTemplateRes").append(')')
	}

	override fun fromJson(reader: JsonReader): Edith2ConfiglistRecommendHomePageVideoTemplateRes {
		var hasNext: Boolean? = null
		var videoTemplates: Array<Edith2ConfiglistPhotoAlbums>? = null
		// each property read clears its bit; bits left set fall back to the default value
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					hasNext = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					videoTemplates = nullableArrayOfEdith2ConfiglistPhotoAlbumsAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				-1 -> {
					reader.skipName()
					// Unlisted keys are skipped together with their values.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xfffffffc means bits 0 and 1 were both cleared; a response lacking has_next leaves
		// 0xfffffffe.
		if (mask0 == 0xfffffffc.toInt()) {
			return Edith2ConfiglistRecommendHomePageVideoTemplateRes(
				hasNext = hasNext,
				videoTemplates = videoTemplates
			)
		} else {
			// Reflection runs when constructorRef is still null; later calls reuse the stored
			// Constructor.
			val localConstructor: Constructor<Edith2ConfiglistRecommendHomePageVideoTemplateRes> = this.constructorRef
				?: Edith2ConfiglistRecommendHomePageVideoTemplateRes::class.java.getDeclaredConstructor(
					Boolean::class.javaObjectType,
					Array<Edith2ConfiglistPhotoAlbums>::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER
				).also { this.constructorRef = it }
			// mask0 tells the synthetic constructor which arguments to replace with defaults; the
			// final null is the marker.
			return localConstructor.newInstance(hasNext, videoTemplates, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistRecommendHomePageVideoTemplateRes?) {
		if (value_ == null) {
			// Requires a non-null value.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("has_next")
		nullableBooleanAdapter.toJson(writer, value_.hasNext)
		writer.name("video_templates")
		nullableArrayOfEdith2ConfiglistPhotoAlbumsAdapter.toJson(writer, value_.videoTemplates)
		writer.endObject()
	}
}
