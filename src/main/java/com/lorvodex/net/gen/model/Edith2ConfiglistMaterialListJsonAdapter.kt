/*
 * Declares the Moshi `JsonAdapter` for `Edith2ConfiglistMaterialList`. Unlike the adapters for
 * all-nullable models here, it has no constructor reference field.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class Edith2ConfiglistMaterialListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistMaterialList>() {
    private var options: Options? = null

    /**
     * Non-null `String` type, matching `materialId` and `materialJsonInfos`, neither of which
     * accepts null.
     */
    private var stringAdapter: JsonAdapter<String>? = null

    /**
     * Returns the `HashUtils.sizedString` result for the fixed label.
     */
    override fun toString(): String {
        return HashUtils.sizedString(50, "GeneratedJsonAdapter(Edith2ConfiglistMaterialList)")
    }
}
