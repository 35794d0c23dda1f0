/*
 * Tags a log line with a business area. Each constant carries the type string that Logger2 sends
 * to the printer. APP_LOG, HEY_LOG and COMMON_LOG share one type string, so their output is
 * indistinguishable.
 */
package log;

public enum LogModule {

    APP_LOG("APP"),
    HEY_LOG("APP"),
    COMMON_LOG("APP"),
    WEB_LOG("WEB"),
    RN_LOG("RN"),
    MATRIX_LOG("MATRIX"),
    SEARCH_LOG("SEARCH"),
    GROWTH_LOG("GROWTH"),
    CAPA_LOG("CAPA"),
    AD_LOG("AD"),
    ALPHA_LOG("ALPHA"),
    VIDEO("VIDEO"),
    LOGCAT("LOGCAT"),
    BRIDGE("BRIDGE"),
    COML("COML"),
    MP("MP"),
    COMMENT_LOG("COMMENT");

    private final String businessType;

    private LogModule(String str) {
        this.businessType = str;
    }

    public final String getBusinessType() {
        return this.businessType;
    }
}
