/*
 * Prepares JSON handling for Edith2TransitionCategoryInfo. It builds a four-entry name table and
 * gets string, Int and transition-array adapters from Moshi, one for each property type. A
 * volatile constructor slot starts null, and toString returns a fixed label.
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

public class Edith2TransitionCategoryInfoJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2TransitionCategoryInfo>() { 
        private var options:Options;
        private var nullableStringAdapter:JsonAdapter<String>;
        private var nullableIntAdapter:JsonAdapter<Int>;
        private var nullableArrayOfEdith2ConfiglistTransitionAdapter:JsonAdapter<Array<Edith2ConfiglistTransition>>;
        @Volatile
        private var constructorRef:Constructor<Edith2TransitionCategoryInfo>? = null;
     /**
      * init runs once per instance, so each adapter is looked up in Moshi only at construction,
      * not on every read.
      */
     init{
        this.options = Options.of("null", "null", "null", "null")
        this.nullableStringAdapter = moshi.adapter()
        this.nullableIntAdapter = moshi.adapter()
        this.nullableArrayOfEdith2ConfiglistTransitionAdapter = moshi.adapter()
    }
    override fun toString(): String{
            // The 50 is the label's length: 21 prefix characters, 28 of type name and one
            // parenthesis.
            return HashUtils.buildString(50, "GeneratedJsonAdapter(Edith2TransitionCategoryInfo)")
    }
}
