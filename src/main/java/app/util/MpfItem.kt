/*
 * Holds one entry of an MP index: its type code bytes, offset and size, plus an attribute set
 * after construction. equals and hashCode compare typeCode by content rather than by array
 * identity, and they leave attribute out. Because attribute lies outside the primary constructor,
 * copy() resets it to 0.
 */
package app.util

import common.StringUtils

data class MpfItem(val typeCode: ByteArray = StringUtils.defaultBytes, @JvmField val offset: Int = 0, @JvmField val size: Int = 0) {

    /** MP entry attribute (type and flags) of the image. */
    @JvmField
    var attribute: Int = 0

    constructor(offset: Int, size: Int, attribute: Int) : this(StringUtils.defaultBytes, offset, size) {
        this.attribute = attribute
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MpfItem

        if (!typeCode.contentEquals(other.typeCode)) return false
        if (offset != other.offset) return false
        return size == other.size
    }

    override fun hashCode(): Int {
        var result = typeCode.contentHashCode()
        result = 31 * result + offset
        result = 31 * result + size
        return result
    }
}
