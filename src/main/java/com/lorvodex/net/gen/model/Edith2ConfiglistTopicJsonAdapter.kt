package com.lorvodex.net.gen.model

import base.AdapterRegistry
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.lang.reflect.Constructor

class Edith2ConfiglistTopicJsonAdapter(moshi: AdapterRegistry) : GenericBase<Edith2ConfiglistTopic>() {
    private lateinit var options : JsonOptions
    private lateinit var nullableStringAdapter : GenericBase<String?>
    private lateinit var stringAdapter : GenericBase<String?>

    /**
     * Volatile so a constructor set on one thread is visible to others.
     */
    @Volatile
    private lateinit var constructorRef : Constructor<Edith2ConfiglistTopic>

    /**
     * 43 is the literal's length: 21 for the prefix, 21 for the type name, 1 closing.
     */
    override fun toString(): String = HashUtils.withCapacity(43, "GeneratedJsonAdapter(Edith2ConfiglistTopic)")
}
