package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class Edith2OnboardingConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2OnboardingConfig>() {

    private var options: JsonReader.Options? = null
    private var nullableEdith2ConfiglistOboardingExtraMapAdapter: JsonAdapter<Edith2ConfiglistOboardingExtraMap>? =
        null

    /**
     * Volatile, so every thread sees the latest stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2OnboardingConfig>? = null

    /**
     * 44 is the text length: 21 for the prefix, 22 for the name, 1 for ")".
     */
    override fun toString(): String =
        HashUtils.build(44, "GeneratedJsonAdapter(Edith2OnboardingConfig)")
}
