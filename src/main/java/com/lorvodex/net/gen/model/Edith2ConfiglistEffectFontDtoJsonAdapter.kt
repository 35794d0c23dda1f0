/*
 * Reads and writes Edith2ConfiglistEffectFontDto as a JSON object through Moshi. Three delegate
 * adapters, resolved once when this adapter is built, cover every property: one for BigDecimal
 * values, one for String values and one for the array of Edith2FontStyleDto. fromJson collects
 * each recognised key into a local and leaves the rest null, then builds the DTO in a single
 * constructor call. toJson writes all sixteen keys in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistEffectFontDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2ConfiglistEffectFontDto>() {
  private var options: JsonReader.Options? = null

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  private var nullableArrayOfEdith2FontStyleDtoAdapter: JsonAdapter<Array<Edith2FontStyleDto>?>? =
      null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistEffectFontDto>? = null

  init {
    // Positions in this list are the indices fromJson switches on, from id at 0 to playDuration at
    // 15. Adding or moving a name means renumbering the branches below to match.
    options = JsonReader.Options.of("id", "realId", "name", "icon", "textPackage", "md5",
        "frameAnimationResource", "frameMd5", "jsonInfo", "fontStyles", "sourcePackageUrl",
        "sourcePackageMd5", "processorType", "type", "playStartTime", "playDuration")
    // The same BigDecimal adapter serves id, realId, processorType, type and playStartTime,
    // although only id is named in this lookup.
    nullableBigDecimalAdapter = moshi.adapter(BigDecimal::class.java, emptySet(), "id")
    // One String adapter handles all ten text properties, playDuration included.
    nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "name")
    nullableArrayOfEdith2FontStyleDtoAdapter =
        moshi.adapter(Array<Edith2FontStyleDto>::class.java, emptySet(), "fontStyles")
  }

  override fun fromJson(reader: JsonReader): Edith2ConfiglistEffectFontDto {
    var id: BigDecimal? = null
    var realId: BigDecimal? = null
    var name: String? = null
    var icon: String? = null
    var textPackage: String? = null
    var md5: String? = null
    var frameAnimationResource: String? = null
    var frameMd5: String? = null
    var jsonInfo: String? = null
    var fontStyles: Array<Edith2FontStyleDto>? = null
    var sourcePackageUrl: String? = null
    var sourcePackageMd5: String? = null
    var processorType: BigDecimal? = null
    var type: BigDecimal? = null
    var playStartTime: BigDecimal? = null
    var playDuration: String? = null
    reader.beginObject()
    // Each pass consumes one name and its value. A key seen twice is assigned twice, so the last
    // occurrence wins. Keys that never appear stay null.
    while (reader.hasNext()) {
      when (reader.selectName(options!!)) {
        0 -> id = nullableBigDecimalAdapter!!.fromJson(reader)
        1 -> realId = nullableBigDecimalAdapter!!.fromJson(reader)
        2 -> name = nullableStringAdapter!!.fromJson(reader)
        3 -> icon = nullableStringAdapter!!.fromJson(reader)
        4 -> textPackage = nullableStringAdapter!!.fromJson(reader)
        5 -> md5 = nullableStringAdapter!!.fromJson(reader)
        6 -> frameAnimationResource = nullableStringAdapter!!.fromJson(reader)
        7 -> frameMd5 = nullableStringAdapter!!.fromJson(reader)
        8 -> jsonInfo = nullableStringAdapter!!.fromJson(reader)
        9 -> fontStyles = nullableArrayOfEdith2FontStyleDtoAdapter!!.fromJson(reader)
        10 -> sourcePackageUrl = nullableStringAdapter!!.fromJson(reader)
        11 -> sourcePackageMd5 = nullableStringAdapter!!.fromJson(reader)
        12 -> processorType = nullableBigDecimalAdapter!!.fromJson(reader)
        13 -> type = nullableBigDecimalAdapter!!.fromJson(reader)
        14 -> playStartTime = nullableBigDecimalAdapter!!.fromJson(reader)
        // Unlike playStartTime, this property is read with the String adapter, which matches its
        // String type in the DTO.
        15 -> playDuration = nullableStringAdapter!!.fromJson(reader)
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments follow the DTO's constructor order, which is also the order of the options
    // table. Swapping two arguments of the same type would still compile but would misplace
    // values.
    return Edith2ConfiglistEffectFontDto(id, realId, name, icon, textPackage, md5,
        frameAnimationResource, frameMd5, jsonInfo, fontStyles, sourcePackageUrl, sourcePackageMd5,
        processorType, type, playStartTime, playDuration)
  }

  override fun toJson(writer: JsonWriter, value: Edith2ConfiglistEffectFontDto?) {
    // A null DTO becomes a JSON null. Otherwise every key is written even when its value is null,
    // and the writer's own null handling decides whether such keys appear in the output.
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("id")
    nullableBigDecimalAdapter!!.toJson(writer, value.id)
    writer.name("realId")
    nullableBigDecimalAdapter!!.toJson(writer, value.realId)
    writer.name("name")
    nullableStringAdapter!!.toJson(writer, value.name)
    writer.name("icon")
    nullableStringAdapter!!.toJson(writer, value.icon)
    writer.name("textPackage")
    nullableStringAdapter!!.toJson(writer, value.textPackage)
    writer.name("md5")
    nullableStringAdapter!!.toJson(writer, value.md5)
    writer.name("frameAnimationResource")
    nullableStringAdapter!!.toJson(writer, value.frameAnimationResource)
    writer.name("frameMd5")
    nullableStringAdapter!!.toJson(writer, value.frameMd5)
    writer.name("jsonInfo")
    nullableStringAdapter!!.toJson(writer, value.jsonInfo)
    writer.name("fontStyles")
    nullableArrayOfEdith2FontStyleDtoAdapter!!.toJson(writer, value.fontStyles)
    writer.name("sourcePackageUrl")
    nullableStringAdapter!!.toJson(writer, value.sourcePackageUrl)
    writer.name("sourcePackageMd5")
    nullableStringAdapter!!.toJson(writer, value.sourcePackageMd5)
    writer.name("processorType")
    nullableBigDecimalAdapter!!.toJson(writer, value.processorType)
    writer.name("type")
    nullableBigDecimalAdapter!!.toJson(writer, value.type)
    writer.name("playStartTime")
    nullableBigDecimalAdapter!!.toJson(writer, value.playStartTime)
    writer.name("playDuration")
    nullableStringAdapter!!.toJson(writer, value.playDuration)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistEffectFontDto)"
}
