/*
 * Declares an adapter type for the title font record on top of GenericBase. It keeps
 * null-initialised slots for reader options, one adapter per field type the record uses and a
 * volatile constructor reference; toString delegates to HashUtils.buildString with a fixed label.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistPhotoAlbumTitleFontDtoJsonAdapter(
	moshi: Moshi
) : GenericBase<Edith2ConfiglistPhotoAlbumTitleFontDto>() {
	private var options: Options? = null

	/**
	 * One slot serves the four BigDecimal fields: id, realId, processorType and type.
	 */
	private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

	/**
	 * One slot serves all nine String fields of the record.
	 */
	private var nullableStringAdapter: JsonAdapter<String?>? = null

	/**
	 * Covers fontStyles, the record's only array-typed field.
	 */
	private var nullableArrayOfEdith2FontStyleDtoAdapter:
			JsonAdapter<Array<Edith2FontStyleDto>?>? = null

	@Volatile
	private var constructorRef:
			Constructor<Edith2ConfiglistPhotoAlbumTitleFontDto>? = null

	override fun toString(): String {
		return HashUtils.buildString(60,"GeneratedJsonAdapter(Edith2ConfiglistPhotoAlbumTitleFontDto)")
	}
}
