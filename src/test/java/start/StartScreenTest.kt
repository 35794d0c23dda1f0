package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.RenderNode
import android.hardware.HardwareBuffer
import android.media.ImageReader
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.soltarex.dooo0t.DeepLinkActivity
import com.soltarex.dooo0t.MainActivity
import com.soltarex.dooo0t.home.DotHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Starts the app as a user would (DotApplication, then MainActivity, or DeepLinkActivity with the
 * URI in -Dstart.uri), follows the Activities it starts and saves what the last one shows in
 * target/screens: a PNG and the view tree as text. Run alone, it is the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreenTest {

    @Test
    fun startOpensHomeThroughTheRouter() {
        val uri = System.getProperty("start.uri")?.takeIf { it.isNotEmpty() }
        val shown = AppStart.follow(
            if (uri == null) Robolectric.buildActivity(MainActivity::class.java).setup().get()
            else Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get(),
        )
        save(shown, uri?.substringAfter("://")?.replace('/', '_') ?: "start")
        if (uri == null) assertEquals(DotHomeActivity::class.java, shown.javaClass)
    }

    private fun save(activity: Activity, name: String) {
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val width = 1080
        val height = 1920
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val dir = File("target/screens").apply { mkdirs() }
        // Drawn as the device's hardware renderer would: the home deck draws RenderNodes, which a
        // bitmap canvas can't take.
        val node = RenderNode("screen").apply { setPosition(0, 0, width, height) }
        root.draw(node.beginRecording(width, height))
        node.endRecording()
        val reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1,
            HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE or HardwareBuffer.USAGE_GPU_COLOR_OUTPUT)
        val renderer = HardwareRenderer().apply { setSurface(reader.surface); setContentRoot(node) }
        renderer.createRenderRequest().setWaitForPresent(true).syncAndDraw()
        reader.acquireNextImage().use { image ->
            val plane = image.planes[0]
            val bitmap = Bitmap.createBitmap(plane.rowStride / plane.pixelStride, height, Bitmap.Config.ARGB_8888)
            bitmap.copyPixelsFromBuffer(plane.buffer)
            File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        renderer.destroy()
        reader.close()
        val tree = StringBuilder("${activity.javaClass.name}\ntoast: ${ShadowToast.getTextOfLatestToast()}\n")
        fun dump(view: View, depth: Int) {
            val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            tree.append("  ".repeat(depth)).append(view.javaClass.simpleName)
            if (id != null) tree.append(" #").append(id)
            if (view is android.widget.TextView) tree.append(" \"").append(view.text).append('"')
            tree.append(if (view.visibility == View.VISIBLE) "" else " (hidden)").append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
        }
        dump(root, 0)
        File(dir, "$name.txt").writeText(tree.toString())
    }
}
