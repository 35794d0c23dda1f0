package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * The Int? adapter serves drawType and id; the String? adapter serves url, md5 and name.
 */
public class Edith2DrawPackageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2DrawPackage>() {
    private var options: Options? = null

    private var nullableIntAdapter: JsonAdapter<Int?>? = null

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2DrawPackage>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Edith2DrawPackage)"
}
