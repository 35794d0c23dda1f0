/*
 * Converts the user resume request to and from JSON with Moshi, using a single String adapter for
 * both userId and resume. fromJson reads keys in any order and skips unknown ones, yet demands
 * both values. A key that decodes to null throws at once, and a key never seen throws once the
 * object closes. toJson writes both names in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Edith2ApiSnsV1VideoTemplateUserResumePostRequestBodyJsonAdapter(moshi: Moshi):
    JsonAdapter<Edith2ApiSnsV1VideoTemplateUserResumePostRequestBody>() {

    private var options: Options = Options.of("userId", "resume")

    /**
     * Shared by userId and resume, which are both read and written through it.
     */
    private var stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1VideoTemplateUserResumePostRequestBody)"

    override fun fromJson(reader: JsonReader): Edith2ApiSnsV1VideoTemplateUserResumePostRequestBody {
        var userId: String? = null
        var resume: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> resume = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("resume", "resume", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // userId is checked first, so a body like {"resume":"x"} fails with a missing-property
        // error naming userId, and an empty object fails the same way.
        return Edith2ApiSnsV1VideoTemplateUserResumePostRequestBody(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            resume = resume ?: throw Util.missingProperty("resume", "resume", reader)
        )
    }

    /**
     * Throws on a null body before anything is written, leaving the writer untouched.
     */
    override fun toJson(writer: JsonWriter, value_: Edith2ApiSnsV1VideoTemplateUserResumePostRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("resume")
        stringAdapter.toJson(writer, value_.resume)
        writer.endObject()
    }
}
