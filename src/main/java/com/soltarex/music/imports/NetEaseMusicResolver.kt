/*
 * Turns a NetEase song link into SongMetadata. resolve expands a 163cn.tv short link, pulls a
 * numeric song id out of the URL, fetches the song-detail JSON, maps its first song to metadata
 * and then downloads the album cover. extractSongId and fetchSongDetail can also be called on
 * their own. MusicImportError values are returned as they are, and any other exception is reported
 * as Network.
 */
package com.soltarex.music.imports

import app.music.imports.SongMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Resolves NetEase (网易云音乐) song-detail API to metadata. */
internal object NetEaseMusicResolver {

    suspend fun resolve(urlString: String): Result<SongMetadata> = withContext(Dispatchers.IO) {
        val host = runCatching { java.net.URL(urlString).host?.lowercase() }.getOrNull()
        var effectiveUrl = urlString

        try {
            // Only the short-link host is redirected. If the redirect cannot be resolved, the
            // result is Network. An unparsable URL leaves host null and then fails in
            // extractSongId as InvalidURL.
            if (host == "163cn.tv") {
                effectiveUrl =
                    WebFetcher.resolveRedirect(urlString, "GET")
                        ?: return@withContext Result.failure(MusicImportError.Network)
            }

            val songId =
                extractSongId(effectiveUrl)
                    ?: return@withContext Result.failure(MusicImportError.InvalidURL)

            val response = fetchSongDetail(songId)
            val song =
                response.songs.firstOrNull()
                    ?: return@withContext Result.failure(MusicImportError.NoMatch)

            val meta =
                SongMetadata(
                    song.name,
                    song.artistsJoined(),
                    song.album?.name, 0
                )

            // Upgrade plain-http cover links to https
            val coverUrl =
                song.album?.picUrl?.let { u ->
                    if (u.startsWith("http://")) "https://" + u.removePrefix("http://") else u
                }
            // The cover is fetched only when the album has a picUrl. Because the download runs
            // inside the try, an exception from it fails the whole resolve as Network instead of
            // dropping the cover.
            val result =
                if (coverUrl != null) SongMetadata.withCoverImage(meta, WebFetcher.fetchBitmap(coverUrl)) else meta

            Result.success(result)
        } catch (e: MusicImportError) {
            Result.failure(e)
        } catch (_: Exception) {
            Result.failure(MusicImportError.Network)
        }
    }

    @JvmStatic
    fun extractSongId(urlString: String): String? {
        val url = runCatching { java.net.URL(urlString) }.getOrNull() ?: return null

        url.query?.let { q ->
            val params = WebFetcher.parseQuery(q)
            val id = params["id"]
            if (!id.isNullOrEmpty() && id.all { it.isDigit() }) return id
        }

        url.ref?.takeIf { it.isNotEmpty() }?.let { ref ->
            val query = ref.substringAfter("?", ref)
            val params = WebFetcher.parseQuery(query)
            val id = params["id"]
            if (!id.isNullOrEmpty() && id.all { it.isDigit() }) return id
        }

        return url.path
            .split("/")
            .filter { it.isNotEmpty() }
            .lastOrNull { it.all { c -> c.isDigit() } }
    }

    @JvmStatic
    fun fetchSongDetail(songId: String): SongDetailResponse {
        val endpoint = "https://music.163.com/api/song/detail/?ids=[$songId]"
        val json =
            WebFetcher.fetchText(endpoint, "Referer" to "https://music.163.com/")
        val root = JSONObject(json)
        // getJSONArray throws when "songs" is absent, while the other fields fall back to null
        // through opt calls.
        val songsArr = root.getJSONArray("songs")
        val songs = ArrayList<SongDetailResponse.Song>()
        for (i in 0 until songsArr.length()) {
            val o = songsArr.getJSONObject(i)
            val artistsArr = o.optJSONArray("artists")
            val artists =
                artistsArr?.let { arr ->
                    (0 until arr.length()).map {
                        SongDetailResponse.Artist(
                            arr.getJSONObject(it).optString("name", null)
                        )
                    }
                }
            val albumObj = o.optJSONObject("album")
            val album =
                albumObj?.let {
                    SongDetailResponse.Album(
                        name = it.optString("name", null),
                        picUrl = it.optString("picUrl", null)
                    )
                }
            songs.add(
                SongDetailResponse.Song(
                    name = o.optString("name", null),
                    artists = artists,
                    album = album
                )
            )
        }
        return SongDetailResponse(songs)
    }

    data class SongDetailResponse(val songs: List<Song>) {
        data class Song(
            val name: String?,
            val artists: List<Artist>?,
            val album: Album?
        ) {
            fun artistsJoined(): String? {
                // Returns null when the list is null or empty, or when every name is null or
                // blank. For example, names "A ", "", null and "B" give "A / B".
                val arr = artists?.takeIf { it.isNotEmpty() } ?: return null
                return arr.mapNotNull { it.name?.trim() }.filter { it.isNotEmpty() }
                    .takeIf { it.isNotEmpty() }?.joinToString(" / ")
            }
        }

        data class Artist(val name: String?)
        data class Album(val name: String?, val picUrl: String?)
    }
}
