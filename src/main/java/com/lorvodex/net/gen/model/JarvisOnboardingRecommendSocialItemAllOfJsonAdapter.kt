package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisOnboardingRecommendSocialItemAllOfJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisOnboardingRecommendSocialItemAllOf>() {

    private var options: JsonReader.Options
    @Volatile
    private var constructorRef: Constructor<JarvisOnboardingRecommendSocialItemAllOf?>? = null

    private var nullableStringAdapter: JsonAdapter<String?>
    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>

    init {
        // Moshi matches these keys exactly and reports a match by its position in this list, so
        // reordering or inserting keys shifts every index.
        options = JsonReader.Options.of(
            "fstatus",
            "recommendInfo",
            "score",
            "recommendType",
            "trackId"
        )

        // nullSafe reads a JSON null as null. This is the only String adapter here, so all four
        // String? fields go through it.
        nullableStringAdapter = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "fstatus"
        ).nullSafe()

        nullableBigDecimalAdapter = moshi.adapter<BigDecimal?>(
            BigDecimal::class.java,
            emptySet(),
            "score"
        ).nullSafe()
    }

    override fun toString(): String = HashUtils.hash(62, "GeneratedJsonAdapter(JarvisOnboardingRecommendSocialItemAllOf)")
}
