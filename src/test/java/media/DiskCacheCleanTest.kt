package media

import diskcache.DiskCacheManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Disk-cache clean-up: a managed folder keeps its newest entries, the older ones go (folders with their content). */
@RunWith(RobolectricTestRunner::class)
class DiskCacheCleanTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test fun keepsNewestEntries() {
        val dir = tmp.newFolder("local_image_cache")
        val now = System.currentTimeMillis()
        for (i in 0 until 5) {
            val entry = if (i == 0) File(dir, "old_dir").also { File(it, "inner").mkdirs(); File(it, "inner/x.bin").writeBytes(ByteArray(10)) }
                        else File(dir, "f$i.bin").also { it.writeBytes(ByteArray(10)) }
            entry.setLastModified(now - (5 - i) * 60_000L)
        }
        DiskCacheManager.addDiskCacheEntry(dir.path, 2)
        shadowOf(DiskCacheManager.handler.looper).idle()
        assertEquals(listOf("f3.bin", "f4.bin"), dir.list()!!.sorted())
        assertEquals(false, File(dir, "old_dir").exists())
    }
}
