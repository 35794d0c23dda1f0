/*
 * Declares the Moshi `JsonAdapter` for `Edith2ConfiglistImageTemplateIsRecentPublishRes`. It needs
 * only one value adapter, since the model has one Boolean property, and every field starts null.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistImageTemplateIsRecentPublishResJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistImageTemplateIsRecentPublishRes>() {
    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistImageTemplateIsRecentPublishRes>? =
        null

    private var options: Options? = null

    /**
     * `Boolean?` matches `recentPublished`, so true, false and null can all be carried.
     */
    private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null

    /**
     * The label is passed whole to `HashUtils.sizedString`, and its result is returned.
     */
    override fun toString(): String {
        return HashUtils.sizedString(
            69,
            "GeneratedJsonAdapter(Edith2ConfiglistImageTemplateIsRecentPublishRes)"
        )
    }
}
