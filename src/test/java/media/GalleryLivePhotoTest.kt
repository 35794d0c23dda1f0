package media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import app.livephoto3.BrataVioParser
import app.livephoto6.XiaomiLivePhotoUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import xmpio.LivePhotoXmpIo
import android.os.Build
import app.livephoto3.CodecRegistry
import com.adobe.xmp.XMPMetaFactory
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.channels.Channels
import org.robolectric.Shadows.shadowOf

/** Live photos saved into the gallery: the Generic codec's save, the Xiaomi writer (XiaomiLivePhotoUtils.createLivePhoto), and their readers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryLivePhotoTest {
    @get:Rule val tmp = TemporaryFolder()

    /** The host's MediaStore: rows keep their values (the first row's bytes go where the test says). */
    class Store : ContentProvider() {
        lateinit var dir: File
        val rows = mutableListOf<ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri { rows += ContentValues(values); return ContentUris.withAppendedId(uri, rows.size.toLong()) }
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA))
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 1
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    private fun store() = Robolectric.buildContentProvider(Store::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY }).get()
        .also { it.dir = tmp.newFolder("gallery") }

    @Test fun genericCodecSavesMotionPhotoIntoGallery() {
        val store = store()
        val context = RuntimeEnvironment.getApplication()
        val saved = File(store.dir, "saved.jpg")
        val row1 = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), 1)
        shadowOf(context.contentResolver).registerOutputStreamSupplier(row1) { FileOutputStream(saved) }
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "Google")
        CodecRegistry.cachedCodec = null
        val codec = CodecRegistry.INSTANCE.getCodec(context)
        val image = Fixtures.write(tmp.root, "still.jpg", Fixtures.jpeg(80, 60))
        val video = Fixtures.write(tmp.root, "clip.mp4", Fixtures.mp4())
        val work = tmp.newFolder("work")

        assertTrue(codec.saveLivePhoto(context, image, video, "dooot_1", work))
        CodecRegistry.cachedCodec = null
        assertEquals("image/jpeg", store.rows.single().getAsString(MediaStore.Images.Media.MIME_TYPE))
        // The gallery copy is a motion photo the codec reads back; the work file is gone.
        assertTrue(codec.isLivePhoto(context, Uri.fromFile(saved)))
        assertArrayEquals(video.readBytes(), codec.openInputStream(context, Uri.fromFile(saved))!!.readBytes())
        assertEquals(video.length().toInt(), LivePhotoXmpIo.readInfo(saved.path)!!.videoOffset)
        assertFalse(File(work, "dooot_1.jpg").exists())
    }

    @Test fun createdLivePhotoCarriesXmpAndVideoAndSplitsBack() {
        val store = store()
        val image = Fixtures.write(tmp.root, "in.jpg", Fixtures.jpeg(96, 64))
        val video = Fixtures.mp4(200).let { Fixtures.write(tmp.root, "in.mp4", it) }
        val out = File(tmp.newFolder("DCIM", "Camera"), "MVIMG_1.jpg")
        val written = File(store.dir, "MVIMG_1.jpg")
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.contentResolver).registerOutputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)) { FileOutputStream(written) }

        assertTrue(XiaomiLivePhotoUtils.createLivePhoto(context, image.path, video.path, out.path))
        val row = store.rows.single()
        assertEquals("MVIMG_1.jpg", row.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        assertEquals("image/jpeg", row.getAsString(MediaStore.Images.Media.MIME_TYPE))
        val bytes = written.readBytes()

        // Layout: the JPEG with its new XMP, then the video unchanged; MicroVideoOffset = video length.
        assertArrayEquals(video.readBytes(), bytes.copyOfRange(bytes.size - video.length().toInt(), bytes.size))
        assertEquals(bytes.size - video.length(), BrataVioParser.findVideoOffset(bytes))
        val info = LivePhotoXmpIo.readInfo(written.path)!!
        assertEquals(listOf(1, 1, video.length().toInt()), listOf(info.type, info.version, info.videoOffset))
        assertFalse(info.enabled)
        assertEquals(0L, info.videoPresentationTimestampUs)
        val meta = LivePhotoXmpIo.readXmp(LivePhotoXmpIo.openXmpStream(written.inputStream(), true))!!
        assertEquals("1", meta.getPropertyString("http://ns.xiaomi.com/photos/1.0/camera/", "livePhoto"))
        assertTrue(XiaomiLivePhotoUtils.isLivePhotoFile(written.path))
        assertFalse(XiaomiLivePhotoUtils.isLivePhotoFile(image.path))

        // Split back: the still loses the live flags, the video comes out whole.
        val still = File(tmp.root, "still.jpg"); val clip = File(tmp.root, "clip.mp4")
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
        assertEquals(video.length().toInt(), XiaomiLivePhotoUtils.splitBrataVio(written.path, still.path, clip.path)!!.videoOffset)
        assertArrayEquals(video.readBytes(), clip.readBytes())
        assertFalse(XiaomiLivePhotoUtils.isLivePhotoFile(still.path))
        assertNull(LivePhotoXmpIo.readInfo(still.path))
    }

    @Test fun jpegReadThroughAPipeKeepsItsWholeScan() {
        // A pipe reports fewer bytes available than remain; the segments still write the JPEG back
        // whole, an XMP segment longer than the stream's buffer included.
        val meta = XMPMetaFactory.create().apply { setProperty("http://ns.adobe.com/xap/1.0/", "Label", "x".repeat(20000)) }
        val bytes = ByteArrayOutputStream().also {
            LivePhotoXmpIo.writeXmp(it, LivePhotoXmpIo.extractXmp(LivePhotoXmpIo.openXmpStream(Fixtures.jpeg(2000, 1500).inputStream(), false), meta))
        }.toByteArray()
        assertTrue(bytes.size > 40000)
        val pipe = Channels.newInputStream(Channels.newChannel(bytes.inputStream()))
        val out = ByteArrayOutputStream().also { LivePhotoXmpIo.writeXmp(it, LivePhotoXmpIo.openXmpStream(pipe, false)) }
        assertArrayEquals(bytes, out.toByteArray())
    }
}
