/*
 * A no-argument function whose result depends only on the kind fixed at construction. Kind 0
 * combines the cache directory with "/common", kind 1 reads a config flag, kinds 2 to 4 ask
 * RomUtil.isRomType about a named ROM, kind 5 reads a stored counter, kind 8 opens a privacy page
 * through an in-app webview route, and kind 11 returns a fixed string. Every other kind just
 * returns Unit.
 */
package app.media;

import app.ascii.sticker.EditorHelpers;

import com.soltarex.dooo0t.home.DotHomeActivity;

import config.ConfigStore;

import storage.CounterStore;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import routes.RouteRequest;

import app.ui2.RomUtil;

public final class IntentHelper implements Function0<Object> {
    public final int kind;

    public IntentHelper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EditorHelpers.appendTwoAndBuild(new StringBuilder(), StorageUtils.cacheDir, "/common");
            case 1:
                ConfigStore store = ConfigStore.INSTANCE;
                // A missing key reads as the FALSE default, and the unboxed result is boxed again
                // as the Object return value.
                return store.getValue("enable_xiao_mi_device_use_p3", Boolean.class, Boolean.FALSE).booleanValue();
            case 2:
                return RomUtil.isRomType("EMUI");
            case 3:
                return RomUtil.isRomType("OPPO");
            case 4:
                return RomUtil.isRomType("SMARTISAN");
            case 5:
                return CounterStore.getCount("collage_draft");
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                boolean splashShown = DotHomeActivity.splashShown;
                RouteRequest routeBuilder = new RouteRequest("dooo0t://webview");
                // The page address travels to the webview route as the "url" string extra.
                routeBuilder.extras.putString("url", "https://static.cdn.example/app/html/privacy.html");
                RouteRequest.open(routeBuilder, null, 3);
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return "mu3ic";
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            // Any unknown kind, negative ones included, ends here and returns Unit, as kinds 6, 7,
            // 9, 10 and 12 to 14 do.
            default:
                return Unit.INSTANCE;
        }
    }
}
