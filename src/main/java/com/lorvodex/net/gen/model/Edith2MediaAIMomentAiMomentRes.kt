/*
 * Holds a response status object, which callers must pass even if null, and an optional array of
 * demo entries.
 */
package com.lorvodex.net.gen.model

data class Edith2MediaAIMomentAiMomentRes(
  val responseStatus: Edith2MediaAIMomentResponseStatus?,
  val demos: Array<Edith2MediaAIMomentDemos>? = null,
)
