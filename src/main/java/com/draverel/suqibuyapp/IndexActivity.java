/*
 * Host screen with a swipeable ViewPager whose pages come from IndexFragmentPagerAdapter, above a
 * RadioGroup of tab buttons. Tapping the child at index i moves the pager to page i. Every page
 * change checks the radio button with the same index, so swiping and tapping keep the two in step.
 */
package com.draverel.suqibuyapp;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.draverel.suqibuyapp.fragment.IndexFragmentPagerAdapter;
import com.draverel.suqibuyapp.utils.SystemBar;

/**
 * 首页：代收、代购、拼邮、我的 四个标签页
 */
public class IndexActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    public ViewPager viewPager;
    public RadioGroup tabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The system bar is set up before setContentView here, while other screens call it after.
        SystemBar.initSystemBar(this);
        setContentView(R.layout.activity_index);

        viewPager = (ViewPager) findViewById(R.id.index_pager);
        tabs = (RadioGroup) findViewById(R.id.index_tabs);
        viewPager.setAdapter(new IndexFragmentPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(this);
        // Links tabs to pages by index, so the RadioGroup needs one RadioButton child per pager
        // page and in the same order.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // A final copy of i is kept so each anonymous listener captures its own page index
            // rather than the loop variable.
            final int page = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
        }
        // Checks the first tab by hand for the starting page, since the pager shows page 0 without
        // this listener being called for it.
        onPageSelected(0);
    }

    /**
     * Casts the child at the same index to RadioButton, so every child of the group must be a
     * RadioButton. Checking it unchecks the others in the group.
     */
    @Override
    public void onPageSelected(int position) {
        ((RadioButton) tabs.getChildAt(position)).setChecked(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
