/*
 * Converts Edith2ConfiglistEffectCvRes to and from JSON objects through Moshi's streaming reader
 * and writer. The constructor gets two adapters from the given Moshi instance: a nullable String
 * adapter shared by the three text properties, and an adapter for the resource array. Reading and
 * writing both hand each property value to one of these adapters. Reading matches keys by their
 * index in a fixed name table, so the table order and the when branches must agree.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class Edith2ConfiglistEffectCvResJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ConfiglistEffectCvRes>() {
  private var options: JsonReader.Options? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  private var nullableArrayOfEdith2EffectCvResourceAdapter:
      JsonAdapter<Array<Edith2EffectCvResource>?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistEffectCvRes>? = null

  init {
    // selectName returns the position in this list: zipUrl 0, zipMd5 1, outputExtraArgs 2,
    // resourceList 3. Reordering the names without renumbering the branches in fromJson would put
    // values into the wrong properties.
    options = JsonReader.Options.of("zipUrl", "zipMd5", "outputExtraArgs", "resourceList")
    nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "zipUrl")
    nullableArrayOfEdith2EffectCvResourceAdapter =
        moshi.adapter(Array<Edith2EffectCvResource>::class.java, emptySet(), "resourceList")
  }

  override fun fromJson(reader: JsonReader): Edith2ConfiglistEffectCvRes {
    var zipUrl: String? = null
    var zipMd5: String? = null
    var outputExtraArgs: String? = null
    var resourceList: Array<Edith2EffectCvResource>? = null
    reader.beginObject()
    // A missing key leaves its property null. A repeated key overwrites the earlier value, so the
    // last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options!!)) {
        0 -> zipUrl = nullableStringAdapter!!.fromJson(reader)
        1 -> zipMd5 = nullableStringAdapter!!.fromJson(reader)
        2 -> outputExtraArgs = nullableStringAdapter!!.fromJson(reader)
        3 -> resourceList = nullableArrayOfEdith2EffectCvResourceAdapter!!.fromJson(reader)
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Edith2ConfiglistEffectCvRes(zipUrl, zipMd5, outputExtraArgs, resourceList)
  }

  override fun toJson(writer: JsonWriter, value: Edith2ConfiglistEffectCvRes?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("zipUrl")
    nullableStringAdapter!!.toJson(writer, value.zipUrl)
    writer.name("zipMd5")
    nullableStringAdapter!!.toJson(writer, value.zipMd5)
    writer.name("outputExtraArgs")
    nullableStringAdapter!!.toJson(writer, value.outputExtraArgs)
    writer.name("resourceList")
    nullableArrayOfEdith2EffectCvResourceAdapter!!.toJson(writer, value.resourceList)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistEffectCvRes)"
}
