/*
 * Gson type token that describes an untyped value read as Any.
 */
package app.jsbridge.handlers

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
