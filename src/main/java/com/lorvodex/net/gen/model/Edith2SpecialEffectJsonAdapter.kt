/*
 * Prepares JSON binding for Edith2SpecialEffect. The init block registers all 18 JSON keys, one
 * per property. It fetches one delegate adapter per distinct property type rather than one per
 * key, so seven adapters match the eighteen fields. Each adapter is stored in a field alongside
 * options.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2SpecialEffectJsonAdapter(moshi: Moshi) : GenericBase<Edith2SpecialEffect>() {
    @Volatile
    private var constructorRef: Constructor<Edith2SpecialEffect>? = null
    private var options: Options
    private var nullableIntAdapter: JsonAdapter<Int>
    private var nullableStringAdapter: JsonAdapter<String>
    private var nullableArrayOfEdith2TopicInfoAdapter: JsonAdapter<Array<Edith2TopicInfo>>
    private var nullableDoubleAdapter: JsonAdapter<Double>
    private var nullableBooleanAdapter: JsonAdapter<Boolean>
    private var nullableArrayOfEdith2SPECIALADJUSTPARAMAdapter: JsonAdapter<Array<Edith2SPECIALADJUSTPARAM>>
    private var nullableArrayOfIntAdapter: JsonAdapter<Array<Int>>

    init {
        // Key order matches the property order in Edith2SpecialEffect, so index 0 is id and index
        // 17 is local_ability_types. That is the only snake_case key, and it pairs with
        // localAbilityTypes.
        val options = Options.of(
            "id",
            "name",
            "weight",
            "iconUrl",
            "resourceUrl",
            "resourceMd5",
            "topics",
            "defaultShowTime",
            "rangeType",
            "abilityType",
            "isText",
            "useCommonCvInterface",
            "allImageRange",
            "dependLocalAi",
            "adjustParams",
            "abilityTypes",
            "multiAlgo",
            "local_ability_types"
        )
        this.options = options
        // Looked up under the label id, the first Int property; weight, rangeType and abilityType
        // have the same type.
        val nullableIntAdapter =
            moshi.adapter<Int>(Int::class.java, emptySet(), "id")
        this.nullableIntAdapter = nullableIntAdapter

        val nullableStringAdapter =
            moshi.adapter<String>(String::class.java, emptySet(), "name")
        this.nullableStringAdapter = nullableStringAdapter

        val nullableArrayOfEdith2TopicInfoAdapter = moshi.adapter<Array<Edith2TopicInfo>>(
            Array<Edith2TopicInfo>::class.java, emptySet(), "topics"
        )
        this.nullableArrayOfEdith2TopicInfoAdapter = nullableArrayOfEdith2TopicInfoAdapter
        val nullableDoubleAdapter =
            moshi.adapter<Double>(Double::class.java, emptySet(), "defaultShowTime")
        this.nullableDoubleAdapter = nullableDoubleAdapter
        // Labelled isText, the first of the five Boolean properties.
        val nullableBooleanAdapter =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isText")
        this.nullableBooleanAdapter = nullableBooleanAdapter

        val nullableArrayOfEdith2SPECIALADJUSTPARAMAdapter = moshi.adapter<Array<Edith2SPECIALADJUSTPARAM>>(
            Array<Edith2SPECIALADJUSTPARAM>::class.java, emptySet(), "adjustParams"
        )
        this.nullableArrayOfEdith2SPECIALADJUSTPARAMAdapter =
            nullableArrayOfEdith2SPECIALADJUSTPARAMAdapter
        // abilityTypes and localAbilityTypes share the type Array<Int>, so this one lookup is
        // labelled with the first.
        val nullableArrayOfIntAdapter = moshi.adapter<Array<Int>>(
            Array<Int>::class.java, emptySet(), "abilityTypes"
        )
        this.nullableArrayOfIntAdapter = nullableArrayOfIntAdapter
    }

    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(Edith2SpecialEffect)") }
    }
}
