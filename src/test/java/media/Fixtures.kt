package media

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.io.ByteArrayOutputStream
import java.io.File

/** Real files for the media tests: a JPEG drawn and compressed, and the head of an MP4. */
object Fixtures {
    fun jpeg(width: Int, height: Int): ByteArray {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.BLUE)
            drawRect(0f, 0f, width / 2f, height / 2f, Paint().apply { color = Color.RED })
        }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }

    /** An ftyp box (isom) followed by a small mdat box. */
    fun mp4(payload: Int = 64): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0, 0, 0, 0x18) + "ftypisom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isommp41".toByteArray())
        val size = 8 + payload
        out.write(byteArrayOf((size ushr 24).toByte(), (size ushr 16).toByte(), (size ushr 8).toByte(), size.toByte()))
        out.write("mdat".toByteArray())
        out.write(ByteArray(payload) { (it * 7).toByte() })
        return out.toByteArray()
    }

    fun write(dir: File, name: String, bytes: ByteArray): File = File(dir, name).also { it.parentFile?.mkdirs(); it.writeBytes(bytes) }
}
