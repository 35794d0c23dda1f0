/*
 * A Parcelable value that holds a point plus the material width and height. writeToParcel stores
 * the point, width and height in that order, and the creator reads them back in the same order, so
 * both must change together. A point that reads back as null becomes Point(), which is (0, 0).
 * equals and hashCode both cover all three fields, so equal instances hash alike.
 */
package com.soltarex.album.preview.view

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable

class CoordinateInfo(val coordinate: Point, val materialWidth: Int, val materialHeight: Int) :
    Parcelable {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CoordinateInfo> = CoordinateInfoCreator()
    }

    private class CoordinateInfoCreator : Parcelable.Creator<CoordinateInfo> {
        override fun createFromParcel(`in`: Parcel): CoordinateInfo {
            return CoordinateInfo(
                `in`.readParcelable(Point::class.java.classLoader) ?: Point(),
                `in`.readInt(),
                `in`.readInt(),
            )
        }

        override fun newArray(size: Int): Array<CoordinateInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoordinateInfo) return false

        if (coordinate != other.coordinate) return false
        if (materialWidth != other.materialWidth) return false
        if (materialHeight != other.materialHeight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = coordinate.hashCode()
        // Each field is folded in with the usual multiplier of 31. For example, a point hash of 5,
        // width 2 and height 3 gives (5 * 31 + 2) * 31 + 3 = 4870.
        result = 31 * result + materialWidth
        result = 31 * result + materialHeight
        return result
    }

    override fun toString(): String {
        return "CoordinateInfo(" +
            "coordinate=$coordinate, " +
            "materialWidth=$materialWidth, " +
            "materialHeight=$materialHeight)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(coordinate, flags)
        dest.writeInt(materialWidth)
        dest.writeInt(materialHeight)
    }
}
