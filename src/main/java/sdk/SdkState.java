package sdk;

import config2.DefaultValueMode;

/** Run-time switches of the config SDK. */
public final class SdkState {

    /** ALWAYS_RETURN_DEFAULT_VALUE makes every config read answer the caller's default. */
    public static volatile DefaultValueMode valueMode = DefaultValueMode.NONE;

    private SdkState() {
    }
}
