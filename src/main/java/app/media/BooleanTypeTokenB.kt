/*
 * Gson TypeToken subclass capturing the Boolean type for use as a Type.
 */
package app.media

import com.google.gson.reflect.TypeToken

class BooleanTypeTokenB : TypeToken<Boolean>()
