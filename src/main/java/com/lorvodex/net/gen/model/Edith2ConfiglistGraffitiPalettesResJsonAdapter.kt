/*
 * Declares the Moshi `JsonAdapter` for `Edith2ConfiglistGraffitiPalettesRes`, keeping one adapter
 * field for each of its two property types. Each field starts as null.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistGraffitiPalettesResJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistGraffitiPalettesRes>() {
    /**
     * Volatile, so a constructor reference set on one thread is seen by readers on others.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistGraffitiPalettesRes>? = null

    private var options: Options? = null

    /**
     * Typed for `graffitiPalettes`: a nullable array whose elements may also be null.
     */
    private var nullableArrayOfEdith2ConfiglistGraffitiPaletteAdapter:
            JsonAdapter<Array<Edith2ConfiglistGraffitiPalette?>?>? =
        null
    /**
     * `Boolean?` rather than `Boolean`, matching `hasNext`, which can be true, false or null.
     */
    private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null

    /**
     * Returns the `HashUtils.sizedString` result for this adapter's fixed label.
     */
    override fun toString(): String {
        return HashUtils.sizedString(57, "GeneratedJsonAdapter(Edith2ConfiglistGraffitiPalettesRes)")
    }
}
