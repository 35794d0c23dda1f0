package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2BackupImageDtoJsonAdapter(moshi: c_2) : a_2<Edith2BackupImageDto>() {

    private lateinit var options: b_2

    private lateinit var nullableStringAdapter: a_2<String?>

    private lateinit var nullableArrayOfEdith2ImageUrlInfoAdapter: a_2<Array<Edith2ImageUrlInfo?>?>

    @Volatile
    private var constructorRef: Constructor<Edith2BackupImageDto>? = null

    /**
     * 42 = 20 prefix + 2 parentheses + 20 class-name characters, so the builder never grows.
     */
    override fun toString() = buildString(42) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Edith2BackupImageDto")
        append(')')
    }
}
