/*
 * Turns the value object into JSON and back; it holds a status, a media record, an array of media
 * records and a feature record. Each nested part is handed to an adapter taken from Moshi when
 * this adapter is built. This class itself only walks the outer object's four keys and assembles
 * the results. Reading accepts the keys in any order. Writing always uses the order status, media,
 * medias, feature.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2MainObjectSegValueJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2MainObjectSegValue>() {
  /**
   * selectName returns the position in this list, and fromJson maps 0 to status, 1 to media, 2 to
   * medias and 3 to feature. The list and the branches must change together.
   */
  private var options: JsonReader.Options = JsonReader.Options.of(
      "status", "media", "medias", "feature"
  )

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "status")

  private var nullableEdith2MainObjectSegMediaAdapter: JsonAdapter<Edith2MainObjectSegMedia?> =
      moshi.adapter(Edith2MainObjectSegMedia::class.java, emptySet(), "media")

  /**
   * Types.arrayOf builds the Java array type, so Moshi gives an array adapter that reads each
   * element with the adapter for the medias class.
   */
  private var nullableArrayOfEdith2MainObjectSegMediasAdapter:
      JsonAdapter<Array<Edith2MainObjectSegMedias>?> =
      moshi.adapter(Types.arrayOf(Edith2MainObjectSegMedias::class.java), emptySet(), "medias")

  private var nullableEdith2MainObjectSegFeatureAdapter: JsonAdapter<Edith2MainObjectSegFeature?> =
      moshi.adapter(Edith2MainObjectSegFeature::class.java, emptySet(), "feature")

  @Volatile
  private var constructorRef: Constructor<Edith2MainObjectSegValue>? = null

  override fun fromJson(reader: JsonReader): Edith2MainObjectSegValue {
    var status: BigDecimal? = null
    var media: Edith2MainObjectSegMedia? = null
    var medias: Array<Edith2MainObjectSegMedias>? = null
    var feature: Edith2MainObjectSegFeature? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each nested adapter reads its whole object or array before control returns to this loop,
      // so hasNext only ever sees this object's own keys.
      when (reader.selectName(options)) {
        0 -> status = nullableBigDecimalAdapter.fromJson(reader)
        1 -> media = nullableEdith2MainObjectSegMediaAdapter.fromJson(reader)
        2 -> medias = nullableArrayOfEdith2MainObjectSegMediasAdapter.fromJson(reader)
        3 -> feature = nullableEdith2MainObjectSegFeatureAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Parts not seen in the input stay null. For example, {"status":1} gives status 1 and null
    // media, medias and feature.
    return Edith2MainObjectSegValue(status, media, medias, feature)
  }

  override fun toJson(writer: JsonWriter, value: Edith2MainObjectSegValue?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableBigDecimalAdapter.toJson(writer, value.status)
    writer.name("media")
    nullableEdith2MainObjectSegMediaAdapter.toJson(writer, value.media)
    writer.name("medias")
    nullableArrayOfEdith2MainObjectSegMediasAdapter.toJson(writer, value.medias)
    writer.name("feature")
    nullableEdith2MainObjectSegFeatureAdapter.toJson(writer, value.feature)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Edith2MainObjectSegValue)"
}
