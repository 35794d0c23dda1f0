/*
 * Declares the Moshi `JsonAdapter` for `Edith2ConfiglistHighlightMap`, with one adapter field for
 * the `String?` key and one for the nullable value type. All fields start null.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistHighlightMapJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistHighlightMap>() {
    /**
     * Marked volatile so its latest assignment is visible to every thread that reads it.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistHighlightMap>? = null

    private var options: Options? = null

    /**
     * Matches the `key` property's `String?` type.
     */
    private var nullableStringAdapter: JsonAdapter<String?>? = null
    /**
     * The type parameter is nullable, matching `value`, which defaults to null.
     */
    private var nullableEdith2ConfiglistFileHighlightAdapter:
            JsonAdapter<Edith2ConfiglistFileHighlight?>? =
        null

    /**
     * Returns `HashUtils.sizedString` applied to this adapter's label.
     */
    override fun toString(): String {
        return HashUtils.sizedString(50, "GeneratedJsonAdapter(Edith2ConfiglistHighlightMap)")
    }
}
