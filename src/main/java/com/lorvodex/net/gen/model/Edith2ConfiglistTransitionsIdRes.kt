/*
 * Pairs an optional common result with an optional transition; both default to null.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistTransitionsIdRes (

    val result: Edith2CreateResultCommonResult? = null,

    val transition: Edith2ConfiglistTransition? = null

)
