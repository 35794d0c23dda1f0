/*
 * Turns a QQ Music link into song or album metadata with cover art. resolve runs on the IO
 * dispatcher. It first follows the redirect for URLs that isQqMusicUrl accepts. It then looks for
 * a song mid, falls back to a numeric album id, and hands off to resolveSong or resolveAlbum. Each
 * of those fetches JSON with a y.qq.com Referer, maps it into SongDetailResponse or AlbumData, and
 * builds a SongMetadata. When an album mid is present, each also attaches a cover image fetched
 * from a URL built from that mid.
 */
package com.soltarex.music.imports

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.music.imports.AlbumData
import app.music.imports.SongMetadata
import org.json.JSONObject
import java.net.URL

object QQMusicResolver {

    /**
     * Holds only the song API fields that resolveSong reads; every field is nullable because each
     * key is read with a null fallback.
     */
    data class SongDetailResponse(
        val code: Int?,
        val data: List<Song>
    ) {
        data class Song(
            val songmid: String?,
            val name: String?,
            val singer: List<Singer>?,
            val album: Album?
        )
        data class Singer(
            val mid: String?,
            val name: String?
        )
        data class Album(
            val mid: String?,
            val name: String?
        )
    }

    fun parseAlbumId(url: String): String? {
        val u = try { URL(url) } catch (e: Exception) { return null }
        val q = u.query?.let { WebFetcher.parseQuery(it) }

        // The keys albumId and then albumid are tried in order, and the first non-empty all-digit
        // value wins, so ?albumid=12345 gives "12345".
        val fromQuery = listOf("albumId", "albumid")
            .mapNotNull { q?.get(it) }
            .firstOrNull { it.isNotEmpty() && it.all { c -> c.isDigit() } }
        if (fromQuery != null) return fromQuery

        // Without such a query value, the last all-digit path segment is used, so /album/123/info
        // gives "123".
        val segs = u.path.split("/").filter { it.isNotEmpty() }
        return segs.lastOrNull { it.all { c -> c.isDigit() } }
    }

    fun parseSongMid(url: String): String? {
        val u = try { URL(url) } catch (e: Exception) { return null }
        val q = u.query?.let { WebFetcher.parseQuery(it) }

        // songmid is tried before mid, and each value must pass normalizeMid; a value that fails
        // it lets the next key be tried.
        val fromQuery = listOf("songmid", "mid")
            .mapNotNull { q?.get(it) }
            .firstNotNullOfOrNull { normalizeMid(it) }
        if (fromQuery != null) return fromQuery

        val segs = u.path.split("/").filter { it.isNotEmpty() }
        // A segment right after songDetail is tried next, so /songDetail/0039MnYb0qxYhV gives that
        // segment.
        val idx = segs.indexOf("songDetail")
        if (idx >= 0 && idx + 1 < segs.size) {
            normalizeMid(segs[idx + 1])?.let { return it }
        }

        // As a last resort, the final path segment is used with one .html or .htm suffix removed;
        // a path with no segments returns null.
        var last = segs.lastOrNull() ?: return null
        if (last.endsWith(".html")) last = last.removeSuffix(".html")
        else if (last.endsWith(".htm")) last = last.removeSuffix(".htm")
        return normalizeMid(last)
    }

    fun isQqMusicUrl(url: String): Boolean {
        val host = try { URL(url).host.lowercase() } catch (e: Exception) { return false }
        // These three hosts match outright, and any other parsable URL still matches when its path
        // starts with /base/fcgi-bin/u.
        if (host in setOf("c.y.qq.com", "c6.y.qq.com", "c7.y.qq.com")) return true
        val u = try { URL(url) } catch (e: Exception) { return false }
        return u.path.startsWith("/base/fcgi-bin/u")
    }

    fun normalizeMid(s: String): String? {
        val trimmed = s.trim()
        // A mid must be at least 8 characters after trimming and contain only letters or digits,
        // so "abc" and "abc-defgh" both give null.
        if (trimmed.length < 8) return null
        return if (trimmed.all { it.isLetterOrDigit() }) trimmed else null
    }

