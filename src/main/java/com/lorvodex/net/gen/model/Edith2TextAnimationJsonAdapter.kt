/*
 * Prepares JSON handling for Edith2TextAnimation. It builds a seven-entry name table, one entry
 * per property. It keeps one adapter per value type (Int, String, Double) rather than one per
 * property, each fetched from Moshi at construction.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import app.hash.HashUtils

public class Edith2TextAnimationJsonAdapter(moshi: Moshi) : GenericBase<Edith2TextAnimation>() { 
    private var options:Options;
    private var nullableIntAdapter:JsonAdapter<Int>;
    private var nullableStringAdapter:JsonAdapter<String>;
    private var nullableDoubleAdapter:JsonAdapter<Double>;
    @Volatile
    private var constructorRef:Constructor<Edith2TextAnimation>? = null;
    init{
        // Options pre-encodes the names, so a JsonReader can match a name by its index instead of
        // comparing strings each time.
        this.options = Options.of("null", "null", "null", "null", "null", "null", "null")
        this.nullableIntAdapter = moshi.adapter()
        this.nullableStringAdapter = moshi.adapter()
        this.nullableDoubleAdapter = moshi.adapter()
    }
     override fun toString(): String { 
        // The 41 is the label's character count.
        return HashUtils.buildString(41, "GeneratedJsonAdapter(Edith2TextAnimation)")
   }
}
