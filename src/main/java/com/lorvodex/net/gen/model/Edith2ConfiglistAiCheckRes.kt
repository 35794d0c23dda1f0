/*
 * Both fields are nullable and default to null when their key is absent.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistAiCheckRes(
  val checkStatus: Int? = null,
  val aiJson: String? = null,
)
