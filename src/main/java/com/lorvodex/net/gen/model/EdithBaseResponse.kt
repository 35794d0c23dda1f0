/*
 * Generic envelope in which code and success are required and non-null, msg defaults to null, and
 * data of type T has no default, so it must always be supplied.
 */
package com.lorvodex.net.gen.model

data class EdithBaseResponse<T>(val code: Int, val success: Boolean, val msg: String? = null, val
        data: T)
