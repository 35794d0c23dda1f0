/*
 * Lists the three panel tabs in declaration order, each with the string resource id of its title.
 * entries is built once from values(), so every caller reads one shared, fixed list.
 */
package app.ascii.sticker;

import com.soltarex.dooo0t.R;

import kotlin.enums.EnumEntries;

public enum PanelTab {
    MATERIAL(R.string.i18_jar_compose_materiallibrary),
    FILTER(R.string.i18_jar_compose_filter),
    LAYER(R.string.i18_jar_compose_layers);

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int titleResId;

    private PanelTab(int titleResId) {
        this.titleResId = titleResId;
        }

    public static EnumEntries<PanelTab> getEntries() {
        return entries;
        }

    public final int getTitleResId() {
        return this.titleResId;
        }
    }
