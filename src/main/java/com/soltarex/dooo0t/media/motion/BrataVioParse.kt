package com.soltarex.dooo0t.media.motion

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import motion.PreviewImageSource

/** Parses a motion photo on the IO dispatcher (body: BrataVioParseCoroutine); null when it fails. */
@Suppress("UNCHECKED_CAST")
suspend fun parseBrataVio(context: Context, uri: Uri, fileName: String): PreviewImageSource? =
    withContext(Dispatchers.IO, BrataVioParseCoroutine(context, uri, fileName, null) as suspend CoroutineScope.() -> PreviewImageSource?)
