/*
 * Builds JSON support for Edith2TopicInfo. It creates a four-entry name table, matching the four
 * String properties, and one string adapter from Moshi for all of them.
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

public class Edith2TopicInfoJsonAdapter(moshi: Moshi) : GenericBase<Edith2TopicInfo>() { 
        private var options:Options;
        private var nullableStringAdapter:JsonAdapter<String>;
        @Volatile
        private var constructorRef:Constructor<Edith2TopicInfo>? = null;
        /**
         * Both fields have no initializer, so Kotlin requires them to be assigned here before
         * construction finishes.
         */
        init{
            this.options = Options.of("null", "null", "null", "null")
            this.nullableStringAdapter = moshi.adapter()
        }
     override fun toString(): String { 
        return HashUtils.buildString(37, "GeneratedJsonAdapter(Edith2TopicInfo)")
   }
}
