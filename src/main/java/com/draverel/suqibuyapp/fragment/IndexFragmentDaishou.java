/*
 * Shows the transshipment-collection home tab: a tab bar over a pager of child fragments, plus a
 * banner and a list of order reviews inside a scroll view. onCreateView wires the tabs and starts
 * DaishouRequestTasks.tranOrderReviewRequest with the handler field. On success, the handler calls
 * parseData, which sets the banner and replaces orders, and then builds the adapter and sizes the
 * list with setHeight. Unlike the purchasing tab, this tab sends the request on every
 * onCreateView, and the handler drops messages once the fragment has no activity.
 */
package com.draverel.suqibuyapp.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draverel.suqibuyapp.Group.GroupDetailActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.TranOrderAdapter;
import com.draverel.suqibuyapp.bean.TranOrder;
import com.draverel.suqibuyapp.http.DaishouRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

public class IndexFragmentDaishou extends Fragment {
    public List<TranOrder> orders = new LinkedList<TranOrder>();
    public TranOrderAdapter adapter = null;
    public boolean loaded = false;
    /**
     * Built over the child fragment manager, so the tab pages are owned by this fragment rather
     * than by the host activity.
     */
    public zhuanYunTabFragmentPagerAdapter pagerAdapter;
    public ImageView bannerView;
    public ListView reviewList;
    public Dialog loadingDialog;
    public ScrollView scrollView;
    public TextView compensationLabel;

    /**
     * Hides rather than dismisses so the dialog can be shown again; onDestroy dismisses it.
     */
    public void hideDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.hide();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.index_fg_daishou, container, false);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.tabContent);
        reviewList = (ListView) view.findViewById(R.id
                .tranOrderReviewList);
        bannerView = (ImageView) view.findViewById(R.id.shippingBanner);
        scrollView = (ScrollView) view.findViewById(R.id.zhuanYunScrollView);
        compensationLabel = (TextView) view.findViewById(R.id.peiChangBiaoZun);

        // Giving focus to the scroll view and making the list non-focusable keeps the initial
        // focus off the list rows.
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();
        reviewList.setFocusable(false);

        // The page listener moves the tab indicator when the pager is swiped. setupWithViewPager
        // below takes tab titles from pagerAdapter and switches pages when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout
                .TabLayoutOnPageChangeListener(tabLayout));
        pagerAdapter = new zhuanYunTabFragmentPagerAdapter
                (getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);

        compensationLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("urlParam", "help/detail/38");
                intent.putExtra("titleParam","包裹产生问题如何赔偿");
                intent.setClass(getActivity(),
                        com.draverel.suqibuyapp.WebBrowserActivity.class);
                startActivity(intent);
            }
        });

        // Sent on every view creation, whatever orders already holds.
        DaishouRequestTasks.tranOrderReviewRequest(this.getActivity(), this.handler);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    // tab 页相互转换时
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the tab is shown again, the page scrolls back to the top; hiding the tab
        // changes nothing.
        if (!hidden) {
            this.scrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this.getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this.getActivity());
    }


    /**
     * Sizes the list to the sum of its measured rows plus 10, so the outer scroll view does the
     * scrolling instead of the list. For example, 2 rows of 150 px give 310. A null adapter or any
     * other exception leaves the layout unchanged.
     */
    public void setHeight() {
        try { //异常捕获 不能动态显示

            int count = this.adapter.getCount();
            int alreadyHeight = 0;
            for (int i = 0; i < count; i++) {
                View listitem = adapter.getView(i, null, reviewList);
                listitem.measure(0, 0);
                alreadyHeight += listitem.getMeasuredHeight();
            }
            alreadyHeight += 10;
            ViewGroup.LayoutParams params = reviewList.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = alreadyHeight;   //params.height=内部高度+10
            reviewList.setLayoutParams(params);
        } catch (Exception ex) {

        }
    }

    /**
     * Builds the dialog from the host activity on the first call and reuses it after that.
     */
    public void showLoading(Context context) {
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogUtil.CreateLoadingDialog(this.getActivity());
        }
        this.loadingDialog.show();
    }

    /**
     * 处理返回的数据
     */
    public final boolean parseData(String result) {
        // Reads banner and transships from the reply. A JSONException shows a toast and keeps the
        // values set so far; the method returns false on every path.
        try {
            //解析json

            JSONObject jsonObjects = JSON.parseObject(result);
            String banner = jsonObjects.getString("banner");
            if (banner != null) {
                ImageLoader loader = ImageLoader.getInstance();
                if (!loader.isInited()) {
                    loader.init(ImageLoaderConfiguration.createDefault(this.getActivity()));
                }
                loader.displayImage(banner, bannerView);
            }

            String orderStr = jsonObjects.getString("transships");
            // Assigns a new list object, so the adapter and the click listener must be built after
            // this call to share the same list.
            this.orders = JSON.parseArray(orderStr, TranOrder.class);

        } catch (JSONException e) {
            Toast.makeText(this.getActivity(), R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Returns before doing any work when the fragment is detached, so a late reply neither parses
     * nor touches views. 291 is success; -1 and -3 both show error_msg in a toast. The loading
     * dialog is not hidden here.
     */
    public final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            Bundle data = null;
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 291: //http请求成功
                    data = msg.getData();
                    String result = data.getString("result");
                    boolean needUpdate = parseData(result);
                    if (loaded) {
                        if (needUpdate) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        adapter = new TranOrderAdapter(orders, getActivity());
                        reviewList.setAdapter(adapter);
                        setHeight();
                        reviewList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // position indexes the orders field; only orders that belong to a
                                // group open the group detail.
                                TranOrder order = orders.get(position);

                                if (order.isHasGroup()) {
                                    Intent intent = new Intent(getActivity(), GroupDetailActivity.class);
                                    intent.putExtra("groupId", order.getGroup_id());
                                    intent.putExtra("groupTitle", order.getGroup_title());
                                    startActivity(intent);
                                }
                            }
                        });

                    }
                    break;
                case -1: //http请求失败
                case -3: {
                    data = msg.getData();
                    //处理请求错误而不崩溃
                    String error_msg = data.getString("error_msg");
                    Toast.makeText(getActivity(), error_msg, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    };

}
