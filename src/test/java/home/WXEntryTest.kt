package home

import android.content.ComponentName
import android.content.Intent
import com.soltarex.dooo0t.wxapi.WXEntryActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 6: WeChat's callback entry, which WeChat starts by name and which closes at once. */
@RunWith(RobolectricTestRunner::class)
class WXEntryTest {

    @Test
    fun weChatEntryIsDeclaredAndClosesAtOnce() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app.packageManager.getActivityInfo(ComponentName(app, WXEntryActivity::class.java), 0).exported)
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, Intent()).setup().get()
        assertTrue(entry.isFinishing)
    }
}
