/*
 * Holds remote config values that are evaluated lazily. Each Lazy wraps a singleton Function0 that
 * reads one key with a default, so the first access to a field fetches and caches the value and
 * later accesses reuse it. The boolean flags default to true, except GLES3, which defaults to
 * false. The biz-name list defaults to a fresh empty list.
 */
package app.json.tokens;

import config.ConfigManager;
import config.ConfigStore;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class PredyConfigs {

    /**
     * Kotlin's lazy() defaults to synchronized mode, so each invoke runs at most once even under
     * concurrent first reads. An exception thrown by invoke leaves the value uninitialized, and
     * the next access retries.
     */
    public static final Lazy msaaEnable = kotlin.LazyKt.lazy(MsaaEnableFlag.instance);
    public static final Lazy gles3Enable = kotlin.LazyKt.lazy(Gles3EnableFlag.instance);
    public static final Lazy newPreload = kotlin.LazyKt.lazy(NewPreloadFlag.instance);
    public static final Lazy preloaderBizNames = kotlin.LazyKt.lazy(PreloaderBizNamesFlag.instance);
    /**
     * Assigned in the static block after the preloader lazy is created, not inline like the fields
     * above.
     */
    public static final Lazy newStatistics;

    static {
        // The preloader config lazy is created but not kept.
        kotlin.LazyKt.lazy(PreloaderConfigJson.instance);
        newStatistics = kotlin.LazyKt.lazy(NewStatisticsFlag.instance);
    }

    public static final class NewStatisticsFlag extends Lambda implements Function0 {
        public static final NewStatisticsFlag instance = new NewStatisticsFlag();
        public NewStatisticsFlag() { super(0); }

        @Override
        public final Object invoke() {
            // Passes Boolean.TYPE, the primitive boolean class, as the type, where the other
            // boolean flags pass a Type from a token object.
            return (Boolean) ConfigStore.manager.getNonNullValue(
                    "android_predy_new_statistics",
                    Boolean.TYPE,
                    Boolean.TRUE);
        }
    }

    public static final class Gles3EnableFlag extends Lambda implements Function0 {
        public static final Gles3EnableFlag instance = new Gles3EnableFlag();
        public Gles3EnableFlag() { super(0); }

        @Override
        public final Object invoke() {
            ConfigManager manager = ConfigStore.manager;
            String key = "android_predy_gles3_enable";
            Type type = new BooleanTypeToken().getType();
            // Default is false, so this is the one boolean flag here that starts off.
            Boolean def = Boolean.FALSE;
            Object value = manager.getNonNullValue(key, type, def);
            return (Boolean) value;
        }
    }

    public static final class MsaaEnableFlag extends Lambda implements Function0 {
        public static final MsaaEnableFlag instance = new MsaaEnableFlag();
        public MsaaEnableFlag() { super(0); }

        @Override
        public final Object invoke() {
            ConfigManager manager = ConfigStore.manager;
            String key = "android_predy_msaa_enable";
            Type type = new BooleanFlagTypeToken().getType();
            // Default is true.
            Boolean def = Boolean.TRUE;
            Object value = manager.getNonNullValue(key, type, def);
            return (Boolean) value;
        }
    }

    public static final class NewPreloadFlag extends Lambda implements Function0 {
        public static final NewPreloadFlag instance = new NewPreloadFlag();
        public NewPreloadFlag() { super(0); }

        @Override
        public final Object invoke() {
            ConfigManager manager = ConfigStore.manager;
            String key = "android_predy_using_new_preload";
            Type type = new BooleanOptionTypeToken().getType();
            Boolean def = Boolean.TRUE;
            Object value = manager.getNonNullValue(key, type, def);
            return (Boolean) value;
        }
    }

    public static final class PreloaderBizNamesFlag extends Lambda implements Function0 {
        public static final PreloaderBizNamesFlag instance = new PreloaderBizNamesFlag();
        public PreloaderBizNamesFlag() { super(0); }

        @Override
        public final Object invoke() {
            ConfigManager manager = ConfigStore.manager;
            String key = "android_predy_preloader_biz_names";
            Type type = new StringListTypeToken().getType();
            // The default handed over is a new empty list, so the value is a list object rather
            // than null.
            ArrayList def = new ArrayList();
            Object value = manager.getNonNullValue(key, type, def);
            return (ArrayList) value;
        }
    }

    public static final class PreloaderConfigJson extends Lambda implements Function0 {
        public static final PreloaderConfigJson instance = new PreloaderConfigJson();
        public PreloaderConfigJson() { super(0); }

        /**
         * The fallback "{}" is an empty JSON object, so parsers always get valid JSON.
         */
        @Override
        public final Object invoke() {
            ConfigStore holder = ConfigStore.INSTANCE;
            String key = "predy_preloader_config";
            Class clazz = String.class;
            // Goes through ConfigStore.INSTANCE.getValue with a plain String class, unlike the
            // other lookups, which call getNonNullValue on ConfigStore.manager.
            Object value = holder.getValue(key, clazz, "{}");
            return (String) value;
        }
    }
}
