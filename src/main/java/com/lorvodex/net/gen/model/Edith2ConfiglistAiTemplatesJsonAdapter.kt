/*
 * Converts Edith2ConfiglistAiTemplates to and from JSON objects with Moshi. At construction it
 * asks Moshi for one adapter per property type, and each adapter is reused for every field of that
 * type, so thirteen String fields share nullableStringAdapter. fromJson walks the object key by
 * key, matches each name against options, keeps each value in a local variable and builds the data
 * class only after endObject. toJson writes all 27 properties in a fixed order. Keys not listed in
 * options are skipped, and a key that never appears leaves its property null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * The Moshi instance is used only by the field initializers below to look up nested adapters; it
 * is not stored.
 */
class Edith2ConfiglistAiTemplatesJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ConfiglistAiTemplates>() {

    /**
     * The position of each name here is the index that fromJson switches on, so "id" is 0 and
     * "aiDemos" is 26. Inserting or reordering a name means renumbering every branch in fromJson
     * to match.
     */
    private val options: Options = Options.of(
        "id", "name", "staticCovers", "dynamicCover", "videoUrl", "useDynamicCover", "aiType",
        "usedNum", "aiTemplateSlots", "templateDescription", "scale", "sync", "materialType",
        "topics", "resultImage", "processWaitText", "backgroundColor", "coverSecond",
        "defaultTitle", "templateNotice", "virtualTemplateId", "aiTypeNum", "sourceFps",
        "sourceResolution", "videoInfoV2", "demoType", "aiDemos")

    /**
     * Serves all thirteen String properties. The last argument is the field name Moshi puts in its
     * error message if it cannot find an adapter for the type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The element adapter is resolved here at construction, so a type with no registered adapter
     * fails when this adapter is created rather than on the first parse.
     */
    private val nullableArrayOfEdith2ImageUrlInfoAdapter: JsonAdapter<Array<Edith2ImageUrlInfo>?> =
        moshi.adapter(Array<Edith2ImageUrlInfo>::class.java, emptySet(), "staticCovers")

    /**
     * javaObjectType requests java.lang.Boolean rather than primitive boolean so the value can be
     * null. The Double and Int adapters below make the same choice. Shared by useDynamicCover,
     * sync and resultImage.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "useDynamicCover")

    private val nullableArrayOfEdith2ConfiglistAiTemplateSlotsAdapter: JsonAdapter<Array<Edith2ConfiglistAiTemplateSlots>?> =
        moshi.adapter(Array<Edith2ConfiglistAiTemplateSlots>::class.java, emptySet(), "aiTemplateSlots")

    private val nullableArrayOfEdith2ConfiglistTopicDtoAdapter: JsonAdapter<Array<Edith2ConfiglistTopicDto>?> =
        moshi.adapter(Array<Edith2ConfiglistTopicDto>::class.java, emptySet(), "topics")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "coverSecond")

    /**
     * Shared by id and virtualTemplateId.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "id")

    /**
     * Shared by aiTypeNum, sourceFps, sourceResolution and demoType. Moshi's Int adapter reads
     * with nextInt, so a value such as 29.97 or one beyond Int range throws JsonDataException.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "aiTypeNum")

    private val nullableArrayOfEdith2AiDemoAdapter: JsonAdapter<Array<Edith2AiDemo>?> =
        moshi.adapter(Array<Edith2AiDemo>::class.java, emptySet(), "aiDemos")

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistAiTemplates>? = null
    /**
     * The capacity 49 is the exact output length: 21 characters of "GeneratedJsonAdapter(", 27 of
     * the class name, and the closing parenthesis.
     */
    override fun toString(): String =
        buildString(49) { append("GeneratedJsonAdapter(").append("Edith2ConfiglistAiTemplates").append(')') }

