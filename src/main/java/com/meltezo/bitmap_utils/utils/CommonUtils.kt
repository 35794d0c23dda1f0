/*
 * Hashing and reflection helpers. md5 hashes a string's UTF-8 bytes and passes the digest to
 * convertByteArrayToHex. getDeclaredMethod walks a class hierarchy itself, because
 * Class.getDeclaredMethod only sees methods declared on that exact class.
 */
package com.meltezo.bitmap_utils.utils

import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object CommonUtils {
    @JvmStatic
    fun md5(content: String): String {
        // Returns 32 uppercase hex characters for the 16-byte digest, and rethrows checked
        // exceptions as unchecked ones.
        return try {
            val hash = MessageDigest.getInstance("MD5").digest(content.toByteArray(charset("utf-8")))
            convertByteArrayToHex(hash)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("NoSuchAlgorithmException", e)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("UnsupportedEncodingException", e)
        }

    }

    @JvmStatic
    fun getDeclaredMethod(obj: Any, methodName: String, vararg parameterTypes: Class<*>?): Method? {
        // The search starts at the runtime class, so a declaration in a subclass is found before
        // any inherited one.
        var clazz: Class<*>? = obj.javaClass
        while (clazz != null) {
            // The walk stops before reaching Object, so a method declared only there yields null.
            if (clazz == Any::class.java)
                return null

            try {
                // NoSuchMethodException
                return clazz.getDeclaredMethod(methodName, *parameterTypes)
            } catch (e: Exception) {
                // Ignored
            }

            // Not declared here, continue with the superclass
            clazz = clazz.superclass
        }

        return null
    }

    @JvmStatic
    fun convertByteArrayToHex(byteArray: ByteArray): String {
        val hexes = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
        if (byteArray.isEmpty()) {
            return ""
        } else {
            // Each byte becomes two characters.
            val result = CharArray(byteArray.size * 2)
            var charIndex = 0

            for (b in byteArray) {
                // shr keeps the sign, so byte -1 (0xFF) shifts to -1, and masking with 15 turns
                // that into 15, giving 'F'.
                val highBit = b.toInt() shr 4 and 15
                result[charIndex++] = hexes[highBit]
                val lowBit = b.toInt() and 15
                result[charIndex++] = hexes[lowBit]
            }

            return String(result)
        }
    }
}
