package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

/**
 * With only one field, a single nullable Edith2ImageTemplateInfo adapter is needed.
 */
public class Edith2ImageTemplateByIdRespJsonAdapter(
    moshi: c_2
) : a_2<Edith2ImageTemplateByIdResp>() {
    private var options: b_2? = null

    private var nullableEdith2ImageTemplateInfoAdapter: a_2<Edith2ImageTemplateInfo?>? =
            null

    @Volatile
    private var constructorRef: Constructor<Edith2ImageTemplateByIdResp>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Edith2ImageTemplateByIdResp)"
}
