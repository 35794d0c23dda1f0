/*
 * Converts JarvisOnboardingRecommendSocialItemAllOf to and from a JSON object with five optional
 * keys. The Moshi adapters it uses are looked up once in init and reused on every call. fromJson
 * walks the object's keys and matches each one against options to choose a local variable, then
 * builds the model at the end, so a key that is absent leaves its property null. toJson writes all
 * five keys in a fixed order, whatever order they arrived in. Four keys share one string adapter,
 * and score uses a BigDecimal adapter.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisOnboardingRecommendSocialItemAllOfJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisOnboardingRecommendSocialItemAllOf>() {

    /**
     * These are the JSON keys that selectName matches in fromJson. A name's position in this list
     * is its branch number in the when, so reordering one without the other sends values into the
     * wrong property.
     */
    private var options: JsonReader.Options
    @Volatile
    private var constructorRef: Constructor<JarvisOnboardingRecommendSocialItemAllOf?>? = null

    private var nullableStringAdapter: JsonAdapter<String?>
    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>

    init {
        options = JsonReader.Options.of(
            "fstatus",
            "recommendInfo",
            "score",
            "recommendType",
            "trackId"
        )

        nullableStringAdapter = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "fstatus"
        ).nullSafe()

        // Moshi's standard adapters do not handle BigDecimal, so this lookup throws while the
        // adapter is being built unless the Moshi instance has one registered. The "score"
        // argument only labels lookup errors.
        nullableBigDecimalAdapter = moshi.adapter<BigDecimal?>(
            BigDecimal::class.java,
            emptySet(),
            "score"
        ).nullSafe()
    }

    override fun toString(): String = HashUtils.hash(62, "GeneratedJsonAdapter(JarvisOnboardingRecommendSocialItemAllOf)")

    /**
     * The reader must be positioned at a JSON object. A JSON null or any other token makes
     * beginObject throw, so a nullable read has to go through nullSafe().
     */
    override fun fromJson(reader: JsonReader): JarvisOnboardingRecommendSocialItemAllOf {
        var fstatus: String? = null
        var recommendInfo: String? = null
        var score: BigDecimal? = null
        var recommendType: String? = null
        var trackId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins, because each match simply reassigns
            // the local variable.
            when (reader.selectName(options)) {
                0 -> fstatus = nullableStringAdapter.fromJson(reader)
                1 -> recommendInfo = nullableStringAdapter.fromJson(reader)
                2 -> score = nullableBigDecimalAdapter.fromJson(reader)
                3 -> recommendType = nullableStringAdapter.fromJson(reader)
                4 -> trackId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name makes selectName return -1 without consuming the name.
                    // Both the name and its whole value, including any nested object or array, are
                    // then skipped, so unknown keys are accepted rather than treated as errors.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JarvisOnboardingRecommendSocialItemAllOf(
            fstatus = fstatus,
            recommendInfo = recommendInfo,
            score = score,
            recommendType = recommendType,
            trackId = trackId
        )
    }

    override fun toJson(writer: JsonWriter, value: JarvisOnboardingRecommendSocialItemAllOf?) {
        // The parameter is nullable to match JsonAdapter's signature. Writing a null model is
        // rejected here instead of emitting a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fstatus")
        // The nullSafe wrappers write nullValue for a null property. When the writer's
        // serializeNulls is off, Moshi drops that pending name as well, so null fields are left
        // out of the output.
        nullableStringAdapter.toJson(writer, value.fstatus)
        writer.name("recommendInfo")
        nullableStringAdapter.toJson(writer, value.recommendInfo)
        writer.name("score")
        nullableBigDecimalAdapter.toJson(writer, value.score)
        writer.name("recommendType")
        nullableStringAdapter.toJson(writer, value.recommendType)
        writer.name("trackId")
        nullableStringAdapter.toJson(writer, value.trackId)
        writer.endObject()
    }
}
