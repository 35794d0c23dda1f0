package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * There is one nullable adapter field per distinct value type rather than one per property.
 */
class Edith2ImageTemplateInfoJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ImageTemplateInfo>() {

    /**
     * These names cover all 28 constructor properties. selectName returns the index in this list,
     * which does not follow the order of the data class parameters.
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

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    private var nullableEdith2ConfiglistUserInfoAdapter: JsonAdapter<Edith2ConfiglistUserInfo?>? = null

    private var nullableArrayOfEdith2ImageTemplateSlieSlipImageAdapter: JsonAdapter<Array<Edith2ImageTemplateSlieSlipImage?>?>? = null

    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

    private var nullableArrayOfEdith2ConfiglistTopicsAdapter: JsonAdapter<Array<Edith2ConfiglistTopics?>?>? = null

    private var nullableArrayOfEdith2ImageSlotAdapter: JsonAdapter<Array<Edith2ImageSlot?>?>? = null

    private var nullableArrayOfEdith2ImageUrlInfoAdapter: JsonAdapter<Array<Edith2ImageUrlInfo?>?>? = null

    private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null

    private var nullableEdith2BackupImageDtoAdapter: JsonAdapter<Edith2BackupImageDto?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2ImageTemplateInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ImageTemplateInfo)"
  }
