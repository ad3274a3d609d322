/*
 * Builds the ZhuanYun tab page, where each of six icons opens a ZhuanYun or daishou screen through
 * tabFaHuoFragment.open.
 */
package com.draverel.suqibuyapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.daishou.DaishouListActivity;
import com.draverel.suqibuyapp.daishou.DaishouPendingActivity;
import com.draverel.suqibuyapp.zhuanyun.ZhuanYunCartActivity;
import com.draverel.suqibuyapp.zhuanyun.ZhuanYunGoodsActivity;
import com.draverel.suqibuyapp.zhuanyun.ZhuanYunOrderListActivity;
import com.draverel.suqibuyapp.zhuanyun.ZhuanYunReviewActivity;

public class tabZhuanYunFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager places the returned view into the
        // container.
        View view = inflater.inflate(R.layout.tab_zhuan_yun, container, false);
        // open looks up each id in this layout, so every id listed here must exist in
        // tab_zhuan_yun or the call throws; each tap starts the screen from the view's context.
        tabFaHuoFragment.open(view, R.id.new_shipping_icon, ZhuanYunGoodsActivity.class);
        tabFaHuoFragment.open(view, R.id.pending_ship_icon, ZhuanYunCartActivity.class);
        tabFaHuoFragment.open(view, R.id.shipping_order_list_icon, ZhuanYunOrderListActivity.class);
        tabFaHuoFragment.open(view, R.id.waiting_review_icon, ZhuanYunReviewActivity.class);
        tabFaHuoFragment.open(view, R.id.waiting_sign_icon, DaishouPendingActivity.class);
        tabFaHuoFragment.open(view, R.id.sale_notice_icon, DaishouListActivity.class);
        return view;
    }
}
