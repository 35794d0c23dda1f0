package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class JarvisOnboardingRecommendSocialV2ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisOnboardingRecommendSocialV2Response>() {

    private var options: JsonReader.Options
    @Volatile
    private var constructorRef: Constructor<JarvisOnboardingRecommendSocialV2Response?>? = null

    private var nullableStringAdapter: JsonAdapter<String?>
    private var nullableArrayOfJarvisOnboardingRecommendSocialItemAdapter: JsonAdapter<Array<JarvisOnboardingRecommendSocialItem>?>

    init {
        // Keys match exactly, and their order here fixes the index each match reports.
        options = JsonReader.Options.of(
            "title",
            "subtitle",
            "items"
        )

        nullableStringAdapter = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "title"
        ).nullSafe()

        // Types.arrayOf supplies an array Type that carries the element class. nullSafe reads a
        // JSON null as a null items array.
        nullableArrayOfJarvisOnboardingRecommendSocialItemAdapter = moshi.adapter<Array<JarvisOnboardingRecommendSocialItem>?>(
            Types.arrayOf(JarvisOnboardingRecommendSocialItem::class.java),
            emptySet(),
            "items"
        ).nullSafe()
    }

    override fun toString(): String = HashUtils.hash(63, "GeneratedJsonAdapter(JarvisOnboardingRecommendSocialV2Response)")
}
