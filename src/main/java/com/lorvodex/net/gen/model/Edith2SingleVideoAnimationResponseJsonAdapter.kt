/*
 * Prepares JSON binding for Edith2SingleVideoAnimationResponse. Its init block fixes the key list
 * to videoAnimation and obtains the Edith2VideoAnimation adapter from Moshi, keeping both in
 * fields.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2SingleVideoAnimationResponseJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2SingleVideoAnimationResponse>() {
    @Volatile
    private var constructorRef: Constructor<Edith2SingleVideoAnimationResponse>? = null
    private var options: Options
    private var nullableEdith2VideoAnimationAdapter: JsonAdapter<Edith2VideoAnimation>

    init {
        val options = Options.of("videoAnimation")
        this.options = options

        // The third argument only names the field in Moshi's error message if no adapter exists
        // for the type.
        val nullableEdith2VideoAnimationAdapter = moshi.adapter<Edith2VideoAnimation>(
            Edith2VideoAnimation::class.java, emptySet(), "videoAnimation"
        )
        this.nullableEdith2VideoAnimationAdapter = nullableEdith2VideoAnimationAdapter
    }

    override fun toString(): String {
        // 56 is the exact text length: 21 + 34 + 1.
        return buildString(56) { append("GeneratedJsonAdapter(Edith2SingleVideoAnimationResponse)") }
    }
}
