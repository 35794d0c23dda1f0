/*
 * Describes a failed service lookup for error callbacks; errorCode is NOT_FOUND_SERVICE unless
 * set.
 */
package com.lorvodex.spi.service.data

data class ServiceErrorResult(
    var iClazzName: String?,
    var alias: String?,
    var serviceImpl: Any?,
    var throwable: Throwable?,
    var pluginName: String?,
    var errorCode: SPIErrorCode = SPIErrorCode.NOT_FOUND_SERVICE
)
