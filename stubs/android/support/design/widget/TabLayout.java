// Stand-in for the design library's TabLayout (not served): a row of clickable tabs, optionally bound to a ViewPager.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public static final int MODE_FIXED = 1;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public final class Tab {
        private final TextView view = new TextView(getContext());
        private int position;

        Tab() {
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            Tab old = selected;
            selected = this;
            if (old != null) {
                old.view.setSelected(false);
            }
            view.setSelected(true);
            for (OnTabSelectedListener listener : listeners) {
                if (old == this) {
                    listener.onTabReselected(this);
                    continue;
                }
                if (old != null) {
                    listener.onTabUnselected(old);
                }
                listener.onTabSelected(this);
            }
        }
    }

    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (tabLayout.selected != tabLayout.getTabAt(position)) {
                tabLayout.getTabAt(position).select();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    // tabs always share the width equally (fixed mode)
    public void setTabMode(int mode) {
    }

    /**
     * Listeners pile up here; the library's setOnTabSelectedListener replaces the listener set by
     * its previous call.
     */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (setSelected) {
            tab.select();
        }
    }

    public Tab getTabAt(int index) {
        // An index out of range throws here, where the library's getTabAt returns null.
        return tabs.get(index);
    }

    /**
     * The library removes existing tabs before adding the adapter's pages; here they are appended
     * after any tabs already present.
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        listeners.add(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
        viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            addTab(newTab().setText(viewPager.getAdapter().getPageTitle(i)), i == viewPager.getCurrentItem());
        }
    }
}
