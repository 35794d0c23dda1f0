/*
 * Declares a Moshi adapter type for Edith2ImageSlot with an option slot that starts as null and
 * three delegate slots, one per property type: Int array, String and Boolean.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class Edith2ImageSlotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ImageSlot>() {
    private var options: Options? = null

    private var nullableArrayOfIntAdapter: JsonAdapter<Array<Int>?>? = null

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2ImageSlot>? = null

    /**
     * toString returns a fixed label that names the model.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(Edith2ImageSlot)"
}
