/*
 * Kotlin extensions on KClass that pass the Java class to ServiceLoader for lookup, callback
 * removal, registration and unregistration. An omitted alias falls back to DEFAULT_ALIAS.
 */
package com.lorvodex.spi.service

import com.lorvodex.spi.service.base.SPICallback

import kotlin.reflect.KClass

const val DEFAULT_ALIAS = ""

fun <T : Any> KClass<T>.service(
    alias: String = DEFAULT_ALIAS,
    spiCallback: SPICallback? = null
): T {
    // Chains alias and callback onto the builder; getService then resolves the instance.
    return ServiceLoader.with(this.java)
        .setAlias(alias)
        .setSpiCallback(spiCallback)
        .getService()
}

fun <T : Any> KClass<T>.service(
    alias: String = DEFAULT_ALIAS,
    spiCallback: SPICallback? = null,
    ignoreDefault: Boolean = false,
    serviceInstance: T? = null
): T {
    // Also passes ignoreDefault and a fallback instance to setDefaultIfNull before resolving.
    return ServiceLoader.with(this.java)
        .setAlias(alias)
        .setSpiCallback(spiCallback)
        .ignoreDefault(ignoreDefault)
        .setDefaultIfNull(serviceInstance)
        .getService()
}

fun <T : Any> KClass<T>.deleteSpiCallback(alias: String = DEFAULT_ALIAS, callback: SPICallback) {
    ServiceLoader.deleteSpiCallback(this.java, alias, callback)
}

fun <T : Any> KClass<T>.register(instance: T, alias: String = DEFAULT_ALIAS, cache: Int = 0) {
    // The cache value is passed through unchanged and defaults to 0.
    ServiceLoader.register(this.java, instance, alias, cache)
}

fun <T : Any> KClass<T>.unregister(instance: T? = null, alias: String = DEFAULT_ALIAS) {
    // A null instance is passed through as is.
    ServiceLoader.unRegister(this.java, instance, alias)
}
