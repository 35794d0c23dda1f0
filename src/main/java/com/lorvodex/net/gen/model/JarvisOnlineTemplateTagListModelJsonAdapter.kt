/*
 * Maps JarvisOnlineTemplateTagListModel to and from a JSON object with one key, templateTagList.
 * fromJson reads that array through Moshi's array adapter and skips every other key. toJson writes
 * the array back under the same name.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class JarvisOnlineTemplateTagListModelJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisOnlineTemplateTagListModel>() {

    private var options: JsonReader.Options
    @Volatile
    private var constructorRef: Constructor<JarvisOnlineTemplateTagListModel?>? = null

    private var nullableArrayOfJarvisTemplateTagInfoDTOAdapter: JsonAdapter<Array<JarvisTemplateTagInfoDTO>?>

    init {
        options = JsonReader.Options.of(
            "templateTagList"
        )

        // Each element is decoded by whatever adapter Moshi resolves for JarvisTemplateTagInfoDTO.
        // An empty JSON array gives an empty array, and a JSON null gives null.
        nullableArrayOfJarvisTemplateTagInfoDTOAdapter = moshi.adapter<Array<JarvisTemplateTagInfoDTO>?>(
            Types.arrayOf(JarvisTemplateTagInfoDTO::class.java),
            emptySet(),
            "templateTagList"
        ).nullSafe()
    }

    override fun toString(): String = HashUtils.hash(54, "GeneratedJsonAdapter(JarvisOnlineTemplateTagListModel)")

    override fun fromJson(reader: JsonReader): JarvisOnlineTemplateTagListModel {
        var templateTagList: Array<JarvisTemplateTagInfoDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last array read replaces the earlier one.
                0 -> templateTagList = nullableArrayOfJarvisTemplateTagInfoDTOAdapter.fromJson(reader)
                -1 -> {
                    // A key not in options returns -1 with the name still pending, so the name and
                    // its full value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JarvisOnlineTemplateTagListModel(
            templateTagList = templateTagList
        )
    }

    override fun toJson(writer: JsonWriter, value: JarvisOnlineTemplateTagListModel?) {
        // Rejects a null model, because only a nullSafe() wrapper writes a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("templateTagList")
        nullableArrayOfJarvisTemplateTagInfoDTOAdapter.toJson(writer, value.templateTagList)
        writer.endObject()
    }
}
