/*
 * Holds one optional array of JarvistransitionInfo entries, null when absent.
 */
package com.lorvodex.net.gen.model

data class JarvisOnlineTransitionListModel (
    val transitionInfoList: Array<JarvistransitionInfo>? = null
)
