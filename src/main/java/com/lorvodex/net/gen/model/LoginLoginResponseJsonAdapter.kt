package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class LoginLoginResponseJsonAdapter(moshi: c_2) : a_2<LoginLoginResponse>() {
    private var options: b_2? = null

    private var nullableStringAdapter: a_2<String?>? = null

    private var nullableBooleanAdapter: a_2<Boolean?>? = null

    private var nullableIntAdapter: a_2<Int?>? = null

    private var nullableLoginLevelAdapter: a_2<LoginLevel?>? = null

    private var nullableArrayOfIntAdapter: a_2<Array<Int>?>? = null

    private var nullableLoginExpMapAdapter: a_2<LoginExpMap?>? = null

    /**
     * Marked volatile so that a constructor stored by one thread is visible to other threads that
     * read it. Each field type has its own nullable adapter slot.
     */
    @Volatile
    private var constructorRef: Constructor<LoginLoginResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(LoginLoginResponse)"
    }
}
