/*
 * Gson serializes this envelope into result, message and value fields; code 0 means success, and
 * the shared constants carry the negative error codes.
 */
package com.lorvodex.xhsreactnative.utils

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonElement

@Keep
class JsiResult(val result: Int, val message: String, val value: JsonElement? = null) {

    fun toJson(): String {
        return Gson().toJson(this)
    }


    companion object {

        val wrongArgs = JsiResult(-12002, "native wrong args")

        val notImpl = JsiResult(-10000, "native method not support")

        val execError = JsiResult(-11000, "native execution wrong")
    }
}
