/*
 * Gson TypeToken subclass that captures Boolean as a reusable Type token.
 */
package app.media

import com.google.gson.reflect.TypeToken

class BooleanTypeTokenE : TypeToken<Boolean>()
