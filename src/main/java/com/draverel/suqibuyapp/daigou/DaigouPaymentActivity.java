/*
 * Shows a daigou order's payment breakdown and takes the user's login password to pay it. The
 * order arrives serialized in the launching intent under "order", is rendered by bindOrder, and
 * can be reloaded by swipe-to-refresh, whose handler replaces the order and binds it again.
 * Paying, by the submit button or the Enter key, sends the order number, user token and password
 * to the payment request. Its handler stores the returned order and opens the result screen. Both
 * handlers hide the shared loading dialog after every message, and any bound order that is not
 * awaiting payment sends the user to the order detail screen instead.
 */
package com.draverel.suqibuyapp.daigou;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.DaigouOrder;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.chongzhi.ChongZhiActivity;
import com.draverel.suqibuyapp.http.DaigouRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

public class DaigouPaymentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set from the intent in onCreate and replaced by each successfully parsed server reply;
     * bindOrder, the title and every request read it, so it must be non-null once onCreate has
     * run.
     */
    public DaigouOrder order;
    public Dialog loadingDialog;
    public SwipeRefreshLayout swipeRefresh;

    public TextView orderStatus;
    public TextView orderNo;
    public TextView subTotal;
    public TextView agencyFee;
    public TextView couponCodeLabel;
    public TextView couponDiscountAmount;
    public TextView creditsPointTotalLabel;
    public TextView creditsAmount;
    public TextView grandTotal;
    public TextView userCashAmount;
    public TextView waitingPaidTotal;
    public TextView paidTotal;
    public Button chongzhiCashButton;
    public LinearLayout userNoticeLabel;
    public Button submitButton;
    public EditText passwordInput;

    /**
     * Handles the detail reload: codes -1 and -3 carry a message under "error_msg" shown as a
     * toast, and 291 carries the order JSON under "result". Whatever the code, the dialog is
     * hidden and the refresh spinner stopped, so neither stays on screen after an error.
     */
    public final Handler detailHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                case -3:
                    Bundle errorData = msg.getData();
                    String errorMsg = errorData.getString("error_msg");
                    Toast.makeText(DaigouPaymentActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 291:
                    Bundle data = msg.getData();
                    String json = data.getString("result");
                    parseOrder(json);
                    break;

                default:
                    break;
            }
            hideDialog();
            swipeRefresh.setRefreshing(false);
        }
    };

    /**
     * Passes the current order on and finishes, so Back does not return to a payment screen for an
     * order that needs no payment.
     */
    public final void openOrderDetail() {

        Intent intent = new Intent();
        intent.setClass (DaigouPaymentActivity.this, DaigouOrderDetailActivity.class);
        intent.putExtra("order", order);
        startActivity(intent);
        finish();
    }

    /**
     * Same message codes as detailHandler, but it leaves the swipe spinner alone because payment
     * is not started by a refresh.
     */
    public final Handler paymentHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                case -3:
                    Bundle errorData = msg.getData();
                    String errorMsg = errorData.getString("error_msg");
                    Toast.makeText(DaigouPaymentActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 291:
                    Bundle data = msg.getData();
                    String json = data.getString("result");

                    // The success toast comes before parsing, so a malformed reply shows it
                    // together with the parse-error toast and the user stays on this screen.
                    Toast.makeText(DaigouPaymentActivity.this,"支付成功",Toast.LENGTH_SHORT).show();

                    try {
                        DaigouOrder parsedOrder = JSON.parseObject(json, DaigouOrder.class);
                        order = parsedOrder;
                        startPaymentResult();
                    } catch (JSONException e) {
                        Toast.makeText(DaigouPaymentActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    break;
            }
            hideDialog();
        }
    };

    /**
     * Finishing here keeps the paid order's payment screen off the back stack.
     */
    public final void startPaymentResult() {
        Intent intent = new Intent();
        intent.setClass (DaigouPaymentActivity.this, DaigouPaymentResultActivity.class);
        intent.putExtra("order", order);
        startActivity(intent);
        finish();
    }

    /**
     * The token falls back to an empty string when no user is stored. An empty password shows a
     * prompt and returns before the dialog is shown, so nothing is sent.
     */
    public void daiGouOrderPayment() {

        User user = UserUtil.getUser(this);
        String user_token = "";
        if (user != null && user.getUser_token() != null) {
            user_token = user.getUser_token();
        }
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_your_log_in_password)).show();
            return;
        }

        showLoading(DaigouPaymentActivity.this);
        DaigouRequestTasks.daiGouOrderPayment(this, order.getDaigou_order_no(), user_token, password, paymentHandler);
    }

    // 捕捉用户点击回车键代码
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts only on key release, so one press of Enter triggers one payment attempt. The
        // keyboard is hidden first, and the event is still passed on to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if(inputMethodManager.isActive()){
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }

            daiGouOrderPayment();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * On a parse error the previous order and the values on screen stay as they were.
     */
    public final void parseOrder(String json) {
        try {
            DaigouOrder parsedOrder = JSON.parseObject(json, DaigouOrder.class);
            order = parsedOrder;
            bindOrder();
        } catch (JSONException e) {
            Toast.makeText(DaigouPaymentActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog is created on the first call and reused afterwards; hideDialog only hides it, and
     * onDestroy dismisses it.
     */
    public void showLoading(Context context){
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(DaigouPaymentActivity.this);
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    /**
     * The views must be looked up before bindOrder runs, because bindOrder writes straight into
     * them.
     */
    public void init() {

        orderStatus = (TextView) findViewById(R.id.order_status);
        orderNo = (TextView) findViewById(R.id.order_no);
        subTotal = (TextView) findViewById(R.id.sub_total);
        agencyFee = (TextView) findViewById(R.id.agency_fee);
        couponCodeLabel = (TextView) findViewById(R.id.coupon_code_label);
        couponDiscountAmount = (TextView) findViewById(R.id.coupon_discount_amount);
        creditsPointTotalLabel = (TextView) findViewById(R.id.credits_point_total_label);
        creditsAmount = (TextView) findViewById(R.id.credits_amount);
        grandTotal = (TextView) findViewById(R.id.grand_total_last);
        userCashAmount = (TextView) findViewById(R.id.user_cash_amount);
        waitingPaidTotal = (TextView) findViewById(R.id.waiting_paid_total);
        paidTotal = (TextView) findViewById(R.id.paid_total);
        chongzhiCashButton = (Button) findViewById(R.id.chongzhi_cash_btn);
        userNoticeLabel = (LinearLayout) findViewById(R.id.user_notice_label_all);
        submitButton = (Button) findViewById(R.id.submit_btn);
        passwordInput = (EditText) findViewById(R.id.confirm_password);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                daiGouOrderPayment();
            }
        });

        // Binds the order taken from the intent; this can already redirect to the detail screen if
        // the order is not awaiting payment.
        bindOrder();

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorScheme(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);

        chongzhiCashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(DaigouPaymentActivity.this, ChongZhiActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Money fields are strings holding markup and are rendered through Html.fromHtml; a null field
     * leaves the layout's own text in place. For example, coupon code "A1" gives the label
     * 优惠券抵扣【A1】.
     */
    public final void bindOrder() {
        orderStatus.setText(order.getStatus_label());
        Utiles.setOrderStatusColor(order.getStatus(), orderStatus, DaigouPaymentActivity.this);

        orderNo.setText(order.getDaigou_order_no());

        if (order.getSub_total() != null) {
            subTotal.setText(Html.fromHtml(order.getSub_total()));
        }
        if (order.getAgency_fee() != null) {
            agencyFee.setText(Html.fromHtml(order.getAgency_fee()));
        }
        if (order.getCoupon_code() != null) {
            couponCodeLabel.setText("优惠券抵扣【" + order.getCoupon_code() + "】");
        }
        if (order.getCoupon_discount_amount() != null) {
            couponDiscountAmount.setText(Html.fromHtml(order.getCoupon_discount_amount()));
        }
        if (order.getCredits_point_total() != null) {
            creditsPointTotalLabel.setText("积分抵扣【 共使用了" + order.getCredits_point_total() + "个积分】");
        }
        if (order.getCredits_amount() != null) {
            creditsAmount.setText(Html.fromHtml(order.getCredits_amount()));
        }
        if (order.getGrand_total() != null) {
            grandTotal.setText(Html.fromHtml(order.getGrand_total()));


        }

        if (order.getWaiting_pay_total() != null) {
            waitingPaidTotal.setText(Html.fromHtml(order.getWaiting_pay_total()));
        }

        if (order.getPaid_total() != null) {
            paidTotal.setText(Html.fromHtml(order.getPaid_total()));
        }

        if (order.getUser_cash() != null) {
            userCashAmount.setText(Html.fromHtml(order.getUser_cash()));
        }
        // The recharge button is only ever made visible here and is not hidden in the other
        // branch; the notice label is toggled both ways.
        if (order.isShow_chongzhi_link()) {
            chongzhiCashButton.setVisibility(View.VISIBLE);
            userNoticeLabel.setVisibility(View.VISIBLE);
        }else{
            userNoticeLabel.setVisibility(View.GONE);
        }

        // Runs on the first bind and after every refresh, so an order that is paid elsewhere and
        // then refreshed also leaves this screen.
        if (!order.isIs_waiting_payment()) {

            Toast.makeText(DaigouPaymentActivity.this, R.string.this_order_is_not_need_to_payment, Toast.LENGTH_SHORT).show();
            openOrderDetail();
        }
    }

    @Override
    public void onRefresh() {
        loadDataForServer();
    }

    /**
     * Reloads by the current order's number, using the same token fallback as daiGouOrderPayment.
     */
    public void loadDataForServer() {
        showLoading(DaigouPaymentActivity.this);

        User user = UserUtil.getUser(this);
        String user_token = "";
        if (user != null && user.getUser_token() != null) {
            user_token = user.getUser_token();
        }
        DaigouRequestTasks.daiGouOrderDetail(this, order.getDaigou_order_no(), user_token, detailHandler);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_daigou_payment);

        // Must happen before the title line and init, both of which dereference the order.
        order = (DaigouOrder) getIntent().getSerializableExtra("order");

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.daigou_order_payment);
        String titleString = order.getDaigou_order_no() + " " + getString(R.string.daigou_order_payment);
        TextView textView = (TextView) findViewById(R.id.title);
        textView.setText(titleString);

        init();
    }

    @Override
    public void onDestroy() {
        // Dismissing, rather than hiding, removes the dialog window together with the activity.
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
