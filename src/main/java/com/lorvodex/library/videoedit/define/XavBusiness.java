/*
 * String constants for the business_type and session_id keys, plus nested BusinessValue constants
 * storyline and smart_composition.
 */
package com.lorvodex.library.videoedit.define;

public class XavBusiness {
    public class BusinessValue {
        public static final String STORYLINE = "storyline";

        public static final String SMARTCOMPOSITION = "smart_composition";
    }

    public static final String BUSINESS_TYPE = "business_type";
    public static final String SESSIONID = "session_id";

}
