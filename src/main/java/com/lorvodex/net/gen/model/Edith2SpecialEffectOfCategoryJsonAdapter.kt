/*
 * Prepares JSON binding for Edith2SpecialEffectOfCategory. Its only key, specialEffectOfCategory,
 * is registered as Options, and the init block gets the delegate adapter for its array of
 * Edith2SpecialEffectCategory from Moshi.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2SpecialEffectOfCategoryJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2SpecialEffectOfCategory>() {
    @Volatile
    private var constructorRef: Constructor<Edith2SpecialEffectOfCategory>? = null
    private var options: Options
    private var nullableArrayOfEdith2SpecialEffectCategoryAdapter: JsonAdapter<Array<Edith2SpecialEffectCategory>>

    init {
        val options = Options.of("specialEffectOfCategory")
        this.options = options

        // Moshi builds this from the array class and, for the elements, the
        // Edith2SpecialEffectCategory adapter, whose own elements hold arrays of special effects.
        val nullableArrayOfEdith2SpecialEffectCategoryAdapter =
            moshi.adapter<Array<Edith2SpecialEffectCategory>>(
                Array<Edith2SpecialEffectCategory>::class.java,
                emptySet(),
                "specialEffectOfCategory"
            )
        this.nullableArrayOfEdith2SpecialEffectCategoryAdapter =
            nullableArrayOfEdith2SpecialEffectCategoryAdapter
    }

    override fun toString(): String {
        // 51 = 21 + 29 + 1.
        return buildString(51) { append("GeneratedJsonAdapter(Edith2SpecialEffectOfCategory)") }
    }
}
