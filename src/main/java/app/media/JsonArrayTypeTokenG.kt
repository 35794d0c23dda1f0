/*
 * Gson TypeToken subclass capturing JsonArray, usable wherever Gson expects a Type.
 */
package app.media

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

class JsonArrayTypeTokenG : TypeToken<JsonArray>()
