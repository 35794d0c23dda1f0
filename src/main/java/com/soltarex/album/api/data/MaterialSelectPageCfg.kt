/*
 * Carries the settings of the material selection page as a Parcelable data class so it can be
 * passed between Android components. writeToParcel writes the plain fields first. Each nullable
 * field then follows as a presence byte and, only when present, its payload, and customBundle
 * comes last. ParcelCreator.createFromParcel reads the same sequence and rebuilds the object
 * through the primary constructor. The CREATOR field exposes that creator to Android, so any field
 * added or moved must change both methods in the same way.
 */
package com.soltarex.album.api.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * 素材选择页的配置信息
 */
data class MaterialSelectPageCfg(
    @JvmField val businessScene: String = "default",
    @JvmField val disableItemListConfig: DisableItemListConfig? = null,
    @JvmField val selectedItemList: ArrayList<Item>? = null,
    @JvmField val maxSelectCount: Int = 1,
    @JvmField val minSelectCount: Int = 1,
    @JvmField val materialType: String = "all",
    @JvmField val selectedStartIndex: Int = 0,
    @JvmField val livePhotoConfig: LivePhotoConfig? = null,// 实况相关配置
    @JvmField val albumSource: String = "",
    @JvmField val capaAlbumSource: String = "",
    @JvmField val channelTabId: String = "",
    @JvmField val customBundle: Bundle = Bundle(),
    @JvmField val slotConfig: SlotConfig? = null, // 插槽相关配置
    @JvmField val captureConfig: CaptureConfig? = null, // 拍摄相关配置
    @JvmField val selectTipsConfig: SelectTipsConfig? = null, // 选择提示相关配置
    @JvmField val defaultTab: String = "all", // 默认tab
    @JvmField val extra: Parcelable? = null,
    @JvmField val needSdkTracker: Boolean = true,// 是否使用sdk的自带埋点
    @JvmField val customTabConfig: CustomTabConfig? = null,// 自定义tab配置
    @JvmField val useMixSelectFragment: Boolean? = null, // 是否使用MixSelectFragment
) : Parcelable {
    /**
     * No-argument constructor for Java callers; it passes the same values as the parameter
     * defaults, so every other field keeps its declared default, for example customBundle becomes
     * a new empty Bundle.
     */
    constructor() : this(
        businessScene = "default",
        materialType = "all",
        selectedStartIndex = 0,
        minSelectCount = 1,
        maxSelectCount = 1,
    )

    /**
     * Always reports 0 as the content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the wire format that createFromParcel mirrors step by step;
     * writing or reading one field out of place would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessScene)
        parcel.writeInt(maxSelectCount)
        parcel.writeInt(minSelectCount)
        parcel.writeString(materialType)
        parcel.writeInt(selectedStartIndex)
        parcel.writeString(albumSource)
        parcel.writeString(capaAlbumSource)
        parcel.writeString(channelTabId)
        parcel.writeString(defaultTab)
        // needSdkTracker is stored as a single byte, 1 for true and 0 for false.
        parcel.writeByte(if (needSdkTracker) 1 else 0)

        // 可空字段先写入一个是否存在的标记字节
        parcel.writeByte(if (disableItemListConfig != null) 1 else 0)
        // The payload is written only after a marker of 1, so for null nothing follows the 0
        // marker and the reader skips straight to the next field.
        disableItemListConfig?.let {
            parcel.writeParcelable(it, flags)
        }

        parcel.writeByte(if (selectedItemList != null) 1 else 0)
        selectedItemList?.let {
            // writeTypedList writes the list size and then each Item through its own
            // writeToParcel, which createTypedArrayList(Item.CREATOR) reads back.
            parcel.writeTypedList(it)
        }

        parcel.writeByte(if (livePhotoConfig != null) 1 else 0)
        livePhotoConfig?.let {
            parcel.writeParcelable(it, flags)
        }

        parcel.writeByte(if (slotConfig != null) 1 else 0)
        slotConfig?.let {
            parcel.writeParcelable(it, flags)
        }

        parcel.writeByte(if (captureConfig != null) 1 else 0)
        captureConfig?.let {
            parcel.writeParcelable(it, flags)
        }

        parcel.writeByte(if (selectTipsConfig != null) 1 else 0)
        selectTipsConfig?.let {
            parcel.writeParcelable(it, flags)
        }

        parcel.writeByte(if (extra != null) 1 else 0)
        extra?.let {
            parcel.writeParcelable(it, flags)
        }

        parcel.writeByte(if (customTabConfig != null) 1 else 0)
        customTabConfig?.let {
            parcel.writeParcelable(it, flags)
        }

        // Tri-state Boolean: a marker of 0 means null, otherwise a second byte holds the value, so
        // true is written as bytes 1,1 and false as 1,0.
        parcel.writeByte(if (useMixSelectFragment == null) 0 else 1)
        useMixSelectFragment?.let {
            parcel.writeByte(if (it) 1 else 0)
        }

        // customBundle is non-nullable, so it is written without a marker as the last item.
        parcel.writeBundle(customBundle)
    }

    class ParcelCreator : Parcelable.Creator<MaterialSelectPageCfg> {
        /**
         * Null strings fall back to the constructor defaults, for example a null businessScene
         * becomes "default" and a null albumSource becomes an empty string; the ints are taken as
         * read.
         */
        override fun createFromParcel(source: Parcel): MaterialSelectPageCfg {
            val businessScene = source.readString() ?: "default"
            val maxSelectCount = source.readInt()
            val minSelectCount = source.readInt()
            val materialType = source.readString() ?: "all"
            val selectedStartIndex = source.readInt()
            val albumSource = source.readString() ?: ""
            val capaAlbumSource = source.readString() ?: ""
            val channelTabId = source.readString() ?: ""
            val defaultTab = source.readString() ?: "all"
            // Any nonzero byte counts as true here, while the marker bytes below must equal
            // exactly 1 for their payload to be read.
            val needSdkTracker = source.readByte() != 0.toByte()

            val hasDisableItemListConfig = source.readByte()
            // The class loader of the expected type is passed so readParcelable can resolve the
            // class that was written.
            val disableItemListConfig: DisableItemListConfig? = if (hasDisableItemListConfig == 1.toByte()) {
                source.readParcelable(DisableItemListConfig::class.java.classLoader)
            } else {
                null
            }

            val hasSelectedItemList = source.readByte()
            val selectedItemList: ArrayList<Item>? = if (hasSelectedItemList == 1.toByte()) {
                // The list that is read is copied into a new ArrayList to match the declared
                // ArrayList<Item> type of the field.
                ArrayList(source.createTypedArrayList(Item.CREATOR))
            } else {
                null
            }

            val hasLivePhotoConfig = source.readByte()
            val livePhotoConfig: LivePhotoConfig? = if (hasLivePhotoConfig == 1.toByte()) {
                source.readParcelable(LivePhotoConfig::class.java.classLoader)
            } else {
                null
            }

            val hasSlotConfig = source.readByte()
            val slotConfig: SlotConfig? = if (hasSlotConfig == 1.toByte()) {
                source.readParcelable(SlotConfig::class.java.classLoader)
            } else {
                null
            }

            val hasCaptureConfig = source.readByte()
            val captureConfig: CaptureConfig? = if (hasCaptureConfig == 1.toByte()) {
                source.readParcelable(CaptureConfig::class.java.classLoader)
            } else {
                null
            }

            val hasSelectTipsConfig = source.readByte()
            val selectTipsConfig: SelectTipsConfig? = if (hasSelectTipsConfig == 1.toByte()) {
                source.readParcelable(SelectTipsConfig::class.java.classLoader)
            } else {
                null
            }

            val hasExtra = source.readByte()
            val extra: Parcelable? = if (hasExtra == 1.toByte()) {
                // extra has no fixed type, so the class loader of this class is used to resolve
                // whatever Parcelable was written.
                source.readParcelable(MaterialSelectPageCfg::class.java.classLoader)
            } else {
                null
            }

            val hasCustomTabConfig = source.readByte()
            val customTabConfig: CustomTabConfig? = if (hasCustomTabConfig == 1.toByte()) {
                source.readParcelable(CustomTabConfig::class.java.classLoader)
            } else {
                null
            }

            val hasUseMixSelectFragment = source.readByte()
            // Reads the second byte only after a marker of 1, matching the two-byte form above;
            // byte 1 gives true and anything else false.
            val useMixSelectFragment: Boolean? = if (hasUseMixSelectFragment == 1.toByte()) {
                (source.readByte() == 1.toByte())
            } else {
                null
            }

            // An empty Bundle replaces a null result so the non-nullable field always gets a
            // value.
            val customBundle = source.readBundle() ?: Bundle()

            return MaterialSelectPageCfg(
                businessScene = businessScene,
                disableItemListConfig = disableItemListConfig,
                selectedItemList = selectedItemList,
                maxSelectCount = maxSelectCount,
                minSelectCount = minSelectCount,
                materialType = materialType,
                selectedStartIndex = selectedStartIndex,
                livePhotoConfig = livePhotoConfig,
                customBundle = customBundle,
                albumSource = albumSource,
                capaAlbumSource = capaAlbumSource,
                channelTabId = channelTabId,
                slotConfig = slotConfig,
                captureConfig = captureConfig,
                selectTipsConfig = selectTipsConfig,
                defaultTab = defaultTab,
                extra = extra,
                needSdkTracker = needSdkTracker,
                customTabConfig = customTabConfig,
                useMixSelectFragment = useMixSelectFragment,
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<MaterialSelectPageCfg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaterialSelectPageCfg> = ParcelCreator()
    }
}