    /**
     * Every local starts null, and each key either assigns exactly one local or is skipped. A
     * repeated key overwrites the earlier value, so {"sourceFps":24,"sourceFps":30} yields
     * sourceFps 30.
     */
    override fun fromJson(reader: JsonReader): Edith2ConfiglistAiTemplates {
        var id: BigDecimal? = null
        var name: String? = null
        var staticCovers: Array<Edith2ImageUrlInfo>? = null
        var dynamicCover: String? = null
        var videoUrl: String? = null
        var useDynamicCover: Boolean? = null
        var aiType: String? = null
        var usedNum: String? = null
        var aiTemplateSlots: Array<Edith2ConfiglistAiTemplateSlots>? = null
        var templateDescription: String? = null
        var scale: String? = null
        var sync: Boolean? = null
        var materialType: String? = null
        var topics: Array<Edith2ConfiglistTopicDto>? = null
        var resultImage: Boolean? = null
        var processWaitText: String? = null
        var backgroundColor: String? = null
        var coverSecond: Double? = null
        var defaultTitle: String? = null
        var templateNotice: String? = null
        var virtualTemplateId: BigDecimal? = null
        var aiTypeNum: Int? = null
        var sourceFps: Int? = null
        var sourceResolution: Int? = null
        var videoInfoV2: String? = null
        var demoType: Int? = null
        var aiDemos: Array<Edith2AiDemo>? = null
        // beginObject requires the next token to open an object; an array or a bare value makes it
        // throw JsonDataException.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, for example 25 for
            // "demoType", or -1 when the key is not listed.
            when (reader.selectName(options)) {
                0 -> id = nullableBigDecimalAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> staticCovers = nullableArrayOfEdith2ImageUrlInfoAdapter.fromJson(reader)
                3 -> dynamicCover = nullableStringAdapter.fromJson(reader)
                4 -> videoUrl = nullableStringAdapter.fromJson(reader)
                5 -> useDynamicCover = nullableBooleanAdapter.fromJson(reader)
                6 -> aiType = nullableStringAdapter.fromJson(reader)
                7 -> usedNum = nullableStringAdapter.fromJson(reader)
                8 -> aiTemplateSlots = nullableArrayOfEdith2ConfiglistAiTemplateSlotsAdapter.fromJson(reader)
                9 -> templateDescription = nullableStringAdapter.fromJson(reader)
                10 -> scale = nullableStringAdapter.fromJson(reader)
                11 -> sync = nullableBooleanAdapter.fromJson(reader)
                12 -> materialType = nullableStringAdapter.fromJson(reader)
                13 -> topics = nullableArrayOfEdith2ConfiglistTopicDtoAdapter.fromJson(reader)
                14 -> resultImage = nullableBooleanAdapter.fromJson(reader)
                15 -> processWaitText = nullableStringAdapter.fromJson(reader)
                16 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                17 -> coverSecond = nullableDoubleAdapter.fromJson(reader)
                18 -> defaultTitle = nullableStringAdapter.fromJson(reader)
                19 -> templateNotice = nullableStringAdapter.fromJson(reader)
                20 -> virtualTemplateId = nullableBigDecimalAdapter.fromJson(reader)
                21 -> aiTypeNum = nullableIntAdapter.fromJson(reader)
                22 -> sourceFps = nullableIntAdapter.fromJson(reader)
                23 -> sourceResolution = nullableIntAdapter.fromJson(reader)
                24 -> videoInfoV2 = nullableStringAdapter.fromJson(reader)
                25 -> demoType = nullableIntAdapter.fromJson(reader)
                26 -> aiDemos = nullableArrayOfEdith2AiDemoAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed for an unknown key: skipName consumes the name and
                    // skipValue discards its whole value, nested objects included, so the loop
                    // resumes at the next key. A reader set to fail on unknown names throws
                    // JsonDataException here instead.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace so an enclosing reader continues after this object;
        // it must come after the loop has drained every key.
        reader.endObject()
        // Every argument is passed explicitly, including nulls, so the constructor defaults are
        // never used. Because those defaults are null too, the result is the same.
        return Edith2ConfiglistAiTemplates(
            id = id,
            name = name,
            staticCovers = staticCovers,
            dynamicCover = dynamicCover,
            videoUrl = videoUrl,
            useDynamicCover = useDynamicCover,
            aiType = aiType,
            usedNum = usedNum,
            aiTemplateSlots = aiTemplateSlots,
            templateDescription = templateDescription,
            scale = scale,
            sync = sync,
            materialType = materialType,
            topics = topics,
            resultImage = resultImage,
            processWaitText = processWaitText,
            backgroundColor = backgroundColor,
            coverSecond = coverSecond,
            defaultTitle = defaultTitle,
            templateNotice = templateNotice,
            virtualTemplateId = virtualTemplateId,
            aiTypeNum = aiTypeNum,
            sourceFps = sourceFps,
            sourceResolution = sourceResolution,
            videoInfoV2 = videoInfoV2,
            demoType = demoType,
            aiDemos = aiDemos
        )
    }

    override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistAiTemplates?) {
        if (value_ == null) {
            // nullSafe() wraps this adapter so that a null value is written as JSON null instead
            // of reaching this check.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in declaration order whatever order they were read in. When the
        // writer's serializeNulls is off, a property whose value is null is dropped together with
        // its name.
        writer.beginObject()
        writer.name("id")
        nullableBigDecimalAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("staticCovers")
        nullableArrayOfEdith2ImageUrlInfoAdapter.toJson(writer, value_.staticCovers)
        writer.name("dynamicCover")
        nullableStringAdapter.toJson(writer, value_.dynamicCover)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("useDynamicCover")
        nullableBooleanAdapter.toJson(writer, value_.useDynamicCover)
        writer.name("aiType")
        nullableStringAdapter.toJson(writer, value_.aiType)
        writer.name("usedNum")
        nullableStringAdapter.toJson(writer, value_.usedNum)
        writer.name("aiTemplateSlots")
        nullableArrayOfEdith2ConfiglistAiTemplateSlotsAdapter.toJson(writer, value_.aiTemplateSlots)
        writer.name("templateDescription")
        nullableStringAdapter.toJson(writer, value_.templateDescription)
        writer.name("scale")
        nullableStringAdapter.toJson(writer, value_.scale)
        writer.name("sync")
        nullableBooleanAdapter.toJson(writer, value_.sync)
        writer.name("materialType")
        nullableStringAdapter.toJson(writer, value_.materialType)
        writer.name("topics")
        nullableArrayOfEdith2ConfiglistTopicDtoAdapter.toJson(writer, value_.topics)
        writer.name("resultImage")
        nullableBooleanAdapter.toJson(writer, value_.resultImage)
        writer.name("processWaitText")
        nullableStringAdapter.toJson(writer, value_.processWaitText)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("coverSecond")
        nullableDoubleAdapter.toJson(writer, value_.coverSecond)
        writer.name("defaultTitle")
        nullableStringAdapter.toJson(writer, value_.defaultTitle)
        writer.name("templateNotice")
        nullableStringAdapter.toJson(writer, value_.templateNotice)
        writer.name("virtualTemplateId")
        nullableBigDecimalAdapter.toJson(writer, value_.virtualTemplateId)
        writer.name("aiTypeNum")
        nullableIntAdapter.toJson(writer, value_.aiTypeNum)
        writer.name("sourceFps")
        nullableIntAdapter.toJson(writer, value_.sourceFps)
        writer.name("sourceResolution")
        nullableIntAdapter.toJson(writer, value_.sourceResolution)
        writer.name("videoInfoV2")
        nullableStringAdapter.toJson(writer, value_.videoInfoV2)
        writer.name("demoType")
        nullableIntAdapter.toJson(writer, value_.demoType)
        writer.name("aiDemos")
        nullableArrayOfEdith2AiDemoAdapter.toJson(writer, value_.aiDemos)
        writer.endObject()
    }
}
