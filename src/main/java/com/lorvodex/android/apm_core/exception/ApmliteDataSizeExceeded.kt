package com.lorvodex.android.apm_core.exception

import android.util.AndroidRuntimeException

/**
 * 当需要传递的数据过大时，抛出此异常
 */
class ApmliteDataSizeExceeded(msg: String) : AndroidRuntimeException(msg)
