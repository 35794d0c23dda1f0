/*
 * Declares the Moshi adapter type for the batch special-effect response, with a key options list
 * and one delegate for its nullable array of nullable effects.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2BatchSpecialEffectResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2BatchSpecialEffectResponse>() {

    private lateinit var options: Options

    private lateinit var nullableArrayOfEdith2SpecialEffectAdapter: JsonAdapter<Array<Edith2SpecialEffect?>?>

    @Volatile
    private var constructorRef: Constructor<Edith2BatchSpecialEffectResponse>? = null

    /**
     * 54 is the 21-character prefix, plus the 32-character type name, plus the closing
     * parenthesis.
     */
    override fun toString() = buildString(54) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Edith2BatchSpecialEffectResponse")
        append(')')
    }
}
