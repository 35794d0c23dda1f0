/*
 * Reads and writes Edith2ConfiglistCardHashDTO as a JSON object with Moshi. The constructor asks
 * the Moshi instance for a decimal adapter and three nested-object adapters, so those types must
 * be resolvable when this adapter is built. fromJson and toJson then hand each property's value to
 * its delegate. Every property is nullable, so a missing or null key produces a null field rather
 * than an error.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistCardHashDTOJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ConfiglistCardHashDTO>() {

    /**
     * Indices follow this order, with duration as 0, fileInfo as 1, transitionsInfo as 2 and
     * resource as 3, matching the when branches in fromJson.
     */
    private var options: Options = Options.of("duration", "fileInfo", "transitionsInfo", "resource")
    /**
     * Looked up once at construction and reused for every duration read or write.
     */
    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "duration")
    private var nullableEdith2ConfiglistOneKeyFileDTOAdapter:
            JsonAdapter<Edith2ConfiglistOneKeyFileDTO?> =
            moshi.adapter(Edith2ConfiglistOneKeyFileDTO::class.java, emptySet(), "fileInfo")
    private var nullableEdith2ConfiglistTransitionsDTOAdapter:
            JsonAdapter<Edith2ConfiglistTransitionsDTO?> =
            moshi.adapter(Edith2ConfiglistTransitionsDTO::class.java, emptySet(), "transitionsInfo")
    private var nullableEdith2ConfiglistOneKeyStyleResourceDtoAdapter:
            JsonAdapter<Edith2ConfiglistOneKeyStyleResourceDto?> =
            moshi.adapter(Edith2ConfiglistOneKeyStyleResourceDto::class.java, emptySet(), "resource")

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistCardHashDTO>? = null


    override fun toString(): String {
        return HashUtils.buildWithCapacity(49 , "GeneratedJsonAdapter(Edith2ConfiglistCardHashDTO)")
    }

    override fun fromJson(reader: JsonReader): Edith2ConfiglistCardHashDTO {
        var duration: BigDecimal? = null
        var fileInfo: Edith2ConfiglistOneKeyFileDTO? = null
        var transitionsInfo: Edith2ConfiglistTransitionsDTO? = null
        var resource: Edith2ConfiglistOneKeyStyleResourceDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"fileInfo":{},"extra":true} sends fileInfo to its nested adapter and skips
            // extra. It leaves duration, transitionsInfo and resource null.
            when (reader.selectName(options)) {
                0 -> duration = nullableBigDecimalAdapter.fromJson(reader)
                1 -> fileInfo = nullableEdith2ConfiglistOneKeyFileDTOAdapter.fromJson(reader)
                2 -> transitionsInfo = nullableEdith2ConfiglistTransitionsDTOAdapter.fromJson(reader)
                3 -> resource = nullableEdith2ConfiglistOneKeyStyleResourceDtoAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is still pending after selectName, so skipName must come
                    // before skipValue to discard the whole pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Edith2ConfiglistCardHashDTO(
            duration = duration,
            fileInfo = fileInfo,
            transitionsInfo = transitionsInfo,
            resource = resource
        )
    }

    override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistCardHashDTO?) {
        // A null DTO is rejected outright, while null properties inside a non-null DTO are still
        // passed to their nullable delegates.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        nullableBigDecimalAdapter.toJson(writer, value_.duration)
        writer.name("fileInfo")
        nullableEdith2ConfiglistOneKeyFileDTOAdapter.toJson(writer, value_.fileInfo)
        writer.name("transitionsInfo")
        nullableEdith2ConfiglistTransitionsDTOAdapter.toJson(writer, value_.transitionsInfo)
        writer.name("resource")
        nullableEdith2ConfiglistOneKeyStyleResourceDtoAdapter.toJson(writer, value_.resource)
        writer.endObject()
    }
}
