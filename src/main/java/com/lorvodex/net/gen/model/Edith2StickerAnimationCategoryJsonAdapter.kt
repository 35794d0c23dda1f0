/*
 * Prepares JSON binding for Edith2StickerAnimationCategory. The init block registers the keys
 * category and stickerAnimations at indices 0 and 1, and fetches from Moshi a String adapter and
 * an adapter for the array of Edith2StickerAnimation.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2StickerAnimationCategoryJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2StickerAnimationCategory>() {
    @Volatile
    private var constructorRef: Constructor<Edith2StickerAnimationCategory>? = null
    private var options: Options
    private var nullableStringAdapter: JsonAdapter<String>
    private var nullableArrayOfEdith2StickerAnimationAdapter: JsonAdapter<Array<Edith2StickerAnimation>>

    init {
        val options = Options.of("category", "stickerAnimations")
        this.options = options
        val nullableStringAdapter =
            moshi.adapter<String>(String::class.java, emptySet(), "category")
        this.nullableStringAdapter = nullableStringAdapter

        // The empty annotation set means no qualifier restricts which adapter Moshi returns.
        val nullableArrayOfEdith2StickerAnimationAdapter =
            moshi.adapter<Array<Edith2StickerAnimation>>(
                Array<Edith2StickerAnimation>::class.java,
                emptySet(),
                "stickerAnimations"
            )
        this.nullableArrayOfEdith2StickerAnimationAdapter =
            nullableArrayOfEdith2StickerAnimationAdapter
    }

    override fun toString(): String {
        // Capacity 52 matches the text: 21 + 30 + 1 characters.
        return buildString(52) { append("GeneratedJsonAdapter(Edith2StickerAnimationCategory)") }
    }
}
