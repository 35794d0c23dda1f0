/*
 * Declares a Moshi adapter type for Edith2ImageTemplateByIdResp; the option table and the nested
 * Edith2ImageTemplateInfo delegate start as null, and toString returns a fixed label.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class Edith2ImageTemplateByIdRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ImageTemplateByIdResp>() {
    private var options: Options? = null

    private var nullableEdith2ImageTemplateInfoAdapter: JsonAdapter<Edith2ImageTemplateInfo?>? =
            null

    /**
     * Constructor cache slot, marked volatile so that a stored reference is visible across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ImageTemplateByIdResp>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Edith2ImageTemplateByIdResp)"
}
