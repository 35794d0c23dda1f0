package com.lorvodex.net.gen.model

import app.base.AdapterProvider
import app.base.GenericBase
import app.base.JsonOptions
import java.lang.reflect.Constructor
import app.hash.HashUtils

public class Edith2TabGuideMaterialJsonAdapter(moshi: AdapterProvider) : GenericBase<Edith2TabGuideMaterial>() { 
    private var options:JsonOptions;
    private var nullableStringAdapter:GenericBase<String>;
    @Volatile
    private var constructorRef:Constructor<Edith2TabGuideMaterial>? = null;
    init{
        this.options = JsonOptions.of("null", "null", "null", "null", "null")
        // All five properties are String?, so this one adapter covers every field.
        this.nullableStringAdapter = moshi.adapter()
    }
     override fun toString(): String { 
        // 44 is the length of the string: 21 + 22 + 1.
        return HashUtils.buildString(44, "GeneratedJsonAdapter(Edith2TabGuideMaterial)")
   }
}
