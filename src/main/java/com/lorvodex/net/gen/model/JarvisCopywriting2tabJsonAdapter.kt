/*
 * Moshi adapter for the seven-string record; a single String delegate field covers every property
 * because all of them share that type.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCopywriting2tabJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JarvisCopywriting2tab>() {
    private var options: Options? = null

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    @Volatile
    private var constructorRef: Constructor<JarvisCopywriting2tab>? = null

    /**
     * The capacity 43 equals the character count of the label passed with it.
     */
    override fun toString(): String = HashUtils.buildWithCapacity(
        43,
        "GeneratedJsonAdapter(JarvisCopywriting2tab)",
    )
}
