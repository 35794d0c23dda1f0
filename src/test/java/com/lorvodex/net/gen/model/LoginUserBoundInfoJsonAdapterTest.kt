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
    private val bigDecimals = object : JsonAdapter<BigDecimal>() {
        override fun fromJson(reader: JsonReader) = BigDecimal(reader.nextString())
        override fun toJson(writer: JsonWriter, value: BigDecimal?) { writer.value(value) }
    }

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
            .add(BigDecimal::class.java, bigDecimals)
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
    fun imageTemplateInfoRoundTripKeepsEachKeyInItsOwnProperty() {
        val skipped = object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? { reader.skipValue(); return null }
            override fun toJson(writer: JsonWriter, value: Any?) { writer.nullValue() }
        }
        val moshi = Moshi.Builder()
            .add(BigDecimal::class.java, bigDecimals)
            .add(JsonAdapter.Factory { type, _, _ ->
                if (type is Class<*> && type.`package` == LoginUserBoundInfo::class.java.`package`) skipped else null
            })
            .build()
        val info = Edith2ImageTemplateInfo(
            id = BigDecimal.TEN, cnName = "c", introduction = "i", firstImageDemo = "f",
            firstOriginImage = "o", sourceUrl = "u", sourceMd5 = "m", useCountDesc = "n", bannerCover = "b",
            backgroundColor = "#fff", slotNums = BigDecimal.ONE, imageScale = "3:4", dynamicFilterId = "d",
            tagName = "t", showOriginImage = false, defaultNoteTitle = "title", templateConfigJson = "{}",
            live = true, photoAlbumId = BigDecimal(7), dynamicImageDemo = "g",
        )
        val adapter = Edith2ImageTemplateInfoJsonAdapter(moshi)
        assertEquals(info, adapter.fromJson(adapter.toJson(info)))
    }

    @Test
    fun loginResponseReadsAndWritesNestedLevelExpMapAndOnboardingPages() {
        val moshi = Moshi.Builder()
            .add(LoginLevel::class.java, object : JsonAdapter<LoginLevel>() {
                override fun fromJson(reader: JsonReader) = LoginLevel(levelName = reader.nextString())
                override fun toJson(writer: JsonWriter, value: LoginLevel?) { writer.value(value?.levelName) }
            })
            .add(LoginExpMap::class.java, object : JsonAdapter<LoginExpMap>() {
                override fun fromJson(reader: JsonReader) = LoginExpMap(frameVideoTab = BigDecimal(reader.nextString()))
                override fun toJson(writer: JsonWriter, value: LoginExpMap?) { writer.value(value?.frameVideoTab) }
            })
            .build()
        val logins = LoginLoginResponseJsonAdapter(moshi)
        val resp = logins.fromJson(
            """{"session":"s","userExists":false,"score":7,"level":"gold","onboardingPages":[2,1],"loginExpMap":"1","x":[0]}""")!!
        assertEquals(LoginLoginResponse(session = "s", userExists = false, score = 7, level = LoginLevel(levelName = "gold"),
            onboardingPages = resp.onboardingPages, loginExpMap = LoginExpMap(frameVideoTab = BigDecimal.ONE)), resp)
        assertEquals(listOf(2, 1), resp.onboardingPages!!.toList())
        val again = logins.fromJson(logins.toJson(resp))!!
        assertEquals(resp.copy(onboardingPages = null), again.copy(onboardingPages = null))
        assertEquals(listOf(2, 1), again.onboardingPages!!.toList())
    }

    @Test
    fun inlineObject10ReadsMissingTokensAndNullRuleIdAsNullAndWritesThem() {
        val body10 = InlineObject10JsonAdapter(Moshi.Builder().build())
        val body = body10.fromJson("""{"operator":"CM","ruleId":null}""")!!
        assertEquals(InlineObject10(token = null, opToken = null, operator = "CM"), body)
        assertEquals(body, body10.fromJson(body10.toJson(body)))
    }

    @Test
    fun userResumeBodyKeepsBothFieldsAndFailsWithoutOne() {
        val bodies = Edith2ApiSnsV1VideoTemplateUserResumePostRequestBodyJsonAdapter(Moshi.Builder().build())
        val body = Edith2ApiSnsV1VideoTemplateUserResumePostRequestBody(userId = "u1", resume = "r")
        assertEquals(body, bodies.fromJson(bodies.toJson(body)))
        assertThrows(JsonDataException::class.java) { bodies.fromJson("""{"userId":"u1"}""") }
    }

    @Test
    fun suggestTopicReadsAndWritesNullSmartAndTopicType() {
        val topics = Edith2ConfiglistSuggestTopicJsonAdapter(Moshi.Builder().build())
        val topic = topics.fromJson("""{"id":"t1","smart":null,"allowCreate":true,"topicTypeV2":null}""")!!
        assertEquals(Edith2ConfiglistSuggestTopic(id = "t1", allowCreate = true), topic)
        assertEquals(topic, topics.fromJson(topics.toJson(topic)))
    }

    @Test
    fun inlineObject12ReadsAndWritesNullRuleIdAndAfterRegister() {
        val bodies = InlineObject12JsonAdapter(Moshi.Builder().build())
        val body = bodies.fromJson("""{"token":"t","ruleId":null,"afterRegister":null,"gaid":"g"}""")!!
        assertEquals(InlineObject12(token = "t", gaid = "g"), body)
        assertEquals(body, bodies.fromJson(bodies.toJson(body)))
    }

    @Test
    fun recommendImageTemplateBodyKeepsNullSourceAndItsImages() {
        val moshi = Moshi.Builder()
            .add(BigDecimal::class.java, bigDecimals)
            .add(ApiSnsV1VideoTemplateRecommendImageTemplateRecommendImages::class.java,
                object : JsonAdapter<ApiSnsV1VideoTemplateRecommendImageTemplateRecommendImages>() {
                    override fun fromJson(reader: JsonReader) =
                        ApiSnsV1VideoTemplateRecommendImageTemplateRecommendImages(fileId = reader.nextString())
                    override fun toJson(writer: JsonWriter, value: ApiSnsV1VideoTemplateRecommendImageTemplateRecommendImages?) {
                        writer.value(value?.fileId)
                    }
                })
            .build()
        val bodies = Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBodyJsonAdapter(moshi)
        val body = bodies.fromJson("""{"recommendImages":["f1"],"source":null,"categoryId":"5","activitySource":"a"}""")!!
        val again = bodies.fromJson(bodies.toJson(body))!!
        assertEquals(listOf("f1"), again.recommendImages.map { it.fileId })
        assertEquals(listOf(null, BigDecimal(5), "a"), listOf(again.source, again.categoryId, again.activitySource))
    }
}
