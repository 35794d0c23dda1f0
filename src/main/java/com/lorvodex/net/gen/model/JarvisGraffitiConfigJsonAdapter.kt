/*
 * Converts JarvisGraffitiConfig to and from a JSON object holding three arrays and two numbers.
 * Each array property gets its own adapter built from Types.arrayOf, which Moshi serves by reading
 * a JSON array and handing each element to the adapter for that element class. The two count
 * fields share one BigDecimal adapter. The JSON key graffiti_menu_colors is plural while the
 * property graffitiMenuColor is singular.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class JarvisGraffitiConfigJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisGraffitiConfig>() {
  /**
   * The position in this list selects the when branch in fromJson: graffiti_prefetch_cnt is 1 and
   * graffiti_ai_request_max_cnt is 3, and both are read with the same BigDecimal adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("graffiti_menu_colors", "graffiti_prefetch_cnt",
      "graffiti_style_configs", "graffiti_ai_request_max_cnt", "topics")

  /**
   * Types.arrayOf(JarvisGraffitiMenuColor) yields the Java array type, so Moshi returns an adapter
   * for a JSON array of those objects; it is resolved once here and reused on every call.
   */
  private val nullableArrayOfJarvisGraffitiMenuColorAdapter:
      JsonAdapter<Array<JarvisGraffitiMenuColor?>?> =
      moshi.adapter(Types.arrayOf(JarvisGraffitiMenuColor::class.java), emptySet(),
      "graffitiMenuColor")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "graffitiPrefetchCnt")

  private val nullableArrayOfJarvisGraffitiStyleConfigAdapter:
      JsonAdapter<Array<JarvisGraffitiStyleConfig?>?> =
      moshi.adapter(Types.arrayOf(JarvisGraffitiStyleConfig::class.java), emptySet(),
      "graffitiStyleConfigs")

  private val nullableArrayOfJarvisCapaTopicDTOAdapter:
      JsonAdapter<Array<JarvisCapaTopicDTO?>?> =
      moshi.adapter(Types.arrayOf(JarvisCapaTopicDTO::class.java), emptySet(), "topics")

  @Volatile
  private var constructorRef: Constructor<JarvisGraffitiConfig>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(JarvisGraffitiConfig)") }

  override fun fromJson(reader: JsonReader): JarvisGraffitiConfig {
    var graffitiMenuColor: Array<JarvisGraffitiMenuColor?>? = null
    var graffitiPrefetchCnt: BigDecimal? = null
    var graffitiStyleConfigs: Array<JarvisGraffitiStyleConfig?>? = null
    var graffitiAiRequestMaxCnt: BigDecimal? = null
    var topics: Array<JarvisCapaTopicDTO?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"graffiti_prefetch_cnt": 3, "extra": 1}, the first key takes branch 1 and extra gives
      // -1 and is skipped, leaving the three arrays and graffitiAiRequestMaxCnt null.
      when (reader.selectName(options)) {
        0 -> graffitiMenuColor = nullableArrayOfJarvisGraffitiMenuColorAdapter.fromJson(reader)
        1 -> graffitiPrefetchCnt = nullableBigDecimalAdapter.fromJson(reader)
        2 -> graffitiStyleConfigs = nullableArrayOfJarvisGraffitiStyleConfigAdapter.fromJson(reader)
        3 -> graffitiAiRequestMaxCnt = nullableBigDecimalAdapter.fromJson(reader)
        4 -> topics = nullableArrayOfJarvisCapaTopicDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JarvisGraffitiConfig(
        graffitiMenuColor = graffitiMenuColor,
        graffitiPrefetchCnt = graffitiPrefetchCnt,
        graffitiStyleConfigs = graffitiStyleConfigs,
        graffitiAiRequestMaxCnt = graffitiAiRequestMaxCnt,
        topics = topics
    )
  }

  /**
   * Writes all five keys in the order of options and reuses the same adapters as fromJson, so a
   * written object reads back into the same fields.
   */
  override fun toJson(writer: JsonWriter, value_: JarvisGraffitiConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("graffiti_menu_colors")
    nullableArrayOfJarvisGraffitiMenuColorAdapter.toJson(writer, value_.graffitiMenuColor)
    writer.name("graffiti_prefetch_cnt")
    nullableBigDecimalAdapter.toJson(writer, value_.graffitiPrefetchCnt)
    writer.name("graffiti_style_configs")
    nullableArrayOfJarvisGraffitiStyleConfigAdapter.toJson(writer, value_.graffitiStyleConfigs)
    writer.name("graffiti_ai_request_max_cnt")
    nullableBigDecimalAdapter.toJson(writer, value_.graffitiAiRequestMaxCnt)
    writer.name("topics")
    nullableArrayOfJarvisCapaTopicDTOAdapter.toJson(writer, value_.topics)
    writer.endObject()
  }
}
