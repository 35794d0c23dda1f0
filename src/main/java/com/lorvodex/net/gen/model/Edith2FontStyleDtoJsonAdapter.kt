/*
 * Declares a Moshi adapter type for Edith2FontStyleDto. Its option table and its single String
 * delegate, which covers all three properties, start as null, and toString returns a fixed label.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class Edith2FontStyleDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2FontStyleDto>() {
    private var options: Options? = null

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2FontStyleDto>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Edith2FontStyleDto)"
}
