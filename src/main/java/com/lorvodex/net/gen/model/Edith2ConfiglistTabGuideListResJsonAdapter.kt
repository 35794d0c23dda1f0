package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistTabGuideListResJsonAdapter(moshi: Moshi) :
  JsonAdapter<Edith2ConfiglistTabGuideListRes>() {
  private var options: Options? = null

  private var nullableArrayOfEdith2ConfiglistTabGuideDTOAdapter:
      JsonAdapter<Array<Edith2ConfiglistTabGuideDTO>>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistTabGuideListRes>? = null

  /**
   * Returns a fixed label naming the model type; it never includes field values.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTabGuideListRes)"
}
