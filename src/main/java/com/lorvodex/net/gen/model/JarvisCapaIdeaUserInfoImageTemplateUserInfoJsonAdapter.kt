/*
 * Declares a Moshi adapter for JarvisCapaIdeaUserInfoImageTemplateUserInfo; its options and its
 * single nullable String adapter start as null, and both model fields are strings.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/** ADAPTER FOR [the JarvisCapaIdeaUserInfoImageTemplateUserInfo][JarvisCapaIdeaUserInfoImageTemplateUserInfo] MODEL */
class JarvisCapaIdeaUserInfoImageTemplateUserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JarvisCapaIdeaUserInfoImageTemplateUserInfo>() {
    private var options: JsonReader.Options? = null
    private var nullableStringAdapter: JsonAdapter<String?>? = null
    @Volatile
    private var constructorRef: Constructor<JarvisCapaIdeaUserInfoImageTemplateUserInfo>? = null

    /**
     * Capacity 65 is the exact length: 21 prefix, 43 name, 1 parenthesis.
     */
    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(JarvisCapaIdeaUserInfoImageTemplateUserInfo").append(')')
    }
}
