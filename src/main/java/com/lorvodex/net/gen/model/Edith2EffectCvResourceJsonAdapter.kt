/*
 * Declares a Moshi adapter type for Edith2EffectCvResource whose option table and delegate
 * adapters start as null; only toString has a body, and it returns a fixed label.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class Edith2EffectCvResourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2EffectCvResource>() {
    private var options: Options? = null

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    /**
     * This Int delegate slot matches abilityType.
     */
    private var nullableIntAdapter: JsonAdapter<Int?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2EffectCvResource>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Edith2EffectCvResource)"
}
