/*
 * Prepares JSON binding for Edith2StickerAnimation. The init block registers its seven keys in
 * property order and fetches three delegate adapters, one per distinct type, since the seven
 * properties use only Int, String and Double.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2StickerAnimationJsonAdapter(moshi: Moshi) : GenericBase<Edith2StickerAnimation>() {
    @Volatile
    private var constructorRef: Constructor<Edith2StickerAnimation>? = null
    private var options: Options
    private var nullableIntAdapter: JsonAdapter<Int>
    private var nullableStringAdapter: JsonAdapter<String>
    private var nullableDoubleAdapter: JsonAdapter<Double>

    init {
        val options = Options.of(
            "id", "name", "weight", "iconUrl", "resourceUrl", "resourceMd5", "defaultSpeed"
        )
        this.options = options
        // Labelled id; weight is the other Int property.
        val nullableIntAdapter =
            moshi.adapter<Int>(Int::class.java, emptySet(), "id")
        this.nullableIntAdapter = nullableIntAdapter

        // Labelled name; iconUrl, resourceUrl and resourceMd5 are also String.
        val nullableStringAdapter =
            moshi.adapter<String>(String::class.java, emptySet(), "name")
        this.nullableStringAdapter = nullableStringAdapter
        // defaultSpeed is the single Double property.
        val nullableDoubleAdapter =
            moshi.adapter<Double>(Double::class.java, emptySet(), "defaultSpeed")
        this.nullableDoubleAdapter = nullableDoubleAdapter
    }

    override fun toString(): String {
        // 44 = 21 + 22 + 1.
        return buildString(44) { append("GeneratedJsonAdapter(Edith2StickerAnimation)") }
    }
}
