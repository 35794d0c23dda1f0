/*
 * Finishes itself as soon as it is created and again whenever a new intent arrives, without
 * reading the intent or showing any content.
 */
package com.soltarex.dooo0t.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        finish()
    }
}
