package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class JarvisOnlineTemplateTagListModelJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisOnlineTemplateTagListModel>() {

    private var options: JsonReader.Options
    @Volatile
    private var constructorRef: Constructor<JarvisOnlineTemplateTagListModel?>? = null

    private var nullableArrayOfJarvisTemplateTagInfoDTOAdapter: JsonAdapter<Array<JarvisTemplateTagInfoDTO>?>

    init {
        // This single key matches only as spelled. Any other key gives -1 from selectName.
        options = JsonReader.Options.of(
            "templateTagList"
        )

        // Types.arrayOf keeps the element class in the array Type. nullSafe reads a JSON null as a
        // null list.
        nullableArrayOfJarvisTemplateTagInfoDTOAdapter = moshi.adapter<Array<JarvisTemplateTagInfoDTO>?>(
            Types.arrayOf(JarvisTemplateTagInfoDTO::class.java),
            emptySet(),
            "templateTagList"
        ).nullSafe()
    }

    override fun toString(): String = HashUtils.hash(54, "GeneratedJsonAdapter(JarvisOnlineTemplateTagListModel)")
}
