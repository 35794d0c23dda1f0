/*
 * Subclassing TypeToken keeps the generic ArrayList<String> type readable by Gson.
 */
package app.json.tokens

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class StringListTypeToken : TypeToken<ArrayList<String>>()
