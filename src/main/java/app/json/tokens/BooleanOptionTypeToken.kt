/*
 * Gson type token subclass that captures Boolean for JSON conversion.
 */
package app.json.tokens

import com.google.gson.reflect.TypeToken

class BooleanOptionTypeToken : TypeToken<Boolean>()
