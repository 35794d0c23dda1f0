/*
 * Holds a load's start time, fixed when constructed, plus mutable queued and last-event times.
 */
package com.meltezo.bitmap_utils.performance

/**
 * 图片加载的起始时间、上一次事件时间和排队时间。
 * */
class ImageLoadInfo(val controllerId: String) {

    val startTime: Long = System.currentTimeMillis()

    var queuedTime: Int = 0

    var lastEventTime = startTime
}
