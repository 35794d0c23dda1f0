package com.soltarex.music.imports

import app.music.imports.MusicLinkDetector
import app.music.imports.MusicSource
import kotlinx.coroutines.runBlocking
import musicapi.MusicApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The link detector, and each resolver's requests and parsing against the stand-in music API server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MusicImportTest {
    private val server = MusicApiServer()

    private fun png(w: Int, h: Int): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB), "png", it) }.toByteArray()

    @Before
    fun start() {
        server.add(MusicApiServer.Song("1441", "Track A", "Singer A", "Album A", null, null, png(6, 6)))
            .add(MusicApiServer.Song("186016", "晴天", "周杰伦 / 合唱", "叶惠美", null, null, png(4, 4)))
            .add(MusicApiServer.Song("0039MnYb0qxYhV", "Song Q", "Q One / Q Two", "Album Q", "8217", "000MkMni19ClKG", png(8, 8)))
        WebFetcher.endpointOverride = server.start()
    }

    @After
    fun stop() {
        WebFetcher.endpointOverride = null
        server.close()
    }

    @Test
    fun detectorFindsTheFirstSupportedLink() {
        val found = MusicLinkDetector.findMusicLink("看 https://example.com/a 和 https://music.163.com/song?id=186016好听")!!
        // The link stops at the Chinese text right after it; the unsupported host before it is skipped.
        assertEquals("https://music.163.com/song?id=186016", found.url)
        assertSame(MusicSource.NETEASE_MUSIC, found.source)
        assertSame(MusicSource.APPLE_MUSIC, MusicLinkDetector.findMusicLink("https://MUSIC.apple.com/us/album/x/1?i=1441")!!.source)
        assertSame(MusicSource.APPLE_MUSIC, MusicLinkDetector.findMusicLink("https://apple.co/abc")!!.source)
        assertSame(MusicSource.QQ_MUSIC, MusicLinkDetector.findMusicLink("share: https://i.y.qq.com/v8/playsong.html?songmid=x")!!.source)
        assertSame(MusicSource.NETEASE_MUSIC, MusicLinkDetector.findMusicLink("https://163cn.tv/xyz")!!.source)
        assertNull(MusicLinkDetector.findMusicLink("https://example.com/music.163.com/song?id=1"))
        assertNull(MusicLinkDetector.findMusicLink("https://fakemusic.apple.com.evil.net/x"))
        assertNull(MusicLinkDetector.findMusicLink(""))
    }

    @Test
    fun appleResolverReadsTheLookupAndTheLargerCover() = runBlocking {
        val song = AppleMusicResolver.resolve("https://music.apple.com/us/album/x/456?i=1441").getOrThrow()
        assertEquals("Track A", song.title)
        assertEquals("Singer A", song.artist)
        assertEquals("Album A", song.albumName)
        assertNotNull(song.coverImage)
        assertEquals(MusicImportError.NoMatch, AppleMusicResolver.resolve("https://music.apple.com/us/album/x/456?i=999").exceptionOrNull())
        assertEquals(MusicImportError.InvalidURL, AppleMusicResolver.resolve("https://music.apple.com/us/browse").exceptionOrNull())
    }

    @Test
    fun netEaseResolverJoinsArtistsAndTakesTheIdFromTheFragment() = runBlocking {
        val song = NetEaseMusicResolver.resolve("https://music.163.com/#/song?id=186016").getOrThrow()
        assertEquals("晴天", song.title)
        assertEquals("周杰伦 / 合唱", song.artist)
        assertEquals("叶惠美", song.albumName)
        assertNotNull(song.coverImage)
        assertEquals(MusicImportError.NoMatch, NetEaseMusicResolver.resolve("https://music.163.com/song?id=5").exceptionOrNull())
    }

    @Test
    fun qqResolverReadsSongsAndAlbums() = runBlocking {
        val song = QQMusicResolver.resolve("https://y.qq.com/n/ryqq/songDetail/0039MnYb0qxYhV").getOrThrow()
        assertEquals("Song Q", song.title)
        assertEquals("Q One / Q Two", song.artist)
        assertEquals("Album Q", song.albumName)
        assertNotNull(song.coverImage)
        val album = QQMusicResolver.resolve("https://y.qq.com/n/ryqq/albumDetail/8217").getOrThrow()
        assertNull(album.title)
        assertEquals("Album Q", album.albumName)
        assertEquals("Q One / Q Two", album.artist)
        assertNotNull(album.coverImage)
        assertEquals(MusicImportError.NoMatch, QQMusicResolver.resolve("https://y.qq.com/n/ryqq/albumDetail/1").exceptionOrNull())
    }
}
