package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * @param int32Array int32 array data.
 * @param fp64Array fp64 array data.
 */
public data class Edith2PasserMediaFeature(
  val int32Array: Array<BigDecimal?>? = null,
  val fp64Array: Array<BigDecimal?>? = null
)
