/*
 * Adapter type for JarvisCapaSpecialEffectDto, with one helper for each distinct property type:
 * the four Int? properties share one helper and the four String? properties share another.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class JarvisCapaSpecialEffectDtoJsonAdapter(moshi: Moshi) : GenericBase<JarvisCapaSpecialEffectDto>() {
    private lateinit var options: Options
    private lateinit var nullableIntAdapter: GenericBase<Int?>
    private lateinit var nullableStringAdapter: GenericBase<String?>
    private lateinit var nullableBooleanAdapter: GenericBase<Boolean?>
    private lateinit var nullableArrayOfJarvisTopicInfoAdapter: GenericBase<Array<JarvisTopicInfo>?>
    private lateinit var nullableDoubleAdapter: GenericBase<Double?>
    private lateinit var nullableArrayOfJarvisCapaSpecialAdjustParamDtoAdapter: GenericBase<Array<JarvisCapaSpecialAdjustParamDto>?>
    @Volatile
    private var constructorRef: Constructor<JarvisCapaSpecialEffectDto>? = null

    /**
     * The capacity of 48 is 21 prefix characters plus 26 name characters plus 1 for ')'.
     */
    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(").append("JarvisCapaSpecialEffectDto").append(')') }
}
