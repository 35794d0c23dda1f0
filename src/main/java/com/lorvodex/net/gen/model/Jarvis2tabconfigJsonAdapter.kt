/*
 * Moshi adapter type for Jarvis2tabconfig whose init block, fromJson and toJson each throw
 * NullPointerException, so constructing it ends in that exception and no JSON is read or written
 * through it. Only toString returns a value. The lateinit fields are typed to match the model's
 * three nullable properties.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Jarvis2tabconfigJsonAdapter(moshi: Moshi) : JsonAdapter<Jarvis2tabconfig>() {
  /**
   * Moshi's JsonReader.Options holds a fixed set of JSON names that a reader can match by index.
   */
  private lateinit var options: JsonReader.Options

  private lateinit var nullableJarvisCopywriting2tabAdapter: JsonAdapter<JarvisCopywriting2tab?>

  private lateinit var nullableJarvisGraffitiConfigAdapter: JsonAdapter<JarvisGraffitiConfig?>

  private lateinit var nullableJarvisText2ImgConfigAdapter: JsonAdapter<JarvisText2ImgConfig?>

  @Volatile
  private var constructorRef: Constructor<Jarvis2tabconfig>? = null

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * Always throws, so no Jarvis2tabconfig is ever returned, not even null for a JSON null.
   */
  override fun fromJson(reader: JsonReader): Jarvis2tabconfig? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: Jarvis2tabconfig?) {
    throw NullPointerException()
  }

  /**
   * Capacity 38 is the exact text length: 21 characters for "GeneratedJsonAdapter(", 16 for the
   * type name and 1 for ")".
   */
  public override fun toString(): String =
      buildString(38) { append("GeneratedJsonAdapter(Jarvis2tabconfig)") }
}
