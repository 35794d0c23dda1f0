package album

import android.view.View
import com.soltarex.album.R
import com.soltarex.album.select.core.MaterialSelectFragment
import com.soltarex.album.uidepend.single.SingleImagePreviewActivity
import feature.support.VivoLivePhotoFeature
import listener.SelectionClearListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import start.AppStart
import java.util.concurrent.TimeUnit

/**
 * Job 3: the single-select page view (SingleImageSelectCallback, which the single-select
 * controller hands out) on the picker: a picked photo clears the picker's selection and opens
 * SingleImagePreviewActivity on it; close leaves the preview.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [DecodingImageViewShadow::class])
class SingleImageJobTest {

    @Before
    fun setUp() {
        com.tencent.smtt.sdk.QbSdk.forceSysWebView()
        HostMediaStore.install()
        HostMediaStore.grantMedia()
    }

    @Test
    fun pickedPhotoOpensTheSingleImagePreview() {
        val id = HostMediaStore.addImage("Camera", "one.png", HostMediaStore.BLUE, 1000).lastPathSegment!!.toLong()
        val picker = PickerSteps.openPickerFromPage(JSONObject().put("maxCount", 2))
        val fragment = picker.supportFragmentManager.fragments.single() as MaterialSelectFragment
        PickerSteps.settle(picker) { fragment.shownItems.size == 1 }

        val page = VivoLivePhotoFeature.instance.pageView
        page.open(fragment.pageConfig, SelectionClearListener(fragment))
        val cell = PickerSteps.cells(picker.window.decorView).first()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        cell.findViewById<View>(R.id.selectableLayout)!!.performClick()
        val picked = fragment.selectionManager.items.toList()
        assertEquals(1, picked.size)
        page.showPreview(picked[0], true, picked, true)

        // the selection is handed over (cleared on the picker) and the preview shows the photo
        assertTrue(fragment.selectionManager.items.isEmpty())
        val preview = AppStart.follow(picker) as SingleImagePreviewActivity
        assertEquals(picked[0].path, preview.intent.getStringExtra("extra_image_path"))
        val photo = preview.findViewById<com.soltarex.album.preview.view.PhotoView>(R.id.photo_view)!!
        assertEquals(40, photo.drawable.intrinsicWidth)
        assertEquals(id, preview.intent.getLongExtra("extra_media_id", 0))
        preview.findViewById<View>(R.id.btn_confirm)!!.performClick()
        assertNotNull(ShadowToast.getTextOfLatestToast())
        preview.findViewById<View>(R.id.btn_close)!!.performClick()
        assertTrue(preview.isFinishing)
    }
}

/**
 * ImageView.setImageURI decodes through ImageDecoder from a file descriptor, which Robolectric's
 * legacy graphics can't; this decodes the uri's stream with BitmapFactory instead.
 */
@org.robolectric.annotation.Implements(android.widget.ImageView::class)
class DecodingImageViewShadow : org.robolectric.shadows.ShadowView() {
    @org.robolectric.annotation.RealObject
    lateinit var image: android.widget.ImageView

    @org.robolectric.annotation.Implementation
    fun setImageURI(uri: android.net.Uri?) {
        image.setImageBitmap(uri?.let { u -> image.context.contentResolver.openInputStream(u)?.use { android.graphics.BitmapFactory.decodeStream(it) } })
    }
}
