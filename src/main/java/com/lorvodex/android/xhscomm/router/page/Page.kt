/*
 * Carries a routed page's name, url, target list, referrer and parameter bundle across a Parcel.
 * writeToParcel and PageCreator.createFromParcel must agree on one field order: name, url, target
 * count, each Target's own fields, referrer, then the bundle. Changing one side without the other
 * misreads every later field. Reading always builds a plain Page, so a subclass comes back as the
 * base type.
 */
package com.lorvodex.android.xhscomm.router.page

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

open class Page : Parcelable {

    /**
     * Stores the given list and bundle as they are, so later changes the caller makes to them show
     * through this page.
     */
    constructor(name: String, url: String, targets: ArrayList<Target>, referrer: String, params: Bundle) {
        this.name = name
        this.url = url
        this.targets = targets
        this.referrer = referrer
        this.params = params
    }

    //Java default constructor
    constructor() {
        // Empty strings, an empty bundle and an empty list keep every property non-null, which the
        // reader's !! calls rely on when such a page is written and read back.
        this.name = ""
        this.url = ""
        this.referrer = ""
        this.params = Bundle()
        this.targets = arrayListOf()
    }

    /**
     * 页面名称
     */
    @Transient
    val name: String

    /**
     * 该页面的url
     */
    @Transient
    val url: String

    /**
     * target集合，页面的自定义实体
     */
    @Transient
    val targets: ArrayList<Target>

    /**
     * referrer页面
     */
    @Transient
    val referrer: String

    /**
     * 参数
     */
    @Transient
    val params: Bundle


    final override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
        // The count goes first so the reader knows how many Target records to pull; an empty list
        // writes just 0.
        dest.writeInt(targets.size)
        if (targets.isNotEmpty()) {
            for (element in targets) {
                element.writeToParcel(dest, 0)
            }
        }
        dest.writeString(referrer)
        dest.writeBundle(params)
    }

    class PageCreator : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            val name = parcel.readString()!!
            val url = parcel.readString()!!

            var targetSize = parcel.readInt()
            val targets = ArrayList<Target>(targetSize)
            // Counts down from the written size, reading one Target per step through
            // Target.CREATOR, which consumes the name and url that Target.writeToParcel wrote.
            while (targetSize != 0) {
                targets.add(Target.CREATOR.createFromParcel(parcel))
                targetSize--
            }

            val referrer = parcel.readString()!!
            val params = parcel.readBundle()!!

            return Page(name, url, targets, referrer, params)
        }

        override fun newArray(size: Int): Array<Page?> =
                arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Page> = PageCreator()
    }
}
