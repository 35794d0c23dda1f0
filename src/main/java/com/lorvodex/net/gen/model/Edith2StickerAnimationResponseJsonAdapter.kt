/*
 * Moshi adapter for Edith2StickerAnimationResponse with no working path. Construction always fails
 * in init with NullPointerException, so no JSON is ever read or written through it. Its single
 * nested adapter field is typed for the nullable stickerAnimation property but is never assigned.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class Edith2StickerAnimationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2StickerAnimationResponse>() {
  private lateinit var options: JsonReader.Options

  private lateinit var nullableEdith2StickerAnimationAdapter: JsonAdapter<Edith2StickerAnimation?>

  init {
    // This adapter is never meant to be constructed.
    throw NullPointerException()
  }

  /**
   * This is declared after the throwing init block, so its null initializer is never reached.
   */
  @Volatile private var constructorRef: Constructor<Edith2StickerAnimationResponse>? = null

  // Unreachable, since no instance can exist.
  override fun fromJson(reader: JsonReader): Edith2StickerAnimationResponse? =
      throw NullPointerException()

  // Unreachable, since no instance can exist.
  override fun toJson(writer: JsonWriter, value: Edith2StickerAnimationResponse?): Unit =
      throw NullPointerException()

  override fun toString(): String {
    return "GeneratedJsonAdapter(Edith2StickerAnimationResponse)"
  }
}
