/*
 * Screen with two radio groups, one choosing a UBT log level and one an APM log level. Each group
 * gets its listener first, then its reduced option is checked and the other two options are
 * unchecked.
 */
package com.lorvodex.smarttracking.config

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.lorvodex.smarttracking.R
import com.lorvodex.xhstheme.arch.BaseActivity

class TrackLogLevelActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_track_log_level)

        setupToolBar("日志级别设置")

        // Sets the root view's top padding to the system status bar height, read from the
        // framework "status_bar_height" dimen. If that resource is not found, its id is 0 and the
        // top padding becomes 0.
        findViewById<View>(R.id.root_view)?.let { rootView ->
            val statusBarHeight = getResources().getIdentifier("status_bar_height", "dimen", "android").let { resId -> if (resId > 0) getResources().getDimensionPixelSize(resId) else 0 }
            rootView.setPadding(rootView.paddingLeft, statusBarHeight, rootView.paddingRight, rootView.paddingBottom)
        }

        // The listener is attached before the buttons are checked. Checking ubt_reduced can
        // therefore reach UbtLevelListener right away, since a RadioGroup reports a child button
        // becoming checked.
        findViewById<RadioGroup>(R.id.ubt_radioGroup)?.setOnCheckedChangeListener(UbtLevelListener)
        findViewById<RadioButton>(R.id.ubt_reduced)?.isChecked = true
        findViewById<RadioButton>(R.id.ubt_normal)?.isChecked = false
        findViewById<RadioButton>(R.id.ubt_detailed)?.isChecked = false

        findViewById<RadioGroup>(R.id.apm_radioGroup)?.setOnCheckedChangeListener(ApmLevelListener)
        findViewById<RadioButton>(R.id.apm_reduced)?.isChecked = true
        findViewById<RadioButton>(R.id.apm_normal)?.isChecked = false
        findViewById<RadioButton>(R.id.apm_detailed)?.isChecked = false
    }
}
