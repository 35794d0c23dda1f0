/*
 * Holds one response's optional business settings: flags, type codes, lists, text, a URL and
 * nested config objects. Every property is nullable and defaults to null, so any subset of fields
 * can be built.
 */
package com.lorvodex.net.gen.model

/**
 * Because ideaCreatorTypes, alert and goodsTypes are arrays, the generated equals and hashCode
 * compare them by reference, not by contents.
 */
data class JarvisCapaCapaBusinessConfig(val isBirthday: Boolean ? = null, val isEnterprise: Boolean ? = null, val isIdeaCreator: Boolean ? = null, val ideaCreatorTypes: Array<Int?>? = null, val showImageTemplate: Boolean ? = null, val defaultShowType: Int ? = null, val alert: Array<JarvisCapaAlertConfig?>? = null, val resourceVersion: JarvisCapaCommonResourceVersionConfig ? = null, val liveTabConfig: JarvisCapaCapaBusinessConfigLiveTabConfig ? = null, val entranceGoodsNoteType: Int ? = null, val goodsTypes: Array<String?>? = null, val shopGuideConfig: JarvisCapaCapaBusinessConfigShopGuideConfig ? = null, val showMentionGoods: Boolean ? = null, val showVideoTemplate: Boolean ? = null, val templateCreatorApplyUrl: String ? = null, val groupShare: JarvisCapaCapaBusinessConfigGroupShare ? = null, val stickerBubbleMessage: String ? = null)
