/*
 * Declares the Moshi adapter type for the generic response envelope and takes an array of
 * reflected types along with the Moshi instance. It keeps int, boolean and nullable-string
 * delegates for the fixed fields and a separate delegate typed for the payload T.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class Edith2BaseResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<Edith2BaseResponse<T>>() {

    private lateinit var options: Options

    private lateinit var intAdapter: JsonAdapter<Int>

    private lateinit var booleanAdapter: JsonAdapter<Boolean>

    private lateinit var tNullableAnyAdapter: JsonAdapter<T?>

    private lateinit var nullableStringAdapter: JsonAdapter<String?>

    @Volatile
    private var constructorRef: Constructor<Edith2BaseResponse<T>>? = null

    /**
     * 40 is the 21-character prefix, plus the 18-character type name, plus the closing
     * parenthesis.
     */
    override fun toString() = buildString(40) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Edith2BaseResponse")
        append(')')
    }
}
