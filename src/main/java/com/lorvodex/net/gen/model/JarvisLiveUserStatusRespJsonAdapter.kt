/*
 * Prepares Moshi delegates for JarvisLiveUserStatusResp: eight keys mapped onto four adapters for
 * String, Int, BigDecimal and Boolean, all resolved when this adapter is constructed.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisLiveUserStatusRespJsonAdapter(moshi: Moshi) : GenericBase<JarvisLiveUserStatusResp>() {
  private var options: Options = Options.of(
      "roomId",
      "userId",
      "liveStatus",
      "liveLink",
      "startTime",
      "hasRedPacket",
      "hasGoods",
      "hasDraw")

  private var nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "roomId")


  /**
   * javaObjectType asks for boxed Integer; Int::class.java would be primitive int, whose adapter
   * rejects JSON null.
   */
  private var nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "liveStatus")


  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java,
      emptySet(),
      "startTime")


  /**
   * Boxed Boolean for the same reason, so null flags stay representable.
   */
  private var nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasRedPacket")


  @Volatile
  private var constructorRef: Constructor<JarvisLiveUserStatusResp>? = null
  override fun toString(): String = HashUtils.formatLabel(46, "GeneratedJsonAdapter(JarvisLiveUserStatusResp)")
}
