/*
 * Serializable UI settings for a non-blocking React container. Position and size are required
 * nullable ints; color, radius, animation type, a 500L duration and "bottom" alignment have
 * defaults.
 */
package com.lorvodex.xhsreactnative.container

import androidx.annotation.Keep
import java.io.Serializable
import zj.AnimationType

@Keep
data class ReactNonBlockContainerUIConfig constructor(
    var topLeftX: Int?,
    var topLeftY: Int?,
    var width: Int?,
    var height: Int?,
    var backgroundColor: String? = "",
    var borderRadius: Int? = 0,
    var animationType: AnimationType? = AnimationType.NONE, //动画方式
    var animationDuration: Long? = 500L,  //动画时长
    var yAlignMode: String? = "bottom"
) : Serializable
