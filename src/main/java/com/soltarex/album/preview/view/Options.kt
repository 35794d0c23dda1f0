/*
 * A Parcelable holder for an optional CoordinateInfo, with equality and hash based only on that
 * field. A presence byte written ahead of the nested parcelable lets the creator read back either
 * null or a value. Writing and reading must therefore keep the same order.
 */
package com.soltarex.album.preview.view

import android.os.Parcel
import android.os.Parcelable

class Options(
    val coordinateInfo: CoordinateInfo?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Options) return false

        if (coordinateInfo != other.coordinateInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return coordinateInfo?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Options(materialCoordinate=$coordinateInfo)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 when the field is present and 0 when it is absent. createFromParcel treats any
        // byte other than 1 as absent.
        dest.writeByte(if (coordinateInfo != null) 1.toByte() else 0.toByte())
        if (coordinateInfo != null) {
            dest.writeParcelable(coordinateInfo, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Options> = OptionsCreator()
    }

    class OptionsCreator : Parcelable.Creator<Options> {
        override fun createFromParcel(parcel: Parcel) : Options {
            return Options(
                if (parcel.readByte().toInt() == 1) {
                    // The CoordinateInfo class loader is passed so that the nested object can be
                    // rebuilt from the parcel.
                    parcel.readParcelable<CoordinateInfo?>(
                        CoordinateInfo::class.java.getClassLoader()
                    )
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<Options?> {
            return arrayOfNulls(size)
        }
    }
}
