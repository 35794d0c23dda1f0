package media

import android.graphics.BitmapFactory
import com.lorvodex.xhs.xyreif.fresco.decoder.utils.XYBitmapFactoryExtensionV2
import app.media.StorageUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.meltezo.bitmap_utils.decoder.DecodeUtils
import com.meltezo.bitmap_utils.model.ScaleType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayInputStream

/** Decoding with sampling on JPEGs the test writes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DecodeSamplingTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test fun sampleSizeIsThePowerOfTwoBelowTheRatio() {
        assertEquals(4, DecodeUtils.getInSampleSize(4000, 3000, 900, 500))
        assertEquals(1, DecodeUtils.getInSampleSize(800, 600, 500, 500))
        assertEquals(16, DecodeUtils.getInSampleSize(1600, 1600, 100, 100))
        assertEquals(8, DecodeUtils.getInSampleSize(1500, 1500, 100, 100))
    }

    @Test fun decodeInputStreamSamplesDown() {
        val jpeg = Fixtures.jpeg(800, 600)
        val pair = DecodeUtils.decodeInputStream(ByteArrayInputStream(jpeg), 200, 150, "image/jpeg", ScaleType.CENTER_CROP)!!
        assertEquals(4, pair.first!!.inSampleSize)
        val bitmap = pair.second!!
        assertEquals(200, bitmap.width); assertEquals(150, bitmap.height)
        // A square asked of a 4:3 image: sampled by 2 and scaled by density so the short side is
        // the asked size; the centre-crop region is dropped, as it holds more pixels than that.
        val cover = DecodeUtils.decodeInputStream(ByteArrayInputStream(jpeg), 200, 200, "image/jpeg", ScaleType.CENTER_CROP)!!
        assertEquals(null, cover.first!!.decodeRegion)
        assertEquals(200, cover.second!!.height); assertTrue(cover.second!!.width >= 200)
        // Forced region decode: the centre square is cut out, then sampled.
        val square = DecodeUtils.decodeInputStream(ByteArrayInputStream(jpeg), 200, 200, "image/jpeg", ScaleType.FORCE_REGION_DECODE)!!
        assertEquals(android.graphics.Rect(100, 0, 700, 600), square.first!!.decodeRegion)
        assertEquals(300, square.second!!.width); assertEquals(300, square.second!!.height)
        // No size asked for: nothing is decoded.
        assertNull(DecodeUtils.decodeInputStream(ByteArrayInputStream(jpeg), 0, 150, "image/jpeg"))
    }

    @Test fun rotatedImageCropsItsCentre() {
        // An 800x600 JPEG stored with a quarter turn shows as 600x800: its centre square is the
        // stored x 100..700, the region cut before the turn.
        val jpeg = Fixtures.jpeg(800, 600)
        val pair = DecodeUtils.decodeInputStream(ByteArrayInputStream(jpeg), 200, 200, "image/jpeg", ScaleType.FORCE_REGION_DECODE, 90)!!
        assertEquals(android.graphics.Rect(100, 0, 700, 600), pair.first!!.decodeRegion)
        val bitmap = pair.second!!
        assertEquals(300, bitmap.width); assertEquals(300, bitmap.height)
        // The red top-left quarter of the stored image ends up in the top right, 150 pixels high.
        assertEquals(android.graphics.Color.RED, nearest(bitmap.getPixel(225, 75)))
        assertEquals(android.graphics.Color.BLUE, nearest(bitmap.getPixel(225, 175)))
        assertEquals(android.graphics.Color.BLUE, nearest(bitmap.getPixel(75, 75)))
    }

    private fun nearest(color: Int) =
        if (android.graphics.Color.red(color) > android.graphics.Color.blue(color)) android.graphics.Color.RED else android.graphics.Color.BLUE

    @Test fun albumThumbnailSamplesToTheTarget() {
        // The largest power of two keeping both halves at or above the target.
        val thumb = StorageUtils.decodeThumbnail2(ByteArrayInputStream(Fixtures.jpeg(800, 600)), 150, 100)!!
        assertEquals(200, thumb.width); assertEquals(150, thumb.height)
        assertNull(StorageUtils.decodeThumbnail2(ByteArrayInputStream("no image".toByteArray()), 150, 100))
    }

    @Test fun fileHelperDecodesWithSampling() {
        // The app's start sets Fresco up (its format checker picks the decoder).
        assertTrue(Fresco.hasBeenInitialized())
        val file = Fixtures.write(tmp.root, "a.jpg", Fixtures.jpeg(400, 200))
        val opts = BitmapFactory.Options().apply { inSampleSize = 4 }
        val bitmap = XYBitmapFactoryExtensionV2.decodeFile(file.path, opts)!!
        assertEquals(100, bitmap.width); assertEquals(50, bitmap.height)
        assertNull(XYBitmapFactoryExtensionV2.decodeFile(""))
        assertNull(XYBitmapFactoryExtensionV2.decodeFile(tmp.root.path + "/missing.jpg"))
    }
}
