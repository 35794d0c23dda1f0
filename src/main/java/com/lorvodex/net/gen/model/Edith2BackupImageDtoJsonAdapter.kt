/*
 * Declares the Moshi adapter type for the backup image DTO. One nullable-string delegate covers
 * both string fields, and a separate delegate handles the nullable array of nullable image URL
 * infos.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2BackupImageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2BackupImageDto>() {

    private lateinit var options: Options

    private lateinit var nullableStringAdapter: JsonAdapter<String?>

    private lateinit var nullableArrayOfEdith2ImageUrlInfoAdapter: JsonAdapter<Array<Edith2ImageUrlInfo?>?>

    @Volatile
    private var constructorRef: Constructor<Edith2BackupImageDto>? = null

    /**
     * 42 is the 21-character prefix, plus the 20-character type name, plus the closing
     * parenthesis.
     */
    override fun toString() = buildString(42) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Edith2BackupImageDto")
        append(')')
    }
}
