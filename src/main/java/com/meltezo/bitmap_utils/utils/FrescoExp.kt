/*
 * Lazily reads the HEIF decode thread count from config once, defaulting to 0.
 */
package com.meltezo.bitmap_utils.utils

import config.ConfigStore

import com.google.gson.reflect.TypeToken

object FrescoExp {
    val frescoHeifDecodeThreadCount: Int by lazy {
        ConfigStore.getValue("android_heif_decode_thread_count", object : TypeToken<Int>() {}.type, 0)
    }
}
