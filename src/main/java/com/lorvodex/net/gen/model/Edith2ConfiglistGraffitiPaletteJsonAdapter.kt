/*
 * Declares the Moshi `JsonAdapter` for `Edith2ConfiglistGraffitiPalette`, with one cached adapter
 * field per distinct property type. The `moshi` parameter is not stored as a property, and every
 * field below starts as null.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistGraffitiPaletteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistGraffitiPalette>() {
    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistGraffitiPalette>? = null

    /**
     * Moshi `Options` hold a prepared list of JSON names that a `JsonReader` matches by index.
     */
    private var options: Options? = null

    /**
     * A single `String?` adapter type fits both `name` and `imageUrl`.
     */
    private var nullableStringAdapter: JsonAdapter<String?>? = null
    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null
    /**
     * The element type is nullable, matching `topics`, whose array may itself contain null
     * entries.
     */
    private var nullableArrayOfEdith2ConfiglistTopicDtoAdapter:
            JsonAdapter<Array<Edith2ConfiglistTopicDto?>?>? =
        null

    /**
     * Returns whatever `HashUtils.sizedString` produces for the fixed adapter label.
     */
    override fun toString(): String {
        return HashUtils.sizedString(53, "GeneratedJsonAdapter(Edith2ConfiglistGraffitiPalette)")
    }
}
