/*
 * Declares a Moshi adapter for JarvisCapaIdeaUserInfo holding one nullable adapter for each
 * distinct field type of the model (String, the nested image template info, Int and the Int
 * array), all starting as null along with the options.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/** ADAPTER FOR [the JarvisCapaIdeaUserInfo][JarvisCapaIdeaUserInfo] MODEL */
class JarvisCapaIdeaUserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JarvisCapaIdeaUserInfo>() {
    private var options: JsonReader.Options? = null
    private var nullableStringAdapter: JsonAdapter<String?>? = null
    private var nullableJarvisCapaIdeaUserInfoImageTemplateUserInfoAdapter:
            JsonAdapter<JarvisCapaIdeaUserInfoImageTemplateUserInfo?>? =
        null
    private var nullableIntAdapter: JsonAdapter<Int?>? = null
    private var nullableArrayOfIntAdapter: JsonAdapter<Array<Int?>?>? = null
    @Volatile
    private var constructorRef: Constructor<JarvisCapaIdeaUserInfo>? = null

    /**
     * 44 is the exact length: 21 prefix, 22 name, 1 parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(JarvisCapaIdeaUserInfo").append(')')
    }
}
