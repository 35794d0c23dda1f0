/*
 * Turns an Apple Music link into SongMetadata. Links on apple.co or itunes.apple.com are first
 * resolved through a HEAD redirect. A numeric track ID and an optional two-letter storefront are
 * then taken from the URL and sent to the iTunes lookup endpoint. The first result fills title,
 * artist and album, and a 600x600 cover is fetched when artwork is present.
 */
package com.soltarex.music.imports

import app.music.imports.SongMetadata
import org.json.JSONObject
import java.net.URL

// mu3ic AppleMusicResolver - Apple Music 链接解析
object AppleMusicResolver {

    /**
     * Keeps only the four fields read from each lookup result.
     */
    data class LookupResponse(
        val results: List<Item>
    ) {
        data class Item(
            val trackName: String?,
            val artistName: String?,
            val collectionName: String?,
            val artworkUrl100: String?
        )
    }

    /**
     * Runs on the IO dispatcher and reports every outcome as a Result rather than throwing.
     */
    suspend fun resolve(input: String): Result<SongMetadata> = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        try {
            var u = input
            if (isAppleMusicUrl(input)) {
                // 跟随重定向
                val resolved = WebFetcher.resolveRedirect(input, "HEAD") ?: return@withContext Result.failure(MusicImportError.Network)
                u = resolved
            }

            val trackId = extractTrackId(u) ?: return@withContext Result.failure(MusicImportError.InvalidURL)
            val country = extractCountryCode(u)

            val lookup = lookup(trackId, country)
            val item = lookup.results.firstOrNull() ?: return@withContext Result.failure(MusicImportError.NoMatch)

            var track = SongMetadata(
                item.trackName,
                item.artistName,
                item.collectionName, 0
            )

            // 拉取封面
            val artwork = item.artworkUrl100
            if (artwork != null) {
                // Example: ".../100x100bb.jpg" becomes ".../600x600bb.jpg"; an empty artwork
                // string skips the cover fetch.
                val coverUrl = if (artwork.isEmpty()) null
                    else artwork.replace("100x100bb", "600x600bb")
                if (coverUrl != null) {
                    val img = WebFetcher.fetchBitmap(coverUrl)
                    track = SongMetadata.withCoverImage(track, img)
                }
            }

            Result.success(track)
        } catch (e: MusicImportError) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(MusicImportError.Network)
        }
    }

    fun lookup(trackId: String, countryCode: String?): LookupResponse {
        val sb = StringBuilder("https://itunes.apple.com/lookup?id=")
        sb.append(trackId)
        sb.append("&entity=song")
        // The country parameter is added only for a non-empty code.
        if (countryCode != null && countryCode.isNotEmpty()) {
            sb.append("&country=")
            sb.append(countryCode)
        }
        val urlStr = sb.toString()

        val raw = WebFetcher.fetchText(urlStr)

        val json = JSONObject(raw)
        // getJSONArray throws when "results" is missing, which resolve reports as Network.
        val resultsArray = json.getJSONArray("results")
        val items = mutableListOf<LookupResponse.Item>()
        for (i in 0 until resultsArray.length()) {
            val obj = resultsArray.getJSONObject(i)
            // The null fallback makes missing keys come back as null instead of an empty string.
            items.add(LookupResponse.Item(
                trackName = obj.optString("trackName", null),
                artistName = obj.optString("artistName", null),
                collectionName = obj.optString("collectionName", null),
                artworkUrl100 = obj.optString("artworkUrl100", null)
            ))
        }
        return LookupResponse(items)
    }

    fun extractTrackId(input: String): String? {
        // A malformed URL yields null.
        val u = try { URL(input) } catch (_: Exception) { return null } ?: return null
        // 查询 i=
        val q = u.query
        val queryItems = if (q != null) WebFetcher.parseQuery(q) else null
        val iValue = queryItems?.get("i")
        // A numeric i= query value wins, so ".../album/x/123?i=456" yields "456".
        if (!iValue.isNullOrEmpty() && iValue.all { it.isDigit() }) return iValue

        // 路径：/<st>/song/<slug?>/<id> 或 末尾数字
        val comps = u.path.split("/").filter { it.isNotEmpty() }
        val songIdx = comps.indexOf("song")
        if (songIdx >= 0) {
            // Takes the first all-digit segment after "song", so "/us/song/name/789" yields "789".
            for (j in (songIdx + 1) until comps.size) {
                if (comps[j].all { it.isDigit() }) return comps[j]
            }
        }
        // Otherwise uses the last all-digit segment, so "/us/album/x/123" yields "123"; with none,
        // the result is null.
        return comps.lastOrNull { it.all { c -> c.isDigit() } }
    }

    fun extractCountryCode(input: String): String? {
        val u = try { URL(input) } catch (_: Exception) { return null } ?: return null
        val comps = u.path.split("/").filter { it.isNotEmpty() }
        val first = comps.firstOrNull() ?: return null
        // Only a two-character lowercase first segment counts: "/us/..." gives "us", while
        // "/US/..." or "/song/..." give null.
        if (first.length == 2 && first == first.lowercase()) return first
        return null
    }

    fun isAppleMusicUrl(input: String): Boolean {
        val host = try { URL(input).host } catch (_: Exception) { null }
        val h = host?.lowercase() ?: return false
        // The host is compared case-insensitively; other hosts and unparsable input skip redirect
        // resolution.
        return h == "apple.co" || h == "itunes.apple.com"
    }
}
