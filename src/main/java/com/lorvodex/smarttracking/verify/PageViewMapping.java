/*
 * Maps page ids, each a fragment class name plus # and a tab key, to PageViewEntry objects, and
 * keeps the set of known instance names. init fills both only when its flag is true; otherwise
 * both stay empty, getPageInfo returns null and hasPageInstance returns false.
 */
package com.lorvodex.smarttracking.verify;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@Keep
class PageViewMapping {

    private static Map<String, PageViewEntry> pageViewMapping = new HashMap<>();
    private static Set<String> pageInstanceSet = new HashSet<>();

    public static void init(boolean isExp20191011Opened) {
        buildMapping(isExp20191011Opened);
    }

    /**
     * Repeated calls rewrite the same four keys and names, leaving the contents unchanged.
     */
    private synchronized static void buildMapping(boolean isExp20191011Opened) {
        if(isExp20191011Opened) {
            buildMapping("com.lorvodex.matrix.homechannel.fragment.HomeChannelPageFragment#explore_feed", "explore_feed");
            buildMapping("com.lorvodex.matrix.homechannel.fragment.HomeChannelPageFragment#follow_feed", "follow_feed");
            buildMapping("com.lorvodex.matrix.homechannel.fragment.HomeChannelPageFragment#nearby_feed", "nearby_feed");
            buildMapping("com.lorvodex.matrix.homechannel.fragment.HomeChannelPageFragment#live_square_page", "live_square_page");
        }
    }

    /**
     * Not synchronized itself; its only caller holds the class lock that the readers also take.
     */
    private static void buildMapping(String pageId, String pageInstance) {
        pageViewMapping.put(pageId, new PageViewEntry(pageInstance));
        pageInstanceSet.add(pageInstance);
    }

    /**
     * Returns null for unknown ids, such as a class name without the # suffix.
     */
    public synchronized static PageViewEntry getPageInfo(String pageId) {
        return pageViewMapping.get(pageId);
    }

    public synchronized static boolean hasPageInstance(String pageInstance) {
        return pageInstanceSet.contains(pageInstance);
    }
}
