/*
 * Declares an adapter type for the sticker record on top of GenericBase. It keeps nullable slots
 * for reader options, a string adapter and a constructor reference, all starting null, and
 * toString returns what HashUtils.buildString gives for a fixed label.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class Edith2ConfiglistPhotoAlbumStickerDtoJsonAdapter(
	moshi: Moshi
) : GenericBase<Edith2ConfiglistPhotoAlbumStickerDto>() {
	private var options: Options? = null

	/**
	 * One slot serves both String fields, name and url.
	 */
	private var nullableStringAdapter: JsonAdapter<String?>? = null

	/**
	 * Volatile makes a constructor reference stored by one thread visible to reads on other
	 * threads.
	 */
	@Volatile
	private var constructorRef:
			Constructor<Edith2ConfiglistPhotoAlbumStickerDto>? = null

	override fun toString(): String {
		return HashUtils.buildString(58,"GeneratedJsonAdapter(Edith2ConfiglistPhotoAlbumStickerDto)")
	}
}
