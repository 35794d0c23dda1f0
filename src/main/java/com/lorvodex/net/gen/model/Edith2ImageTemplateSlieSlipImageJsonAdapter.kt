/*
 * Holds the key table for imageUrl and user and two adapter slots, for a String and an
 * Edith2ConfiglistUserInfo value, which start as null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ImageTemplateSlieSlipImageJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ImageTemplateSlieSlipImage>() {

    /**
     * imageUrl is index 0 and user index 1 in selectName results.
     */
    private var options: JsonReader.Options = JsonReader.Options.of(
        "imageUrl",
        "user",
      )

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    private var nullableEdith2ConfiglistUserInfoAdapter: JsonAdapter<Edith2ConfiglistUserInfo?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2ImageTemplateSlieSlipImage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ImageTemplateSlieSlipImage)"
  }
