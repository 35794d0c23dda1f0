package com.lorvodex.net.gen.model

import app.base.GenericBase
import app.base.JsonOptions
import app.base.c_2

class JarvisCapaStToolConfigJsonAdapter(moshi: c_2) : GenericBase<JarvisCapaStToolConfig>() {
    private lateinit var options: JsonOptions
    /**
     * Reading a lateinit adapter before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var jarvisCapaLicenseAdapter: GenericBase<JarvisCapaLicense>
    private lateinit var arrayOfJarvisCapaModelTestResourceAdapter: GenericBase<Array<JarvisCapaModelTestResource>>

    /**
     * Capacity 44 is the exact length: 21, plus 22 for the class name, plus 1 for ')'.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("JarvisCapaStToolConfig").append(')') }
}
