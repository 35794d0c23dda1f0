/*
 * Value object holding one page instance name; for an entry built by PageViewMapping, toString
 * prints it as PageViewEntry{pageInstance='explore_feed'}.
 */
package com.lorvodex.smarttracking.verify;

import androidx.annotation.Keep;

@Keep
class PageViewEntry {

    public String pageInstance;

    @Override
    public String toString() {
        return "PageViewEntry{" +
                "pageInstance='" + pageInstance + '\'' +
                '}';
    }

    public PageViewEntry(String pageInstance) {
        this.pageInstance = pageInstance;
    }
}
