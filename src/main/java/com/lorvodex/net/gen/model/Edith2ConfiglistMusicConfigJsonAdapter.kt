/*
 * Declares the Moshi `JsonAdapter` for `Edith2ConfiglistMusicConfig`. It holds `Options` and one
 * non-null string adapter, both starting null.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class Edith2ConfiglistMusicConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistMusicConfig>() {
    private var options: Options? = null

    /**
     * A non-null `String` adapter type, shared by type across `cdColor`, `singer`, `performer` and
     * `cdIcon`.
     */
    private var stringAdapter: JsonAdapter<String>? = null

    /**
     * Returns the `HashUtils.sizedString` result for this label.
     */
    override fun toString(): String {
        return HashUtils.sizedString(49, "GeneratedJsonAdapter(Edith2ConfiglistMusicConfig)")
    }
}
