package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

public class JarvisNotePostComponentConfigJsonAdapter(
  moshi: c_2,
) : a_2<JarvisNotePostComponentConfig>() {
  private var options: b_2? = null

  private var nullableBooleanAdapter: a_2<Boolean?>? = null

  private var nullableStringAdapter: a_2<String?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisNotePostComponentConfig>? = null

  /**
   * A fixed label that never includes field values.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(JarvisNotePostComponentConfig)"
}
