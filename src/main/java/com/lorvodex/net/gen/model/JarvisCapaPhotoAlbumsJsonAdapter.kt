package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaPhotoAlbumsJsonAdapter(moshi: c_2) : a_2<JarvisCapaPhotoAlbums>() {

    /**
     * Thirty-eight keys matching the JarvisCapaPhotoAlbums properties in constructor order; keep
     * them in step when adding fields.
     */
    private val options: b_2 = b_2.of(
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
    private val bigDecimalAdapter: a_2<BigDecimal> = moshi.adapter(
            BigDecimal::class.java,
        emptySet(),
        "supportMusicDiary"
    )

    private val nullableBigDecimalAdapter: a_2<BigDecimal?> = moshi.adapter(
            BigDecimal::class.java,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: a_2<String?> = moshi.adapter(
            String::class.java,
        emptySet(),
        "cnName"
    )

    private val nullableJarvisCapaMusicConfigAdapter: a_2<JarvisCapaMusicConfig?> =
        moshi.adapter(
                JarvisCapaMusicConfig::class.java,
            emptySet(),
            "musicConfig"
        )

    private val nullableJarvisCapaPhotoAlbumTopicAdapter: a_2<JarvisCapaPhotoAlbumTopic?> =
        moshi.adapter(
                JarvisCapaPhotoAlbumTopic::class.java,
            emptySet(),
            "topic"
        )

    /**
     * The empty array only supplies the array class, here JarvisCapaPhotoAlbumTopic[].
     */
    private val nullableArrayOfJarvisCapaPhotoAlbumTopicAdapter: a_2<Array<JarvisCapaPhotoAlbumTopic>?> =
        moshi.adapter(
                arrayOf<JarvisCapaPhotoAlbumTopic>()::class.java,
            emptySet(),
            "topics"
        )

    private val nullableJarvisCapaBgmAdapter: a_2<JarvisCapaBgm?> = moshi.adapter(
            JarvisCapaBgm::class.java,
        emptySet(),
        "bgm"
    )

    /**
     * Array<Double> maps to an array of boxed Double, not a primitive double[].
     */
    private val nullableArrayOfDoubleAdapter: a_2<Array<Double>?> = moshi.adapter(
            arrayOf<Double>()::class.java,
        emptySet(),
        "durationJson"
    )

    /**
     * javaObjectType picks boxed java.lang.Double, which can hold the null that Double? allows;
     * the primitive class cannot.
     */
    private val nullableDoubleAdapter: a_2<Double?> = moshi.adapter(
            Double::class.javaObjectType,
        emptySet(),
        "totalDuration"
    )

    private val nullableArrayOfJarvisCapaFragmentsAdapter:
            a_2<Array<JarvisCapaFragments>?> = moshi.adapter(
            arrayOf<JarvisCapaFragments>()::class.java,
        emptySet(),
        "fragments"
    )

    private val nullableBooleanAdapter: a_2<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType,
        emptySet(),
        "isHowToTemplate"
    )

    private val nullableArrayOfJarvisCapaTextsAdapter: a_2<Array<JarvisCapaTexts>?> =
        moshi.adapter(
                arrayOf<JarvisCapaTexts>()::class.java,
            emptySet(),
            "texts"
        )

    private val nullableJarvisCapaPhotoAlbumUserInfoAdapter:
            a_2<JarvisCapaPhotoAlbumUserInfo?> = moshi.adapter(
            JarvisCapaPhotoAlbumUserInfo::class.java,
        emptySet(),
        "userInfo"
    )

    /**
     * Boxed Integer for the same reason as the Double and Boolean adapters above.
     */
    private val nullableIntAdapter: a_2<Int?> = moshi.adapter(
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
