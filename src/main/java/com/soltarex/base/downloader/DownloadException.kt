/*
 * IOException subtype for download failures, so callers that catch IOException also receive it.
 */
package com.soltarex.base.downloader

import java.io.IOException

class DownloadException(msg: String) : IOException(msg)
