package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class Edith2AIDetectResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2AIDetectResponse>() {
    private var options: JsonReader.Options? = null
    private var nullableArrayOfStringAdapter: JsonAdapter<Array<String>?>? = null
    /**
     * Volatile, so a cached Constructor is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2AIDetectResponse>? = null

    /**
     * 21 + 22 + 1 = 44 characters.
     */
    public override fun toString() : String = buildString(44) { append("GeneratedJsonAdapter(").append("Edith2AIDetectResponse").append(')') }
}
