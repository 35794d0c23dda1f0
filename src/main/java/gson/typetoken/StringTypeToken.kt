/*
 * Subclasses Gson's TypeToken so that the String type is captured at runtime.
 */
package gson.typetoken

import com.google.gson.reflect.TypeToken

class StringTypeToken : TypeToken<String>()
