/*
 * Captures the generic List<ListItem> type so Gson can deserialize JSON arrays into it.
 */
package tokens

import com.google.gson.reflect.TypeToken
import models.ListItem

class ItemListTypeToken : TypeToken<List<ListItem>>()
