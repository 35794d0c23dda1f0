package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LoginLoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginLoginResponse>() {
    private var options: Options? = null

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null

    private var nullableIntAdapter: JsonAdapter<Int?>? = null

    private var nullableLoginLevelAdapter: JsonAdapter<LoginLevel?>? = null

    private var nullableArrayOfIntAdapter: JsonAdapter<Array<Int>?>? = null

    private var nullableLoginExpMapAdapter: JsonAdapter<LoginExpMap?>? = null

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
