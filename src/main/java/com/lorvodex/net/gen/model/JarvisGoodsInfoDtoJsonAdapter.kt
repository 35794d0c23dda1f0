/*
 * Converts JarvisGoodsInfoDto to and from a JSON object. The four string fields share one String
 * adapter and price uses a BigDecimal adapter, both obtained from Moshi when this adapter is
 * built. The JSON key price_desc maps to priceDesc, and the other keys match the property names.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class JarvisGoodsInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisGoodsInfoDto>() {
  /**
   * Positions 0 to 4 here must stay aligned with the when branches in fromJson, which is how
   * price_desc at index 4 lands in priceDesc.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "price", "subtitle", "price_desc")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The Moshi instance must provide a BigDecimal adapter because Moshi has none built in, and the
   * price value is read by whatever adapter it supplies.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "price")

  @Volatile
  private var constructorRef: Constructor<JarvisGoodsInfoDto>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(JarvisGoodsInfoDto)") }

  override fun fromJson(reader: JsonReader): JarvisGoodsInfoDto {
    var id: String? = null
    var image: String? = null
    var price: BigDecimal? = null
    var subtitle: String? = null
    var priceDesc: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> image = nullableStringAdapter.fromJson(reader)
        2 -> price = nullableBigDecimalAdapter.fromJson(reader)
        3 -> subtitle = nullableStringAdapter.fromJson(reader)
        4 -> priceDesc = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JarvisGoodsInfoDto(
        id = id,
        image = image,
        price = price,
        subtitle = subtitle,
        priceDesc = priceDesc
    )
  }

  /**
   * Every key is written even when its property is null; with a JsonWriter whose serializeNulls is
   * off, Moshi drops a name that is followed by a null value, so those keys vanish from the
   * output.
   */
  override fun toJson(writer: JsonWriter, value_: JarvisGoodsInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("price")
    nullableBigDecimalAdapter.toJson(writer, value_.price)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("price_desc")
    nullableStringAdapter.toJson(writer, value_.priceDesc)
    writer.endObject()
  }
}
