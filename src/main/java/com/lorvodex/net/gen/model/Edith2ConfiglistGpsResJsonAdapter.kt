/*
 * Declares a Moshi adapter for Edith2ConfiglistGpsRes. Its name table and location-array adapter
 * start as null, and its toString names the target type.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class Edith2ConfiglistGpsResJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistGpsRes>() {
  private var options: JsonReader.Options? = null

  private var arrayOfEdith2ConfiglistLocationListAdapter:
      JsonAdapter<Array<Edith2ConfiglistLocationList>>? = null

  /**
   * The capacity of 44 is 21 + 22 + 1 characters.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("Edith2ConfiglistGpsRes").append(')')
  }
}
