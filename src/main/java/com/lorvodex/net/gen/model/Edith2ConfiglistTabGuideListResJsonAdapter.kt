package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2ConfiglistTabGuideListResJsonAdapter(moshi: c_2) :
  a_2<Edith2ConfiglistTabGuideListRes>() {
  private var options: b_2? = null

  private var nullableArrayOfEdith2ConfiglistTabGuideDTOAdapter:
      a_2<Array<Edith2ConfiglistTabGuideDTO>>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistTabGuideListRes>? = null

  /**
   * Returns a fixed label naming the model type; it never includes field values.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTabGuideListRes)"
}
