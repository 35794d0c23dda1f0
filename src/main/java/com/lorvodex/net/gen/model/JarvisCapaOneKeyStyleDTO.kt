/*
 * Groups optional cardHashList, musicInfo, image, name, desc and id values. equals compares
 * cardHashList by reference, not by content.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaOneKeyStyleDTO(
    val cardHashList: Array<JarvisCapaCardHashDTO>? = null,
    val musicInfo: JarvisCapaOneKeyMusicDTO? = null,
    val image: String? = null,
    val name: String? = null,
    val desc: String? = null,
    val id: Int? = null
)
