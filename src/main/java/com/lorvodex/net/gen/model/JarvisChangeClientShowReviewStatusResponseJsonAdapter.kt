package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisChangeClientShowReviewStatusResponseJsonAdapter(
    moshi: c_2,
) : a_2<JarvisChangeClientShowReviewStatusResponse>() {
    private var options: b_2? = null

    private var nullableIntAdapter: a_2<Int?>? = null

    private var nullableStringAdapter: a_2<String?>? = null

    @Volatile
    private var constructorRef: Constructor<JarvisChangeClientShowReviewStatusResponse>? = null

    /**
     * 64 is the exact length of the returned text: 21 + 42 + 1.
     */
    override fun toString(): String = HashUtils.buildWithCapacity(
        64,
        "GeneratedJsonAdapter(JarvisChangeClientShowReviewStatusResponse)",
    )
}
