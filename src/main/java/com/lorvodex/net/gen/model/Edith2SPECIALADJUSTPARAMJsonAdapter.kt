/*
 * Prepares the key table and two delegate adapters for Edith2SPECIALADJUSTPARAM: a String adapter
 * for the two name keys and a Double adapter for the three numeric keys. JSON keys match property
 * names exactly.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class Edith2SPECIALADJUSTPARAMJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2SPECIALADJUSTPARAM>() {
  private val options: Options

  private val nullableStringAdapter: JsonAdapter<String?>

  private val nullableDoubleAdapter: JsonAdapter<Double?>

  @Volatile
  private var constructorRef: Constructor<Edith2SPECIALADJUSTPARAM>? = null

  init {
    // selectName yields 0 enName, 1 cnName, 2 defaultValue, 3 minValue, 4 maxValue.
    options = Options.of("enName", "cnName", "defaultValue",
        "minValue", "maxValue")
    val types = emptySet<Annotation>()

    nullableStringAdapter =
        moshi.adapter(String::class.java, types, "enName")
    // javaObjectType requests boxed java.lang.Double, whose Moshi adapter accepts JSON null;
    // primitive double's would not.
    nullableDoubleAdapter =
        moshi.adapter(Double::class.javaObjectType, types, "defaultValue")
  }

  public override fun toString() = HashUtils.k(46, "GeneratedJsonAdapter(Edith2SPECIALADJUSTPARAM)")
}
