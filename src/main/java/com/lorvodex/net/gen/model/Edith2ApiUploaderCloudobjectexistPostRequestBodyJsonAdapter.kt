/*
 * Declares the Moshi adapter type for the cloud-object-exist request body, with a key options list
 * and a single delegate for the nullable array of nullable objects.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class Edith2ApiUploaderCloudobjectexistPostRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ApiUploaderCloudobjectexistPostRequestBody>() {

    private lateinit var options: Options

    private lateinit var arrayOfEdith2cloudObjectAdapter: JsonAdapter<Array<Edith2cloudObject?>?>

    /**
     * 70 is the 21-character prefix, plus the 48-character type name, plus the closing
     * parenthesis.
     */
    override fun toString() = buildString(70) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Edith2ApiUploaderCloudobjectexistPostRequestBody")
        append(')')
    }
}
