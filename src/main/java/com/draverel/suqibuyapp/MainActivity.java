/*
 * First-launch guide: a four-page ViewPager of slide images with a row of indicator dots, and an
 * enter button that appears on the last page and leads to LoadingActivity. A preference flag
 * records whether the guide has been shown; once it is false, launch starts LoadingActivity and
 * finishes this screen. Page swipes and indicator taps both go through selectIndicator, which
 * keeps currentPage, the disabled dot and the button visibility in step. A broadcast receiver
 * turns push-message intents into text passed to onPushMessage.
 */
package com.draverel.suqibuyapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jpush.android.api.InstrumentedActivity;

import com.draverel.suqibuyapp.utils.JPushUtil;
import com.draverel.suqibuyapp.utils.SystemBar;

import java.util.ArrayList;

public class MainActivity extends InstrumentedActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

	public ViewPager viewPager;

	// 引导图片资源
	public static final int[] slideImages = { R.drawable.slide_1, R.drawable.slide_2, R.drawable.slide_3, R.drawable.slide_4 };

	// 滑动图片数组
	public ArrayList<View> pageViews;

	// 指示器数组
	public ImageView[] indicators;

	// 记录当前选中位置
	public int currentPage;

	public Button enterButton;

	public boolean firstUse;

	public ViewPagerAdapter pagerAdapter;

	public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

	public static final String KEY_TITLE = "title";

	public static final String KEY_MESSAGE = "message";

	public static final String KEY_EXTRAS = "extras";

	public MessageReceiver messageReceiver;

	public final void onPushMessage(String message) {
	}

	/**
	 * Acts only on MESSAGE_RECEIVED_ACTION. The extras line is appended only when JPushUtil
	 * reports the extras non-empty.
	 */
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
				String messge = intent.getStringExtra(KEY_MESSAGE);
				String extras = intent.getStringExtra(KEY_EXTRAS);
				StringBuilder showMsg = new StringBuilder();
				showMsg.append("message : " + messge + "\n");
				if (!JPushUtil.isEmpty(extras)) {
					showMsg.append("extras : " + extras + "\n");
				}
				onPushMessage(showMsg.toString());
			}
		}
	}

	/**
	 * Creates a new receiver each call and registers it for MESSAGE_RECEIVED_ACTION with filter
	 * priority 1000.
	 */
	public void registerMessageReceiver() {
		messageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		filter.setPriority(1000);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		registerReceiver(messageReceiver, filter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		SystemBar.initSystemBar(this);

		setContentView(R.layout.activity_main);

		SharedPreferences preferences = getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
		// The default is true, so a fresh install sees the guide.
		firstUse = preferences.getBoolean("isFirstUse", true);
		if (!firstUse) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, LoadingActivity.class);
			startActivity(intent);
			MainActivity.this.finish();
		}
		// Written as false on every launch, so the guide appears only on the first one. commit()
		// writes synchronously.
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isFirstUse", false);
		editor.commit();

		enterButton = (Button) this.findViewById(R.id.button);
		enterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadingActivity();
			}
		});
		// initViewPager must run first, because it creates pageViews and the adapter that
		// initPages fills and attaches.
		initViewPager();
		initPages();
	}

	public final void initViewPager() {
		pageViews = new ArrayList<View>();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pagerAdapter = new ViewPagerAdapter(pageViews);
	}

	/**
	 * 初始化滑动页面
	 */
	public final void initPages() {

		ImageView slideImage;

		// One LayoutParams instance is shared by all slide views, each filling the pager.
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		for (int i = 0; i < slideImages.length; i++) {
			slideImage = new ImageView(this);
			slideImage.setLayoutParams(mParams);
			slideImage.setImageResource(slideImages[i]);

			// The first two pages get their own background colours, and the rest share a third.
			if (i == 0) {
				slideImage.setBackgroundColor(Color.parseColor("#007fce"));
			} else if (i == 1) {
				slideImage.setBackgroundColor(Color.parseColor("#4bbbab"));
			} else {
				slideImage.setBackgroundColor(Color.parseColor("#fcfcfc"));
			}

			pageViews.add(slideImage);
		}

		// Attached only after all four views are in pageViews.
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);

		initIndicators();
	}

	/**
	 * Takes the first four children of the indicator layout, so that layout must hold at least
	 * that many ImageViews. Each dot is tagged with its page index for onClick. Enabled means
	 * unselected, so page 0 starts with its dot disabled.
	 */
	public final void initIndicators() {

		LinearLayout mIndicatorsLayout = (LinearLayout) findViewById(R.id.ll);
		indicators = new ImageView[slideImages.length];
		for (int i = 0; i < slideImages.length; i++) {
			indicators[i] = (ImageView) mIndicatorsLayout.getChildAt(i);
			indicators[i].setEnabled(true);
			indicators[i].setOnClickListener(this);
			indicators[i].setTag(i);
		}

		currentPage = 0;
		indicators[currentPage].setEnabled(false);
	}

	public final void selectIndicator(int pageIndex) {
		// Out-of-range and repeated selections are ignored, so a second call for the same page
		// cannot flip the dots back.
		if (pageIndex < 0 || pageIndex > slideImages.length - 1 || currentPage == pageIndex) {
			return;
		}
		indicators[pageIndex].setEnabled(false);
		indicators[currentPage].setEnabled(true);

		Button button = (Button) (this.findViewById(R.id.button));

		System.out.println("position: " + pageIndex);
		System.out.println("pics.length: " + slideImages.length);

		// For example, moving from page 2 to 3 disables dot 3, re-enables dot 2 and shows the
		// enter button; returning to page 2 hides the button again.
		if (pageIndex == slideImages.length - 1) {
			System.out.println("View.VISIBLE: " + pageIndex);
			button.setVisibility(View.VISIBLE);
		} else {
			button.setVisibility(View.GONE);
		}

		currentPage = pageIndex;
	}

	public final void setPage(int pageIndex) {
		// Indices outside 0 to 3 are ignored.
		if (pageIndex >= 0 && pageIndex < slideImages.length) {
			viewPager.setCurrentItem(pageIndex);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		selectIndicator(arg0);
	}

	@Override
	public void onClick(View v) {
		// The tag set in initIndicators gives the page. setPage can itself raise onPageSelected,
		// and whichever selectIndicator call comes second returns early because currentPage
		// already matches.
		int position = (Integer) v.getTag();
		setPage(position);
		selectIndicator(position);
	}

	public final void startLoadingActivity() {
		Intent intent = new Intent();
		intent.setClass(MainActivity.this, LoadingActivity.class);
		startActivity(intent);
		// Finishes so that going back from LoadingActivity does not return to the guide.
		finish();
	}

}
