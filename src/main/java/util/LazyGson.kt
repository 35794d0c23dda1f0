package util

import com.google.gson.Gson

/** One Gson for the app's JSON (the knit editor snapshot), built on first use. */
val lazyGson: Lazy<Gson> = lazy { Gson() }
