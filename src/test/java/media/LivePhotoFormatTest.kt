package media

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import org.robolectric.RuntimeEnvironment
import app.bratavio.LivePhotoParams
import app.bratavio.LivePhotoUtils
import app.livephoto3.BrataVioParser
import app.bratavio.HnLivePhotoUtils as BratavioLivePhotoUtils
import java.io.FileInputStream
import app.livephoto3.CodecRegistry
import app.livephoto3.GenericLivePhotoCodec
import app.livephoto3.HonorLivePhotoCodec
import app.livephoto3.HuaweiLivePhotoCodec
import app.livephoto3.OppoLivePhotoCodec
import app.livephoto3.SamsungLivePhotoCodec
import app.livephoto3.VivoLivePhotoCodec
import app.livephoto3.XiaomiLivePhotoCodec
import com.adobe.xmp.XMPMetaFactory
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import util.StringUtils
import java.io.ByteArrayOutputStream
import java.io.File
import xmpio.LivePhotoXmpIo

/** Live photos: the codec picked per maker, and the JPEG+MP4 layout the codecs write and read. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LivePhotoFormatTest {
    @get:Rule val tmp = TemporaryFolder()
    private val context get() = RuntimeEnvironment.getApplication()
    private val gcamera = "http://ns.google.com/photos/1.0/camera/"

    @After fun forget() { CodecRegistry.cachedCodec = null }

    @Test fun codecIsPickedByManufacturer() {
        val expected = mapOf(
            "OPPO" to OppoLivePhotoCodec::class.java, "OnePlus" to OppoLivePhotoCodec::class.java,
            "realme" to OppoLivePhotoCodec::class.java, "vivo" to VivoLivePhotoCodec::class.java,
            "Xiaomi" to XiaomiLivePhotoCodec::class.java, "HUAWEI" to HuaweiLivePhotoCodec::class.java,
            "HONOR" to HonorLivePhotoCodec::class.java, "samsung" to SamsungLivePhotoCodec::class.java,
            "Google" to GenericLivePhotoCodec::class.java,
        )
        for ((maker, codec) in expected) {
            ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", maker)
            CodecRegistry.cachedCodec = null
            assertEquals(maker, codec, CodecRegistry.INSTANCE.getCodec(context).javaClass)
        }
        // The pick is kept for the device's life: a later call returns the same codec.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "vivo")
        assertEquals(GenericLivePhotoCodec::class.java, CodecRegistry.INSTANCE.getCodec(context).javaClass)
    }

    private fun writeMotionPhoto(image: ByteArray, video: ByteArray, out: File) {
        val m = GenericLivePhotoCodec::class.java.getDeclaredMethod("writeMotionPhoto", ByteArray::class.java, ByteArray::class.java, File::class.java)
        m.isAccessible = true
        m.invoke(null, image, video, out)
    }

    /** The header segments (marker, payload) up to the start of scan. */
    private fun segments(bytes: ByteArray): List<Pair<Int, ByteArray>> {
        assertEquals(0xFFD8, ((bytes[0].toInt() and 0xFF) shl 8) or (bytes[1].toInt() and 0xFF))
        val list = mutableListOf<Pair<Int, ByteArray>>()
        var pos = 2
        while (pos + 4 <= bytes.size && (bytes[pos].toInt() and 0xFF) == 0xFF) {
            val marker = bytes[pos + 1].toInt() and 0xFF
            val len = ((bytes[pos + 2].toInt() and 0xFF) shl 8) or (bytes[pos + 3].toInt() and 0xFF)
            list += marker to bytes.copyOfRange(pos + 4, pos + 2 + len)
            if (marker == 0xDA) break
            pos += 2 + len
        }
        return list
    }

    @Test fun motionPhotoWrittenByGenericCodecReadsBack() {
        val image = Fixtures.jpeg(120, 80)
        val video = Fixtures.mp4()
        val out = File(tmp.root, "MVIMG_1.jpg")
        writeMotionPhoto(image, video, out)
        val bytes = out.readBytes()

        // XMP: an APP1 segment among the header segments (before the scan), GCamera MicroVideo fields.
        val header = "http://ns.adobe.com/xap/1.0/\u0000".toByteArray(Charsets.US_ASCII)
        val segs = segments(bytes)
        val xmpIndex = segs.indexOfFirst { it.first == 0xE1 && it.second.copyOf(header.size).contentEquals(header) }
        assertTrue("XMP APP1 before SOS", xmpIndex >= 0 && segs.drop(xmpIndex).any { it.first == 0xDA })
        val xmp = segs[xmpIndex].second.let { it.copyOfRange(header.size, it.size) }
        val meta = XMPMetaFactory.parseFromBuffer(xmp)
        assertEquals(1, meta.getPropertyInteger(gcamera, "MicroVideo"))
        assertEquals(1, meta.getPropertyInteger(gcamera, "MicroVideoVersion"))
        assertEquals(video.size, meta.getPropertyInteger(gcamera, "MicroVideoOffset"))
        assertEquals(-1L, meta.getPropertyLong(gcamera, "MicroVideoPresentationTimestampUs"))

        // Offsets: the video is the file's tail, MicroVideoOffset counted back from the end.
        assertEquals((bytes.size - video.size).toLong(), BrataVioParser.findVideoOffset(bytes))
        assertArrayEquals(video, bytes.copyOfRange(bytes.size - video.size, bytes.size))

        // The still stays a decodable JPEG of the same size.
        val still = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(120, still.width); assertEquals(80, still.height)

        // The codec's own reader finds and hands back the video.
        val codec = GenericLivePhotoCodec()
        val uri = Uri.fromFile(out)
        assertTrue(codec.isLivePhoto(context, uri))
        assertArrayEquals(video, codec.openInputStream(context, uri)!!.readBytes())
    }

    @Test fun motionPhotoTakesThePlaceOfTheStillsOwnXmp() {
        // A still that carries its own XMP packet: the motion photo keeps one packet, the MicroVideo one.
        val plain = Fixtures.jpeg(64, 48)
        val own = XMPMetaFactory.create().apply { setProperty("http://ns.adobe.com/xap/1.0/", "CreatorTool", "camera") }
        val image = ByteArrayOutputStream().also {
            LivePhotoXmpIo.writeXmp(it, LivePhotoXmpIo.extractXmp(LivePhotoXmpIo.openXmpStream(plain.inputStream(), false), own))
        }.toByteArray()
        val video = Fixtures.mp4()
        val out = File(tmp.root, "MVIMG_2.jpg")
        writeMotionPhoto(image, video, out)
        val header = "http://ns.adobe.com/xap/1.0/\u0000".toByteArray(Charsets.US_ASCII)
        assertEquals(1, segments(out.readBytes()).count { it.first == 0xE1 && it.second.copyOf(header.size).contentEquals(header) })
        assertEquals(video.size, LivePhotoXmpIo.readInfo(out.path)!!.videoOffset)
    }

    @Test fun plainJpegIsNoLivePhoto() {
        val plain = Fixtures.write(tmp.root, "plain.jpg", Fixtures.jpeg(40, 30))
        val codec = GenericLivePhotoCodec()
        assertFalse(codec.isLivePhoto(context, Uri.fromFile(plain)))
        assertNull(codec.openInputStream(context, Uri.fromFile(plain)))
        assertEquals(-1L, BrataVioParser.findVideoOffset(plain.readBytes()))
    }

    @Test fun plainHeicStillIsNoLivePhoto() {
        // A HEIC still opens with its own ftyp box at offset 0; that box is not an embedded video.
        val heic = byteArrayOf(0, 0, 0, 0x18) + "ftypheic".toByteArray() + byteArrayOf(0, 0, 0, 0) + "mif1heic".toByteArray() +
            byteArrayOf(0, 0, 0, 0x28) + "meta".toByteArray() + ByteArray(32) { (it * 5).toByte() }
        val still = Fixtures.write(tmp.root, "still.heic", heic)
        val codec = GenericLivePhotoCodec()
        assertEquals(-1L, BrataVioParser.findVideoOffset(heic))
        assertFalse(codec.isLivePhoto(context, Uri.fromFile(still)))
        assertNull(codec.openInputStream(context, Uri.fromFile(still)))
    }

    @Test fun samsungMergeWithoutXmpIsFoundByScanningForFtyp() {
        // The Samsung codec appends the video to the JPEG with no XMP: the reader scans back for "ftyp".
        val image = Fixtures.jpeg(64, 48)
        val video = Fixtures.mp4()
        val out = File(tmp.root, "sef.jpg")
        StringUtils.mergeToFile(image, video, out)
        assertEquals(image.size.toLong(), BrataVioParser.findVideoOffset(out.readBytes()))
        assertArrayEquals(video, SamsungLivePhotoCodec().openInputStream(context, Uri.fromFile(out))!!.readBytes())
    }

    @Test fun honorLivePhotoIsImageVideoAndTrailer() {
        // The Honor codec's writer without the motion core: JPEG, MP4, then three 20-byte text fields.
        val image = Fixtures.jpeg(64, 48)
        val video = Fixtures.mp4()
        val out = File(tmp.root, "honor.jpg")
        val params = LivePhotoParams().apply { imageStream = image.inputStream(); videoStream = video.inputStream() }
        assertTrue(LivePhotoUtils.writeLivePhoto(out, params))
        val bytes = out.readBytes()
        assertEquals(image.size + video.size + 60, bytes.size)
        assertArrayEquals(video, bytes.copyOfRange(image.size, image.size + video.size))
        val trailer = String(bytes, bytes.size - 60, 60, Charsets.UTF_8)
        assertEquals(listOf("v2_f00", "0:1000", "LIVE_${video.size + 20}"), trailer.chunked(20).map { it.trim() })
        assertTrue(LivePhotoUtils.isLivePhoto(out.path))
        FileInputStream(out).use {
            it.skip(bytes.size - 60L)
            assertEquals(0, BratavioLivePhotoUtils.readLiveVersion(0, it))
            assertArrayEquals(longArrayOf(0, 1000), BratavioLivePhotoUtils.readPlayInfo(it))
        }
        // The generic reader finds the video by its ftyp box.
        assertEquals(image.size.toLong(), BrataVioParser.findVideoOffset(bytes))
        assertFalse(LivePhotoUtils.isLivePhoto(Fixtures.write(tmp.root, "p.jpg", image).path))
        // A clip without a duration is refused.
        val bad = LivePhotoParams().apply { imageStream = image.inputStream(); videoStream = video.inputStream(); durationMs = 0 }
        assertFalse(LivePhotoUtils.writeLivePhoto(File(tmp.root, "bad.jpg"), bad))
    }

    @Test fun vivoFallsBackToTheSidecarMp4() {
        // No video inside: the Vivo codec looks for IMG.mp4 beside IMG.JPG (suffix matched in any case).
        val photo = Fixtures.write(tmp.root, "IMG_1.JPG", Fixtures.jpeg(32, 24))
        val codec = VivoLivePhotoCodec()
        assertFalse(codec.isLivePhoto(context, Uri.fromFile(photo)))
        val empty = Fixtures.write(tmp.root, "IMG_1.mp4", ByteArray(0))
        assertFalse(codec.isLivePhoto(context, Uri.fromFile(photo)))
        val video = Fixtures.mp4()
        empty.writeBytes(video)
        assertTrue(codec.isLivePhoto(context, Uri.fromFile(photo)))
        assertArrayEquals(video, codec.openInputStream(context, Uri.fromFile(photo))!!.readBytes())
    }

    @Test fun wrongMicroVideoOffsetFallsBackToScan() {
        val image = Fixtures.jpeg(64, 48)
        val video = Fixtures.mp4()
        val out = File(tmp.root, "bad.jpg")
        writeMotionPhoto(image, video, out)
        // An offset that does not land on an ftyp box is not trusted.
        val text = String(out.readBytes(), Charsets.ISO_8859_1)
            .replace("MicroVideoOffset=\"${video.size}\"", "MicroVideoOffset=\"${video.size - 3}\"".padEnd("MicroVideoOffset=\"${video.size}\"".length, ' '))
        val bytes = text.toByteArray(Charsets.ISO_8859_1)
        assertEquals((bytes.size - video.size).toLong(), BrataVioParser.findVideoOffset(bytes))
    }
}
