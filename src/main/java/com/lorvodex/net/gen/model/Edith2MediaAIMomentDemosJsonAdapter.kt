/*
 * Converts Edith2MediaAIMomentDemos to and from JSON, mapping demo_id, material_list,
 * demo_displayinfo, demo_json_infos and demo_expired_time onto the data class. Nested values are
 * delegated: the material list goes through an array adapter for Edith2MediaAIMomentMaterialList
 * and the display info through that type's adapter. Both are requested from the same Moshi
 * instance, so they must be resolvable there. fromJson collects fields in any order into nullable
 * locals and builds the object only once the whole JSON object is consumed. Four fields are
 * required, and only demo_expired_time may be null or absent.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * AI相册模板列表
 *
 */
class Edith2MediaAIMomentDemosJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2MediaAIMomentDemos>() {
    private var options: JsonReader.Options = JsonReader.Options.of(
        "demo_id", "material_list", "demo_displayinfo", "demo_json_infos", "demo_expired_time"
    )

    /**
     * One String adapter serves both demo_id and demo_json_infos, and demo_json_infos is read as a
     * plain JSON string, so any embedded object must arrive already serialised as text.
     */
    private var stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "demoId")

    private var arrayOfEdith2MediaAIMomentMaterialListAdapter: JsonAdapter<Array<Edith2MediaAIMomentMaterialList>> =
        moshi.adapter(Types.arrayOf(Edith2MediaAIMomentMaterialList::class.java), emptySet(), "materialList")

    private var edith2MediaAIMomentDemoDisplayinfoAdapter: JsonAdapter<Edith2MediaAIMomentDemoDisplayinfo> =
        moshi.adapter(Edith2MediaAIMomentDemoDisplayinfo::class.java, emptySet(), "demoDisplayinfo")

    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "demoExpiredTime")

    @Volatile
    private var constructorRef: Constructor<Edith2MediaAIMomentDemos>? = null


    override fun toString(): String = "GeneratedJsonAdapter(Edith2MediaAIMomentDemos)"

    override fun fromJson(reader: JsonReader): Edith2MediaAIMomentDemos {
        var demoId: String? = null
        var materialList: Array<Edith2MediaAIMomentMaterialList>? = null
        var demoDisplayinfo: Edith2MediaAIMomentDemoDisplayinfo? = null
        var demoJsonInfos: String? = null
        var demoExpiredTime: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A field given as explicit null fails at once through unexpectedNull, while a
                // field never seen stays null until the constructor call below throws
                // missingProperty. For example, {"demo_id": "a"} gets past the loop and then fails
                // on material_list.
                0 -> demoId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("demoId", "demo_id", reader)
                1 -> materialList = arrayOfEdith2MediaAIMomentMaterialListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("materialList", "material_list", reader)
                2 -> demoDisplayinfo = edith2MediaAIMomentDemoDisplayinfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("demoDisplayinfo", "demo_displayinfo", reader)
                3 -> demoJsonInfos = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("demoJsonInfos", "demo_json_infos", reader)
                // This field is optional: a null value or a missing key both leave demoExpiredTime
                // null, matching the data class default.
                4 -> demoExpiredTime = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Edith2MediaAIMomentDemos(
            demoId = demoId ?: throw Util.missingProperty("demoId", "demo_id", reader),
            materialList = materialList ?: throw Util.missingProperty("materialList", "material_list", reader),
            demoDisplayinfo = demoDisplayinfo
                ?: throw Util.missingProperty("demoDisplayinfo", "demo_displayinfo", reader),
            demoJsonInfos = demoJsonInfos
                ?: throw Util.missingProperty("demoJsonInfos", "demo_json_infos", reader),
            demoExpiredTime = demoExpiredTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: Edith2MediaAIMomentDemos?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including demo_expired_time when it is null, and nested values go
        // back out through the same delegates used for reading.
        writer.beginObject()
        writer.name("demo_id")
        stringAdapter.toJson(writer, value_.demoId)
        writer.name("material_list")
        arrayOfEdith2MediaAIMomentMaterialListAdapter.toJson(writer, value_.materialList)
        writer.name("demo_displayinfo")
        edith2MediaAIMomentDemoDisplayinfoAdapter.toJson(writer, value_.demoDisplayinfo)
        writer.name("demo_json_infos")
        stringAdapter.toJson(writer, value_.demoJsonInfos)
        writer.name("demo_expired_time")
        nullableBigDecimalAdapter.toJson(writer, value_.demoExpiredTime)
        writer.endObject()
    }
}
