/*
 * Adapter type for JarvisCapaTaskInfoList: its three BigDecimal? properties share one helper, its
 * three String? properties share another, and toString returns a fixed label.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaTaskInfoListJsonAdapter(moshi: Moshi) : GenericBase<JarvisCapaTaskInfoList>() {
    private lateinit var options: Options
    private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal?>
    private lateinit var nullableStringAdapter: GenericBase<String?>
    @Volatile
    private var constructorRef: Constructor<JarvisCapaTaskInfoList>? = null

    /**
     * The capacity of 44 is 21 prefix characters plus 22 name characters plus 1 for ')'.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append(
                "JarvisCapaTaskInfoList").append(')')
    }
}
