/*
 * Declares the Moshi adapter type for the grouped tab config. It keeps a key options list and one
 * nullable delegate per nested config type, so each of the three fields is handled by the adapter
 * for its own class.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2Configlist2tabconfigResJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2Configlist2tabconfigRes>() {

    private lateinit var options: Options

    private lateinit var nullableEdith2ConfiglistCopywriting2tabAdapter: JsonAdapter<Edith2ConfiglistCopywriting2tab?>

    private lateinit var nullableEdith2ConfiglistGraffitiConfigAdapter: JsonAdapter<Edith2ConfiglistGraffitiConfig?>

    private lateinit var nullableEdith2ConfiglistText2ImgConfigAdapter: JsonAdapter<Edith2ConfiglistText2ImgConfig?>

    @Volatile
    private var constructorRef: Constructor<Edith2Configlist2tabconfigRes>? = null

    /**
     * 51 is the 21-character prefix, plus the 29-character type name, plus the closing
     * parenthesis.
     */
    override fun toString() = buildString(51) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Edith2Configlist2tabconfigRes")
        append(')')
    }
}
