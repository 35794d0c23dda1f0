/*
 * Declares a Moshi adapter type for Edith2FootprintingResponse with option and array-delegate
 * slots that start as null; toString returns a fixed label.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class Edith2FootprintingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2FootprintingResponse>() {
    private var options: Options? = null

    /**
     * This slot is typed for a nullable array of Edith2LgsqBeatsModel, matching the beats
     * property.
     */
    private var nullableArrayOfEdith2LgsqBeatsModelAdapter: JsonAdapter<Array<Edith2LgsqBeatsModel>?>? =
            null

    @Volatile
    private var constructorRef: Constructor<Edith2FootprintingResponse>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Edith2FootprintingResponse)"
}
