package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginUserBoundInfoJsonAdapterTest {
    private val adapter = LoginUserBoundInfoJsonAdapter(Moshi.Builder().build())

    @Test
    fun roundTripKeepsEveryKindOfField() {
        val info = LoginUserBoundInfo(ndiscovery = 3, isBound = true, nickname = "dot", phone = null)
        val json = adapter.toJson(info)
        assertEquals(info, adapter.fromJson(json))
    }

    @Test
    fun unknownKeysAreSkippedAndMissingOnesStayNull() {
        val info = adapter.fromJson("""{"extra":{"a":[1]},"redId":"r1","followed":false}""")!!
        assertEquals(LoginUserBoundInfo(redId = "r1", followed = false), info)
    }
}
