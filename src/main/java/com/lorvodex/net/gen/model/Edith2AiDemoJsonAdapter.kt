package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class Edith2AiDemoJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2AiDemo>() {
    private var options: JsonReader.Options? = null
    private var nullableIntAdapter: JsonAdapter<Int?>? = null
    private var nullableStringAdapter: JsonAdapter<String?>? = null
    /**
     * A nullable array, so missing covers read as null rather than an empty array.
     */
    private var nullableArrayOfEdith2ImageUrlInfoAdapter: JsonAdapter<Array<Edith2ImageUrlInfo>?>? =
            null
    @Volatile
    private var constructorRef: Constructor<Edith2AiDemo>? = null

    /**
     * 21 + 12 + 1 = 34, the exact result length.
     */
    public override fun toString() : String = buildString(34) { append("GeneratedJsonAdapter(").append("Edith2AiDemo").append(')') }
}
