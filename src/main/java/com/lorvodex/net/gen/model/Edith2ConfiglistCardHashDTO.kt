/*
 * Groups an optional decimal duration with optional file, transitions and resource objects, each
 * defaulting to null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistCardHashDTO (
    val duration: BigDecimal? = null,
    val fileInfo: Edith2ConfiglistOneKeyFileDTO? = null,
    val transitionsInfo: Edith2ConfiglistTransitionsDTO? = null,
    val resource: Edith2ConfiglistOneKeyStyleResourceDto? = null
)
