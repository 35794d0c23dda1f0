package com.meltezo.bitmap_utils.prefetch

/** Reported when a fetched image's format cannot be recognised. */
class UnknownImageFormatException(message: String) : Exception(message)
