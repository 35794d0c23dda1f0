/*
 * Reads a JarvisCapaPhotoAlbums from a JSON object and writes it back under the same 38 keys.
 * fromJson walks the object once and uses the options table to route each known key to the adapter
 * for its property type and into a local of the same name. It skips unknown keys, then calls the
 * constructor with all the locals by name. toJson mirrors this, emitting every key in options
 * order through the same adapters. All adapters are resolved in the constructor from the Moshi
 * passed in, so a type Moshi cannot handle fails when this adapter is built rather than on first
 * use.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaPhotoAlbumsJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisCapaPhotoAlbums>() {

    /**
     * Indices 0 to 37 follow this order and must stay aligned with the when branches in fromJson;
     * for example, "coverArea" sits at 33 and is read with nullableIntAdapter. Adding a key means
     * adding it here, as a branch in fromJson and in toJson.
     */
    private val options: Options = Options.of(
            "supportMusicDiary",
            "producer",
            "weight",
            "id",
            "cnName",
            "exampleUrl",
            "exampleCover",
            "gifCover",
            "angleType",
            "description",
            "sourceUrl",
            "sourceMd5",
            "musicConfig",
            "topic",
            "topics",
            "bgm",
            "durationJson",
            "totalDuration",
            "useCountDesc",
            "materialType",
            "fragments",
            "coverSecond",
            "albumType",
            "isHowToTemplate",
            "showTab",
            "texts",
            "userInfo",
            "templateExtraData",
            "videoHeight",
            "videoWeight",
            "videoFileId",
            "coverFileId",
            "iconUrl",
            "coverArea",
            "homePageDescription",
            "dynamicCover",
            "templateIntroduction",
            "defaultNoteTitle"
    )

    /**
     * Serves supportMusicDiary, producer and weight. Its declared type is non-null, but the
     * request is the same as the one for nullableBigDecimalAdapter, and the results are stored in
     * nullable locals. Moshi ships no BigDecimal adapter of its own, so the Moshi given here must
     * be able to supply one.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
            BigDecimal::class.java,
        emptySet(),
        "supportMusicDiary"
    )

    /**
     * Used for id, angleType, showTab, videoHeight and videoWeight.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
            BigDecimal::class.java,
        emptySet(),
        "id"
    )

    /**
     * One adapter, reused for every String property of the album; "cnName" is just the property
     * name passed along with the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
        emptySet(),
        "cnName"
    )

    /**
     * Nested types are looked up by their class, so reading musicConfig, topic, bgm and userInfo
     * relies on whatever adapter the Moshi instance supplies for each.
     */
    private val nullableJarvisCapaMusicConfigAdapter: JsonAdapter<JarvisCapaMusicConfig?> =
        moshi.adapter(
                JarvisCapaMusicConfig::class.java,
            emptySet(),
            "musicConfig"
        )

    private val nullableJarvisCapaPhotoAlbumTopicAdapter: JsonAdapter<JarvisCapaPhotoAlbumTopic?> =
        moshi.adapter(
                JarvisCapaPhotoAlbumTopic::class.java,
            emptySet(),
            "topic"
        )

    /**
     * The class of an empty typed array is the array class itself. This lets Moshi pick its array
     * adapter, which reads each element with the adapter for the element type.
     */
    private val nullableArrayOfJarvisCapaPhotoAlbumTopicAdapter: JsonAdapter<Array<JarvisCapaPhotoAlbumTopic>?> =
        moshi.adapter(
                arrayOf<JarvisCapaPhotoAlbumTopic>()::class.java,
            emptySet(),
            "topics"
        )

    private val nullableJarvisCapaBgmAdapter: JsonAdapter<JarvisCapaBgm?> = moshi.adapter(
            JarvisCapaBgm::class.java,
        emptySet(),
        "bgm"
    )

    /**
     * Here the element class is the boxed Double, so the array class is Double[] and not double[];
     * each entry of durationJson is read as a number.
     */
    private val nullableArrayOfDoubleAdapter: JsonAdapter<Array<Double>?> = moshi.adapter(
            arrayOf<Double>()::class.java,
        emptySet(),
        "durationJson"
    )

    /**
     * javaObjectType asks for java.lang.Double, whose Moshi adapter accepts JSON null; the
     * primitive double adapter would reject it. Shared by totalDuration and coverSecond.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
            Double::class.javaObjectType,
        emptySet(),
        "totalDuration"
    )

    private val nullableArrayOfJarvisCapaFragmentsAdapter:
            JsonAdapter<Array<JarvisCapaFragments>?> = moshi.adapter(
            arrayOf<JarvisCapaFragments>()::class.java,
        emptySet(),
        "fragments"
    )

    /**
     * Boxed Boolean for the same reason; shared by isHowToTemplate and dynamicCover.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType,
        emptySet(),
        "isHowToTemplate"
    )

    private val nullableArrayOfJarvisCapaTextsAdapter: JsonAdapter<Array<JarvisCapaTexts>?> =
        moshi.adapter(
                arrayOf<JarvisCapaTexts>()::class.java,
            emptySet(),
            "texts"
        )

    private val nullableJarvisCapaPhotoAlbumUserInfoAdapter:
            JsonAdapter<JarvisCapaPhotoAlbumUserInfo?> = moshi.adapter(
            JarvisCapaPhotoAlbumUserInfo::class.java,
        emptySet(),
        "userInfo"
    )

    /**
     * Boxed Int for coverArea. Moshi reads the number as an int only when it is whole and fits: 3
     * and 3.0 give 3, while 3.5 or 3000000000 raise JsonDataException.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
        emptySet(),
        "coverArea"
    )

    @Volatile
    private var constructorRef: Constructor<JarvisCapaPhotoAlbums>? = null

    /**
     * The initial capacity 43 matches the label's length exactly.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(JarvisCapaPhotoAlbums)") }

    /**
     * Every local starts as null and is overwritten each time its key appears, so with a repeated
     * key the last value wins and a missing key stays null. This includes supportMusicDiary,
     * producer and weight, which have no defaults in the data class.
     */
    override fun fromJson(reader: JsonReader): JarvisCapaPhotoAlbums {
        var supportMusicDiary: BigDecimal? = null
        var producer: BigDecimal? = null
        var weight: BigDecimal? = null
        var id: BigDecimal? = null
        var cnName: String? = null
        var exampleUrl: String? = null
        var exampleCover: String? = null
        var gifCover: String? = null
        var angleType: BigDecimal? = null
        var description: String? = null
        var sourceUrl: String? = null
        var sourceMd5: String? = null
        var musicConfig: JarvisCapaMusicConfig? = null
        var topic: JarvisCapaPhotoAlbumTopic? = null
        var topics: Array<JarvisCapaPhotoAlbumTopic>? = null
        var bgm: JarvisCapaBgm? = null
        var durationJson: Array<Double>? = null
        var totalDuration: Double? = null
        var useCountDesc: String? = null
        var materialType: String? = null
        var fragments: Array<JarvisCapaFragments>? = null
        var coverSecond: Double? = null
        var albumType: String? = null
        var isHowToTemplate: Boolean? = null
        var showTab: BigDecimal? = null
        var texts: Array<JarvisCapaTexts>? = null
        var userInfo: JarvisCapaPhotoAlbumUserInfo? = null
        var templateExtraData: String? = null
        var videoHeight: BigDecimal? = null
        var videoWeight: BigDecimal? = null
        var videoFileId: String? = null
        var coverFileId: String? = null
        var iconUrl: String? = null
        var coverArea: Int? = null
        var homePageDescription: String? = null
        var dynamicCover: Boolean? = null
        var templateIntroduction: String? = null
        var defaultNoteTitle: String? = null
        // The input must be a JSON object. A literal null at this level is not handled here, so
        // callers needing that must wrap the adapter with nullSafe().
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name against options and returns its index, or -1 for a
            // name not in the list.
            when (reader.selectName(options)) {
                0 -> supportMusicDiary = bigDecimalAdapter.fromJson(reader)
                1 -> producer = bigDecimalAdapter.fromJson(reader)
                2 -> weight = bigDecimalAdapter.fromJson(reader)
                3 -> id = nullableBigDecimalAdapter.fromJson(reader)
                4 -> cnName = nullableStringAdapter.fromJson(reader)
                5 -> exampleUrl = nullableStringAdapter.fromJson(reader)
                6 -> exampleCover = nullableStringAdapter.fromJson(reader)
                7 -> gifCover = nullableStringAdapter.fromJson(reader)
                8 -> angleType = nullableBigDecimalAdapter.fromJson(reader)
                9 -> description = nullableStringAdapter.fromJson(reader)
                10 -> sourceUrl = nullableStringAdapter.fromJson(reader)
                11 -> sourceMd5 = nullableStringAdapter.fromJson(reader)
                // Nested objects and arrays are read whole by their own adapters, leaving the
                // reader at the next name.
                12 -> musicConfig = nullableJarvisCapaMusicConfigAdapter.fromJson(reader)
                13 -> topic = nullableJarvisCapaPhotoAlbumTopicAdapter.fromJson(reader)
                14 -> topics = nullableArrayOfJarvisCapaPhotoAlbumTopicAdapter.fromJson(reader)
                15 -> bgm = nullableJarvisCapaBgmAdapter.fromJson(reader)
                16 -> durationJson = nullableArrayOfDoubleAdapter.fromJson(reader)
                17 -> totalDuration = nullableDoubleAdapter.fromJson(reader)
                18 -> useCountDesc = nullableStringAdapter.fromJson(reader)
                19 -> materialType = nullableStringAdapter.fromJson(reader)
                20 -> fragments = nullableArrayOfJarvisCapaFragmentsAdapter.fromJson(reader)
                21 -> coverSecond = nullableDoubleAdapter.fromJson(reader)
                22 -> albumType = nullableStringAdapter.fromJson(reader)
                23 -> isHowToTemplate = nullableBooleanAdapter.fromJson(reader)
                24 -> showTab = nullableBigDecimalAdapter.fromJson(reader)
                25 -> texts = nullableArrayOfJarvisCapaTextsAdapter.fromJson(reader)
                26 -> userInfo = nullableJarvisCapaPhotoAlbumUserInfoAdapter.fromJson(reader)
                27 -> templateExtraData = nullableStringAdapter.fromJson(reader)
                28 -> videoHeight = nullableBigDecimalAdapter.fromJson(reader)
                29 -> videoWeight = nullableBigDecimalAdapter.fromJson(reader)
                30 -> videoFileId = nullableStringAdapter.fromJson(reader)
                31 -> coverFileId = nullableStringAdapter.fromJson(reader)
                32 -> iconUrl = nullableStringAdapter.fromJson(reader)
                // coverArea is the only Int key; a fractional value here stops the whole parse
                // with an exception.
                33 -> coverArea = nullableIntAdapter.fromJson(reader)
                34 -> homePageDescription = nullableStringAdapter.fromJson(reader)
                35 -> dynamicCover = nullableBooleanAdapter.fromJson(reader)
                36 -> templateIntroduction = nullableStringAdapter.fromJson(reader)
                37 -> defaultNoteTitle = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name stays unread after selectName, so it is consumed first;
                    // skipValue then drops its value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Called only after hasNext reports no more names; it consumes the closing brace.
        reader.endObject()
        // All 38 arguments are passed by name from the locals, so the data class defaults never
        // come into play. An object such as {"cnName":"A"} yields cnName "A" and null everywhere
        // else.
        return JarvisCapaPhotoAlbums(
            supportMusicDiary = supportMusicDiary,
            producer = producer,
            weight = weight,
            id = id,
            cnName = cnName,
            exampleUrl = exampleUrl,
            exampleCover = exampleCover,
            gifCover = gifCover,
            angleType = angleType,
            description = description,
            sourceUrl = sourceUrl,
            sourceMd5 = sourceMd5,
            musicConfig = musicConfig,
            topic = topic,
            topics = topics,
            bgm = bgm,
            durationJson = durationJson,
            totalDuration = totalDuration,
            useCountDesc = useCountDesc,
            materialType = materialType,
            fragments = fragments,
            coverSecond = coverSecond,
            albumType = albumType,
            isHowToTemplate = isHowToTemplate,
            showTab = showTab,
            texts = texts,
            userInfo = userInfo,
            templateExtraData = templateExtraData,
            videoHeight = videoHeight,
            videoWeight = videoWeight,
            videoFileId = videoFileId,
            coverFileId = coverFileId,
            iconUrl = iconUrl,
            coverArea = coverArea,
            homePageDescription = homePageDescription,
            dynamicCover = dynamicCover,
            templateIntroduction = templateIntroduction,
            defaultNoteTitle = defaultNoteTitle
        )
    }

    /**
     * Requires a non-null album; the null check throws before anything is written, so the writer
     * is left untouched.
     */
    override fun toJson(writer: JsonWriter, value_: JarvisCapaPhotoAlbums?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names are written literally and match the options table, so output written here
        // parses back through fromJson with every field in place.
        writer.beginObject()
        writer.name("supportMusicDiary")
        // A null property is handed to its adapter like any other value. Whether a key with a null
        // value appears in the output is up to that adapter and the writer's serializeNulls
        // setting.
        bigDecimalAdapter.toJson(writer, value_.supportMusicDiary)
        writer.name("producer")
        bigDecimalAdapter.toJson(writer, value_.producer)
        writer.name("weight")
        bigDecimalAdapter.toJson(writer, value_.weight)
        writer.name("id")
        nullableBigDecimalAdapter.toJson(writer, value_.id)
        writer.name("cnName")
        nullableStringAdapter.toJson(writer, value_.cnName)
        writer.name("exampleUrl")
        nullableStringAdapter.toJson(writer, value_.exampleUrl)
        writer.name("exampleCover")
        nullableStringAdapter.toJson(writer, value_.exampleCover)
        writer.name("gifCover")
        nullableStringAdapter.toJson(writer, value_.gifCover)
        writer.name("angleType")
        nullableBigDecimalAdapter.toJson(writer, value_.angleType)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("sourceUrl")
        nullableStringAdapter.toJson(writer, value_.sourceUrl)
        writer.name("sourceMd5")
        nullableStringAdapter.toJson(writer, value_.sourceMd5)
        writer.name("musicConfig")
        nullableJarvisCapaMusicConfigAdapter.toJson(writer, value_.musicConfig)
        writer.name("topic")
        nullableJarvisCapaPhotoAlbumTopicAdapter.toJson(writer, value_.topic)
        writer.name("topics")
        nullableArrayOfJarvisCapaPhotoAlbumTopicAdapter.toJson(writer, value_.topics)
        writer.name("bgm")
        nullableJarvisCapaBgmAdapter.toJson(writer, value_.bgm)
        writer.name("durationJson")
        nullableArrayOfDoubleAdapter.toJson(writer, value_.durationJson)
        writer.name("totalDuration")
        nullableDoubleAdapter.toJson(writer, value_.totalDuration)
        writer.name("useCountDesc")
        nullableStringAdapter.toJson(writer, value_.useCountDesc)
        writer.name("materialType")
        nullableStringAdapter.toJson(writer, value_.materialType)
        writer.name("fragments")
        nullableArrayOfJarvisCapaFragmentsAdapter.toJson(writer, value_.fragments)
        writer.name("coverSecond")
        nullableDoubleAdapter.toJson(writer, value_.coverSecond)
        writer.name("albumType")
        nullableStringAdapter.toJson(writer, value_.albumType)
        writer.name("isHowToTemplate")
        nullableBooleanAdapter.toJson(writer, value_.isHowToTemplate)
        writer.name("showTab")
        nullableBigDecimalAdapter.toJson(writer, value_.showTab)
        writer.name("texts")
        nullableArrayOfJarvisCapaTextsAdapter.toJson(writer, value_.texts)
        writer.name("userInfo")
        nullableJarvisCapaPhotoAlbumUserInfoAdapter.toJson(writer, value_.userInfo)
        writer.name("templateExtraData")
        nullableStringAdapter.toJson(writer, value_.templateExtraData)
        writer.name("videoHeight")
        nullableBigDecimalAdapter.toJson(writer, value_.videoHeight)
        writer.name("videoWeight")
        nullableBigDecimalAdapter.toJson(writer, value_.videoWeight)
        writer.name("videoFileId")
        nullableStringAdapter.toJson(writer, value_.videoFileId)
        writer.name("coverFileId")
        nullableStringAdapter.toJson(writer, value_.coverFileId)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("coverArea")
        nullableIntAdapter.toJson(writer, value_.coverArea)
        writer.name("homePageDescription")
        nullableStringAdapter.toJson(writer, value_.homePageDescription)
        writer.name("dynamicCover")
        nullableBooleanAdapter.toJson(writer, value_.dynamicCover)
        writer.name("templateIntroduction")
        nullableStringAdapter.toJson(writer, value_.templateIntroduction)
        writer.name("defaultNoteTitle")
        nullableStringAdapter.toJson(writer, value_.defaultNoteTitle)
        // Closes the object opened above; every name must have had exactly one value written
        // before this call.
        writer.endObject()
    }
}
