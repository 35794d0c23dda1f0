package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class JarvisPageLableCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisPageLableCategory>() {

    private var options: JsonReader.Options
    @Volatile
    private var constructorRef: Constructor<JarvisPageLableCategory?>? = null

    private var nullableStringAdapter: JsonAdapter<String?>
    private var stringAdapter: JsonAdapter<String>
    private var nullableBooleanAdapter: JsonAdapter<Boolean?>

    init {
        // Keys match exactly. Each match reports its position in this list, so reordering shifts
        // the indices.
        options = JsonReader.Options.of(
            "name",
            "type",
            "suggested",
            "searchPlaceholder"
        )

        nullableStringAdapter = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "name"
        ).nullSafe()
        // This is the only adapter not wrapped in nullSafe. "type" labels it, while "name" labels
        // the nullable String one.
        stringAdapter = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "type"
        )
        nullableBooleanAdapter = moshi.adapter<Boolean?>(
            Boolean::class.java,
            emptySet(),
            "suggested"
        ).nullSafe()
    }

    override fun toString(): String = HashUtils.hash(45, "GeneratedJsonAdapter(JarvisPageLableCategory)")
}
