package music

import app.home.HomeSection
import com.soltarex.music2.MusicActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class MusicEditJobTest {
    @Test
    fun musicCardOpensTheEditor() {
        val screen = AppStart.open(HomeSection.MUSIC)
        assertTrue(screen.javaClass.name, screen is MusicActivity)
    }
}
