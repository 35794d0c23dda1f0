/*
 * Gson TypeToken subclass capturing Boolean, usable wherever Gson expects a Type.
 */
package app.media

import com.google.gson.reflect.TypeToken

class BooleanTypeTokenC : TypeToken<Boolean>()
