/*
 * Holds tab entries shown over the plus button and an album top-right button type, both nullable.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

data class Edith2ConfiglistPlusBtnShowTabConfig(
	@Json(name="plus_show_over_tabs") val plusShowOverTabs: Array<Edith2ConfiglistPlusShowOverTabs>? = null, 
	@Json(name="album_top_right_btn_type") val albumTopRightBtnType: String? = null
)
