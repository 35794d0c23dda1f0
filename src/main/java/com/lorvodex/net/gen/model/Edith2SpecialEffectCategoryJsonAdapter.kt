/*
 * Prepares JSON binding for Edith2SpecialEffectCategory. The init block builds Options for
 * category and specialEffects, whose indices 0 and 1 follow argument order, and caches one String
 * adapter and one array adapter from Moshi.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2SpecialEffectCategoryJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2SpecialEffectCategory>() {
    @Volatile
    private var constructorRef: Constructor<Edith2SpecialEffectCategory>? = null
    private var options: Options
    private var nullableStringAdapter: JsonAdapter<String>
    private var nullableArrayOfEdith2SpecialEffectAdapter: JsonAdapter<Array<Edith2SpecialEffect>>

    init {
        val options = Options.of("category", "specialEffects")
        this.options = options
        val nullableStringAdapter =
            moshi.adapter<String>(String::class.java, emptySet(), "category")
        this.nullableStringAdapter = nullableStringAdapter

        // Array<Edith2SpecialEffect>::class.java is the runtime array class, from which Moshi
        // derives its array adapter and the element type Edith2SpecialEffect.
        val nullableArrayOfEdith2SpecialEffectAdapter = moshi.adapter<Array<Edith2SpecialEffect>>(
            Array<Edith2SpecialEffect>::class.java, emptySet(), "specialEffects"
        )
        this.nullableArrayOfEdith2SpecialEffectAdapter = nullableArrayOfEdith2SpecialEffectAdapter
    }

    override fun toString(): String {
        // Capacity 49 = 21 + 27 + 1.
        return buildString(49) { append("GeneratedJsonAdapter(Edith2SpecialEffectCategory)") }
    }
}
