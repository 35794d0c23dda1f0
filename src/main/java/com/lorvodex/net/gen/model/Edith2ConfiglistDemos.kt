/*
 * Describes one demo with four required fields, including a material array and display info, plus
 * two optional decimals.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistDemos (

    val demoId: String,

    val materialList: Array<Edith2ConfiglistMaterialList>,

    val demoDisplayinfo: Edith2ConfiglistDemoDisplayinfo,

    val demoJsonInfos: String,

    val demoExpiredTime: BigDecimal? = null,

    val outputDemoType: BigDecimal? = null
)
