/*
 * Produces one value per kind when invoked: constants, fresh Paint or Gson objects, device and ROM
 * checks, and a choice between two strategies. Kind 0 instead reports a failed image save, and
 * kind 8 runs once the tasks that were queued until privacy consent. Kinds that only act, and so
 * break out of the switch, return Unit.
 */
package app.album.decode;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;

import com.google.gson.Gson;

import app.account.AccountGlobals;
import app.toast.ToastHelper;
import app.ui2.FallbackStrategy;
import app.ui2.PreferredStrategy;
import app.ui2.RomUtil;
import storage.CounterStore;
import log.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;

    public ValueSupplier(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Logger2.error("ChatImagePreviewBottomBar", "图片保存失败");
                ToastHelper.showText("保存失败");
                break;
            case 1:
                return Boolean.TRUE;

            case 2:
                return kotlin.Unit.INSTANCE;

            case 3:
                // Uses the fallback whenever the preferred strategy reports that it is
                // unavailable.
                return !PreferredStrategy.isAvailable() ? FallbackStrategy.INSTANCE : PreferredStrategy.INSTANCE;

            case 4:
                return RomUtil.isRomType("MIUI");

            case 5:
                return RomUtil.isRomType("FLYME");

            case 6:
                // Matches a substring of the lowercased manufacturer name, so any name that
                // contains it counts.
                return kotlin.text.StringsKt.contains(Build.MANUFACTURER.toLowerCase(Locale.getDefault()), "samsung", false);

            case 7:
                return new Paint();

            case 8:
                // The agree counter is incremented on every call, before the duplicate check, so
                // repeated calls are still counted.
                CounterStore.of("_app_privacy_key").increment("_app_privacy_agree_info");
                final List<Function0> tasksToExecute;
                synchronized (AccountGlobals.lock) {
                    // 检查是否已经执行过，防止重复
                    if (!AccountGlobals.initialized.compareAndSet(false, true)) {
                        Logger2.debug("PrivacyChecker", "隐私同意回调已执行过，跳过重复执行");
                        // 不执行任何操作
                        break;
                    }
                    // 在锁内获取副本，防止列表在执行期间被修改
                    tasksToExecute = new ArrayList<>(AccountGlobals.pendingTasks);
                    // Because the list is cleared under the lock, a task queued after this point
                    // is not part of this batch.
                    AccountGlobals.pendingTasks.clear();
                }
                Logger2.debug("PrivacyChecker", "用户同意隐私，开始执行 " + tasksToExecute.size() + " 个等待的回调");
                // 执行等待的回调（每个只执行一次）
                int taskIndex = 0;
                // Tasks run outside the lock, so callbacks never hold it; an Exception from one
                // task is logged and the loop moves on to the next.
                for(Function0 task : tasksToExecute) {
                    Logger2.debug("PrivacyChecker", "执行第 " + (++taskIndex) + " 个等待的回调");

                    try {
                        task.invoke();
                    } catch (Exception e) {
                        Logger2.errorThrowable("PrivacyChecker", "执行隐私同意回调时发生异常", e);
                    }
                }

                Logger2.debug("PrivacyChecker", "所有等待的回调执行完成");
                break;
            case 9:
                return kotlin.Unit.INSTANCE;
            case 10:
                return kotlin.Unit.INSTANCE;
            case 11:
                return kotlin.Unit.INSTANCE;
            case 12:
                return kotlin.Unit.INSTANCE;
            case 13:
                return kotlin.Unit.INSTANCE;
            case 14:
                return kotlin.Unit.INSTANCE;
            case 15:
                return kotlin.Unit.INSTANCE;
            case 16:
                return kotlin.Unit.INSTANCE;
            case 17:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // DST_OUT keeps the destination only where this paint's source is transparent, so
                // drawing with it clears pixels in proportion to the paint's alpha.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                return paint;

            case 18:
                return kotlin.Unit.INSTANCE;

            default:
                // Each call with any other kind creates a new Gson instance.
                return new Gson();
        }
        // Reached only by kinds 0 and 8, which break out of the switch instead of returning.
        return kotlin.Unit.INSTANCE;
    }
}
