package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaPhotoAlbumsJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisCapaPhotoAlbums>() {

    /**
     * Thirty-eight keys matching the JarvisCapaPhotoAlbums properties in constructor order; keep
     * them in step when adding fields.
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
     * Typed non-null, unlike nullableBigDecimalAdapter; supportMusicDiary, producer and weight are
     * the three properties with no default value.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
            BigDecimal::class.java,
        emptySet(),
        "supportMusicDiary"
    )

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
            BigDecimal::class.java,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
        emptySet(),
        "cnName"
    )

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
     * The empty array only supplies the array class, here JarvisCapaPhotoAlbumTopic[].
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
     * Array<Double> maps to an array of boxed Double, not a primitive double[].
     */
    private val nullableArrayOfDoubleAdapter: JsonAdapter<Array<Double>?> = moshi.adapter(
            arrayOf<Double>()::class.java,
        emptySet(),
        "durationJson"
    )

    /**
     * javaObjectType picks boxed java.lang.Double, which can hold the null that Double? allows;
     * the primitive class cannot.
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
     * Boxed Integer for the same reason as the Double and Boolean adapters above.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
        emptySet(),
        "coverArea"
    )

    /**
     * Volatile so a value stored by one thread is visible to others; null until set.
     */
    @Volatile
    private var constructorRef: Constructor<JarvisCapaPhotoAlbums>? = null

    /**
     * 43 is the exact length of the text, so the builder never grows.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(JarvisCapaPhotoAlbums)") }
}
