/*
 * Supplies the collage renderer with bitmaps and typefaces: masks decoded from file paths,
 * background WebP images from the app's assets, sticker thumbnails and fonts. Masks and
 * backgrounds are kept in two LRU caches bounded by bitmap bytes and keyed by path and name.
 * clearCaches empties both caches and recycles their bitmaps. Only loadMask works without a
 * Context; the other loaders return null when none was given.
 */
package com.soltarex.collage.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.collage4.CollageFonts
import app.collage4.StickerCatalog
import app.collage.render.CollageResourceLoader
import sticker.StickerImageLoader
import java.io.File

class FileCollageRenderAssets(
    private val context: Context? = null,
) : CollageResourceLoader {
    private val fileBitmaps = FileBitmapCache()
    private val assetBitmaps = AssetBitmapCache()

    override fun loadMask(path: String): Bitmap? {
        fileBitmaps[path]?.let { return it }
        val file = File(path).takeIf { it.exists() } ?: return null
        // A bounds-only decode reads the size without allocating pixels. A file that is not a
        // readable image leaves both sizes non-positive, so null is returned and nothing is
        // cached.
        val bounds = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(file.path, bounds)
        val maxDimension = maxOf(bounds.outWidth, bounds.outHeight)
        if (maxDimension <= 0) {
            return null
        }
        // Halve the decode size until the longer side is at most 2560 px
        var sampleSize = 1
        // For a 6000x4000 file, 6000 > 2560 gives 2 and 3000 > 2560 gives 4. At 1500 the loop
        // stops, so about 1500x1000 is decoded.
        while (maxDimension / sampleSize > 2560) {
            sampleSize *= 2
        }
        // A thrown decode error and a null result both return null without caching.
        val bitmap = runCatching {
            BitmapFactory.decodeFile(
                file.path,
                BitmapFactory.Options().apply {
                    inSampleSize = sampleSize
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                },
            )
        }.getOrNull() ?: return null
        fileBitmaps.put(path, bitmap)
        return bitmap
    }

    override fun loadBitmap(name: String): Bitmap? {
        assetBitmaps[name]?.let { return it }
        val appContext = context ?: return null
        val bitmap = runCatching {
            appContext.assets.open("collage/backgrounds/$name.webp").use(BitmapFactory::decodeStream)
        }.getOrNull() ?: return null
        assetBitmaps.put(name, bitmap)
        return bitmap
    }

    override fun loadThumbnail(stickerId: String): Bitmap? {
        val appContext = context ?: return null
        // Finds the sticker by a linear search of the catalog. The bitmap is shared through
        // StickerImageLoader's cache, keyed by asset path, and is stored there only when decoding
        // succeeds.
        val sticker = StickerCatalog.allStickers.firstOrNull { it.stickerId == stickerId } ?: return null
        return StickerImageLoader.bitmapCache[sticker.assetPath]
            ?: StickerImageLoader.decodeAsset(appContext, sticker.assetPath)?.also {
                StickerImageLoader.bitmapCache.put(sticker.assetPath, it)
            }
    }

    override fun loadTypeface(fontName: String): android.graphics.Typeface? {
        val appContext = context ?: return null
        return CollageFonts.getTypeface(appContext, fontName)
    }

    fun clearCaches() {
        // Values are snapshotted first because evictAll leaves nothing to iterate. Bitmaps are
        // recycled only after removal, and ones already recycled are skipped.
        val files = fileBitmaps.snapshot().values
        val assets = assetBitmaps.snapshot().values
        fileBitmaps.evictAll()
        assetBitmaps.evictAll()
        files.forEach { bitmap ->
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
        assets.forEach { bitmap ->
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }
}
