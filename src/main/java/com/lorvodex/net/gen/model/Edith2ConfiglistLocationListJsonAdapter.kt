/*
 * Declares the Moshi `JsonAdapter` for `Edith2ConfiglistLocationList`, keeping a constructor
 * reference, `Options` and a single string adapter, all null at first.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistLocationListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistLocationList>() {
    /**
     * Volatile so threads see the same constructor reference once it is set.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistLocationList>? = null

    private var options: Options? = null

    /**
     * One `String?` adapter type fits all five properties of the model, since each is `String?`.
     */
    private var nullableStringAdapter: JsonAdapter<String?>? = null

    override fun toString(): String {
        return HashUtils.sizedString(50, "GeneratedJsonAdapter(Edith2ConfiglistLocationList)")
    }
}
