/*
 * Moshi adapter type for LoginLevel that holds slots for name options, String and Int sub-adapters
 * and a constructor reference, all starting as null, plus a fixed toString label.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LoginLevelJsonAdapter(moshi: Moshi) : JsonAdapter<LoginLevel>() {
    private var options: Options? = null

    private var nullableStringAdapter: JsonAdapter<String?>? = null

    private var nullableIntAdapter: JsonAdapter<Int?>? = null

    @Volatile
    private var constructorRef: Constructor<LoginLevel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(LoginLevel)"
    }
}
