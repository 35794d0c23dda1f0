/*
 * Converts Edith2ConfiglistPhotoAlbumsRes to and from JSON with Moshi, handing each value to a
 * child adapter taken from the Moshi instance at construction. fromJson walks the object's keys,
 * stores each recognised value and clears its bit in mask0. It then builds the result directly
 * when all four keys appeared. When any key was absent, it uses the reflected Kotlin
 * default-argument constructor instead, cached in constructorRef. toJson emits the four properties
 * in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistPhotoAlbumsResJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Edith2ConfiglistPhotoAlbumsRes>() {
	/**
	 * Key order here fixes the indices selectName returns: 0 has_next, 1 photo_albums, 2
	 * category_id, 3 version; keys not listed give -1.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("has_next", "photo_albums", "category_id", "version")

	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
		moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasNext")

	private val nullableArrayOfEdith2ConfiglistPhotoAlbumsAdapter: JsonAdapter<Array<Edith2ConfiglistPhotoAlbums>?> =
		moshi.adapter(Types.arrayOf(Edith2ConfiglistPhotoAlbums::class.java), emptySet(), "photoAlbums")

	/**
	 * Shared by categoryId and version, since both are BigDecimal?.
	 */
	private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
		moshi.adapter(BigDecimal::class.java, emptySet(), "categoryId")

	@Volatile
	private var constructorRef: Constructor<Edith2ConfiglistPhotoAlbumsRes>? = null

	/**
	 * Capacity 52 is the exact length: 21 for the prefix, 30 for the class name, 1 for the closing
	 * parenthesis.
	 */
	override fun toString(): String = buildString(52) {
		append("GeneratedJsonAdapter(").append("Edith2ConfiglistPhotoAlbumsRes").append(')')
	}

	override fun fromJson(reader: JsonReader): Edith2ConfiglistPhotoAlbumsRes {
		var hasNext: Boolean? = null
		var photoAlbums: Array<Edith2ConfiglistPhotoAlbums>? = null
		var categoryId: BigDecimal? = null
		var version: BigDecimal? = null
		// each property read clears its bit; bits left set fall back to the default value
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A repeated key overwrites the earlier value; its bit is already clear, so mask0
				// is unchanged.
				0 -> {
					hasNext = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					photoAlbums = nullableArrayOfEdith2ConfiglistPhotoAlbumsAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					categoryId = nullableBigDecimalAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					version = nullableBigDecimalAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}
				-1 -> {
					// Unknown keys are skipped together with their whole value, so the reader
					// stays aligned on the next name.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xfffffff0 means all four low bits were cleared. Every property appeared, even as
		// explicit null, so the plain constructor suffices.
		if (mask0 == 0xfffffff0.toInt()) {
			return Edith2ConfiglistPhotoAlbumsRes(
				hasNext = hasNext,
				photoAlbums = photoAlbums,
				categoryId = categoryId,
				version = version
			)
		} else {
			// Example: JSON with only has_next and version leaves mask0 = 0xfffffff6. Bits 1 and 2
			// are still set, which tells the synthetic constructor to use the defaults for
			// photoAlbums and categoryId.
			val localConstructor: Constructor<Edith2ConfiglistPhotoAlbumsRes> = this.constructorRef
				?: Edith2ConfiglistPhotoAlbumsRes::class.java.getDeclaredConstructor(
					Boolean::class.javaObjectType,
					Array<Edith2ConfiglistPhotoAlbums>::class.java,
					BigDecimal::class.java,
					BigDecimal::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER
				).also { this.constructorRef = it }
			// The trailing null fills the DefaultConstructorMarker parameter of the synthetic
			// constructor.
			return localConstructor.newInstance(hasNext, photoAlbums, categoryId, version, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistPhotoAlbumsRes?) {
		if (value_ == null) {
			// Null input is refused here; wrapping the adapter with nullSafe() writes JSON null
			// instead.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("has_next")
		nullableBooleanAdapter.toJson(writer, value_.hasNext)
		writer.name("photo_albums")
		nullableArrayOfEdith2ConfiglistPhotoAlbumsAdapter.toJson(writer, value_.photoAlbums)
		writer.name("category_id")
		nullableBigDecimalAdapter.toJson(writer, value_.categoryId)
		writer.name("version")
		nullableBigDecimalAdapter.toJson(writer, value_.version)
		writer.endObject()
	}
}
