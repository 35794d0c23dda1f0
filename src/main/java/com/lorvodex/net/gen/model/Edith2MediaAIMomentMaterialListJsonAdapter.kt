/*
 * Declares the Moshi adapter type for Edith2MediaAIMomentMaterialList, with lateinit slots for the
 * name options and one String delegate; toString reports its name.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * 模板素材信息
 *
 */
class Edith2MediaAIMomentMaterialListJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2MediaAIMomentMaterialList>() {
    private lateinit var options: JsonReader.Options

    private lateinit var stringAdapter: JsonAdapter<String>


    override fun toString(): String = "GeneratedJsonAdapter(Edith2MediaAIMomentMaterialList)"
}
