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
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.soltarex.dooo0t.DeepLinkActivity
import com.soltarex.dooo0t.MainActivity
import com.soltarex.dooo0t.home.DotHomeActivity
import com.soltarex.dooo0t.privacy.PrivacyAgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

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
        settle()
        save(shown, uri?.substringAfter("://")?.replace('/', '_') ?: "start")
        if (uri == null) {
            assertEquals(DotHomeActivity::class.java, shown.javaClass)
            assertEquals(View.GONE, (shown as DotHomeActivity).binding.splashContainer.visibility)
            assertTrue(ShadowDialog.getLatestDialog() is PrivacyAgreementDialog)
        }
    }

    /** Runs the app's clock in 100 ms steps until nothing more is scheduled (the splash ends itself after 5 s). */
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(300) {
            if (looper.nextScheduledTaskTime == Duration.ZERO) return
            looper.idleFor(Duration.ofMillis(100))
        }
    }

    private fun save(activity: Activity, name: String) {
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        // A dialog the screen shows (the consent sheet on a first start) fills a window of its own, drawn over it.
        val windows = listOfNotNull(root, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        val width = 1080
        val height = 1920
        for (window in windows) {
            window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            window.layout(0, 0, width, height)
        }
        val dir = File("target/screens").apply { mkdirs() }
        // Drawn as the device's hardware renderer would: the home deck draws RenderNodes, which a
        // bitmap canvas can't take.
        val node = RenderNode("screen").apply { setPosition(0, 0, width, height) }
        val canvas = node.beginRecording(width, height)
        windows.forEach { it.draw(canvas) }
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
        windows.forEach { dump(it, 0) }
        File(dir, "$name.txt").writeText(tree.toString())
    }
}
