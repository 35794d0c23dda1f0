package app.util

import common.StringUtils

data class MpfItem(val typeCode: ByteArray = StringUtils.defaultBytes, val offset: Int = 0, val size: Int = 0) {

    /**
     * Compares typeCode by content rather than by reference, so items with equal bytes, offset and
     * size are equal and hash alike.
     */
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
