/*
 * Holds three required title strings, a required decimal icon type and required cover information.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistDemoDisplayinfo (

    val maintitle: String,

    val subtitle: String,

    val detailtitle: String,

    val icontype: BigDecimal,

    val coverInfo: Edith2ConfiglistCoverInfo


)
