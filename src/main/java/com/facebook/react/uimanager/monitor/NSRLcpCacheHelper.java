/*
 * Caches LCP nodes by view tag so that a node's completion time can be looked up again later,
 * matched by view class and message.
 */
package com.facebook.react.uimanager.monitor;

import android.view.View;

import java.util.HashMap;

public class NSRLcpCacheHelper {
    public HashMap<Integer, LCPNode> mCache = new HashMap<>();

    /**
     * Tags above 100000 are stored 100000 lower, so 100123 is kept under 123, while lookups use
     * the tag as given. A repeated tag replaces the earlier node.
     */
    public void addLCPNode(Integer viewTag, LCPNode node) {
        if (viewTag>100000) {
            viewTag = viewTag - 100000;
        }
        mCache.put(viewTag, node);
    }

    public void clear() {
        mCache.clear();
    }

    /**
     * Returns the cached node's completion time only when its view has the same class as view and
     * nativeNode is a String equal to the node's message, and -1 otherwise. If the cached view has
     * been collected, getView is null, the resulting exception is caught, and the result is -1.
     */
    public Long getNSRLCPNodeCreateTimeByViewTag(Integer viewTag, View view, Object nativeNode) {
        try {
            Long createTime = -1L;
            LCPNode lcpNode = mCache.get(viewTag);
            if (lcpNode != null
                    && (lcpNode.getView().getClass().equals(view.getClass())
                    && (nativeNode instanceof String)
                    && nativeNode.equals(lcpNode.message))) {
                createTime = lcpNode.mCompleteTime;
            }
            return createTime;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return -1L;
    }

    public LCPNode resolveNSRLCPNodeByViewTag(Integer viewTag) {
        return mCache.get(viewTag);
    }
}
