/*
 * Converts Edith2ConfiglistEffectFont to and from JSON with Moshi and requires id, name,
 * sourcePackageUrl and sourcePackageMd5 to be present. Non-null BigDecimal and String adapters
 * serve the required properties, and a separate nullable BigDecimal adapter serves the two timing
 * values. All of these adapters are resolved once, at construction. fromJson first gathers values
 * into nullable locals and checks the required ones only after the whole object has been read.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistEffectFontJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2ConfiglistEffectFont>() {
  private var options: JsonReader.Options? = null

  private var bigDecimalAdapter: JsonAdapter<BigDecimal>? = null

  private var stringAdapter: JsonAdapter<String>? = null

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistEffectFont>? = null

  init {
    // selectName returns positions in this list: 0 to 3 are the required properties, and 4 and 5
    // are the optional timing values.
    options = JsonReader.Options.of("id", "name", "sourcePackageUrl", "sourcePackageMd5",
        "playStartTime", "playDuration")
    bigDecimalAdapter = moshi.adapter(BigDecimal::class.java, emptySet(), "id")
    stringAdapter = moshi.adapter(String::class.java, emptySet(), "name")
    // Both playStartTime and playDuration use this adapter. It is kept apart from
    // bigDecimalAdapter so that its declared type can be nullable, even though the lookup asks for
    // the same BigDecimal type.
    nullableBigDecimalAdapter = moshi.adapter(BigDecimal::class.java, emptySet(), "playStartTime")
  }

  override fun fromJson(reader: JsonReader): Edith2ConfiglistEffectFont {
    var id: BigDecimal? = null
    var name: String? = null
    var sourcePackageUrl: String? = null
    var sourcePackageMd5: String? = null
    var playStartTime: BigDecimal? = null
    var playDuration: BigDecimal? = null
    reader.beginObject()
    // Keys may come in any order, and a repeated key keeps its last value. Unknown keys are
    // skipped together with their values.
    while (reader.hasNext()) {
      when (reader.selectName(options!!)) {
        0 -> id = bigDecimalAdapter!!.fromJson(reader)
        1 -> name = stringAdapter!!.fromJson(reader)
        2 -> sourcePackageUrl = stringAdapter!!.fromJson(reader)
        3 -> sourcePackageMd5 = stringAdapter!!.fromJson(reader)
        4 -> playStartTime = nullableBigDecimalAdapter!!.fromJson(reader)
        5 -> playDuration = nullableBigDecimalAdapter!!.fromJson(reader)
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The required checks run only after the object is closed, so nothing is reported until every
    // key has been consumed. They run in constructor order, so an object lacking both name and
    // sourcePackageMd5 fails on name. playStartTime and playDuration pass through unchecked and
    // may be null.
    reader.endObject()
    // The first four properties are required.
    return Edith2ConfiglistEffectFont(
        id ?: throw JsonDataException("Required value 'id' missing at ${reader.path}"),
        name ?: throw JsonDataException("Required value 'name' missing at ${reader.path}"),
        sourcePackageUrl
            ?: throw JsonDataException("Required value 'sourcePackageUrl' missing at ${reader.path}"),
        sourcePackageMd5
            ?: throw JsonDataException("Required value 'sourcePackageMd5' missing at ${reader.path}"),
        playStartTime,
        playDuration)
  }

  override fun toJson(writer: JsonWriter, value: Edith2ConfiglistEffectFont?) {
    // toJson does not check the required values again, because the data class's non-null
    // properties already guarantee them.
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("id")
    bigDecimalAdapter!!.toJson(writer, value.id)
    writer.name("name")
    stringAdapter!!.toJson(writer, value.name)
    writer.name("sourcePackageUrl")
    stringAdapter!!.toJson(writer, value.sourcePackageUrl)
    writer.name("sourcePackageMd5")
    stringAdapter!!.toJson(writer, value.sourcePackageMd5)
    writer.name("playStartTime")
    nullableBigDecimalAdapter!!.toJson(writer, value.playStartTime)
    writer.name("playDuration")
    nullableBigDecimalAdapter!!.toJson(writer, value.playDuration)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistEffectFont)"
}
