/*
 * Converts the photo-albums request body to and from JSON with Moshi. The constructor resolves the
 * value adapters from the Moshi instance once. fromJson walks the object, matches each name
 * against options by index and decodes the value into a local, then builds the body from those
 * locals once the object closes. toJson writes all nine names in a fixed order through the same
 * adapters, and throws if handed null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Has one JsonAdapter field per distinct field type; bigDecimalAdapter serves weight and version, the
 * two without a default, which may still be null.
 */
class Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBody>() {
  /**
   * The indices here drive the when in fromJson: weight is 0 and recommendFragmentInfos is 8, so
   * reordering or inserting a name means renumbering those branches.
   */
  private var options: Options = Options.of("weight", "version", "photoAlbumId", "categoryId", "pageSize",
      "isPosition", "source", "recommendAlbumId", "recommendFragmentInfos")

  private var nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "pageSize")

  /**
   * Serves photoAlbumId, categoryId, source and recommendAlbumId; it is requested with the same
   * type and empty qualifier set as bigDecimalAdapter, and only the label argument differs.
   */
  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "photoAlbumId")

  private var bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "weight")

  /**
   * javaObjectType gives the boxed java.lang.Boolean, so the adapter's type can hold null, which
   * the primitive boolean class cannot.
   */
  private var nullableBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPosition")

  /**
   * Types.arrayOf builds the array type, so Moshi returns an array adapter that decodes each
   * element with the element class's own adapter.
   */
  private var nullableArrayOfApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfosAdapter:
      JsonAdapter<Array<ApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfos>> =
      moshi.adapter(Types.arrayOf(ApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfos::class.java),
          emptySet(), "recommendFragmentInfos")

  @Volatile
  private var constructorRef: Constructor<Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBody>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBody)"

  /**
   * Every local starts null, so a key absent from the JSON reaches the constructor as null; no
   * property is checked for presence here.
   */
  override fun fromJson(reader: JsonReader): Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBody {
    var weight: BigDecimal? = null
    var version: BigDecimal? = null
    var photoAlbumId: BigDecimal? = null
    var categoryId: BigDecimal? = null
    var pageSize: String? = null
    var isPosition: Boolean? = null
    var source: BigDecimal? = null
    var recommendAlbumId: BigDecimal? = null
    var recommendFragmentInfos: Array<ApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfos>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching options index, or -1 for an unknown name; on a repeated
      // key, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> weight = bigDecimalAdapter.fromJson(reader)
        1 -> version = bigDecimalAdapter.fromJson(reader)
        2 -> photoAlbumId = nullableBigDecimalAdapter.fromJson(reader)
        3 -> categoryId = nullableBigDecimalAdapter.fromJson(reader)
        4 -> pageSize = nullableStringAdapter.fromJson(reader)
        5 -> isPosition = nullableBooleanAdapter.fromJson(reader)
        6 -> source = nullableBigDecimalAdapter.fromJson(reader)
        7 -> recommendAlbumId = nullableBigDecimalAdapter.fromJson(reader)
        8 -> recommendFragmentInfos =
            nullableArrayOfApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfosAdapter.fromJson(reader)
        -1 -> {
          // An unknown name needs both skips, because skipping only the name would leave its value
          // to be read as the next name; for {"foo":[1,2],"weight":3}, the array is skipped and
          // weight is still read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the caller's reader sits after this object.
    reader.endObject()
    return Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBody(
        weight = weight,
        version = version,
        photoAlbumId = photoAlbumId,
        categoryId = categoryId,
        pageSize = pageSize,
        isPosition = isPosition,
        source = source,
        recommendAlbumId = recommendAlbumId,
        recommendFragmentInfos = recommendFragmentInfos
    )
  }

  /**
   * Emits the names in the same order as options and calls an adapter for every property, null
   * ones included.
   */
  override fun toJson(writer: JsonWriter, value_: Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("weight")
    bigDecimalAdapter.toJson(writer, value_.weight)
    writer.name("version")
    bigDecimalAdapter.toJson(writer, value_.version)
    writer.name("photoAlbumId")
    nullableBigDecimalAdapter.toJson(writer, value_.photoAlbumId)
    writer.name("categoryId")
    nullableBigDecimalAdapter.toJson(writer, value_.categoryId)
    writer.name("pageSize")
    nullableStringAdapter.toJson(writer, value_.pageSize)
    writer.name("isPosition")
    nullableBooleanAdapter.toJson(writer, value_.isPosition)
    writer.name("source")
    nullableBigDecimalAdapter.toJson(writer, value_.source)
    writer.name("recommendAlbumId")
    nullableBigDecimalAdapter.toJson(writer, value_.recommendAlbumId)
    writer.name("recommendFragmentInfos")
    nullableArrayOfApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfosAdapter.toJson(writer,
        value_.recommendFragmentInfos)
    writer.endObject()
  }
}
