/*
 * Shows the detail of one joined group shipping order, identified by the "order_no" intent extra,
 * with pull-to-refresh. onCreate sets the layout and header, binds every TextView and the swipe
 * container in init, then refrechDataFromServer posts the user token and order number through
 * RequestTasks.normalPost. resultHandler receives the reply: on success parseOrderDetail maps the
 * JSON onto a PinYouZhuanYunPinYuanOrderDetail bean, fills the labels, builds the package item
 * adapter and resizes the list to fit every row. On error codes it shows a toast, and after any
 * message it stops the refresh animation and hides the loading dialog. A swipe gesture runs the
 * same request again through onRefresh.
 */
package com.draverel.suqibuyapp.pinyou;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.PinYouZhuanYunPinYuanOrderDetailItemsBeanAdapter;
import com.draverel.suqibuyapp.bean.PinYouZhuanYunPinYuanOrderDetail;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.LinkedList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Registers itself as the swipe container's refresh listener and as the item adapter's inner click
 * listener, whose callback does nothing here.
 */
public class PinyouZhuanYuanOrderDetailPinYuanActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, PinYouZhuanYunPinYuanOrderDetailItemsBeanAdapter.InnerItemOnclickListener {
    public User user;
    public String userToken;
    public Dialog loadingDialog;
    public SwipeRefreshLayout swipeContainer;
    public String orderNo;
    public Boolean initialized = false;
    public ListView packageItemList;
    public PinYouZhuanYunPinYuanOrderDetail orderDetail;
    private List<PinYouZhuanYunPinYuanOrderDetail> itemList = new LinkedList<>();
    public PinYouZhuanYunPinYuanOrderDetailItemsBeanAdapter itemsAdapter = null;
    public TextView pinZhuAddressName, pinZhuAddressTelWork, pinZhuAddressWeixin, pinZhuAddressQq, pinZhuAddressDetail,
            shippingMethod, transferNo, shippingAt, completeAt, quHuoMa, calculatedWeight, subTotal, countQty, pickFee, grandTotal,
            notice;

