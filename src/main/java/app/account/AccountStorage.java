/*
 * Reads the signed-in account from the "_account_info" store, where the auth info and the user
 * info are each kept as a JSON string and decoded with Gson. Each getter reads and parses the
 * stored value again on every call.
 */
package app.account;

import com.google.gson.Gson;
import com.soltarex.common.account.data.UserAuthInfo;
import com.soltarex.common.account.data.UserInfo;

import java.util.concurrent.CopyOnWriteArrayList;

import storage.CounterStore;

public final class AccountStorage {
    static {
        new CopyOnWriteArrayList<>();
    }

    public static String getSessionToken() {
        String jsonString;
        jsonString = CounterStore.of("_account_info").getString("_user_auth_info", "");
        if (jsonString != null && jsonString.length() != 0) {
            // A non-empty value is parsed outside any try, so malformed JSON throws here rather
            // than returning "" as getUserInfo's null path does.
            return new Gson().fromJson(jsonString, UserAuthInfo.class).getSession();
        }
        return "";
    }

    public static UserInfo getUserInfo() {
        String jsonString;
        UserInfo userInfo;
        jsonString = CounterStore.of("_account_info").getString("_user_user_info", "");
        if (jsonString != null) {
            if (jsonString.length() == 0) {
                return null;
            }
        } else {
            return null;
        }

        // A parse failure gives null, the same result as a missing or empty value.
        try {
            userInfo = new Gson().fromJson(jsonString, UserInfo.class);
        } catch (Exception e) {
            userInfo = null;
        }

        return userInfo;
    }
}
