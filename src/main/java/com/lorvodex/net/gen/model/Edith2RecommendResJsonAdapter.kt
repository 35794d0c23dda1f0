/*
 * Prepares the key table and delegate adapters for Edith2RecommendRes: one String adapter shared
 * by both text keys and one array adapter for templates. Lookups run in init, so an unresolvable
 * Edith2ConfiglistPhotoAlbums type fails at construction.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class Edith2RecommendResJsonAdapter(moshi: Moshi) : GenericBase<Edith2RecommendRes>() {
  private val options: Options

  private val nullableStringAdapter: JsonAdapter<String?>

  private val nullableArrayOfEdith2ConfiglistPhotoAlbumsAdapter: JsonAdapter<Array<Edith2ConfiglistPhotoAlbums?>?>

  @Volatile
  private var constructorRef: Constructor<Edith2RecommendRes>? = null

  init {
    // selectName yields 0 recommend_title, 1 recommend_desc, 2 templates; JSON keys are snake
    // case, unlike the property names.
    options = Options.of("recommend_title", "recommend_desc", "templates")
    val types = emptySet<Annotation>()

    // Also serves recommendDesc, which has the same String? type.
    nullableStringAdapter =
        moshi.adapter(String::class.java, types, "recommendTitle")
    nullableArrayOfEdith2ConfiglistPhotoAlbumsAdapter =
        moshi.adapter(Array<Edith2ConfiglistPhotoAlbums?>::class.java, types, "templates")
  }

  public override fun toString() = HashUtils.k(40, "GeneratedJsonAdapter(Edith2RecommendRes)")
}
