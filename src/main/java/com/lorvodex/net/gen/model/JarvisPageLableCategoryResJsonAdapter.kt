package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class JarvisPageLableCategoryResJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisPageLableCategoryRes>() {

    private var options: JsonReader.Options
    @Volatile
    private var constructorRef: Constructor<JarvisPageLableCategoryRes?>? = null

    private var nullableArrayOfJarvisPageLableCategoryAdapter: JsonAdapter<Array<JarvisPageLableCategory>?>

    init {
        // One key, which matches only as "categories".
        options = JsonReader.Options.of(
            "categories"
        )

        // Types.arrayOf gives the element-typed array Type. nullSafe reads a JSON null as a null
        // categories array.
        nullableArrayOfJarvisPageLableCategoryAdapter = moshi.adapter<Array<JarvisPageLableCategory>?>(
            Types.arrayOf(JarvisPageLableCategory::class.java),
            emptySet(),
            "categories"
        ).nullSafe()
    }

    override fun toString(): String = HashUtils.hash(48, "GeneratedJsonAdapter(JarvisPageLableCategoryRes)")
}
