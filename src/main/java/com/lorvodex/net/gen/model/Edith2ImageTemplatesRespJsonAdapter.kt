/*
 * Holds the key table for the four Edith2ImageTemplatesResp keys and nullable slots for a Boolean,
 * a template-info array and a BigDecimal adapter, all starting as null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ImageTemplatesRespJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ImageTemplatesResp>() {

    private var options: JsonReader.Options = JsonReader.Options.of(
        "categoryId",
        "hasNext",
        "imageTemplates",
        "version",
      )

    private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null

    private var nullableArrayOfEdith2ImageTemplateInfoAdapter: JsonAdapter<Array<Edith2ImageTemplateInfo?>?>? = null

    /**
     * One BigDecimal slot matches the type of both categoryId and version.
     */
    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2ImageTemplatesResp>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ImageTemplatesResp)"
  }
