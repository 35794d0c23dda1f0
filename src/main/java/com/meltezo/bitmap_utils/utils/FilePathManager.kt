/*
 * Builds config file paths under the parent of the app's external cache directory, falling back to
 * the parent of filesDir.
 */
package com.meltezo.bitmap_utils.utils

import com.lorvodex.utils.XYUtilsCenter

object FilePathManager {
    var basePath: String = XYUtilsCenter.getApplication().externalCacheDir?.parentFile?.absolutePath ?: XYUtilsCenter.getApplication().filesDir.parentFile.absolutePath
    var cacheParameterFilePath = basePath.plus("/cache_parameters.txt")
    var configFilePath = basePath.plus("/fresco_config.txt")

}
