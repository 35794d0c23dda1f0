/*
 * Carries two optional text fields; leaving either out of the constructor makes it null.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistGuideMessageRes(
    /** 指导性文案 */
    val guideMessage: String? = null,
    /** 推荐文案（推荐编辑的选题） */
    val templateRecommendMessage: String? = null
) {
}
