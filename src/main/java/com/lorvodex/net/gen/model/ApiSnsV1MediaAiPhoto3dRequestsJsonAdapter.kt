/*
 * Turns the top-level object holding an id and a list of requests into
 * ApiSnsV1MediaAiPhoto3dRequests and back. It rejects input that lacks either field. Each element
 * of requests goes to the adapter Moshi supplies for ApiSnsV1MediaAiPhoto3dRequestsRequests, so
 * that type's own required-field checks apply to every entry. toJson writes id and then the array
 * through the same two adapters.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ApiSnsV1MediaAiPhoto3dRequestsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiSnsV1MediaAiPhoto3dRequests>() {
    private var options: JsonReader.Options = JsonReader.Options.of("id", "requests")

    private var stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "id")

    private var arrayOfApiSnsV1MediaAiPhoto3dRequestsRequestsAdapter:
            JsonAdapter<Array<ApiSnsV1MediaAiPhoto3dRequestsRequests>> =
                    moshi.adapter<Array<ApiSnsV1MediaAiPhoto3dRequestsRequests>>(Types.arrayOf(ApiSnsV1MediaAiPhoto3dRequestsRequests::class.java), emptySet(), "requests")

    override fun toString(): String = "GeneratedJsonAdapter(ApiSnsV1MediaAiPhoto3dRequests)"

    override fun fromJson(reader: JsonReader): ApiSnsV1MediaAiPhoto3dRequests {
        var id: String? = null
        var requests: Array<ApiSnsV1MediaAiPhoto3dRequestsRequests>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails here at once, with the path pointing at that
                // value, instead of waiting for the missing-field check.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> requests = arrayOfApiSnsV1MediaAiPhoto3dRequestsRequestsAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'requests' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked only after endObject, and id is checked first. So
        // {"id":"a"} fails on requests, while {"requests":[]} fails on id. An empty requests array
        // is accepted, because only null or absence is rejected.
        return ApiSnsV1MediaAiPhoto3dRequests(
            id = id ?: throw JsonDataException("Required value 'id' missing at ${reader.path}"),
            requests = requests ?: throw JsonDataException("Required value 'requests' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiSnsV1MediaAiPhoto3dRequests?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("requests")
        arrayOfApiSnsV1MediaAiPhoto3dRequestsRequestsAdapter.toJson(writer, value.requests)
        writer.endObject()
    }
}
