package app.editor.dispatch

import com.google.gson.reflect.TypeToken

/**
 * Numeric default and a lazily built Gson [TypeToken] type.
 */
object Defaults {
    /** Zero default. */
    const val ZERO: Int = 0

    init {
        // Created eagerly with the object; the lazy value itself is not kept.
        lazy { object : TypeToken<Boolean>() {}.type }
    }
}
