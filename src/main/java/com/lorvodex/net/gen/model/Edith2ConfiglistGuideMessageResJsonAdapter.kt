/*
 * Declares the Moshi `JsonAdapter` for `Edith2ConfiglistGuideMessageRes`, holding a constructor
 * reference, `Options` and one string adapter, all starting null.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistGuideMessageResJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistGuideMessageRes>() {
    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistGuideMessageRes>? = null

    private var options: Options? = null

    /**
     * One `String?` adapter type covers both `guideMessage` and `templateRecommendMessage`, since
     * they share that type.
     */
    private var nullableStringAdapter: JsonAdapter<String?>? = null

    /**
     * Passes the fixed label for this adapter to `HashUtils.sizedString` and returns its result.
     */
    override fun toString(): String {
        return HashUtils.sizedString(53, "GeneratedJsonAdapter(Edith2ConfiglistGuideMessageRes)")
    }
}
