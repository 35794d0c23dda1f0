/*
 * Carries one AI template record as a plain value with 27 properties. Each property is nullable
 * and defaults to null, so anything left unset stays null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * The generated equals and hashCode compare the array properties by reference. Two instances whose
 * arrays hold equal contents are therefore equal only when they share the same array objects.
 */
data class Edith2ConfiglistAiTemplates(
  val id: BigDecimal? = null,
  val name: String? = null,
  val staticCovers: Array<Edith2ImageUrlInfo>? = null,
  val dynamicCover: String? = null,
  val videoUrl: String? = null,
  val useDynamicCover: Boolean? = null,
  val aiType: String? = null,
  val usedNum: String? = null,
  val aiTemplateSlots: Array<Edith2ConfiglistAiTemplateSlots>? = null,
  val templateDescription: String? = null,
  val scale: String? = null,
  val sync: Boolean? = null,
  val materialType: String? = null,
  val topics: Array<Edith2ConfiglistTopicDto>? = null,
  val resultImage: Boolean? = null,
  val processWaitText: String? = null,
  val backgroundColor: String? = null,
  val coverSecond: Double? = null,
  val defaultTitle: String? = null,
  val templateNotice: String? = null,
  val virtualTemplateId: BigDecimal? = null,
  val aiTypeNum: Int? = null,
  val sourceFps: Int? = null,
  val sourceResolution: Int? = null,
  val videoInfoV2: String? = null,
  val demoType: Int? = null,
  val aiDemos: Array<Edith2AiDemo>? = null,
)
