/*
 * Holds one SharedHelper, created once when this class is initialized.
 */
package callbacks;

import shared.SharedHelper;

public final class SharedHelperHolder {
    public static final SharedHelper SHARED_HELPER = new SharedHelper();
}
