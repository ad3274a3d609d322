/*
 * Supplies a two-page ViewPager with tab fragments built once in the constructor, so getItem
 * returns the same two instances every time. Page titles are looked up in the titles array by
 * position.
 */
package com.draverel.suqibuyapp.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class zhuanYunTabFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by position in getPageTitle, so its order must match PAGE_ONE and PAGE_TWO.
     */
    public String titles[] = new String[] {"我的转运", "发货管理" };

    public tabZhuanYunFragment zhuanYunFragment = null;;
    public tabFaHuoFragment faHuoFragment = null;;

    public zhuanYunTabFragmentPagerAdapter(FragmentManager fm) {
        super(fm);

        this.zhuanYunFragment = new tabZhuanYunFragment();
        this.faHuoFragment = new tabFaHuoFragment();
    }

    // 0-我的转运 1-发货管理
    public static final int PAGE_ONE = 0;
    public static final int PAGE_TWO = 1;


    @Override
    public int getCount() {
        // Fixed at 2, matching the titles length and the two fragment fields.
        return 2;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case PAGE_ONE:
                return  this.zhuanYunFragment;
            case PAGE_TWO:
                return  this.faHuoFragment;

        }
        // Any index other than 0 or 1 also gets the second page's fragment.
        return this.faHuoFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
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
