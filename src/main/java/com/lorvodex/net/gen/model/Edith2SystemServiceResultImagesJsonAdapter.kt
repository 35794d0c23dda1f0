/*
 * Prepares the JSON pieces for Edith2SystemServiceResultImages. At construction it builds a
 * field-name table and gets string, string-array and mark-list-array adapters from the given
 * Moshi. It also keeps an empty constructor slot, and toString returns a fixed label.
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

public class Edith2SystemServiceResultImagesJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2SystemServiceResultImages>() { 
        private var options:Options;
        private var nullableStringAdapter:JsonAdapter<String>;
        private var nullableArrayOfStringAdapter:JsonAdapter<Array<String>>;
        private var nullableArrayOfEdith2SystemServiceCvMarkListAdapter:JsonAdapter<Array<Edith2SystemServiceCvMarkList>>;
        @Volatile
        private var constructorRef:Constructor<Edith2SystemServiceResultImages>? = null;
     init{
        this.options = Options.of("null", "null", "null", "null")
        // Each adapter() call infers its type from the field it is assigned to. That reified
        // lookup is why the file opts into ExperimentalStdlibApi.
        this.nullableStringAdapter = moshi.adapter()
        this.nullableArrayOfStringAdapter = moshi.adapter()
        this.nullableArrayOfEdith2SystemServiceCvMarkListAdapter = moshi.adapter()
    }

   override fun toString():String{
      // The 53 passed along equals the label's length: 21 characters of prefix, 31 of type name
      // and the closing parenthesis.
      return HashUtils.buildString(53, "GeneratedJsonAdapter(Edith2SystemServiceResultImages)")
   }
   
}
