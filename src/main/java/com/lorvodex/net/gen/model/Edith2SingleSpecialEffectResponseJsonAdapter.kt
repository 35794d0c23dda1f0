/*
 * Prepares JSON binding for Edith2SingleSpecialEffectResponse. The init block registers the single
 * key specialEffect as Moshi Options, fetches the delegate adapter for Edith2SpecialEffect from
 * the given Moshi instance, and stores both in fields.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2SingleSpecialEffectResponseJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2SingleSpecialEffectResponse>() {
    @Volatile
    private var constructorRef: Constructor<Edith2SingleSpecialEffectResponse>? = null
    private var options: Options
    private var nullableEdith2SpecialEffectAdapter: JsonAdapter<Edith2SpecialEffect>

    init {
        val options = Options.of("specialEffect")
        this.options = options

        val nullableEdith2SpecialEffectAdapter = moshi.adapter<Edith2SpecialEffect>(
            Edith2SpecialEffect::class.java, emptySet(), "specialEffect"
        )
        this.nullableEdith2SpecialEffectAdapter = nullableEdith2SpecialEffectAdapter
    }

    override fun toString(): String {
        // Capacity 55 is exactly the text length: 21 characters for the prefix, 33 for the class
        // name and 1 for the closing parenthesis.
        return buildString(55) { append("GeneratedJsonAdapter(Edith2SingleSpecialEffectResponse)") }
    }
}
