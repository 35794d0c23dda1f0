/*
 * Moshi adapter for the segmentation request body. It keeps nullable slots for the name options,
 * for an adapter of the nested requests object and for a cached constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class Edith2ApiMediaV1MediaAiMainobjectsegMainobjectsegPostRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2ApiMediaV1MediaAiMainobjectsegMainobjectsegPostRequestBody>() {
    private var options: JsonReader.Options? = null
    private var nullableApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsAdapter:
            JsonAdapter<ApiMediaV1MediaAiMainobjectsegMainobjectsegRequests?>? = null
    /**
     * Volatile, so a constructor stored on one thread is seen by all.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ApiMediaV1MediaAiMainobjectsegMainobjectsegPostRequestBody>? = null

    /**
     * Capacity 86 is 21 + 64 + 1, the exact result length.
     */
    public override fun toString() : String = buildString(86) { append("GeneratedJsonAdapter(").append("Edith2ApiMediaV1MediaAiMainobjectsegMainobjectsegPostRequestBody").append(')') }
}
