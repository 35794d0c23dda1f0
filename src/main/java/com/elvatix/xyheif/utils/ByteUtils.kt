package com.elvatix.xyheif.utils

import java.io.InputStream

object ByteUtils {
    /** Reads the rest of the stream into a byte array (empty when nothing is left). */
    @JvmStatic
    fun streamToBytes(inputStream: InputStream): ByteArray = inputStream.readBytes()
}
