/*
 * Optional group-share settings: a show flag and three texts, all null by default.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaCapaBusinessConfigGroupShare(val show: Boolean ? = null, val text: String ? = null, val groupShareText: String ? = null, val shareSuccessText: String ? = null)
