// Stand-in for the sign-in service's screen, route dooo0t://login/select (the account service is not
// rebuilt here): signs a local user in by writing the records AccountStorage reads (_user_auth_info
// with a sid, and _user_user_info) and finishes. It shows nothing and asks for nothing.
package com.soltarex.account.login;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.soltarex.common.account.data.LocationInfo;
import com.soltarex.common.account.data.UserAuthInfo;
import com.soltarex.common.account.data.UserBaseInfo;
import com.soltarex.common.account.data.UserInfo;

import java.util.UUID;

import storage.CounterStore;

public final class LocalSignInActivity extends Activity {
    public static final String NICKNAME = "Local user";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = UUID.randomUUID().toString();
        Gson gson = new Gson();
        CounterStore store = CounterStore.of("_account_info");
        store.putString("_user_auth_info", gson.toJson(new UserAuthInfo("local-" + id, "local-" + id, false)));
        UserBaseInfo info = new UserBaseInfo(NICKNAME, "", 0, 0, new LocationInfo(), new LocationInfo());
        store.putString("_user_user_info", gson.toJson(new UserInfo(info, null, null)));
        finish();
    }
}
