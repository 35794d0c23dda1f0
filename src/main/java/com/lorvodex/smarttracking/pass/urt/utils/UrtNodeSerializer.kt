/*
 * Gson serializer that turns a UrtNode into a JSON object. urtIndex and pId are always written,
 * while pKey, eventId and params are added only when non-empty, so empty fields are left out of
 * the output.
 */
package com.lorvodex.smarttracking.pass.urt.utils

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lorvodex.smarttracking.pass.urt.bean.UrtNode
import java.lang.reflect.Type

internal class UrtNodeSerializer : JsonSerializer<UrtNode> {
    override fun serialize(
        node: UrtNode,
        type: Type?,
        jsonSerializationContext: JsonSerializationContext
    ): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.addProperty("urtIndex", node.urtIndex)
        jsonObject.addProperty("pId", node.pId)
        if (node.pKey.isNotEmpty()) {
            jsonObject.addProperty("pKey", node.pKey)
        }
        if (node.eventId.isNotEmpty()) {
            jsonObject.addProperty("eventId", node.eventId)
        }
        //跳过空的params
        try {
            if (node.params.isNotEmpty()) {
                // A new default Gson converts params rather than the passed context. If the
                // conversion throws, the error is logged and only params is dropped; the rest of
                // the node is still returned.
                val params = Gson().toJsonTree(node.params)
                jsonObject.add("params", params)
            }
        } catch (e: Exception) {
            Log.e("Tracker-" + "UrtNodeSerializer", "params to json string error $e")
        }
        return jsonObject
    }
}
