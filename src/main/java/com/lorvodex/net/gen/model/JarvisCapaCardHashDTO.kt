/*
 * Groups an optional duration with optional file, transitions and resource objects.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaCardHashDTO(
    val duration: Int? = null,
    val fileInfo: JarvisCapaOneKeyFileDTO? = null,
    val transitionsInfo: JarvisCapaTransitionsDTO? = null,
    val resource: JarvisCapaOneKeyStyleResourceDto? = null
)
