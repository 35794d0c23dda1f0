/*
 * Prepares, at construction, the key table and four delegate adapters for Edith2PasserMediaValue,
 * one per field type: BigDecimal, Edith2PasserMediaMedia, an array of Edith2PasserMediaMedias and
 * Edith2PasserMediaFeature. The nested types are resolved from the same Moshi, so their adapters
 * must be available there before this one is built.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class Edith2PasserMediaValueJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2PasserMediaValue>() {
  private val options: Options

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>

  private val nullableEdith2PasserMediaMediaAdapter: JsonAdapter<Edith2PasserMediaMedia?>

  private val nullableArrayOfEdith2PasserMediaMediasAdapter: JsonAdapter<Array<Edith2PasserMediaMedias?>?>

  private val nullableEdith2PasserMediaFeatureAdapter: JsonAdapter<Edith2PasserMediaFeature?>

  @Volatile
  private var constructorRef: Constructor<Edith2PasserMediaValue>? = null

  init {
    // selectName yields 0 status, 1 media, 2 medias, 3 feature; keys equal the property names.
    options = Options.of("status", "media", "medias", "feature")
    val types = emptySet<Annotation>()

    // Moshi has no built-in BigDecimal adapter, so the supplied Moshi must provide one.
    nullableBigDecimalAdapter =
        moshi.adapter(BigDecimal::class.java, types, "status")
    nullableEdith2PasserMediaMediaAdapter =
        moshi.adapter(Edith2PasserMediaMedia::class.java, types, "media")
    // The array class erases element nullability, so Array<Edith2PasserMediaMedias?> and
    // Array<Edith2PasserMediaMedias> resolve to the same Java array type.
    nullableArrayOfEdith2PasserMediaMediasAdapter =
        moshi.adapter(Array<Edith2PasserMediaMedias?>::class.java, types, "medias")
    // The feature label only names the field in lookup error messages.
    nullableEdith2PasserMediaFeatureAdapter =
        moshi.adapter(Edith2PasserMediaFeature::class.java, types, "feature")
  }

  public override fun toString() =
      HashUtils.k(44, "GeneratedJsonAdapter(Edith2PasserMediaValue)")
}
