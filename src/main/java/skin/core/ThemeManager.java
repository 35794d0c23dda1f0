package skin.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.xhstheme.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import skin.attr.AttrValue;
import skin.attr.SkinInfo;
import skin.view.SkinHandler;

/**
 * The skin in force and the things that follow it. Skin 0 is the default skin (no resource
 * suffix), skin 1 the night skin (suffix "night"). Views record their skinnable attributes in the
 * tag R.id.xhs_theme_skin_value (attribute name to AttrValue); applySkin hands each one to the
 * handler registered for its attribute name.
 */
public final class ThemeManager {

    /** An activity that follows the skin. */
    public interface SkinObserver {
    }

    /** A drawer that follows the skin. */
    public interface SkinChangeListener {
    }

    public static final SkinInfo DEFAULT_SKIN = new SkinInfo(0, "");
    public static final SkinInfo NIGHT_SKIN = new SkinInfo(1, "night");

    private static volatile ThemeManager instance;

    public final List<WeakReference<Activity>> activities = new CopyOnWriteArrayList<>();
    public final List<WeakReference<SkinObserver>> observers = new CopyOnWriteArrayList<>();
    public final List<WeakReference<SkinChangeListener>> listeners = new CopyOnWriteArrayList<>();
    public final List<WeakReference<Object>> dialogs = new CopyOnWriteArrayList<>();
    /** Handlers by attribute name ("background", "textColor", ...). */
    public final Map<String, SkinHandler> handlers = new ConcurrentHashMap<>();
    public volatile SkinInfo skinInfo = DEFAULT_SKIN;
    public final Resources resources;
    private final String packageName;

    private ThemeManager(Context context) {
        this.resources = context.getResources();
        this.packageName = context.getPackageName();
    }

    /** The manager, or null before anyone made it with a context. */
    public static ThemeManager getInstance() {
        return instance;
    }

    public static ThemeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ThemeManager.class) {
                if (instance == null) {
                    instance = new ThemeManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The skin in force, or null before the manager exists. */
    public static SkinInfo currentTheme() {
        ThemeManager manager = instance;
        return manager == null ? null : manager.skinInfo;
    }

    /** The package whose resources hold the skinned variants: the app's own. */
    public String getResPackage(String resourceName) {
        return packageName;
    }

    public boolean containsActivity(Activity activity) {
        return contains(activities, activity);
    }

    public boolean isTracked(Object dialog) {
        return contains(dialogs, dialog);
    }

    public void removeObserver(SkinObserver observer) {
        remove(observers, observer);
    }

    public void removeSkinChangeListener(SkinChangeListener listener) {
        remove(listeners, listener);
    }

    /** Puts the skin of the index in force (1 = night, else default) and applies it to the view tree. */
    public void applySkin(int skinIndex, View root) {
        skinInfo = skinIndex == NIGHT_SKIN.getSkin_index() ? NIGHT_SKIN : DEFAULT_SKIN;
        if (root != null) {
            applyTo(root);
        }
    }

    @SuppressWarnings("unchecked")
    private void applyTo(View view) {
        Object tag = view.getTag(R.id.xhs_theme_skin_value);
        if (tag instanceof Map) {
            for (Map.Entry<String, AttrValue> entry : ((Map<String, AttrValue>) tag).entrySet()) {
                SkinHandler handler = handlers.get(entry.getKey());
                if (handler != null) {
                    handler.apply(this, view, entry.getKey(), entry.getValue());
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTo(group.getChildAt(i));
            }
        }
    }

    private static <T> boolean contains(List<WeakReference<T>> refs, Object item) {
        for (WeakReference<T> ref : refs) {
            if (ref.get() == item) {
                return true;
            }
        }
        return false;
    }

    private static <T> void remove(List<WeakReference<T>> refs, Object item) {
        for (WeakReference<T> ref : refs) {
            T value = ref.get();
            if (value == null || value == item) {
                refs.remove(ref);
            }
        }
    }
}
