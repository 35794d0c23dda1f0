/*
 * Converts Edith2ConfiglistDemos to and from JSON with Moshi and enforces which properties must be
 * present. fromJson rejects an explicit JSON null for any of the four required properties as soon
 * as it is read. After the object closes, it rejects any required property that never appeared.
 * The two decimal properties may be absent or null. toJson writes all six names in a fixed order
 * through the same delegates.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistDemosJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ConfiglistDemos>() {

    /**
     * Branch indices 0 to 5 follow this order, so demoId is 0 and outputDemoType is 5.
     */
    private val options: Options = Options.of("demoId", "materialList", "demoDisplayinfo",
            "demoJsonInfos", "demoExpiredTime", "outputDemoType")
    /**
     * Shared by demoId and demoJsonInfos; both are non-null Strings, so a null result from it is
     * turned into an error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "demoId")
    /**
     * Reads and writes a JSON array element by element through the Moshi adapter for
     * Edith2ConfiglistMaterialList.
     */
    private val arrayOfEdith2ConfiglistMaterialListAdapter:
            JsonAdapter<Array<Edith2ConfiglistMaterialList>> =
            moshi.adapter(Array<Edith2ConfiglistMaterialList>::class.java, emptySet(), "materialList")
    private val edith2ConfiglistDemoDisplayinfoAdapter:
            JsonAdapter<Edith2ConfiglistDemoDisplayinfo> =
            moshi.adapter(Edith2ConfiglistDemoDisplayinfo::class.java, emptySet(), "demoDisplayinfo")
    /**
     * Shared by demoExpiredTime and outputDemoType, both of which accept null.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "demoExpiredTime")

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistDemos>? = null

    override fun toString(): String {
        return HashUtils.buildWithCapacity(43 , "GeneratedJsonAdapter(Edith2ConfiglistDemos)")
    }

    override fun fromJson(reader: JsonReader): Edith2ConfiglistDemos {
        // Locals are nullable even for required properties, so that an absent key can be detected
        // and reported after the loop.
        var demoId: String? = null
        var materialList: Array<Edith2ConfiglistMaterialList>? = null
        var demoDisplayinfo: Edith2ConfiglistDemoDisplayinfo? = null
        var demoJsonInfos: String? = null
        var demoExpiredTime: BigDecimal? = null
        var outputDemoType: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "demoId": null fails here with Util.unexpectedNull, naming the
                // property and the reader's current path, instead of waiting for the
                // missing-property check.
                0 -> demoId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("demoId", "demoId", reader)
                1 -> materialList = arrayOfEdith2ConfiglistMaterialListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("materialList", "materialList", reader)
                2 -> demoDisplayinfo = edith2ConfiglistDemoDisplayinfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("demoDisplayinfo", "demoDisplayinfo", reader)
                3 -> demoJsonInfos = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("demoJsonInfos", "demoJsonInfos", reader)
                4 -> demoExpiredTime = nullableBigDecimalAdapter.fromJson(reader)
                5 -> outputDemoType = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with demoId, materialList and demoDisplayinfo but no demoJsonInfos
        // passes the loop, then fails here with Util.missingProperty for demoJsonInfos.
        // demoExpiredTime and outputDemoType may simply stay null.
        return Edith2ConfiglistDemos(
            demoId = demoId ?: throw Util.missingProperty("demoId", "demoId", reader),
            materialList = materialList
                ?: throw Util.missingProperty("materialList", "materialList", reader),
            demoDisplayinfo = demoDisplayinfo
                ?: throw Util.missingProperty("demoDisplayinfo", "demoDisplayinfo", reader),
            demoJsonInfos = demoJsonInfos
                ?: throw Util.missingProperty("demoJsonInfos", "demoJsonInfos", reader),
            demoExpiredTime = demoExpiredTime,
            outputDemoType = outputDemoType
        )
    }

    override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistDemos?) {
        // A null demo cannot be written; callers with optional demos must wrap this adapter in
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("demoId")
        stringAdapter.toJson(writer, value_.demoId)
        writer.name("materialList")
        arrayOfEdith2ConfiglistMaterialListAdapter.toJson(writer, value_.materialList)
        writer.name("demoDisplayinfo")
        edith2ConfiglistDemoDisplayinfoAdapter.toJson(writer, value_.demoDisplayinfo)
        writer.name("demoJsonInfos")
        stringAdapter.toJson(writer, value_.demoJsonInfos)
        writer.name("demoExpiredTime")
        nullableBigDecimalAdapter.toJson(writer, value_.demoExpiredTime)
        writer.name("outputDemoType")
        nullableBigDecimalAdapter.toJson(writer, value_.outputDemoType)
        writer.endObject()
    }
}
