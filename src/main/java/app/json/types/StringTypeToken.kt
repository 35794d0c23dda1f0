/*
 * Gson type token subclass that captures String for JSON conversion.
 */
package app.json.types

import com.google.gson.reflect.TypeToken

class StringTypeToken : TypeToken<String>()
