/*
 * Keeps lookup tables that link controller ids to request ids, URIs and ImageLoadInfo records, so
 * a load can be found from any of those keys. Each id pair is written in both directions, and the
 * add and clear methods keep both directions in step. Before a controller or URI is reused,
 * addUriControllerIdMapInfo and clearStaleEntry drop its old bindings and its load info.
 * getImageLoadInfoByRequestId resolves a requestId to a controllerId, then to the ImageLoadInfo.
 */
package com.meltezo.bitmap_utils.apm_report

import com.meltezo.bitmap_utils.data_structure.LruMap
import com.meltezo.bitmap_utils.performance.ImageLoadInfo
import java.util.Collections

internal object LoadTimeManager {
    val imageLoadInfoMap = Collections.synchronizedMap(LruMap<String, ImageLoadInfo>(100))
    val uri_controllerId_map = LruMap<String, String>(100)
    val controllerId_uri_map = LruMap<String, String>(100)
    val requestId_controllerId_map =
        Collections.synchronizedMap(LruMap<String, String>(100))
    val controllerId_requestId_map =
        Collections.synchronizedMap(LruMap<String, String>(100))


    fun addImageLoadInfo(imageLoadInfo: ImageLoadInfo) {
        // Keyed by controllerId, so a later record for the same controller replaces the earlier
        // one.
        imageLoadInfoMap[imageLoadInfo.controllerId] = imageLoadInfo
    }

    fun addRequestIdControllerIdMapInfo(requestId: String, controllerId: String) {
        requestId_controllerId_map[requestId] = controllerId
        controllerId_requestId_map[controllerId] = requestId
    }

    fun addUriControllerIdMapInfo(uriStr: String, controllerId: String) {
        // Rebinding a URI evicts its previous controller's reverse entry and load info. For
        // example, if "u" maps to "c1", adding ("u","c2") drops c1's entries and then stores u->c2
        // and c2->u.
        val oldId = uri_controllerId_map.get(uriStr)
        //旧的uri request还没结束，强制结束
        oldId?.let { controllerIdInner ->
            controllerId_uri_map.remove(controllerIdInner)
            imageLoadInfoMap.remove(controllerIdInner)
        }
        uri_controllerId_map[uriStr] = controllerId
        controllerId_uri_map[controllerId] = uriStr
    }

    fun clearData() {
        imageLoadInfoMap.clear()
        uri_controllerId_map.clear()
        controllerId_uri_map.clear()
        requestId_controllerId_map.clear()
        controllerId_requestId_map.clear()
    }

    fun clearStaleEntry(controllerId: String, requestId: String) {
        controllerId_requestId_map.get(controllerId)?.let { stateRequestId ->
            //清理上个requestId的资源占用
            requestId_controllerId_map.remove(stateRequestId)
            controllerId_requestId_map.remove(controllerId)
        }
        controllerId_uri_map.get(controllerId)?.let { stateUri ->
            //清理上个uri的资源占用
            controllerId_uri_map.remove(controllerId)
            uri_controllerId_map.remove(stateUri)
        }
        //清理上个request的资源占用
        imageLoadInfoMap.remove(controllerId)
    }

    fun getControllerIdByRequestId(requestId: String?): String? {
        requestId ?: return null
        return requestId_controllerId_map[requestId]
    }

    fun getControllerIdByUri(uriStr: String): String? {
        var controllerId = uri_controllerId_map[uriStr]
        if (controllerId == null) {
            // Falls back to scanning the reverse map by value; if several controllers hold the
            // same URI, the last one iterated wins.
            controllerId_uri_map.forEach {
                if (it.value == uriStr) {
                    controllerId = it.key
                }
            }
        }
        return controllerId
    }

    fun getImageLoadInfoByRequestId(
        requestId: String?,
        eventName: String? = null
    ): ImageLoadInfo? {
        // Returns null when requestId is null or has no mapping, before the load-info map is read.
        val controllerId = getControllerIdByRequestId(requestId) ?: return null
        return imageLoadInfoMap[controllerId]
    }
}
