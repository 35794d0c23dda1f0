/*
 * Parses and writes one request entry, ApiSnsV1MediaAiPhoto3dRequestsRequests, handing its nested
 * parts to adapters obtained from the supplied Moshi. media, medias and feature are each passed on
 * whole, so the rules of their own adapters apply inside them. The media adapter rejects a null or
 * missing type, while medias entries and feature accept empty objects. Only id and media are
 * required here. fromJson fails at once on an explicit null for either of them and checks presence
 * after the object ends. toJson writes id, media, medias and feature in that order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class ApiSnsV1MediaAiPhoto3dRequestsRequestsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiSnsV1MediaAiPhoto3dRequestsRequests>() {
    private var options: JsonReader.Options = JsonReader.Options.of("id", "media", "medias", "feature")

    private var stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * This is the non-null adapter for the primary media. Its result is still null-checked in
     * fromJson, because a JSON null can come back from it.
     */
    private var apiSnsV1MediaAiPhoto3dRequestsMediaAdapter: JsonAdapter<ApiSnsV1MediaAiPhoto3dRequestsMedia> =
            moshi.adapter<ApiSnsV1MediaAiPhoto3dRequestsMedia>(ApiSnsV1MediaAiPhoto3dRequestsMedia::class.java, emptySet(), "media")

    /**
     * The element type is the all-optional Medias class, not the Media class used for the primary
     * media, so list entries may leave out type.
     */
    private var nullableArrayOfApiSnsV1MediaAiPhoto3dRequestsMediasAdapter:
            JsonAdapter<Array<ApiSnsV1MediaAiPhoto3dRequestsMedias>?> =
                    moshi.adapter<Array<ApiSnsV1MediaAiPhoto3dRequestsMedias>?>(Types.arrayOf(ApiSnsV1MediaAiPhoto3dRequestsMedias::class.java), emptySet(), "medias")

    private var nullableApiSnsV1MediaAiPhoto3dRequestsFeatureAdapter:
            JsonAdapter<ApiSnsV1MediaAiPhoto3dRequestsFeature?> =
                    moshi.adapter<ApiSnsV1MediaAiPhoto3dRequestsFeature?>(ApiSnsV1MediaAiPhoto3dRequestsFeature::class.java, emptySet(), "feature")

    @Volatile
    private var constructorRef: Constructor<ApiSnsV1MediaAiPhoto3dRequestsRequests>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiSnsV1MediaAiPhoto3dRequestsRequests)"

    override fun fromJson(reader: JsonReader): ApiSnsV1MediaAiPhoto3dRequestsRequests {
        var id: String? = null
        var media: ApiSnsV1MediaAiPhoto3dRequestsMedia? = null
        var medias: Array<ApiSnsV1MediaAiPhoto3dRequestsMedias>? = null
        var feature: ApiSnsV1MediaAiPhoto3dRequestsFeature? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                // An explicit null for media fails right away. A media object missing its type
                // fails inside the nested adapter, with a path under media.
                1 -> media = apiSnsV1MediaAiPhoto3dRequestsMediaAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'media' was null at ${reader.path}")
                // medias may be null, absent or empty, and each of these leaves the entry valid.
                2 -> medias = nullableArrayOfApiSnsV1MediaAiPhoto3dRequestsMediasAdapter.fromJson(reader)
                3 -> feature = nullableApiSnsV1MediaAiPhoto3dRequestsFeatureAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The presence checks run in field order, so an entry lacking both id and media reports id
        // first.
        return ApiSnsV1MediaAiPhoto3dRequestsRequests(
            id = id ?: throw JsonDataException("Required value 'id' missing at ${reader.path}"),
            media = media ?: throw JsonDataException("Required value 'media' missing at ${reader.path}"),
            medias = medias,
            feature = feature
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiSnsV1MediaAiPhoto3dRequestsRequests?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("media")
        apiSnsV1MediaAiPhoto3dRequestsMediaAdapter.toJson(writer, value.media)
        writer.name("medias")
        // An entry parsed without medias or feature is written back with both names and null
        // values, subject to the writer's serializeNulls setting.
        nullableArrayOfApiSnsV1MediaAiPhoto3dRequestsMediasAdapter.toJson(writer, value.medias)
        writer.name("feature")
        nullableApiSnsV1MediaAiPhoto3dRequestsFeatureAdapter.toJson(writer, value.feature)
        writer.endObject()
    }
}
