package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Options and element adapters for the contentClassifications array and the two version numbers;
 * each adapter field starts null.
 */
class Edith2ImageTemplateCategoryRespJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ImageTemplateCategoryResp>() {

    /**
     * JsonReader.selectName returns a name's index in this list, so reordering the names changes
     * which property each index means.
     */
    private var options: JsonReader.Options = JsonReader.Options.of(
        "contentClassifications",
        "maxMtVersion",
        "mtVersion",
      )

    private var nullableArrayOfEdith2ImageTemplateCategoryAdapter: JsonAdapter<Array<Edith2ImageTemplateCategory?>?>? = null

    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2ImageTemplateCategoryResp>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ImageTemplateCategoryResp)"
  }
