/*
 * Declares a Moshi adapter for Edith2StickerAnimationOfCategoryResponse that can never be
 * instantiated, because its init block throws NullPointerException unconditionally. Its option
 * set, nested array adapter and cached constructor fields are never assigned. Both fromJson and
 * toJson throw the same exception rather than reading or writing JSON.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class
Edith2StickerAnimationOfCategoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2StickerAnimationOfCategoryResponse>() {
  private lateinit var options: JsonReader.Options

  private lateinit var
      nullableArrayOfEdith2StickerAnimationCategoryAdapter: JsonAdapter<Array<Edith2StickerAnimationCategory?>?>

  // This block runs before the constructorRef initializer declared below, so that initializer
  // never executes.
  init {
    // This adapter is never meant to be constructed.
    throw NullPointerException()
  }

  @Volatile private var
      constructorRef: Constructor<Edith2StickerAnimationOfCategoryResponse>? = null

  // Unreachable, since no instance can exist.
  override fun fromJson(reader: JsonReader): Edith2StickerAnimationOfCategoryResponse? =
      throw NullPointerException()

  // Unreachable, since no instance can exist.
  override fun toJson(writer: JsonWriter, value: Edith2StickerAnimationOfCategoryResponse?): Unit =
      throw NullPointerException()

  override fun toString(): String {
    return "GeneratedJsonAdapter(Edith2StickerAnimationOfCategoryResponse)"
  }
}
