package com.lorvodex.net.gen.model

import app.hash.HashUtils
import app.base.a_2
import app.base.b_2
import app.base.c_2

class Edith2ConfiglistMaterialListJsonAdapter(
    moshi: c_2
) : a_2<Edith2ConfiglistMaterialList>() {
    private var options: b_2? = null

    /**
     * One non-null adapter serves both required fields.
     */
    private var stringAdapter: a_2<String>? = null

    override fun toString(): String {
        // 50 is the literal's length: 21 prefix, 28 name, 1 closing parenthesis.
        return HashUtils.sizedString(50, "GeneratedJsonAdapter(Edith2ConfiglistMaterialList)")
    }
}
