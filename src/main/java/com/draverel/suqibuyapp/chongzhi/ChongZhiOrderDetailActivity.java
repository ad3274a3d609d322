/*
 * Shows one order from the "order" extra, fills text views with its fields, and reloads it from
 * the server when the user pulls to refresh. onCreate reads the order and sets the title from its
 * transaction id before init. init looks up the views, binds the passed order at once, and
 * registers the activity as the refresh listener. A refresh sends the transaction id and user
 * token. responseHandler parses the reply into a new orderDetail and binds it again, then stops
 * the refresh spinner on every message.
 */
package com.draverel.suqibuyapp.chongzhi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.ChongZhiOrderDetail;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.ChongZhiRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

public class ChongZhiOrderDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Starts as the object from the intent and is replaced by each parsed refresh; its transaction
     * id keys both the title and the refresh request.
     */
    public ChongZhiOrderDetail orderDetail;
    public TextView orderStatusView;
    public TextView orderNoView;
    public ImageView methodCodeIcon;
    public TextView paymentMethodView;
    public TextView rechargeAmountView;
    public TextView transferedAmountView;
    public TextView noteView;
    public TextView createdAtView;
    public TextView bankTransferDescView;

    public Dialog loadingDialog;
    public User user;
    public String userToken;
    public SwipeRefreshLayout swipeContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi_order_detail);

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.chong_zhi_order_detail);

        Intent i = getIntent();
        // The caller must supply this extra, because the next line reads the transaction id from
        // it.
        orderDetail = (ChongZhiOrderDetail) i.getSerializableExtra("order");

        String title = orderDetail.getTransaction_id() + " " + getString(R.string.chong_zhi_order_detail);
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
        // init runs after setContentView because it looks up views, and bindOrderDetail inside it
        // needs both those views and orderDetail.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void init(){
        user = UserUtil.getUser(this);
        // Falls back to an empty string when there is no user or the user has no token.
        userToken = "";
        if (user != null && user.getUser_token() != null)
            userToken = user.getUser_token();

        orderStatusView = (TextView) findViewById(R.id.order_status);
        orderNoView = (TextView) findViewById(R.id.order_no);
        methodCodeIcon = (ImageView) findViewById(R.id.method_code_icon);
        paymentMethodView = (TextView) findViewById(R.id.payment_method);
        rechargeAmountView = (TextView) findViewById(R.id.recharge_amount);
        transferedAmountView = (TextView) findViewById(R.id.transfered_amount);
        noteView = (TextView) findViewById(R.id.note);
        createdAtView = (TextView) findViewById(R.id.created_at);
        bankTransferDescView = (TextView) findViewById(R.id.banktransfer_desc);

        // Binds the copy from the intent straight away, so the screen has data before any refresh.
        bindOrderDetail();
        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener(this);
        // Configure the refreshing colors
        swipeContainer.setColorScheme(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
    }

    @Override
    public void onRefresh() {
        refrechDataFromServer();
    }

    public void refrechDataFromServer() {
        // No loading dialog is shown here; the swipe spinner shows progress, and responseHandler
        // clears it.
        ChongZhiRequestTasks.ChongZhiOrderDetail(this, orderDetail.getTransaction_id(), userToken, responseHandler);
    }

    /**
     * Uses the same message codes as the method-list screen: 291 carries "result", -1 and -3 carry
     * "error_msg".
     */
    public final Handler responseHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    //成功
                    String results = msg.getData().getString("result");
                    dispatchResponse(ChongZhiOrderDetailActivity.this, results);
                    break;
                case -1:
                case -3:
                    //失败
                    String errorMsg = msg.getData().getString("error_msg");
                    Toast.makeText(ChongZhiOrderDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            // Runs for every message, so a failed or ignored reply still stops the refresh
            // spinner.
            swipeContainer.setRefreshing(false);
        }

    };

    /**
     * 显示数据加载菜单
     */
    public void showLoading(){
        if (loadingDialog == null){
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载菜单
     */
    public void hideDialog(){
        if (loadingDialog != null){
            loadingDialog.hide();
        }
    }

    public static void dispatchResponse(ChongZhiOrderDetailActivity app, String results){
        app.parseOrderDetail(results);
    }

    public final void parseOrderDetail(String results) {
        try {
            // The whole body is parsed straight into a ChongZhiOrderDetail, with no "items"
            // wrapper. A JSONException leaves the old orderDetail and views in place.
            orderDetail = JSON.parseObject(results, ChongZhiOrderDetail.class);
            bindOrderDetail();
        } catch (JSONException e) {
            Toast.makeText(ChongZhiOrderDetailActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Status and transaction id are always written. The other fields are written only when
     * non-null, so a null in a refreshed order keeps the earlier text. Example: a first load shows
     * a note, then a refresh returns note as null, and the old note stays visible.
     */
    public final void bindOrderDetail() {
        orderStatusView.setText(orderDetail.getStatus_label());
        // Colors the status view from the status value through Utiles.
        Utiles.setChongZhiStatusTextColor(orderDetail.getStatus(), orderStatusView, this);
        orderNoView.setText(orderDetail.getTransaction_id());
        if (orderDetail.getPayment_code() != null) {
            // An unknown payment code leaves the icon as it was.
            switch (orderDetail.getPayment_code()) {
                case "payal_normal":
                    methodCodeIcon.setImageResource(R.mipmap.chong_zhi_paypal_icon);
                    break;
                case "alipay_mormal":
                    methodCodeIcon.setImageResource(R.mipmap.chong_zhi_alipay_icon);
                    break;
                case "alipaydirect":
                    methodCodeIcon.setImageResource(R.mipmap.chong_zhi_alipaydirect_icon);
                    break;
                case "weixin":
                    methodCodeIcon.setImageResource(R.mipmap.chong_zhi_weixin_icon);
                    break;
                case "banktransfer":
                    methodCodeIcon.setImageResource(R.mipmap.chong_zhi_visa_icon);
                    break;
            }
        }

        if (orderDetail.getPayment_method() != null) {
            paymentMethodView.setText(orderDetail.getPayment_method());
        }
        if (orderDetail.getRecharge_amount() != null) {
            rechargeAmountView.setText(orderDetail.getRecharge_amount());
        }
        if (orderDetail.getTransfered_amount() != null) {
            // The transferred amount is the only field rendered as HTML; the others are set as
            // plain text.
            transferedAmountView.setText(Html.fromHtml(orderDetail.getTransfered_amount()));
        }
        if (orderDetail.getNote() != null) {
            noteView.setText(orderDetail.getNote());
        }
        if (orderDetail.getCreated_at() != null) {
            createdAtView.setText(orderDetail.getCreated_at());
        }
        if (orderDetail.getBanktransfer_desc() != null) {
            bankTransferDescView.setText(orderDetail.getBanktransfer_desc());
        }
    }
}
