/*
 * Moshi adapter for JarvisUseruserTaxonomy, holding slots for JSON name options, a reflected
 * constructor, and nullable String and Boolean adapters.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class JarvisUseruserTaxonomyJsonAdapter(moshi: Moshi) :
    JsonAdapter<JarvisUseruserTaxonomy>() {
  @Volatile
  private var constructorRef: Constructor<JarvisUseruserTaxonomy>? = null

  private var options: JsonReader.Options? = null

  /**
   * Covers authorTaxonomy and userId, which are both String?.
   */
  private var nullableStringAdapter: JsonAdapter<String?>? = null

  /**
   * Covers chapterGuide, the only Boolean? property.
   */
  private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null

  public override fun toString(): String =
      buildString(44) { append("GeneratedJsonAdapter(JarvisUseruserTaxonomy)") }
}
