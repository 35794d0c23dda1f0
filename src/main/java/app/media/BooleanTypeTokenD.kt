/*
 * Gson TypeToken subclass whose captured generic type argument is Boolean.
 */
package app.media

import com.google.gson.reflect.TypeToken

class BooleanTypeTokenD : TypeToken<Boolean>()
