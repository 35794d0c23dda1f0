package music

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.home.HomeSection
import com.soltarex.music2.MusicActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStart
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Drives the screens as a user does: Compose nodes found by their text and tapped, picker results fed back. */
object Ui {
    /** Opens the MUSIC card from the home deck and picks a photo into the editor through its upload button. */
    fun openWithPhoto(): MusicActivity {
        val music = AppStart.open(HomeSection.MUSIC) as MusicActivity
        music.binding.btnUpload.performClick()
        answer(music, Intent().setData(photoUri()))
        waitUntil("the photo") { music.viewModel.state.photo != null }
        return music
    }

    /** A finger tap on the middle of [view]: a real down and up dispatched to it. */
    fun tap(view: View) {
        val x = view.width / 2f
        val y = view.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** What [view] draws, as a bitmap (real pixels under native graphics). */
    fun shot(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(android.graphics.Canvas(it)) }

    /** Runs the main looper (and so Compose frames) for a while. */
    fun settle(ms: Long = 300) {
        repeat((ms / 50).toInt().coerceAtLeast(1)) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    /** Settles until [done] holds (background work included), or fails after [ms]. */
    fun waitUntil(what: String, ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            settle(50); Thread.sleep(20)
        }
    }

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return ArrayList(field.get(instance) as List<View>)
    }

    private fun composeRoots(view: View, out: MutableList<RootForTest>) {
        if (view is RootForTest && view.isAttachedToWindow) out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoots(view.getChildAt(i), out)
    }

    /** Every merged semantics node of every Compose root in every window, the latest window last. */
    fun nodes(): List<SemanticsNode> {
        val roots = mutableListOf<RootForTest>()
        windows().forEach { composeRoots(it, roots) }
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        roots.forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map(AnnotatedString::text) ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    fun find(text: String): SemanticsNode? = nodes().lastOrNull { n -> n.texts().any { it.contains(text) } }

    /** Each shown text with its laid-out lines. */
    fun textLayouts(): List<Pair<String, TextLayoutResult>> = nodes().mapNotNull { n ->
        val out = mutableListOf<TextLayoutResult>()
        n.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(out)
        out.firstOrNull()?.let { it.layoutInput.text.text to it }
    }

    /** What is on screen, for failure messages: texts, clickable ones marked with *. */
    fun dump(): String = nodes().joinToString { n -> (if (n.config.getOrNull(SemanticsActions.OnClick) != null) "*" else "") + n.texts() }

    fun shows(text: String): Boolean = find(text) != null

    /** Taps the node showing [text] (or its nearest clickable parent). */
    fun click(text: String) {
        settle()
        var node: SemanticsNode? = find(text) ?: throw AssertionError("no node shows \"$text\"; shown: " + nodes().flatMap { it.texts() })
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The [index]th clickable node that shows no text (picture cards), in screen order. */
    fun blank(index: Int): SemanticsNode = nodes().filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.texts().all { it.isBlank() } }[index]

    /** Taps the [index]th clickable node that shows no text (picture cards), in screen order. */
    fun clickBlank(index: Int) {
        settle()
        blank(index).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Taps the picture card whose picture is described by [description] (a style's name). */
    fun clickPicture(description: String) {
        settle()
        val card = nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.contains(description) } }
        card.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Flips the [index]th switch on screen. */
    fun toggle(index: Int) {
        settle()
        val switches = nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        switches[index].config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types [value] into the text field on top (the latest window's last one), or the [index]th one on screen. */
    fun type(value: String, index: Int = -1) {
        settle()
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val field = if (index < 0) fields.last() else fields[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    /** Moves the [index]th slider on screen to [value]. */
    fun slide(index: Int, value: Float) {
        settle()
        val sliders = nodes().filter { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        sliders[index].config[SemanticsActions.SetProgress].action!!.invoke(value)
        settle()
    }

    /** A photo file the picker hands back. */
    fun photoUri(name: String = "photo.png", w: Int = 120, h: Int = 90, color: Int = Color.BLUE): Uri =
        photoUri(name, Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) })

    fun photoUri(name: String, bitmap: Bitmap): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The same photo as a content:// URI, as pickers give it (the picker's provider answers with the file's bytes). */
    fun contentUri(name: String = "photo.png", w: Int = 120, h: Int = 90, color: Int = Color.BLUE): Uri {
        val file = File(photoUri(name, w, h, color).path!!)
        val uri = Uri.parse("content://music.test.photos/$name")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        return uri
    }

    /** Answers the picker (or other screen) that [activity] started last with [data]. */
    fun answer(activity: Activity, data: Intent?, code: Int = Activity.RESULT_OK): Intent {
        val started = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("nothing was started")
        shadowOf(activity).receiveResult(started.intent, code, data)
        settle()
        return started.intent
    }
}