    /**
     * Same message contract as the request helper: 291 holds the response body under "result",
     * while -1 and -3 hold a message under "error_msg".
     */
    public final Handler resultHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    Bundle respBundle = msg.getData();
                    String response = respBundle.getString("result");
                    parseOrderDetail(response);
                    break;
                case -1:
                case -3:
                    Bundle errorRespBundle = msg.getData();
                    String errorMsg = errorRespBundle.getString("error_msg");
                    Toast.makeText(PinyouZhuanYuanOrderDetailPinYuanActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            // swipeContainer is used unconditionally here, so init must have run before any reply
            // can arrive, which onCreate ensures by calling init before the first request.
            if (swipeContainer.isRefreshing()) {
                swipeContainer.setRefreshing(false);  // close the refreshing animation.

            }
            hideDialog();
        }
    };

    /**
     * Sets the list's height to the full height of all its rows, so every row is laid out at once
     * instead of scrolling inside the list.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) {
            return;
        }
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // The cast means this only works for the order detail items adapter; any other adapter
        // type throws ClassCastException.
        PinYouZhuanYunPinYuanOrderDetailItemsBeanAdapter adapter = (PinYouZhuanYunPinYuanOrderDetailItemsBeanAdapter) listAdapter;

        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated fresh and measured with unspecified constraints (0, 0), so each
            // row's natural height is used rather than one bounded by the list's width.
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        // A fixed 10 px is added on top of the rows.
        int h = 10;
        totalHeight = totalHeight + h;

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count - 1; for example three rows of 100 px with a
        // 1 px divider give 300 + 10 + 2 = 312 px, and an empty list gives 10 minus one divider
        // height.
        params.height = totalHeight
                + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    public void hideDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.hide();
        }
    }

    public void init() {
        this.user = UserUtil.getUser(this);
        // An empty string stands in when no user or token is stored, so the request always sends
        // "user_token".
        this.userToken = "";
        if (this.user != null && this.user.getUser_token() != null) {
            this.userToken = this.user.getUser_token();
        }

        this.pinZhuAddressName = (TextView) findViewById(R.id.pin_zhu_address_name);
        this.pinZhuAddressTelWork = (TextView) findViewById(R.id.pin_zhu_address_tel_work);
        this.pinZhuAddressWeixin = (TextView) findViewById(R.id.pin_zhu_address_weixin);
        this.pinZhuAddressQq = (TextView) findViewById(R.id.pin_zhu_address_qq);
        this.pinZhuAddressDetail = (TextView) findViewById(R.id.pin_zhu_address_detail);
        this.shippingMethod = (TextView)findViewById(R.id.shipping_method);
        this.transferNo = (TextView)findViewById(R.id.transfer_no);
        this.shippingAt = (TextView)findViewById(R.id.shipping_at);
        this.completeAt = (TextView)findViewById(R.id.complete_at);
        this.quHuoMa = (TextView)findViewById(R.id.qu_huo_ma);
        this.calculatedWeight = (TextView)findViewById(R.id.calculated_weight);
        this.subTotal = (TextView)findViewById(R.id.sub_total);
        this.pickFee = (TextView)findViewById(R.id.pick_fee);
        this.grandTotal = (TextView)findViewById(R.id.grand_total);
        this.countQty = (TextView)findViewById(R.id.countQty);
        this.notice = (TextView)findViewById(R.id.notice);

        this.packageItemList = (ListView)findViewById(R.id.package_item_list);

        this.swipeContainer = (SwipeRefreshLayout) findViewById(
                R.id.swipe_container);
        this.swipeContainer.setOnRefreshListener(this);

        // Cycles through these four colours while the pull-to-refresh spinner runs.
        this.swipeContainer.setColorScheme(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
    }

    public void loadDataForServer(final Boolean init) {
        showLoading(PinyouZhuanYuanOrderDetailPinYuanActivity.this);
        String requestUrl = RequestTasks.getRequestDomain() + "shippingtogether/pintuanjoineddetail";
        RequestParams params = new RequestParams(requestUrl);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", this.userToken);
        params.addBodyParameter("order_no", this.orderNo);

        RequestTasks.normalPost(requestUrl, params, PinyouZhuanYuanOrderDetailPinYuanActivity.this, resultHandler);
    }

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        if (!UserUtil.checkLogin(this)) {
            finish();
        }
        // Read before the first request because loadDataForServer posts this value as "order_no".
        this.orderNo = (String)getIntent().getSerializableExtra("order_no");
        // requestWindowFeature has to come before setContentView, or Android throws when content
        // has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pinyou_zhuan_yuan_pin_yuan_order_detail);

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.pinyou_pinyou_zhuanyun_order_detail_title);

        init();
        refrechDataFromServer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        refrechDataFromServer();
    }

    public void refrechDataFromServer() {
        // Both the first load and every swipe refresh go through this path, so each one shows the
        // loading dialog and repeats the full request.
        loadDataForServer(true);
    }

    public void showLoading(Context context) {
        if (loadingDialog == null) {
            // Created lazily on the first request and reused; hideDialog only hides it, and
            // onDestroy dismisses it.
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void itemClick(View v) {
    }

    public final void parseOrderDetail(String response) {
        try {
            // Maps the whole response body onto the bean by field name, then copies each value
            // into its label.
            this.orderDetail = JSON.parseObject(response, PinYouZhuanYunPinYuanOrderDetail.class);
            this.pinZhuAddressName.setText(this.orderDetail.getPin_zhu_address_name());
            this.pinZhuAddressTelWork.setText(this.orderDetail.getPin_zhu_address_tel_work());
            this.pinZhuAddressWeixin.setText(this.orderDetail.getPin_zhu_address_weixin());
            this.pinZhuAddressQq.setText(this.orderDetail.getPin_zhu_address_qq());
            this.pinZhuAddressDetail.setText(this.orderDetail.getPin_zhu_address_detail());
            this.shippingMethod.setText(this.orderDetail.getShipping_method());
            this.transferNo.setText(this.orderDetail.getTransfer_no());
            this.shippingAt.setText(this.orderDetail.getShipping_at());
            this.completeAt.setText(this.orderDetail.getComplete_at());
            this.quHuoMa.setText(this.orderDetail.getQu_huo_ma());
            this.calculatedWeight.setText(this.orderDetail.getCalculated_weight());
            // The money fields and the notice come as HTML fragments and are rendered as styled
            // text rather than shown as raw tags.
            this.subTotal.setText(Html.fromHtml(this.orderDetail.getSub_total()));
            this.pickFee.setText(Html.fromHtml(this.orderDetail.getPick_fee()));
            this.grandTotal.setText(Html.fromHtml(this.orderDetail.getGrand_total()));
            this.notice.setText(Html.fromHtml(this.orderDetail.getNotice()));

            // Wraps the total quantity in a fixed Chinese label of the form "共 N 件物品".
            this.countQty.setText("共 " + this.orderDetail.getTotal_qty() + " 件物品");
            this.itemsAdapter = new PinYouZhuanYunPinYuanOrderDetailItemsBeanAdapter(this.orderDetail.getItems(), this);
            this.itemsAdapter.setOnInnerItemOnClickListener(this);
            this.packageItemList.setAdapter(this.itemsAdapter);
            // Must follow setAdapter, since the height helper reads the adapter back from the list
            // and returns early without one.
            setListViewHeightBasedOnChildren(this.packageItemList);

        } catch (JSONException e) {
            // Only a JSON parse failure is caught; the labels keep their previous values and the
            // user is asked to try again.
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }
}
