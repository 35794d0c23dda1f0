/*
 * Wraps a required, non-null array of label lookup items; array equality in equals is by
 * reference.
 */
package com.lorvodex.net.gen.model

data class JarvisBatchGetLabelInfoRequest(
  val labelInfoReqs: Array<JarvisBatchGetLabelInfoRequestItem>,
)
