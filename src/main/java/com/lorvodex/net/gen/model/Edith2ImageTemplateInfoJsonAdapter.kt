/*
 * Converts Edith2ImageTemplateInfo to and from a flat JSON object with 28 keys, passing each value
 * to a Moshi adapter chosen by its type. The adapters are built once from the Moshi given to the
 * constructor and reused for every call, so one String adapter serves fifteen keys, one BigDecimal
 * adapter three and one Boolean adapter three. fromJson collects values into locals chosen by the
 * position of the key's name in options, then builds the data class once the object ends. toJson
 * writes every key back in that same options order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ImageTemplateInfoJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ImageTemplateInfo>() {

    /**
     * Each name's position is the index selectName returns and the number of the matching branch
     * in fromJson, from 0 for bannerCover to 27 for useCountDesc; inserting a name shifts every
     * later index, so the branches must be renumbered with it.
     */
    private var options: JsonReader.Options = JsonReader.Options.of(
        "bannerCover",
        "backgroundColor",
        "backupImageInfo",
        "cnName",
        "creatorUser",
        "defaultNoteTitle",
        "dynamicFilterId",
        "dynamicImageDemo",
        "firstImageDemo",
        "firstImageDemos",
        "firstImageUser",
        "firstOriginImage",
        "id",
        "imageScale",
        "imageSlots",
        "introduction",
        "live",
        "photoAlbumId",
        "random",
        "showOriginImage",
        "sideslipImages",
        "slotNums",
        "sourceMd5",
        "sourceUrl",
        "tagName",
        "templateConfigJson",
        "topics",
        "useCountDesc",
      )

    /**
     * Shared by all fifteen String keys; bannerCover is only the field name given to the lookup,
     * not a limit on where the adapter is used.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bannerCover")

    /**
     * Used for both creatorUser and firstImageUser.
     */
    private val nullableEdith2ConfiglistUserInfoAdapter: JsonAdapter<Edith2ConfiglistUserInfo?> =
        moshi.adapter(Edith2ConfiglistUserInfo::class.java, emptySet(), "creatorUser")

    /**
     * Array<Edith2ImageTemplateSlieSlipImage>::class.java is the runtime array class, which is the
     * same for nullable and non-null element types, so this lookup serves the
     * Array<Edith2ImageTemplateSlieSlipImage?>? property.
     */
    private val nullableArrayOfEdith2ImageTemplateSlieSlipImageAdapter: JsonAdapter<Array<Edith2ImageTemplateSlieSlipImage?>?> =
        moshi.adapter(Array<Edith2ImageTemplateSlieSlipImage>::class.java, emptySet(), "sideslipImages")

    /**
     * Serves id, photoAlbumId and slotNums, the three BigDecimal keys.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "id")

    private val nullableArrayOfEdith2ConfiglistTopicsAdapter: JsonAdapter<Array<Edith2ConfiglistTopics?>?> =
        moshi.adapter(Array<Edith2ConfiglistTopics>::class.java, emptySet(), "topics")

    private val nullableArrayOfEdith2ImageSlotAdapter: JsonAdapter<Array<Edith2ImageSlot?>?> =
        moshi.adapter(Array<Edith2ImageSlot>::class.java, emptySet(), "imageSlots")

    private val nullableArrayOfEdith2ImageUrlInfoAdapter: JsonAdapter<Array<Edith2ImageUrlInfo?>?> =
        moshi.adapter(Array<Edith2ImageUrlInfo>::class.java, emptySet(), "firstImageDemos")

    /**
     * javaObjectType asks for the boxed java.lang.Boolean rather than the primitive boolean, so
     * the flags live, random and showOriginImage can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "live")

    private val nullableEdith2BackupImageDtoAdapter: JsonAdapter<Edith2BackupImageDto?> =
        moshi.adapter(Edith2BackupImageDto::class.java, emptySet(), "backupImageInfo")

    @Volatile
    private var constructorRef: Constructor<Edith2ImageTemplateInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ImageTemplateInfo)"

    /**
     * Every local starts as null and only a key present in the input sets it, so missing keys
     * become null properties; if a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Edith2ImageTemplateInfo {
        var bannerCover: String? = null
        var backgroundColor: String? = null
        var backupImageInfo: Edith2BackupImageDto? = null
        var cnName: String? = null
        var creatorUser: Edith2ConfiglistUserInfo? = null
        var defaultNoteTitle: String? = null
        var dynamicFilterId: String? = null
        var dynamicImageDemo: String? = null
        var firstImageDemo: String? = null
        var firstImageDemos: Array<Edith2ImageUrlInfo?>? = null
        var firstImageUser: Edith2ConfiglistUserInfo? = null
        var firstOriginImage: String? = null
        var id: BigDecimal? = null
        var imageScale: String? = null
        var imageSlots: Array<Edith2ImageSlot?>? = null
        var introduction: String? = null
        var live: Boolean? = null
        var photoAlbumId: BigDecimal? = null
        var random: Boolean? = null
        var showOriginImage: Boolean? = null
        var sideslipImages: Array<Edith2ImageTemplateSlieSlipImage?>? = null
        var slotNums: BigDecimal? = null
        var sourceMd5: String? = null
        var sourceUrl: String? = null
        var tagName: String? = null
        var templateConfigJson: String? = null
        var topics: Array<Edith2ConfiglistTopics?>? = null
        var useCountDesc: String? = null
        // beginObject fails unless the next token starts an object, so this adapter cannot read a
        // JSON null or array at this position.
        reader.beginObject()
        // hasNext turns false at the closing brace, ending the loop after the last key.
        while (reader.hasNext()) {
            // For example, {"id": 12, "live": true, "foo": 1} selects 12 and then 16, setting id
            // to 12 and live to true, while foo gets -1.
            when (reader.selectName(options)) {
                0 -> bannerCover = nullableStringAdapter.fromJson(reader)
                1 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                2 -> backupImageInfo = nullableEdith2BackupImageDtoAdapter.fromJson(reader)
                3 -> cnName = nullableStringAdapter.fromJson(reader)
                4 -> creatorUser = nullableEdith2ConfiglistUserInfoAdapter.fromJson(reader)
                5 -> defaultNoteTitle = nullableStringAdapter.fromJson(reader)
                6 -> dynamicFilterId = nullableStringAdapter.fromJson(reader)
                7 -> dynamicImageDemo = nullableStringAdapter.fromJson(reader)
                8 -> firstImageDemo = nullableStringAdapter.fromJson(reader)
                // firstImageDemos is read as a whole array by its own adapter, which reads each
                // Edith2ImageUrlInfo element in turn.
                9 -> firstImageDemos = nullableArrayOfEdith2ImageUrlInfoAdapter.fromJson(reader)
                10 -> firstImageUser = nullableEdith2ConfiglistUserInfoAdapter.fromJson(reader)
                11 -> firstOriginImage = nullableStringAdapter.fromJson(reader)
                12 -> id = nullableBigDecimalAdapter.fromJson(reader)
                13 -> imageScale = nullableStringAdapter.fromJson(reader)
                14 -> imageSlots = nullableArrayOfEdith2ImageSlotAdapter.fromJson(reader)
                15 -> introduction = nullableStringAdapter.fromJson(reader)
                // live, random and showOriginImage share one Boolean adapter, so the three flags
                // decode the same way.
                16 -> live = nullableBooleanAdapter.fromJson(reader)
                17 -> photoAlbumId = nullableBigDecimalAdapter.fromJson(reader)
                18 -> random = nullableBooleanAdapter.fromJson(reader)
                19 -> showOriginImage = nullableBooleanAdapter.fromJson(reader)
                20 -> sideslipImages = nullableArrayOfEdith2ImageTemplateSlieSlipImageAdapter.fromJson(reader)
                21 -> slotNums = nullableBigDecimalAdapter.fromJson(reader)
                22 -> sourceMd5 = nullableStringAdapter.fromJson(reader)
                23 -> sourceUrl = nullableStringAdapter.fromJson(reader)
                24 -> tagName = nullableStringAdapter.fromJson(reader)
                25 -> templateConfigJson = nullableStringAdapter.fromJson(reader)
                26 -> topics = nullableArrayOfEdith2ConfiglistTopicsAdapter.fromJson(reader)
                27 -> useCountDesc = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key matches no name, so its name and its whole value, nested
                    // content included, are skipped to leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so this object is fully consumed before the caller reads
        // on.
        reader.endObject()
        // Arguments are passed by name, so the order here need not match options or the data
        // class's parameter order.
        return Edith2ImageTemplateInfo(
            id = id,
            cnName = cnName,
            introduction = introduction,
            firstImageDemo = firstImageDemo,
            firstOriginImage = firstOriginImage,
            firstImageUser = firstImageUser,
            creatorUser = creatorUser,
            sourceUrl = sourceUrl,
            sourceMd5 = sourceMd5,
            useCountDesc = useCountDesc,
            bannerCover = bannerCover,
            backgroundColor = backgroundColor,
            sideslipImages = sideslipImages,
            slotNums = slotNums,
            imageScale = imageScale,
            topics = topics,
            dynamicFilterId = dynamicFilterId,
            imageSlots = imageSlots,
            tagName = tagName,
            firstImageDemos = firstImageDemos,
            showOriginImage = showOriginImage,
            defaultNoteTitle = defaultNoteTitle,
            templateConfigJson = templateConfigJson,
            backupImageInfo = backupImageInfo,
            random = random,
            live = live,
            photoAlbumId = photoAlbumId,
            dynamicImageDemo = dynamicImageDemo,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Edith2ImageTemplateInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 28 keys are written on every call in the order of options, not the data class's
        // parameter order, each with whatever its property holds, null included.
        writer.beginObject()
        writer.name("bannerCover")
        nullableStringAdapter.toJson(writer, value_.bannerCover)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("backupImageInfo")
        // Nested values such as backupImageInfo and creatorUser are written by their own adapters
        // inside this object.
        nullableEdith2BackupImageDtoAdapter.toJson(writer, value_.backupImageInfo)
        writer.name("cnName")
        nullableStringAdapter.toJson(writer, value_.cnName)
        writer.name("creatorUser")
        nullableEdith2ConfiglistUserInfoAdapter.toJson(writer, value_.creatorUser)
        writer.name("defaultNoteTitle")
        nullableStringAdapter.toJson(writer, value_.defaultNoteTitle)
        writer.name("dynamicFilterId")
        nullableStringAdapter.toJson(writer, value_.dynamicFilterId)
        writer.name("dynamicImageDemo")
        nullableStringAdapter.toJson(writer, value_.dynamicImageDemo)
        writer.name("firstImageDemo")
        nullableStringAdapter.toJson(writer, value_.firstImageDemo)
        writer.name("firstImageDemos")
        nullableArrayOfEdith2ImageUrlInfoAdapter.toJson(writer, value_.firstImageDemos)
        writer.name("firstImageUser")
        nullableEdith2ConfiglistUserInfoAdapter.toJson(writer, value_.firstImageUser)
        writer.name("firstOriginImage")
        nullableStringAdapter.toJson(writer, value_.firstOriginImage)
        writer.name("id")
        nullableBigDecimalAdapter.toJson(writer, value_.id)
        writer.name("imageScale")
        nullableStringAdapter.toJson(writer, value_.imageScale)
        writer.name("imageSlots")
        nullableArrayOfEdith2ImageSlotAdapter.toJson(writer, value_.imageSlots)
        writer.name("introduction")
        nullableStringAdapter.toJson(writer, value_.introduction)
        writer.name("live")
        nullableBooleanAdapter.toJson(writer, value_.live)
        writer.name("photoAlbumId")
        nullableBigDecimalAdapter.toJson(writer, value_.photoAlbumId)
        writer.name("random")
        nullableBooleanAdapter.toJson(writer, value_.random)
        writer.name("showOriginImage")
        nullableBooleanAdapter.toJson(writer, value_.showOriginImage)
        writer.name("sideslipImages")
        nullableArrayOfEdith2ImageTemplateSlieSlipImageAdapter.toJson(writer, value_.sideslipImages)
        writer.name("slotNums")
        nullableBigDecimalAdapter.toJson(writer, value_.slotNums)
        writer.name("sourceMd5")
        nullableStringAdapter.toJson(writer, value_.sourceMd5)
        writer.name("sourceUrl")
        nullableStringAdapter.toJson(writer, value_.sourceUrl)
        writer.name("tagName")
        nullableStringAdapter.toJson(writer, value_.tagName)
        writer.name("templateConfigJson")
        nullableStringAdapter.toJson(writer, value_.templateConfigJson)
        writer.name("topics")
        nullableArrayOfEdith2ConfiglistTopicsAdapter.toJson(writer, value_.topics)
        writer.name("useCountDesc")
        nullableStringAdapter.toJson(writer, value_.useCountDesc)
        // Closes the object opened by beginObject; every name written above must have had its
        // value written before this call.
        writer.endObject()
    }
  }
