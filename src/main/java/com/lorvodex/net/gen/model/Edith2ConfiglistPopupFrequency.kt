/*
 * Holds daily and weekly limits and an array of sub-limits, each defaulting to null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

data class Edith2ConfiglistPopupFrequency(
	@Json(name="dailyLimit") val dailyLimit: Int? = null, 
	@Json(name="weeklyLimit") val weeklyLimit: Int? = null, 
	@Json(name="subLimit") val subLimit: Array<Edith2ConfiglistSubLimitV4>? = null
)
