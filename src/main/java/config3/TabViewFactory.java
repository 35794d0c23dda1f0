/*
 * Builds the view holder for one tab's content inside a parent ViewGroup and reports the tab type
 * it serves.
 */
package config3;

import android.view.ViewGroup;

import com.soltarex.album.select.ui.recyclerview.BaseViewHolder;

/**
 * 负责构建对应的 tab 内容
 */
public interface TabViewFactory {

    BaseViewHolder createViewHolder(ViewGroup parent);

    String getType();

}
