package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistAiTemplatesJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ConfiglistAiTemplates>() {

    /**
     * Reading any lateinit adapter before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var options: Options

    private lateinit var nullableStringAdapter: JsonAdapter<String?>

    private lateinit var nullableArrayOfEdith2ImageUrlInfoAdapter: JsonAdapter<Array<Edith2ImageUrlInfo>?>

    private lateinit var nullableBooleanAdapter: JsonAdapter<Boolean?>

    private lateinit var nullableArrayOfEdith2ConfiglistAiTemplateSlotsAdapter: JsonAdapter<Array<Edith2ConfiglistAiTemplateSlots>?>

    private lateinit var nullableArrayOfEdith2ConfiglistTopicDtoAdapter: JsonAdapter<Array<Edith2ConfiglistTopicDto>?>

    private lateinit var nullableDoubleAdapter: JsonAdapter<Double?>

    private lateinit var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>

    private lateinit var nullableIntAdapter: JsonAdapter<Int?>

    private lateinit var nullableArrayOfEdith2AiDemoAdapter: JsonAdapter<Array<Edith2AiDemo>?>

    /**
     * Volatile, so a constructor stored by one thread is visible to other threads. It starts null.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistAiTemplates>? = null
    /**
     * Capacity 49 is 21 for "GeneratedJsonAdapter(" plus 27 for the class name plus 1 for ')'.
     */
    override fun toString(): String =
        buildString(49) { append("GeneratedJsonAdapter(").append("Edith2ConfiglistAiTemplates").append(')') }
}
