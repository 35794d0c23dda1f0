/*
 * Receives the outcome of a request identified by its id: cancellation, failure with a throwable,
 * or success with a file path and format.
 */
package com.meltezo.bitmap_utils.callbck

import com.facebook.imageformat.ImageFormat

interface PrefetchToDiskCallback {

    fun onRequestCancellation(requestId: String)

    fun onRequestFailure(requestId: String, throwable: Throwable)

    fun onRequestSuccess(requestId: String, filePath: String, imageFormat: ImageFormat)
}
