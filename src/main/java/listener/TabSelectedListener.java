/*
 * Keeps the media pager in step with the tab strip. Selecting a tab moves the fragment's
 * ViewPager2 to that tab's position, or does nothing if the pager is null; reselection and
 * unselection are ignored.
 */
package listener;

import androidx.viewpager2.widget.ViewPager2;

import com.soltarex.album.select.core.MaterialSelectFragment;
import com.lorvodex.widgets.XYTabLayout;

public final class TabSelectedListener implements XYTabLayout.OnTabSelectedListener {
    public final MaterialSelectFragment fragment;

    public TabSelectedListener(MaterialSelectFragment materialSelectFragment) {
        this.fragment = materialSelectFragment;
    }

    @Override
    public final void onTabReselected() {
    }

    @Override
    public final void onTabSelected(XYTabLayout.Tab tab) {
        ViewPager2 viewPager2 = this.fragment.mediaPager;
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(tab.position);
        }
    }

    @Override
    public final void onTabUnselected() {
    }
}
