/*
 * Moshi adapter for the code-and-message response, keeping separate nullable Int and String
 * delegate fields alongside a name table and a cached constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisChangeClientShowReviewStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JarvisChangeClientShowReviewStatusResponse>() {
    /**
     * Options holds the JSON key names pre-encoded so the reader can match them by index.
     */
    private var options: Options? = null

    private var nullableIntAdapter: JsonAdapter<Int?>? = null

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    @Volatile
    private var constructorRef: Constructor<JarvisChangeClientShowReviewStatusResponse>? = null

    override fun toString(): String = HashUtils.buildWithCapacity(
        64,
        "GeneratedJsonAdapter(JarvisChangeClientShowReviewStatusResponse)",
    )
}
