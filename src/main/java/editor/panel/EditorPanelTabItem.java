/*
 * Holds one editor panel tab: the panel value, its title resource id and whether it is selected.
 * Equality and hashing are by value over all three fields.
 */
package editor.panel;

import kotlin.jvm.internal.Intrinsics;

import app.hash.HashUtils;

public final class EditorPanelTabItem<T> {
    public final boolean selected;
    public final int titleRes;
    public final T panel;

    public EditorPanelTabItem(int resId, boolean isSelected, Enum child) {
        // Any Enum is accepted and cast to T without a check, so a wrong type argument only fails
        // later, where panel is read as T.
        this.panel = (T) child;
        this.titleRes = resId;
        this.selected = isSelected;
    }

    @Override
    public final boolean equals(Object object2) {
        if (this == object2) {
            return true;
        }
        if (!(object2 instanceof EditorPanelTabItem)) {
            return false;
        }
        EditorPanelTabItem tabItem = (EditorPanelTabItem)object2;
        // areEqual compares panels null-safely, so two items with null panels can still be equal
        // here.
        if (!Intrinsics.areEqual(this.panel, tabItem.panel)) {
            return false;
        }
        if (this.titleRes != tabItem.titleRes) {
            return false;
        }
        return this.selected == tabItem.selected;
    }

    @Override
    public final int hashCode() {
        // The same three fields that equals compares feed the hash, so equal items hash alike.
        int n = HashUtils.combine(this.titleRes, this.panel.hashCode() * 31, 31);
        return n + Boolean.hashCode(this.selected);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("EditorPanelTabItem(panel=");
        stringBuilder.append(this.panel);
        stringBuilder.append(", titleRes=");
        stringBuilder.append(this.titleRes);
        stringBuilder.append(", selected=");
        return HashUtils.build(stringBuilder, this.selected, ")");
    }
}
