/*
 * Names a routing target and moves it through a Parcel as two nullable strings, name then url,
 * which TargetCreator reads back in that order. Equality and hashing look only at name, so two
 * targets with the same name but different urls count as equal.
 */
package com.lorvodex.android.xhscomm.router.page

import android.os.Parcel
import android.os.Parcelable

class Target(val name: String?, val url: String?) : Parcelable {

    final override fun describeContents(): Int = 0

    /**
     * Compares names case-sensitively; when this target's name is null or blank the result is
     * false whatever other is.
     */
    final override fun equals(other: Any?): Boolean {
        val targetName = name
        if (targetName == null) return false
        if (targetName.isBlank()) return false
        return if (other is Target) {
            targetName.equals(other.name, ignoreCase = false)
        } else {
            false
        }
    }

    final override fun hashCode(): Int = name?.hashCode() ?: 0

    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    class TargetCreator : Parcelable.Creator<Target> {
        override fun createFromParcel(parcel: Parcel): Target =
                Target(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Target?> =
                arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Target> = TargetCreator()
    }
}
