package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class LoginLevelJsonAdapter(moshi: c_2) : a_2<LoginLevel>() {
    private var options: b_2? = null

    private var nullableStringAdapter: a_2<String?>? = null

    private var nullableIntAdapter: a_2<Int?>? = null

    /**
     * Marked volatile so that a constructor stored by one thread is visible to other threads that
     * read it.
     */
    @Volatile
    private var constructorRef: Constructor<LoginLevel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(LoginLevel)"
    }
}
