package routes

import com.google.gson.reflect.TypeToken
import com.therouter.router.RouteItem

/**
 * TypeToken for `List<out RouteItem>`.
 */
class RouteItemListToken : TypeToken<List<RouteItem?>?>()
