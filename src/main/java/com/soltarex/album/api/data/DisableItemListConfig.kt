/*
 * Describes the items to disable, with a reason and a click toast, and parcels them as presence
 * byte, typed Item list, reason and then toast; the reader must consume them in that order.
 */
package com.soltarex.album.api.data

import android.os.Parcel
import android.os.Parcelable

data class DisableItemListConfig(val disableItemList: ArrayList<Item>? = null,
                                 val disableReason: String = "",
                                 val disableClickToast: String = ""
                            ): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (disableItemList == null) 0 else 1)
        if (disableItemList!= null) {
            parcel.writeTypedList(disableItemList)
        }
        parcel.writeString(disableReason)
        parcel.writeString(disableClickToast)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisableItemListConfig> {
        override fun createFromParcel(parcel: Parcel): DisableItemListConfig {
            // Each Item is rebuilt through Item.CREATOR, so only the fields that Item writes to
            // the parcel survive; a 0 byte yields a null list.
            val list = if (parcel.readByte() == 1.toByte()) parcel.createTypedArrayList(Item.CREATOR) else null
            return DisableItemListConfig(list, parcel.readString() ?: "", parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<DisableItemListConfig?> = arrayOfNulls(size)
    }
}
