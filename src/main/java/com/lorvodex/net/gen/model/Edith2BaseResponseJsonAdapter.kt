package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class Edith2BaseResponseJsonAdapter<T>(
    moshi: c_2,
    types: Array<Type>
) : a_2<Edith2BaseResponse<T>>() {

    private lateinit var options: b_2

    private lateinit var intAdapter: a_2<Int>

    private lateinit var booleanAdapter: a_2<Boolean>

    private lateinit var tNullableAnyAdapter: a_2<T?>

    private lateinit var nullableStringAdapter: a_2<String?>

    /**
     * Volatile makes a constructor stored by one thread visible to other threads that read it.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2BaseResponse<T>>? = null

    /**
     * 40 = 20 prefix + 2 parentheses + 18 class-name characters. T never appears in this text.
     */
    override fun toString() = buildString(40) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Edith2BaseResponse")
        append(')')
    }
}
