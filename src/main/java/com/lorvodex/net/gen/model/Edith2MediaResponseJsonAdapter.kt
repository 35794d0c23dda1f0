package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2MediaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2MediaResponse>() {

    private var options: JsonReader.Options? = null
    /**
     * The array may be null, but its elements may not.
     */
    private var nullableArrayOfEdith2MediaResponseMediasAdapter: JsonAdapter<Array<Edith2MediaResponseMedias>?>? =
        null
    private var nullableEdith2MediaResponseMediaAdapter: JsonAdapter<Edith2MediaResponseMedia>? =
        null
    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal>? = null

    /**
     * Volatile, so a constructor stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2MediaResponse>? = null

    /**
     * 41 is the length of the text: 21 for "GeneratedJsonAdapter(", 19 for the class name, 1 for
     * ")".
     */
    override fun toString(): String = HashUtils.build(41, "GeneratedJsonAdapter(Edith2MediaResponse)")
}
