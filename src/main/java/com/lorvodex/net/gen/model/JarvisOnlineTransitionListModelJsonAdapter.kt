/*
 * Maps JarvisOnlineTransitionListModel to and from a JSON object whose only recognised key is
 * transitionInfoList. fromJson decodes that array element by element through Moshi's array adapter
 * and ignores any other key. toJson writes the single key back.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class JarvisOnlineTransitionListModelJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisOnlineTransitionListModel>() {

    private var options: JsonReader.Options
    @Volatile
    private var constructorRef: Constructor<JarvisOnlineTransitionListModel?>? = null

    private var nullableArrayOfJarvistransitionInfoAdapter: JsonAdapter<Array<JarvistransitionInfo>?>

    init {
        options = JsonReader.Options.of(
            "transitionInfoList"
        )

        // Elements go through whatever adapter Moshi resolves for JarvistransitionInfo. [] gives
        // an empty array, and a JSON null gives null without the element adapter being called.
        nullableArrayOfJarvistransitionInfoAdapter = moshi.adapter<Array<JarvistransitionInfo>?>(
            Types.arrayOf(JarvistransitionInfo::class.java),
            emptySet(),
            "transitionInfoList"
        ).nullSafe()
    }

    override fun toString(): String = HashUtils.hash(53, "GeneratedJsonAdapter(JarvisOnlineTransitionListModel)")

    override fun fromJson(reader: JsonReader): JarvisOnlineTransitionListModel {
        var transitionInfoList: Array<JarvistransitionInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The array is read in one step. A malformed element throws, and the partly read
                // array is discarded.
                0 -> transitionInfoList = nullableArrayOfJarvistransitionInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are consumed together with their values, including nested
                    // values, so extra fields in the response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JarvisOnlineTransitionListModel(
            transitionInfoList = transitionInfoList
        )
    }

    override fun toJson(writer: JsonWriter, value: JarvisOnlineTransitionListModel?) {
        // Writing a null model throws. Callers need nullSafe() to emit a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transitionInfoList")
        nullableArrayOfJarvistransitionInfoAdapter.toJson(writer, value.transitionInfoList)
        writer.endObject()
    }
}
