package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LoginUserBoundInfoJsonAdapterTest {
    private val adapter = LoginUserBoundInfoJsonAdapter(Moshi.Builder().build())

    @Test
    fun roundTripKeepsEveryKindOfField() {
        val info = LoginUserBoundInfo(ndiscovery = 3, isBound = true, nickname = "dot", phone = null)
        val json = adapter.toJson(info)
        assertEquals(info, adapter.fromJson(json))
    }

    @Test
    fun unknownKeysAreSkippedAndMissingOnesStayNull() {
        val info = adapter.fromJson("""{"extra":{"a":[1]},"redId":"r1","followed":false}""")!!
        assertEquals(LoginUserBoundInfo(redId = "r1", followed = false), info)
    }

    @Test
    fun imageTemplateCategoryRespReadsItsCategoriesAndCount() {
        val moshi = Moshi.Builder()
            .add(BigDecimal::class.java, object : JsonAdapter<BigDecimal>() {
                override fun fromJson(reader: JsonReader) = BigDecimal(reader.nextString())
                override fun toJson(writer: JsonWriter, value: BigDecimal?) { writer.value(value) }
            })
            .add(Edith2ImageTemplateCategory::class.java, object : JsonAdapter<Edith2ImageTemplateCategory>() {
                override fun fromJson(reader: JsonReader) = Edith2ImageTemplateCategory(name = reader.nextString())
                override fun toJson(writer: JsonWriter, value: Edith2ImageTemplateCategory?) { writer.value(value?.name) }
            })
            .build()
        val resp = Edith2ImageTemplateCategoryRespJsonAdapter(moshi)
            .fromJson("""{"imageTemplateCategories":["a"],"count":1}""")!!
        assertEquals("a", resp.imageTemplateCategories!!.single().name)
        assertEquals(BigDecimal.ONE, resp.count)
    }

    @Test
    fun captionLineAdapterReadsAndWritesEachKey() {
        val captions = Edith2ConfiglistCaptionLineJsonAdapter(Moshi.Builder().build())
        val line = captions.fromJson("""{"ls":120,"le":980,"extraInfo":"x","line":"hi","skip":[1]}""")!!
        assertEquals(Edith2ConfiglistCaptionLine(ls = 120, le = 980, extraInfo = "x", line = "hi"), line)
        assertEquals(line, captions.fromJson(captions.toJson(line)))
    }

    @Test
    fun createResultNeedsItsSuccessFlag() {
        val moshi = Moshi.Builder()
            .add(BigDecimal::class.java, object : JsonAdapter<BigDecimal>() {
                override fun fromJson(reader: JsonReader) = BigDecimal(reader.nextString())
                override fun toJson(writer: JsonWriter, value: BigDecimal?) { writer.value(value) }
            })
            .build()
        val results = Edith2CreateResultCommonResultJsonAdapter(moshi)
        assertEquals(Edith2CreateResultCommonResult(success = true, message = "ok"),
            results.fromJson("""{"success":true,"message":"ok"}"""))
        assertThrows(JsonDataException::class.java) { results.fromJson("""{"code":0,"message":"ok"}""") }
    }
}
