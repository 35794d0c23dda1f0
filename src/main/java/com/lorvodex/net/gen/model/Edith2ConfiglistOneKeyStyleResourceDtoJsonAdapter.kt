/*
 * Maps Edith2ConfiglistOneKeyStyleResourceDto to and from a JSON object with two nested object
 * keys, filter and specialEffect. Each key is delegated to the adapter Moshi resolves for its
 * type. Both adapters are looked up once at construction and reused on every call, and unknown
 * keys are skipped while reading.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistOneKeyStyleResourceDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Edith2ConfiglistOneKeyStyleResourceDto>() {
  /**
   * Index 0 is filter and 1 is specialEffect, matching the when branches in fromJson; any other
   * name gives -1.
   */
  private var options: Options = Options.of("filter", "specialEffect")

  private var nullableEdith2ConfiglistFilterDTOAdapter: JsonAdapter<Edith2ConfiglistFilterDTO?> =
      moshi.adapter(Edith2ConfiglistFilterDTO::class.java, emptySet(), "filter")

  private var nullableEdith2ConfiglistSpecialEffectDtoAdapter:
      JsonAdapter<Edith2ConfiglistSpecialEffectDto?> =
      moshi.adapter(Edith2ConfiglistSpecialEffectDto::class.java, emptySet(), "specialEffect")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistOneKeyStyleResourceDto>? = null

  override
      fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistOneKeyStyleResourceDto)"

  override fun fromJson(reader: JsonReader): Edith2ConfiglistOneKeyStyleResourceDto {
    // A missing key leaves its property null, and a repeated key keeps the last value read.
    var filter: Edith2ConfiglistFilterDTO? = null
    var specialEffect: Edith2ConfiglistSpecialEffectDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> filter = nullableEdith2ConfiglistFilterDTOAdapter.fromJson(reader)
        1 -> specialEffect = nullableEdith2ConfiglistSpecialEffectDtoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Edith2ConfiglistOneKeyStyleResourceDto(filter = filter, specialEffect = specialEffect)
  }

  override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistOneKeyStyleResourceDto?) {
    // A null DTO throws here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys come out as filter and then specialEffect, whatever their order was in the input.
    writer.beginObject()
    writer.name("filter")
    nullableEdith2ConfiglistFilterDTOAdapter.toJson(writer, value_.filter)
    writer.name("specialEffect")
    nullableEdith2ConfiglistSpecialEffectDtoAdapter.toJson(writer, value_.specialEffect)
    writer.endObject()
  }
}
