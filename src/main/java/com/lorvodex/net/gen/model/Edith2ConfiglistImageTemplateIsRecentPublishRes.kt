/*
 * Holds a single nullable Boolean that defaults to null, so callers must handle three states:
 * true, false and null.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistImageTemplateIsRecentPublishRes(
    /** 近期是否发布过 */
    val recentPublished: Boolean? = null
) {
}
