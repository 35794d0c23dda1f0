package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

/**
 * The array adapter is typed nullable, matching the optional beats field.
 */
public class Edith2FootprintingResponseJsonAdapter(
    moshi: c_2
) : a_2<Edith2FootprintingResponse>() {
    private var options: b_2? = null

    private var nullableArrayOfEdith2LgsqBeatsModelAdapter: a_2<Array<Edith2LgsqBeatsModel>?>? =
            null

    @Volatile
    private var constructorRef: Constructor<Edith2FootprintingResponse>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Edith2FootprintingResponse)"
}
