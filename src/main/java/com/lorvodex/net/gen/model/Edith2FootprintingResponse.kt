/*
 * Footprinting response that carries an optional array of beat models.
 */
package com.lorvodex.net.gen.model

data class Edith2FootprintingResponse(
    val beats: Array<Edith2LgsqBeatsModel>? = null
)
