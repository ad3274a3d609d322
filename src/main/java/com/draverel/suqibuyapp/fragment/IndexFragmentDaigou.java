/*
 * Shows the purchasing-agent home tab: a layout with shopping-site buttons, service shortcuts, a
 * banner and a list of order reviews, filled from a homepage/index POST. onCreateView posts the
 * request only when orders is empty and passes the handler field along. On success, the handler
 * calls parseData, which sets the banner, hides unsupported sites and replaces orders, and then
 * builds the adapter and sizes the list with setHeight. If orders already holds data from an
 * earlier load on the same instance, onCreateView builds the list from it at once. Every message
 * the handler gets ends with hideDialog.
 */
package com.draverel.suqibuyapp.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draverel.suqibuyapp.Group.GroupDetailActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.account.UserHelpActivity;
import com.draverel.suqibuyapp.adapter.TranOrderAdapter;
import com.draverel.suqibuyapp.bean.SupportSites;
import com.draverel.suqibuyapp.bean.TranOrder;
import com.draverel.suqibuyapp.daigou.DaigouCartActivity;
import com.draverel.suqibuyapp.daigou.DaigouFlowActivity;
import com.draverel.suqibuyapp.daigou.DaigouOrderListActivity;
import com.draverel.suqibuyapp.daigou.WebDaiGouActivity;
import com.draverel.suqibuyapp.daishou.DaishoufobitActivity;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.zhuanyun.YunFeiChaXunActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

import org.xutils.http.RequestParams;

public class IndexFragmentDaigou extends Fragment {
    /**
     * Shared state: parseData replaces it, the adapter is built over it, and the row click
     * listeners index it by position. It starts empty, so the first onCreateView sends the
     * request.
     */
    public List<TranOrder> orders = new LinkedList<>();
    public TranOrderAdapter adapter = null;
    /**
     * Chooses in the handler between refreshing an existing adapter and building a new one; while
     * it is false, each successful reply builds a fresh adapter.
     */
    public boolean loaded = false;
    public ImageView bannerView;
    /**
     * The four site buttons are hidden by parseData according to support_sites; compensationLabel
     * opens the compensation help page.
     */
    public TextView tmallButton, taobaoButton, jdButton, dangdangButton, compensationLabel;
    public ListView reviewList;
    public Dialog loadingDialog;
    public LinearLayout supportSiteBlock;

