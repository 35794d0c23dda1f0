/*
 * Holds start and end times; getDuration subtracts them, so 1500 minus 1000 gives 500.
 */
package com.lorvodex.smarttracking.verify;

import androidx.annotation.Keep;

@Keep
class PageViewTimeInfo {

    public long startTime;

    public long getDuration() {
        return endTime - startTime;
    }

    public long endTime;

}
