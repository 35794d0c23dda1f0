/*
 * Startup task that, depending on mode, either writes the app profile through ProfileInstaller or
 * builds the router's route table. To build the table, it calls addRoute on each RouterMap class
 * in turn. It loads and initialises provider modules unless TheRouterServiceProvideInjecter.asm is
 * set, then sets PacketWriter.routeMapInitialized. It then merges route items read from the
 * therouter/routeMap.json asset into PacketWriter. It ends by dispatching an IntentHelper task
 * through TaskDispatcher.
 */
package app.startup;

import a.RouterMap__TheRouter__1790613701;
import a.RouterMap__TheRouter__487178892;
import a.RouterMap__TheRouter__775976399;
import a.RouterMap__TheRouter__966620227;
import a.RouterMap__TheRouter__980311853;
import a.TheRouterServiceProvideInjecter;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.profileinstaller.ProfileInstaller;

import com.therouter.router.RouteItem;

import app.device.MediaHelper;
import app.jsbridge.handlers.IntentHelper;

import providers.ProviderLoader;

import routes.PacketWriter;
import routes.RenderResult;
import routes.RouteItemListToken;
import routes.RouteModule;
import routes.TransportContext;

import tasks.TaskDispatcher;

import com.lorvodex.utils.XYUtilsCenter;
import kotlin.io.CloseableKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.List;

public final class RouteMapInitializer implements Runnable {
    /**
     * A value of 0 selects profile writing; any other value builds the route map.
     */
    public final int mode;
    public final Context context;

    public RouteMapInitializer(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ProfileInstaller.writeProfile(context);
                return;
            default:
                Context context = this.context;
                RenderResult<RouteItem> routeMap = PacketWriter.routeMap;
                MediaHelper.logDebug("RouteMap", "will be add route map from：" + " initDefaultRouteMap()");
                // Each addRoute call has its own try, so a Throwable from one class is only
                // printed and the remaining classes still register their routes.
                try {
                    RouterMap__TheRouter__1790613701.addRoute();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                try {
                    RouterMap__TheRouter__487178892.addRoute();
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
                try {
                    RouterMap__TheRouter__775976399.addRoute();
                } catch (Throwable th3) {
                    th3.printStackTrace();
                }
                try {
                    RouterMap__TheRouter__966620227.addRoute();
                } catch (Throwable th4) {
                    th4.printStackTrace();
                }
                try {
                    RouterMap__TheRouter__980311853.addRoute();
                } catch (Throwable th5) {
                    th5.printStackTrace();
                }
                // Provider modules are loaded and initialised only when asm is false, and each
                // module's init runs in the order ProviderLoader.modules yields them.
                if (!TheRouterServiceProvideInjecter.asm) {
                    ProviderLoader.load(context);
                    for (RouteModule module : ProviderLoader.modules) {
                        module.init();
                    }
                }
                // The flag is set before the asset entries are merged, so it stays true even if
                // reading the asset fails below.
                PacketWriter.routeMapInitialized = true;
                try {
                    Context appContext = XYUtilsCenter.application;
                    Resources resources;
                    AssetManager assets;
                    InputStream open;
                    // If the application, its resources or its assets are null, open stays null
                    // and the InputStreamReader constructor throws NullPointerException, which the
                    // outer Exception catch handles like any other read failure.
                    if (appContext != null && (resources = appContext.getResources()) != null
                            && (assets = resources.getAssets()) != null) {
                        open = assets.open("therouter/routeMap.json");
                    } else {
                        open = null;
                    }
                    InputStreamReader reader = new InputStreamReader(open, Charset.forName("UTF-8"));
                    try {
                        BufferedReader bufferedReader = new BufferedReader(reader);
                        try {
                            StringBuilder builder = new StringBuilder();
                            String line;
                            // readLine strips line endings, so a newline is appended after each
                            // line; an empty asset gives an empty string, and the isEmpty check
                            // then skips parsing.
                            while ((line = bufferedReader.readLine()) != null) {
                                builder.append(line);
                                builder.append("\n");
                            }
                            String json = builder.toString();
                            MediaHelper.logDebug("RouteMap", "will be add route map from assets: " + json);
                            if (!TextUtils.isEmpty(json)) {
                                // Gson parses the text as a list using the type from
                                // RouteItemListToken, and each item is passed to
                                // PacketWriter.addRouteItem in list order.
                                Collection collection = (Collection) (List) PacketWriter.gson.fromJson(json,
                                        new RouteItemListToken().getType());
                                if (!collection.isEmpty()) {
                                    for (RouteItem item : (Collection<RouteItem>) collection) {
                                        PacketWriter.addRouteItem(item);
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            // close the buffered reader, keeping the original failure
                            CloseableKt.closeFinally(bufferedReader, th);
                            // After the reader is closed, the rethrown failure reaches the outer
                            // catch, which closes the InputStreamReader too; an Exception ends in
                            // the logging handler, while an Error escapes run.
                            throw th;
                        }
                        CloseableKt.closeFinally(bufferedReader, null);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(reader, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(reader, null);
                } catch (Exception e) {
                    // A failure to open, read or parse the asset is only logged, so startup still
                    // goes on to the dispatch below.
                    new TransportContext(e);
                    MediaHelper.logRouter("RouteMap", "initRouteMap InputStreamReader error");
                }
                // The IntentHelper task is dispatched whether or not the asset merge succeeded.
                TaskDispatcher.dispatch(new IntentHelper(1));
                return;
        }
    }
}
