/*
 * Builds the JSON pieces for Edith2TextAnimationCategory. It creates a three-entry name table,
 * plus a string adapter for the category and an array adapter for its animations. Both adapters
 * come from Moshi once, in init.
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

public class Edith2TextAnimationCategoryJsonAdapter(moshi: Moshi) : GenericBase<Edith2TextAnimationCategory>() { 
    private var options:Options;
    private var nullableStringAdapter:JsonAdapter<String>;
    private var nullableArrayOfEdith2TextAnimationAdapter:JsonAdapter<Array<Edith2TextAnimation>>;
    @Volatile
    private var constructorRef:Constructor<Edith2TextAnimationCategory>? = null;
    init{
        this.options = Options.of("null", "null", "null")
        this.nullableStringAdapter = moshi.adapter()
        this.nullableArrayOfEdith2TextAnimationAdapter = moshi.adapter()
    }
     override fun toString(): String { 
        // The 49 matches the label's length in characters.
        return HashUtils.buildString(49, "GeneratedJsonAdapter(Edith2TextAnimationCategory)")
   }
}
