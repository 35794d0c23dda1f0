/*
 * Converts JarvisGROWTHJpushExtras to and from a JSON object with Moshi. At construction it looks
 * up one adapter per value type from the given Moshi, and fromJson and toJson reuse those adapters
 * for every field: the strings share one, and the Boolean and the BigDecimal each have their own.
 * Reading maps snake_case keys such as track_key and need_folded onto the Kotlin properties by
 * their position in options, and writing emits the same keys in the same order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class JarvisGROWTHJpushExtrasJsonAdapter(moshi: Moshi) :
    JsonAdapter<JarvisGROWTHJpushExtras>() {
  /**
   * The index of each name here is the branch number in fromJson, so reordering or inserting a
   * name without renumbering the when would put values into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("track_key", "image", "link", "need_folded",
      "badge", "label", "propId", "cid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "trackKey")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needFolded")

  /**
   * Moshi has no built-in BigDecimal adapter, so the Moshi passed in must supply one, and the
   * lookup runs when this adapter is constructed.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "badge")

  @Volatile
  private var constructorRef: Constructor<JarvisGROWTHJpushExtras>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(JarvisGROWTHJpushExtras)") }

  override fun fromJson(reader: JsonReader): JarvisGROWTHJpushExtras {
    var trackKey: String? = null
    var image: String? = null
    var link: String? = null
    var needFolded: Boolean? = null
    var badge: BigDecimal? = null
    var label: String? = null
    var propId: String? = null
    var cid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching name, so "badge": 3 takes branch 4. A key
      // seen twice keeps its last value, and a key that never appears leaves its property null.
      when (reader.selectName(options)) {
        0 -> trackKey = nullableStringAdapter.fromJson(reader)
        1 -> image = nullableStringAdapter.fromJson(reader)
        2 -> link = nullableStringAdapter.fromJson(reader)
        3 -> needFolded = nullableBooleanAdapter.fromJson(reader)
        4 -> badge = nullableBigDecimalAdapter.fromJson(reader)
        5 -> label = nullableStringAdapter.fromJson(reader)
        6 -> propId = nullableStringAdapter.fromJson(reader)
        7 -> cid = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JarvisGROWTHJpushExtras(
        trackKey = trackKey,
        image = image,
        link = link,
        needFolded = needFolded,
        badge = badge,
        label = label,
        propId = propId,
        cid = cid
    )
  }

  override fun toJson(writer: JsonWriter, value_: JarvisGROWTHJpushExtras?) {
    // This throws instead of writing JSON null; wrapping the adapter with nullSafe handles a null
    // value before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("track_key")
    nullableStringAdapter.toJson(writer, value_.trackKey)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("need_folded")
    nullableBooleanAdapter.toJson(writer, value_.needFolded)
    writer.name("badge")
    nullableBigDecimalAdapter.toJson(writer, value_.badge)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("propId")
    nullableStringAdapter.toJson(writer, value_.propId)
    writer.name("cid")
    nullableStringAdapter.toJson(writer, value_.cid)
    writer.endObject()
  }
}
