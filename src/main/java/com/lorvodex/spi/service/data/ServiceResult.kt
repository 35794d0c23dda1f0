/*
 * Describes a successful service lookup: interface name, alias and resolved implementation, passed
 * to success callbacks.
 */
package com.lorvodex.spi.service.data

data class ServiceResult(
    var iClazzName: String?,
    var alias: String?,
    var serviceImpl: Any?
)
