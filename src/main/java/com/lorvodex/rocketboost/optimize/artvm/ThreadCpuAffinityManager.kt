/*
 * Declares private JNI functions that read, set and reset a thread's CPU affinity by tid. Setting
 * and resetting report success as a Boolean.
 */
package com.lorvodex.rocketboost.optimize.artvm

import app.lock.LockHolder

object ThreadCpuAffinityManager : LockHolder() {
    private external fun getCpuAffinity(tid: Int): IntArray

    private external fun resetCpuAffinity(tid: Int): Boolean

    private external fun setCpuAffinity(tid: Int, cpuSet: IntArray): Boolean
}
