/*
 * Sets up JSON handling for Edith2TabGuideMaterial. It builds a five-entry name table and gets a
 * single string adapter from Moshi, which is the only value adapter for all five String
 * properties. toString returns a fixed label.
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

public class Edith2TabGuideMaterialJsonAdapter(moshi: Moshi) : GenericBase<Edith2TabGuideMaterial>() { 
    private var options:Options;
    private var nullableStringAdapter:JsonAdapter<String>;
    @Volatile
    private var constructorRef:Constructor<Edith2TabGuideMaterial>? = null;
    init{
        this.options = Options.of("null", "null", "null", "null", "null")
        this.nullableStringAdapter = moshi.adapter()
    }
     override fun toString(): String { 
        // The 44 equals the label's character count.
        return HashUtils.buildString(44, "GeneratedJsonAdapter(Edith2TabGuideMaterial)")
   }
}
