package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistAiTemplatesJsonAdapter(moshi: c_2) : a_2<Edith2ConfiglistAiTemplates>() {

    /**
     * Reading any lateinit adapter before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var options: b_2

    private lateinit var nullableStringAdapter: a_2<String?>

    private lateinit var nullableArrayOfEdith2ImageUrlInfoAdapter: a_2<Array<Edith2ImageUrlInfo>?>

    private lateinit var nullableBooleanAdapter: a_2<Boolean?>

    private lateinit var nullableArrayOfEdith2ConfiglistAiTemplateSlotsAdapter: a_2<Array<Edith2ConfiglistAiTemplateSlots>?>

    private lateinit var nullableArrayOfEdith2ConfiglistTopicDtoAdapter: a_2<Array<Edith2ConfiglistTopicDto>?>

    private lateinit var nullableDoubleAdapter: a_2<Double?>

    private lateinit var nullableBigDecimalAdapter: a_2<BigDecimal?>

    private lateinit var nullableIntAdapter: a_2<Int?>

    private lateinit var nullableArrayOfEdith2AiDemoAdapter: a_2<Array<Edith2AiDemo>?>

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
