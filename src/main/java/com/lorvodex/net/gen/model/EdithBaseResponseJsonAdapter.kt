/*
 * Adapter for the generic EdithBaseResponse<T>, constructed from a Moshi instance and an array of
 * reflect Types. It keeps separate adapter fields for the Int code, the Boolean success, the
 * nullable String msg and the T-typed data, plus a name-option set and a constructor reference,
 * all starting null.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.lang.reflect.Type

@Suppress("DEPRECATION")
public class EdithBaseResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : GenericBase<EdithBaseResponse<T>>() {
  private var options: Options? = null

  private var intAdapter: GenericBase<Int>? = null

  private var booleanAdapter: GenericBase<Boolean>? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  private var tNullableAnyAdapter: GenericBase<T?>? = null

  /**
   * Volatile, so that a reference set on one thread is seen by other threads.
   */
  @Volatile
  private var constructorRef: Constructor<EdithBaseResponse<T>>? = null

  /**
   * The label leaves out the type argument; 39 is 22 wrapper characters plus 17 for
   * EdithBaseResponse.
   */
  override public fun toString(): String =
      buildString(39) { append("GeneratedJsonAdapter(EdithBaseResponse)") }
}
