package com.meltezo.bitmap_utils.prefetch

/** Reported to a prefetch callback when the prefetched image cannot be used. */
class PrefetchImageFailedException(message: String) : Exception(message)
