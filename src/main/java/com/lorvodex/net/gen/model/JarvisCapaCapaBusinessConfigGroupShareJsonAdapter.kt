/*
 * Declares the Moshi-backed adapter type for the group-share settings, keeping one adapter field
 * per distinct property type plus a cached constructor reference.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCapaCapaBusinessConfigGroupShareJsonAdapter(moshi: Moshi) : GenericBase<JarvisCapaCapaBusinessConfigGroupShare>() {
    private lateinit var options: Options
    private lateinit var nullableBooleanAdapter: GenericBase<Boolean?>
    private lateinit var nullableStringAdapter: GenericBase<String?>
    @Volatile
    private var constructorRef: Constructor<JarvisCapaCapaBusinessConfigGroupShare>? = null
    override fun toString(): String = HashUtils.withCapacity(60, "GeneratedJsonAdapter(JarvisCapaCapaBusinessConfigGroupShare)")
}
