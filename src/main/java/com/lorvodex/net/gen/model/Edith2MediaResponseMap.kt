package com.lorvodex.net.gen.model

/**
 *  key value数据结构
 */
data class Edith2MediaResponseMap(
    val key: String? = null,
    val value: Edith2MediaResponse? = null
)