    /**
     * Uses hide rather than dismiss so the same dialog object can be shown again by showLoading;
     * onDestroy dismisses it for good.
     */
    public void hideDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.hide();
        }
    }

    /**
     * Wires click handlers on the inflated view and must run after inflation; onCreateView calls
     * it last. The four site buttons open WebDaiGouActivity with a website extra naming the site.
     * The radio buttons open the cart, order list, forbidden-item, flow, help and fee screens.
     */
    public void init(View view) {
        TextView tmallTextView = (TextView) view.findViewById(R.id
                .tmall_sell);
        tmallTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WebDaiGouActivity.class);
                intent.putExtra("website", "tmall");
                startActivity(intent);
            }
        });

        TextView taobaoTextView = (TextView) view.findViewById(R.id
                .taobao_sell);
        taobaoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WebDaiGouActivity.class);
                intent.putExtra("website", "taobao");
                startActivity(intent);
            }
        });

        TextView jdTextView = (TextView) view.findViewById(R.id.jd_sell);
        jdTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WebDaiGouActivity.class);
                intent.putExtra("website", "jd");
                startActivity(intent);
            }
        });

        TextView dangdangTextView = (TextView) view.findViewById(R.id
                .dangdang_sell);
        dangdangTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WebDaiGouActivity.class);
                intent.putExtra("website", "dangdang");
                startActivity(intent);
            }
        });

        RadioButton cart = (RadioButton) view.findViewById(R.id.dg_cart);
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), DaigouCartActivity.class);
                startActivity(intent);
            }
        });

        RadioButton orderList = (RadioButton) view.findViewById(R.id.dg_list);
        orderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), DaigouOrderListActivity.class);
                startActivity(intent);
            }
        });

        // The forbidden-item and fee screens get type daiGou, while the help screen below gets
        // daigou in lower case; keep each spelling as it is when editing.
        RadioButton forbit = (RadioButton) view.findViewById(R.id.dg_forbit);
        forbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), DaishoufobitActivity.class);
                intent.putExtra("type", "daiGou");
                startActivity(intent);
            }
        });

        RadioButton flow = (RadioButton) view.findViewById(R.id.dg_flow);
        flow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), DaigouFlowActivity.class);
                startActivity(intent);
            }
        });

        RadioButton serivce = (RadioButton) view.findViewById(R.id
                .dg_customer_service);
        serivce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), UserHelpActivity.class);
                intent.putExtra("type", "daigou");
                startActivity(intent);
            }
        });

        RadioButton fee = (RadioButton) view.findViewById(R.id.dg_fee);
        fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), YunFeiChaXunActivity.class);
                intent.putExtra("type", "daiGou");
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.index_fg_daigou,
                container, false);

        reviewList = (ListView) view.findViewById(R.id.dgReviewList);
        bannerView = (ImageView) view.findViewById(R.id.shippingBanner);
        tmallButton = (TextView) view.findViewById(R.id.tmall_sell);
        taobaoButton = (TextView) view.findViewById(R.id.taobao_sell);
        jdButton = (TextView) view.findViewById(R.id.jd_sell);
        dangdangButton = (TextView) view.findViewById(R.id.dangdang_sell);
        supportSiteBlock = (LinearLayout) view.findViewById(R.id
                .supportSiteBlock);
        compensationLabel = (TextView) view.findViewById(R.id.peiChangBiaoZun);

        // Keeps the list itself from taking focus when the layout first appears.
        reviewList.setFocusable(false);
        // The request body carries only the api_token field; the reply arrives through handler.
        String url = RequestTasks.getRequestDomain() + "homepage/index";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken
                (getActivity()));
        // Only an empty orders list triggers a network load. Otherwise the list kept on this
        // fragment instance is shown right away and no request is sent, so the banner and site
        // buttons are not refreshed in that case.
        if (this.orders.size() <= 0) {
            RequestTasks.normalPost(url, params, getActivity(), handler);
        } else {
            adapter = new TranOrderAdapter(this.orders, getActivity());
            reviewList.setAdapter(adapter);
            setHeight();
            // Row clicks open the group detail only for orders that belong to a group; other rows
            // do nothing. position indexes the orders field, so that field must be the same list
            // object the adapter was given.
            reviewList.setOnItemClickListener(new AdapterView
                    .OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    TranOrder order = orders.get(position);

                    if (order.isHasGroup()) {
                        Intent intent = new Intent(getActivity(),
                                GroupDetailActivity.class);
                        intent.putExtra("groupId", order.getGroup_id());
                        intent.putExtra("groupTitle", order.getGroup_title());
                        startActivity(intent);
                    }
                }
            });
        }

        // Opens the in-app browser on a fixed help-page path with a fixed page title.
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

        init(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng analytics tracks the page through paired onPause and onResume calls tied to the
        // host activity.
        MobclickAgent.onPause(this.getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this.getActivity());
    }

    /**
     * Gives the list a fixed height equal to all its rows, so it shows every row at once instead
     * of scrolling inside a shorter box. Each row is built through adapter.getView and measured
     * with a 0 spec (unspecified), so it reports its natural height. For example, 3 rows of 120 px
     * give 360 + 10 = 370. Any exception, such as a still-null adapter, is swallowed and the
     * layout stays as it was.
     */
    public void setHeight() {
        try {
            //异常捕获 不能动态显示
            int count = this.adapter.getCount();
            int alreadyHeight = 0;
            for (int i = 0; i < count; i++) {
                // Passing null as the recycled view makes the adapter build a fresh row for each
                // position, so every row is created just to be measured.
                View listitem = adapter.getView(i, null, reviewList);
                listitem.measure(0, 0);
                alreadyHeight += listitem.getMeasuredHeight();
            }
            alreadyHeight += 10;
            ViewGroup.LayoutParams params = reviewList.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = alreadyHeight;
			/*
			 * params.height实际上是内部高度+10即分割线高度 这里得出的params.height实际上
			 * 是listitem1的高度+listitem2的高度+listitem3的高度+listItemn个分割线叠加的高度之和
			 */
            reviewList.setLayoutParams(params);
        } catch (Exception ex) {

        }
    }

    /**
     * Creates the loading dialog from the host activity on first use and reuses it after that.
     */
    public void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogUtil.CreateLoadingDialog(this
                    .getActivity());
        }
        this.loadingDialog.show();
    }

    /**
     * 处理返回的数据
     */
    public final boolean parseData(String result) {
        // Reads three fields from the JSON reply: banner, support_sites and transships. A
        // JSONException shows a parse-error toast and keeps whatever was applied before it. The
        // method returns false on every path, and the handler takes that value as needUpdate.
        try {
            //解析json

            JSONObject jsonObjects = JSON.parseObject(result);
            String banner = jsonObjects.getString("banner");
            if (banner != null) {
                ImageLoader loader = ImageLoader.getInstance();
                // The image loader is a process-wide singleton; it is set up here with the default
                // configuration the first time it is needed, because displayImage requires an
                // initialised loader.
                if (!loader.isInited()) {
                    loader.init(ImageLoaderConfiguration.createDefault(this
                            .getActivity()));
                }
                loader.displayImage(banner, bannerView);
            }

            String tmpSite = jsonObjects.getString("support_sites");
            // A missing or empty support_sites leaves all four buttons visible.
            if (tmpSite != null && !tmpSite.isEmpty()) {
                SupportSites sites = JSON.parseObject(tmpSite,
                        SupportSites.class);
                if (!sites.isTmall()) {
                    tmallButton.setVisibility(View.GONE);
                }

                if (!sites.isTaobao()) {
                    taobaoButton.setVisibility(View.GONE);
                }

                if (!sites.isJd()) {
                    jdButton.setVisibility(View.GONE);
                }

                if (!sites.isDangdang()) {
                    dangdangButton.setVisibility(View.GONE);
                }

                // When every site flag is false, the whole block is hidden as well as each button,
                // so no empty container is left on screen.
                if (!sites.isTmall() && !sites.isDangdang() && !sites
                        .isJd() && !sites.isTaobao()) {
                    supportSiteBlock.setVisibility(View.GONE);
                }
            }

            String orderStr = jsonObjects.getString("transships");
            // Replaces the list object rather than filling the old one, so any adapter built
            // earlier still points at the previous list.
            this.orders = JSON.parseArray(orderStr, TranOrder.class);

        } catch (JSONException e) {
            Toast.makeText(this.getActivity(), R.string
                    .parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Receives request results: 291 means success, -1 means failure, and -3 is handled like -1.
     * Built with the no-argument constructor, it runs on the Looper of the thread that constructs
     * the fragment.
     */
    public final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            Bundle data = null;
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
                        // The adapter is created only after parseData has replaced orders, so it
                        // wraps the new list. setHeight must follow setAdapter because it measures
                        // rows through this adapter.
                        adapter = new TranOrderAdapter(orders,
                                getActivity());
                        reviewList.setAdapter(adapter);
                        setHeight();
                        reviewList.setOnItemClickListener(new AdapterView
                                .OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent,
                                                    View view, int position,
                                                    long id) {
                                TranOrder order = orders.get(position);

                                if (order.isHasGroup()) {
                                    Intent intent = new Intent(getActivity(),
                                            GroupDetailActivity.class);
                                    intent.putExtra("groupId", order
                                            .getGroup_id());
                                    intent.putExtra("groupTitle", order
                                            .getGroup_title());
                                    startActivity(intent);
                                }
                            }
                        });

                    }
                    break;
                case -1: //http请求失败
                case -3: {
                    data = msg.getData();
                    // A detached fragment has no activity to show a toast, so the error is
                    // dropped; the dialog is still hidden after the switch.
                    if (getActivity() == null) {
                        break;
                    }
                    //处理请求错误而不崩溃
                    String error_msg = data.getString("error_msg");
                    // An empty error_msg falls back to a fixed "network unreachable" message.
                    if (!error_msg.isEmpty()) {
                        Toast.makeText(getActivity(), error_msg, Toast
                                .LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "网络无法访问", Toast
                                .LENGTH_SHORT).show();
                    }
                }
                break;
            }

            // Runs for every message code, including codes that match no case.
            hideDialog();
        }
    };
}
