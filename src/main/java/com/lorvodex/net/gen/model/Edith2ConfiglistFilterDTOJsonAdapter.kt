/*
 * Serialises Edith2ConfiglistFilterDTO to and from JSON objects using Moshi's streaming API. The
 * constructor fetches a nullable String adapter and a nullable BigDecimal adapter from Moshi, and
 * these two are shared across all ten properties. strength, sourceType and maxStrength go through
 * the BigDecimal adapter and the rest through the String adapter. Reading is tolerant: every
 * property may be absent or null, and names outside the table are skipped.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistFilterDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2ConfiglistFilterDTO>() {
  private var options: JsonReader.Options? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistFilterDTO>? = null

  init {
    // Indices follow this order, so cornerIcon is 8 and maxStrength is 9, placed after the numeric
    // strength and sourceType. The branches in fromJson must use the same numbers.
    options = JsonReader.Options.of("id", "cnName", "enName", "filterUrl", "md5", "iconUrl",
        "strength", "sourceType", "cornerIcon", "maxStrength")
    // In this model id is a String, so it shares the String adapter with the names and URLs.
    nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
    nullableBigDecimalAdapter = moshi.adapter(BigDecimal::class.java, emptySet(), "strength")
  }

  override fun fromJson(reader: JsonReader): Edith2ConfiglistFilterDTO {
    var id: String? = null
    var cnName: String? = null
    var enName: String? = null
    var filterUrl: String? = null
    var md5: String? = null
    var iconUrl: String? = null
    var strength: BigDecimal? = null
    var sourceType: BigDecimal? = null
    var cornerIcon: String? = null
    var maxStrength: BigDecimal? = null
    reader.beginObject()
    // An empty object {} makes no pass through this loop and returns a DTO with all ten properties
    // null.
    while (reader.hasNext()) {
      when (reader.selectName(options!!)) {
        0 -> id = nullableStringAdapter!!.fromJson(reader)
        1 -> cnName = nullableStringAdapter!!.fromJson(reader)
        2 -> enName = nullableStringAdapter!!.fromJson(reader)
        3 -> filterUrl = nullableStringAdapter!!.fromJson(reader)
        4 -> md5 = nullableStringAdapter!!.fromJson(reader)
        5 -> iconUrl = nullableStringAdapter!!.fromJson(reader)
        6 -> strength = nullableBigDecimalAdapter!!.fromJson(reader)
        7 -> sourceType = nullableBigDecimalAdapter!!.fromJson(reader)
        8 -> cornerIcon = nullableStringAdapter!!.fromJson(reader)
        9 -> maxStrength = nullableBigDecimalAdapter!!.fromJson(reader)
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The positional arguments match the order in which the data class declares its properties.
    return Edith2ConfiglistFilterDTO(id, cnName, enName, filterUrl, md5, iconUrl, strength,
        sourceType, cornerIcon, maxStrength)
  }

  override fun toJson(writer: JsonWriter, value: Edith2ConfiglistFilterDTO?) {
    // A null DTO is written as JSON null. Otherwise the keys go out in the same order as the
    // options table, each value passing through the adapter that reads it.
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter!!.toJson(writer, value.id)
    writer.name("cnName")
    nullableStringAdapter!!.toJson(writer, value.cnName)
    writer.name("enName")
    nullableStringAdapter!!.toJson(writer, value.enName)
    writer.name("filterUrl")
    nullableStringAdapter!!.toJson(writer, value.filterUrl)
    writer.name("md5")
    nullableStringAdapter!!.toJson(writer, value.md5)
    writer.name("iconUrl")
    nullableStringAdapter!!.toJson(writer, value.iconUrl)
    writer.name("strength")
    nullableBigDecimalAdapter!!.toJson(writer, value.strength)
    writer.name("sourceType")
    nullableBigDecimalAdapter!!.toJson(writer, value.sourceType)
    writer.name("cornerIcon")
    nullableStringAdapter!!.toJson(writer, value.cornerIcon)
    writer.name("maxStrength")
    nullableBigDecimalAdapter!!.toJson(writer, value.maxStrength)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistFilterDTO)"
}
