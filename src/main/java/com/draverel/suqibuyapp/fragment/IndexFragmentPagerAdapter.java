/*
 * Supplies a four-page pager whose fragments are built once in the constructor and kept in public
 * fields. The pager asks getCount for the page total and getItem for each position, and getItem
 * returns the stored instance for that position. The two lifecycle overrides only delegate to the
 * superclass.
 */
package com.draverel.suqibuyapp.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class IndexFragmentPagerAdapter extends FragmentPagerAdapter {
    public IndexFragmentDaigou daigouFragment = null;;
    public IndexFragmentDaishou daishouFragment = null;;
    public IndexFragmentPinyou pinyouFragment = null;;
    public IndexFragmentMe meFragment = null;;

    public IndexFragmentPagerAdapter(FragmentManager fm) {
        super(fm);

        this.daigouFragment = new IndexFragmentDaigou();
        this.daishouFragment = new IndexFragmentDaishou();
        this.pinyouFragment = new IndexFragmentPinyou();
        this.meFragment = new IndexFragmentMe();
    }

    @Override
    public int getCount() {
        // Must match the four cases in getItem, since a larger count would make getItem return
        // null.
        return 4;
    }

    @Override
    public Fragment getItem(int i) {
        // Page order differs from field order: page 0 is the daishou fragment and page 1 the
        // daigou fragment.
        switch (i) {
            case 0:
                return daishouFragment;
            case 1:
                return daigouFragment;
            case 2:
                return pinyouFragment;
            case 3:
                return meFragment;
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
