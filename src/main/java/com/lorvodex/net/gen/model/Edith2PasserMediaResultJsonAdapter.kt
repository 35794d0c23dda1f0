/*
 * Prepares the key table and the delegates for Edith2PasserMediaResult's key and value entries.
 * The value delegate is resolved from the same Moshi instance, so an Edith2PasserMediaValue
 * adapter must be available there when this class is constructed.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class Edith2PasserMediaResultJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2PasserMediaResult>() {
  private val options: Options

  private val nullableStringAdapter: JsonAdapter<String?>

  private val nullableEdith2PasserMediaValueAdapter: JsonAdapter<Edith2PasserMediaValue?>

  @Volatile
  private var constructorRef: Constructor<Edith2PasserMediaResult>? = null

  init {
    // selectName returns 0 for key and 1 for value.
    options = Options.of("key", "value")
    val types = emptySet<Annotation>()

    nullableStringAdapter =
        moshi.adapter(String::class.java, types, "key")
    // value is backquoted in the data class only because it is a Kotlin soft keyword; the JSON key
    // is plain value.
    nullableEdith2PasserMediaValueAdapter =
        moshi.adapter(Edith2PasserMediaValue::class.java, types, "value")
  }

  public override fun toString() = HashUtils.k(45, "GeneratedJsonAdapter(Edith2PasserMediaResult)")
}
