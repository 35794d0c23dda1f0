/*
 * Gives Gson the Boolean type so generic config lookups can return a Boolean.
 */
package com.soltarex.album.live.view

import com.google.gson.reflect.TypeToken

class BooleanTypeToken : TypeToken<Boolean>() {
}
