package com.soltarex.album.api.data

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The picker's page config travels as the "page_config" extra: every nested config must survive a parcel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PickerConfigParcelTest {

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    private fun item(path: String) = Item().apply {
        this.path = path
        duration = 1500L
        width = 640
        height = 480
    }

    @Test
    fun pageConfigWithEveryNestedConfigSurvivesParcel() {
        val cfg = MaterialSelectPageCfg(
            businessScene = "web",
            disableItemListConfig = DisableItemListConfig(arrayListOf(item("/sdcard/a.jpg")), "reason", "toast"),
            selectedItemList = arrayListOf(item("/sdcard/b.jpg"), item("/sdcard/c.mp4")),
            maxSelectCount = 9,
            minSelectCount = 2,
            materialType = "image",
            livePhotoConfig = LivePhotoConfig(true),
            slotConfig = SlotConfig(listOf(Slot("s1", "tip", 3)), listOf(1.5, 2.0), true, listOf(listOf("s1"))),
            captureConfig = CaptureConfig(true),
            selectTipsConfig = SelectTipsConfig("pick", true),
            defaultTab = "video",
            customTabConfig = CustomTabConfig(arrayListOf(1, 2)),
            useMixSelectFragment = false,
        )
        val back = roundTrip(cfg, MaterialSelectPageCfg.CREATOR)
        assertEquals(cfg.copy(customBundle = back.customBundle), back)
        assertEquals(listOf("/sdcard/b.jpg", "/sdcard/c.mp4"), back.selectedItemList!!.map { it.path })
        assertEquals(640, back.selectedItemList!![0].width)
        assertTrue(back.selectedItemList!![1].isImage)
    }

    @Test
    fun aDisableConfigAndACaptureResultReadBackFromAParcel() {
        fun <T : Parcelable> viaParcel(value: T): T? {
            val parcel = Parcel.obtain()
            try {
                parcel.writeParcelable(value, 0)
                parcel.setDataPosition(0)
                return parcel.readParcelable(value.javaClass.classLoader)
            } finally {
                parcel.recycle()
            }
        }
        assertEquals(DisableItemConfig(false, "not this one"), viaParcel(DisableItemConfig(false, "not this one")))
        val shot = com.soltarex.album.select.core.CaptureResult("/sdcard/DCIM/c.jpg", 640, 480)
        assertEquals(shot, viaParcel(shot))
    }

    @Test
    fun absentConfigsStayAbsent() {
        val back = roundTrip(MaterialSelectPageCfg(), MaterialSelectPageCfg.CREATOR)
        assertNull(back.slotConfig)
        assertNull(back.selectedItemList)
        assertNull(back.useMixSelectFragment)
        assertEquals(1, back.maxSelectCount)
        assertEquals("all", back.defaultTab)
    }
}
