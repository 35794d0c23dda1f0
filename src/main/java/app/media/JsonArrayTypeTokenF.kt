/*
 * Gson TypeToken subclass capturing the JsonArray type for use as a Type.
 */
package app.media

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

class JsonArrayTypeTokenF : TypeToken<JsonArray>()
