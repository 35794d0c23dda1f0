package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2LoginResponseJsonAdapter(
    moshi: c_2
) : a_2<Edith2LoginResponse>() {
    private var options: b_2? = null
    private var nullableStringAdapter: a_2<String?>? = null
    private var nullableBooleanAdapter: a_2<Boolean?>? = null
    private var nullableIntAdapter: a_2<Int?>? = null
    private var nullableEdith2LevelAdapter: a_2<Edith2Level?>? = null
    private var nullableArrayOfIntAdapter: a_2<Array<Int>?>? = null
    private var nullableEdith2UserInfoLoginExpMapAdapter: a_2<Edith2UserInfoLoginExpMap?>? =
        null
    /**
     * Volatile so a constructor set by one thread is seen by all others.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2LoginResponse>? = null

    /**
     * Capacity 41 matches the text: 21 prefix characters, 19 name characters, one closing
     * parenthesis, so the builder never regrows.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(Edith2LoginResponse)") }

}
