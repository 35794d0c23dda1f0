package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2

class Edith2ApiUploaderCloudobjectexistPostRequestBodyJsonAdapter(
    moshi: c_2
) : a_2<Edith2ApiUploaderCloudobjectexistPostRequestBody>() {

    private lateinit var options: b_2

    private lateinit var arrayOfEdith2cloudObjectAdapter: a_2<Array<Edith2cloudObject?>?>

    /**
     * Capacity 70 = 20 prefix + 2 parentheses + 48 class-name characters.
     */
    override fun toString() = buildString(70) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Edith2ApiUploaderCloudobjectexistPostRequestBody")
        append(')')
    }
}
