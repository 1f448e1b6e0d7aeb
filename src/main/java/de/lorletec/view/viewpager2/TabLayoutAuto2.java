package de.lorletec.view.viewpager2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The tab row over a ViewPager2 whose tab titles come from the pager's adapter.
 */
public class TabLayoutAuto2 extends TabLayout {

    public TabLayoutAuto2(Context context) {
        super(context);
    }

    public TabLayoutAuto2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Names the tab of each page.
     */
    public interface TabBinder {
        void configureTab(TabViewHolder holder, int position);
    }

    public interface TabConfigurationStrategy {
        void onConfigureTab(Tab tab, int position);
    }

    /**
     * One tab of this row, as the binders and strategies see it.
     */
    public static class Tab {
        public final TabLayout.Tab tab;

        Tab(TabLayout.Tab tab) {
            this.tab = tab;
        }

        public Tab setText(int resId) {
            tab.setText(resId);
            return this;
        }

        public Tab setText(CharSequence text) {
            tab.setText(text);
            return this;
        }
    }

    /**
     * The tab handed to a TabBinder.
     */
    public static class TabViewHolder extends Tab {
        TabViewHolder(TabLayout.Tab tab) {
            super(tab);
        }
    }

    /**
     * Keeps one tab per page of the pager's adapter, also when pages are inserted or removed
     * later, and names each through the binder.
     */
    public void setupWithPager(ViewPager2 pager, TabBinder binder, boolean smoothScroll) {
        new TabLayoutMediator(this, pager, true, smoothScroll,
                (tab, position) -> binder.configureTab(new TabViewHolder(tab), position)).attach();
    }

    /**
     * One tab per page of the pager, named by the strategy.
     */
    public void attachViewPager(ViewPager2 pager, TabConfigurationStrategy strategy) {
        new TabLayoutMediator(this, pager,
                (tab, position) -> strategy.onConfigureTab(new Tab(tab), position)).attach();
    }
}
