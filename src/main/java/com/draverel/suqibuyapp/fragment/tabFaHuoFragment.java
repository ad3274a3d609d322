/*
 * Builds a tab page of six icons, each opening its own screen when tapped, and provides the open
 * helper that tabZhuanYunFragment also uses to wire its icons.
 */
package com.draverel.suqibuyapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.daishou.DaishouCreateActivity;
import com.draverel.suqibuyapp.daishou.DaishouFlowActivity;
import com.draverel.suqibuyapp.daishou.DaishoufobitActivity;
import com.draverel.suqibuyapp.daishou.SuqiAddressActivity;
import com.draverel.suqibuyapp.daishou.WarehouseFeeActivity;
import com.draverel.suqibuyapp.zhuanyun.YunFeiChaXunActivity;

public class tabFaHuoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.tab_fa_huo, container, false);
        open(view, R.id.yubao_icon, DaishouCreateActivity.class);
        open(view, R.id.draverel_address_icon, SuqiAddressActivity.class);
        open(view, R.id.guess_fee_icon, YunFeiChaXunActivity.class);
        open(view, R.id.warehouse_icon, WarehouseFeeActivity.class);
        open(view, R.id.zhuanyun_flow, DaishouFlowActivity.class);
        open(view, R.id.zhuanyun_limit, DaishoufobitActivity.class);
        return view;
    }

    /** The icon `id` of a tab page opens `screen`. */
    static void open(View page, int id, final Class<?> screen) {
        // The Intent is built from the tapped view's context, so the helper needs no Fragment or
        // Activity reference and can be static. An id missing from the page makes findViewById
        // return null, and this call then throws.
        page.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), screen));
            }
        });
    }
}
