/*
 * Converts Edith2ConfiglistFragments, an eight-field object, to and from JSON with Moshi. The
 * constructor looks up one adapter for each distinct value type: Double, String, Int, Boolean and
 * Array<Int>. Fields of the same type share that adapter. fromJson collects each known key into a
 * local variable and builds the data class once, after endObject. toJson emits all eight names in
 * the same order as the options table, each through its typed adapter.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistFragmentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistFragments>() {
  /**
   * Each key's position is its selectName index. Adding a field means adding a name here, a new
   * case in fromJson and a new write in toJson, with matching indices.
   */
  private var options: JsonReader.Options = JsonReader.Options.of("duration", "scale", "tipMsg",
      "metaHeight", "metaWidth", "threeDimensionalPhoto", "abilities", "extraCvJson")

  /**
   * javaObjectType asks for the boxed java.lang.Double, so the adapter's value can be null; the
   * primitive double class could not hold null.
   */
  private var nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "duration")

  /**
   * This one String adapter serves scale, tipMsg and extraCvJson.
   */
  private var nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "scale")

  /**
   * The boxed Integer type is used so that a null JSON value can be read; metaHeight and metaWidth
   * both use this adapter.
   */
  private var nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "metaHeight")

  /**
   * The boxed java.lang.Boolean is used for the same reason: the field is nullable.
   */
  private var nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "threeDimensionalPhoto")

  /**
   * An array adapter for Array<Int>: each element is read as an Int, and the field itself may be
   * null.
   */
  private var nullableArrayOfIntAdapter: JsonAdapter<Array<Int>?> =
      moshi.adapter(Array<Int>::class.java, emptySet(), "abilities")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistFragments>? = null

  /**
   * The 47 capacity is 21 for the prefix, 25 for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("Edith2ConfiglistFragments").append(')')
  }

  override fun fromJson(reader: JsonReader): Edith2ConfiglistFragments {
    var duration: Double? = null
    var scale: String? = null
    var tipMsg: String? = null
    var metaHeight: Int? = null
    var metaWidth: Int? = null
    var threeDimensionalPhoto: Boolean? = null
    var abilities: Array<Int>? = null
    var extraCvJson: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0 to 7 follow the options order. For example, "metaWidth" is at position 4 and so
      // is read into metaWidth through the Int adapter.
      when (reader.selectName(options)) {
        0 -> duration = nullableDoubleAdapter.fromJson(reader)
        1 -> scale = nullableStringAdapter.fromJson(reader)
        2 -> tipMsg = nullableStringAdapter.fromJson(reader)
        3 -> metaHeight = nullableIntAdapter.fromJson(reader)
        4 -> metaWidth = nullableIntAdapter.fromJson(reader)
        5 -> threeDimensionalPhoto = nullableBooleanAdapter.fromJson(reader)
        6 -> abilities = nullableArrayOfIntAdapter.fromJson(reader)
        7 -> extraCvJson = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are consumed and ignored, so new server fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that did not appear in the JSON leaves its local variable null, which matches the
    // data class defaults.
    return Edith2ConfiglistFragments(
      duration = duration,
      scale = scale,
      tipMsg = tipMsg,
      metaHeight = metaHeight,
      metaWidth = metaWidth,
      threeDimensionalPhoto = threeDimensionalPhoto,
      abilities = abilities,
      extraCvJson = extraCvJson
    )
  }

  override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistFragments?) {
    // Null is refused; a nullSafe() wrapper must handle null values before they reach this method.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    nullableDoubleAdapter.toJson(writer, value_.duration)
    writer.name("scale")
    nullableStringAdapter.toJson(writer, value_.scale)
    writer.name("tipMsg")
    nullableStringAdapter.toJson(writer, value_.tipMsg)
    writer.name("metaHeight")
    nullableIntAdapter.toJson(writer, value_.metaHeight)
    writer.name("metaWidth")
    nullableIntAdapter.toJson(writer, value_.metaWidth)
    writer.name("threeDimensionalPhoto")
    nullableBooleanAdapter.toJson(writer, value_.threeDimensionalPhoto)
    writer.name("abilities")
    // The Int array is written through its own adapter, which handles each element.
    nullableArrayOfIntAdapter.toJson(writer, value_.abilities)
    writer.name("extraCvJson")
    nullableStringAdapter.toJson(writer, value_.extraCvJson)
    writer.endObject()
  }
}
