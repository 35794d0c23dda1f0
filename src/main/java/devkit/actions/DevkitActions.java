/*
 * Builds the developer-kit action rows for the APM and UBT tracking sections and holds the
 * log-detail labels they show. Each builder method returns three actions in the same order: a
 * log-printing switch, a click row for log detail, and a test-upload switch. Each row gets its own
 * new listener instance, so nothing is shared between rows or between calls.
 */
package devkit.actions;

import app.ascii.sticker.EditorHelpers;

import com.lorvodex.devkit.ActionChangedListener;
import com.lorvodex.devkit.action.ClickDevkitAction;
import com.lorvodex.devkit.action.SwitchDevkitAction;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;
public final class DevkitActions {

    /**
     * Detail-level labels keyed 0, 1 and 2; the builders read only key 0.
     */
    public static final HashMap<Integer, String> LOG_LEVELS = kotlin.collections.MapsKt.hashMapOf(
            new Pair<>(0, "精简版"),
            new Pair<>(1, "常规版"),
            new Pair<>(2, "详细版")
    );

    public static final HashMap getLogLevels() {
        return LOG_LEVELS;
    }

    /**
     * Two static factories, one per tracking section, that share the same layout.
     */
    public static final class ActionBuilder {

        /**
         * Returns a new list on each call, so callers may change it freely; both switches start
         * off through the string "false".
         */
        public static ArrayList buildApmActions() {
            ArrayList actions = new ArrayList<>();
            actions.add(new SwitchDevkitAction("APM埋点", "打印日志 （实时生效）", String.valueOf(false), (ActionChangedListener) new ApmLogSwitchListener()));
            // Row text is built from the key-0 label, so the row first shows the least detailed
            // level.
            String text = EditorHelpers.appendAll(new StringBuilder("日志详细程度 ："), (String) DevkitActions.getLogLevels().get(0), "（点击切换 + 实时生效）");
            actions.add(new ClickDevkitAction("APM埋点", text, "true", (ActionChangedListener) new LogLevelClickListener()));
            actions.add(new SwitchDevkitAction("APM埋点", "上报到测试链路 （冷启生效）", String.valueOf(false), (ActionChangedListener) new ApmUploadTestListener()));
            return actions;
        }

        /**
         * Same three rows as the APM builder, under the UBT section title and with the UBT
         * listeners.
         */
        public static ArrayList buildUbtActions() {
            ArrayList actions = new ArrayList<>();
            actions.add(new SwitchDevkitAction("UBT埋点", "打印日志 （实时生效）", String.valueOf(false), (ActionChangedListener) new UbtLogSwitchListener()));
            String text = EditorHelpers.appendAll(new StringBuilder("日志详细程度 ："), (String) DevkitActions.getLogLevels().get(0), "（点击切换 + 实时生效）");
            actions.add(new ClickDevkitAction("UBT埋点", text, "true", (ActionChangedListener) new UbtLogLevelListener()));
            actions.add(new SwitchDevkitAction("UBT埋点", "上报到测试链路 （冷启生效）", String.valueOf(false), (ActionChangedListener) new UbtUploadTestListener()));
            return actions;
        }
    }
}
