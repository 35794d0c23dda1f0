/*
 * Groups the slots with a duration list, a flag for hiding slot durations and the sameSource
 * string groups. Each nullable list is parcelled as a presence byte followed by its contents only
 * when present, and createFromParcel reads the same sequence back, so writer and reader must
 * change together.
 */
package com.soltarex.album.api.data

import android.os.Parcel
import android.os.Parcelable

data class SlotConfig(
    val slots: List<Slot>? = null,
    val durationList: List<Double>? = null,
    val hideSlotDuration: Boolean = false,
    val sameSource: List<List<String>>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (slots == null) 0 else 1)
        slots?.let {
            parcel.writeTypedList(it)
        }

        parcel.writeByte(if (durationList == null) 0 else 1)
        durationList?.let {
            // The Double list is written as a primitive double array and turned back into a
            // List<Double> when read.
            parcel.writeDoubleArray(it.toDoubleArray())
        }

        parcel.writeByte(if (hideSlotDuration) 1 else 0)
        parcel.writeByte(if (sameSource == null) 0 else 1)
        sameSource?.let {
            // writeList stores each inner list as a generic value; readList fills a new ArrayList
            // with what it reads, which is why the unchecked cast is suppressed there.
            parcel.writeList(it)
        }
    }

    companion object CREATOR : Parcelable.Creator<SlotConfig> {
        override fun createFromParcel(parcel: Parcel): SlotConfig {
            val slots = if (parcel.readByte() == 1.toByte()) parcel.createTypedArrayList(Slot.CREATOR) else null
            val durations = if (parcel.readByte() == 1.toByte()) parcel.createDoubleArray()?.toList() else null
            val hide = parcel.readByte() == 1.toByte()
            @Suppress("UNCHECKED_CAST")
            val same = if (parcel.readByte() == 1.toByte()) ArrayList<List<String>>().also { parcel.readList(it as MutableList<Any?>, SlotConfig::class.java.classLoader) } else null
            return SlotConfig(slots, durations, hide, same)
        }

        override fun newArray(size: Int): Array<SlotConfig?> = arrayOfNulls(size)
    }
}
