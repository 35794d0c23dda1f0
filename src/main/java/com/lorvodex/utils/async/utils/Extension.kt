/*
 * Small helpers for timing a block, opening or locking files with errors turned into null, and
 * logging maps. logi and loge post a runnable to LightKits.handler.
 */
package com.lorvodex.utils.async.utils

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock

fun <T> Any.cost(
    info: String,
    doLog: Boolean,
    body: () -> T
): T {
    if (!doLog) {
        return body()
    }
    val begin = System.nanoTime()
    // apply runs after body returns, so only body is timed, and its result is returned unchanged.
    // A 2,500,000 ns gap prints "2.50 millis".
    return body().apply {
        this@cost.logi(
            String.format(
                "\t${info} Cost: %.2f millis\n\n",
                (System.nanoTime() - begin) / 1_000_000.0f
            )
        )
    }
}

fun Any.createRandomAccessFile(
    name: String,
    mode: String,
    doLog: Boolean
): RandomAccessFile? {
    // Stays null if the constructor throws any of the three caught exceptions, so callers must
    // handle a null return.
    var rs: RandomAccessFile? = null
    try {
        rs = RandomAccessFile(name, mode)
    } catch (e: SecurityException) {
        if (doLog) {
            loge(e = e)
        }
    } catch (e: IllegalArgumentException) {
        if (doLog) {
            loge(e = e)
        }
    } catch (e: FileNotFoundException) {
        if (doLog) {
            loge(e = e)
        }
    }
    return rs
}

inline fun <T> File.lock(body: () -> T): T? {
    var fileLock: FileLock? = null
    var fc: FileChannel? = null
    var fos: FileOutputStream? = null
    return try {
        // FileOutputStream without append truncates the file before the lock is taken.
        fos = FileOutputStream(this)
        fc = fos.channel
        // Blocks until an exclusive lock is granted. The listed exceptions yield null, and any
        // other exception from body propagates after cleanup.
        fileLock = fc.lock()
        body()
    } catch (e: FileNotFoundException) {
        null
    } catch (e: IOException) {
        return null
    } catch (e: InterruptedException) {
        return null
    } finally {
        // Releases the lock, then the channel, then the stream, ignoring each failure so that the
        // later steps still run.
        try {
            fileLock?.release()
        } catch (e: IOException) {
        }
        try {
            fc?.close()
        } catch (e: IOException) {
        }
        try {
            fos?.close()
        } catch (e: IOException) {
        }
    }
}

fun Map<String, String>.log(tag: String, doLog: Boolean): Map<String, String> {
    if (!doLog) return this
    val start = System.nanoTime()
    var keyColumnCount = 3
    logi("\t[$tag]:")
    for ((k, v) in this) {
        // Pads keys to align values. "id" gets 3 tabs, a 10-character key gets 2, and keys of 16
        // or more characters get 1.
        keyColumnCount = if (k.length < 8)
            3
        else if (k.length < 16)
            2
        else
            1

        logi("\t$k${"\t".repeat(keyColumnCount)}: $v")
    }
    logi(
        String.format(
            "\t${tag} Cost: %.2f millis\n\n",
            (System.nanoTime() - start) / 1_000_000.0f
        )
    )
    return this
}

fun Any.logi(content: String, tag: String = "AsyncLog-${this.javaClass.simpleName}") {
    LightKits.handler.post(object : Runnable {
        override fun run() {
        }
    })
}

fun Any.loge(
    content: String? = null,
    e: Throwable? = null,
    tag: String = "AsyncLog-${this.javaClass.simpleName}",
    showStd: Boolean = false
) {
    LightKits.handler.post(object : Runnable {
        override fun run() {
        }
    })
}

inline fun <T> RandomAccessFile.tryClose(doLog: Boolean, body: () -> T): T? {
    return try {
        // The receiver is closed in every case, including success, so it cannot be reused after
        // this call.
        body()
    } catch (e: FileNotFoundException) {
        if (doLog) {
            loge(e = e)
        }
        null
    } catch (e: IOException) {
        if (doLog) {
            loge(e = e)
        }
        null
    } finally {
        try {
            this.close()
        } catch (e: IOException) {
            if (doLog) {
                loge(e = e)
            }
        }
    }
}
