/*
 * Gson type token for reading a KnitEditorSnapshot from JSON.
 */
package app.knit2

import com.google.gson.reflect.TypeToken

class ResponseTypeToken : TypeToken<KnitEditorSnapshot>()
