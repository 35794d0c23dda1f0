package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class JarvisNotePostComponentConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JarvisNotePostComponentConfig>() {
  private var options: Options? = null

  private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisNotePostComponentConfig>? = null

  /**
   * A fixed label that never includes field values.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(JarvisNotePostComponentConfig)"
}
