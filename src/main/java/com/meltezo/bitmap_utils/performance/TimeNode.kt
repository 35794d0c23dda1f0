/*
 * Stores one labelled timing event with its interval and the creating thread's name, printed as
 * padded columns.
 */
package com.meltezo.bitmap_utils.performance

class TimeNode(
    val eventName: String,    //自定义
    val time: Int,
    val interval: Int
) {
    val thread: String = Thread.currentThread().name

    override fun toString(): String {
        return String.format("\ttime = %-4d   interval = %-4d   thread = %-40s  eventName = 【 %s 】", time, interval, thread, eventName)
    }
}
