/*
 * Declares two private JNI functions that return native thread ids.
 */
package com.lorvodex.rocketboost.optimize.artvm

import app.lock.LockHolder

object ArtVmThreadTidHelper : LockHolder() {
    private external fun getCurrentNativeThreadId(): Int

    private external fun getTidByThread(thread: Thread): Int
}