    fun resolveSong(songmid: String): Result<SongMetadata> {
        val api = "https://c.y.qq.com/v8/fcg-bin/fcg_play_single_song.fcg?songmid=$songmid&format=json&inCharset=utf8&outCharset=utf8&platform=yqq&hostUin=0&needNewCode=0"
        val body = WebFetcher.fetchText(api, "Referer" to "https://y.qq.com/")

        // A body that is not a JSON object makes this throw, and resolve turns that into a Network
        // failure.
        val root = JSONObject(body)
        val arr = root.optJSONArray("data")
        val decoded = SongDetailResponse(root.optInt("code", -1), run {
            if (arr == null) emptyList() else (0 until arr.length()).map { i ->
                val obj = arr.getJSONObject(i)
                SongDetailResponse.Song(
                    songmid = obj.optString("songmid", null),
                    name = obj.optString("name", null),
                    singer = obj.optJSONArray("singer")?.let { sarr ->
                        (0 until sarr.length()).map { j ->
                            val so = sarr.getJSONObject(j)
                            SongDetailResponse.Singer(so.optString("mid", null), so.optString("name", null))
                        }
                    },
                    album = obj.optJSONObject("album")?.let { al ->
                        SongDetailResponse.Album(al.optString("mid", null), al.optString("name", null))
                    }
                )
            }
        })

        // Only the first song is used; a missing or empty data array gives NoMatch.
        val song = decoded.data.firstOrNull()
        if (song == null) return Result.failure(MusicImportError.NoMatch)

        // Names are trimmed, blank ones dropped and the rest joined with " / ", so ["A", " ", "B
        // "] gives "A / B"; if nothing remains, the artist is null.
        val singerName = if (song.singer.isNullOrEmpty()) null
            else song.singer!!.mapNotNull { it.name?.trim() }
                .filter { it.isNotEmpty() }
                .ifEmpty { null }
                ?.joinToString(" / ")

        val albumName = song.album?.name
        val songName = song.name

        val meta = SongMetadata(songName, singerName, albumName, 0)

        val albumMid = song.album?.mid
        // Without an album mid, the metadata is returned without a cover.
        if (albumMid.isNullOrEmpty()) return Result.success(meta)

        val coverUrl = "https://y.gtimg.cn/music/photo_new/T002R800x800M000$albumMid.jpg"
        val cover = WebFetcher.fetchBitmap(coverUrl)
        return Result.success(SongMetadata.withCoverImage(meta, cover))
    }

    fun resolveAlbum(albumId: String): Result<SongMetadata> {
        val api = "https://c.y.qq.com/v8/fcg-bin/fcg_v8_album_detail_cp.fcg?albumid=$albumId&format=json&platform=yqq&hostUin=0&needNewCode=0"
        val body = WebFetcher.fetchText(api, "Referer" to "https://y.qq.com/")

        val root = JSONObject(body)
        val code = root.optInt("code", -1)
        val dataObj = root.optJSONObject("data")
        // A missing data object leads to NoMatch; album metadata never has a song title.
        val decoded = if (dataObj != null) AlbumData(
            dataObj.optString("mid", null),
            dataObj.optString("name", null),
            dataObj.optString("singername", null)
        ) else null

        if (decoded == null) return Result.failure(MusicImportError.NoMatch)

        val albumName = decoded.name
        val artistName = decoded.singerName
        val meta = SongMetadata(null, artistName, albumName, 0)

        val albumMid = decoded.mid
        if (albumMid.isNullOrEmpty()) return Result.success(meta)

        val coverUrl = "https://y.gtimg.cn/music/photo_new/T002R800x800M000$albumMid.jpg"
        val cover = WebFetcher.fetchBitmap(coverUrl)
        return Result.success(SongMetadata.withCoverImage(meta, cover))
    }

    suspend fun resolve(urlString: String): Result<SongMetadata> = withContext(Dispatchers.IO) {
        try {
            // Only URLs that isQqMusicUrl accepts are redirected; a null redirect result fails
            // with Network before any parsing.
            val finalUrl = if (isQqMusicUrl(urlString)) {
                WebFetcher.resolveRedirect(urlString, "GET") ?: return@withContext Result.failure(MusicImportError.Network)
            } else urlString

            // Song mids are checked before album ids, so a URL that yields both is resolved as a
            // song.
            val songMid = parseSongMid(finalUrl)
            if (songMid != null) return@withContext resolveSong(songMid)

            val albumId = parseAlbumId(finalUrl)
            if (albumId != null) return@withContext resolveAlbum(albumId)

            Result.failure(MusicImportError.InvalidURL)
        } catch (e: MusicImportError) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(MusicImportError.Network)
        }
    }
}
