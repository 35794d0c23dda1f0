/*
 * Returns the session token, user ID, nickname and avatar to the page. The user ID comes from the
 * Gson-parsed UserAuthInfo JSON stored in the "_account_info" store. Missing profile data gives
 * empty strings, and any JSON error leaves handle uncaught.
 */
package com.soltarex.webview.jsbridge.handlers

import android.content.Context
import app.account.AccountStorage
import com.google.gson.Gson
import com.soltarex.common.account.data.UserAuthInfo
import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import org.json.JSONException
import org.json.JSONObject
import storage.CounterStore

/**
 * 获取用户信息处理器
 */
class GetUserInfoHandler(context: Context) : JsHandler {

    @Throws(JSONException::class)
    override fun handle(params: JSONObject?, callback: Callback) {
        val result = JSONObject()
        
        // sessionId: 从 Session 存储读取
        val sessionId = AccountStorage.getSessionToken()
        result.put("sessionId", sessionId)
        
        // userId: 从账户信息存储读取
        val accountInfoStore = CounterStore.open("_account_info")
        // An absent entry reads as "", which the next check treats as no user.
        val userAuthInfo = accountInfoStore.getString("_user_auth_info", "")
        val userId = if (userAuthInfo != null && userAuthInfo.isNotEmpty()) {
            val gson = Gson()
            // Malformed stored JSON makes Gson throw, and handle has no catch for it.
            val userAuth = gson.fromJson(userAuthInfo, UserAuthInfo::class.java)
            userAuth.userId
        } else {
            ""
        }
        result.put("userId", userId)
        
        // userName: 从用户信息读取
        val userName = AccountStorage.getUserInfo()?.info?.nickname ?: ""
        result.put("userName", userName)
        
        // avatar: 从用户信息读取
        val avatar = AccountStorage.getUserInfo()?.info?.avatar ?: ""
        result.put("avatar", avatar)
        
        callback.onSuccess(result)
    }
}
