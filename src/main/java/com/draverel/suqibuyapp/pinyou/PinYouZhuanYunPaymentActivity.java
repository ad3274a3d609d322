/*
 * Loads one order, chosen by the package_no extra, and shows its fees, discounts, totals and the
 * user's remaining cash. The user pays by typing a password and pressing submit or Enter. Loading
 * runs onCreate, then init, then loadDataForServer, with the reply going through loadHandler to
 * parseOrderJson and initOrderToView. Paying runs orderPayment, then payHandler, which reparses
 * the returned order and calls openResultPage; that hands the order and payTotalAmount to the
 * result screen and closes this one. The shared paying flag allows only one payment request at a
 * time, and userToken is read once in init for both requests.
 */
package com.draverel.suqibuyapp.pinyou;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.ZhuanYunOrder;
import com.draverel.suqibuyapp.chongzhi.ChongZhiActivity;
import com.draverel.suqibuyapp.http.ZhuanYunRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

public class PinYouZhuanYunPaymentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    public String packageNo;
    public TextView orderStatusView;
    public TextView orderNoView;
    public TextView subTotalView;
    public TextView agencyFeeView;
    public TextView couponCodeLabelView;
    public TextView couponDiscountAmountView;
    public TextView usergroupDiscountAmountView;
    public TextView creditsPointTotalLabelView;
    public TextView creditsAmountView;
    public TextView grandTotalView;
    public TextView userCashAmountView;
    public TextView paidTotalView;
    public TextView insuranceLabelView;
    public TextView insuranceFeeView;
    public TextView waitingPaidTotalView;
    public TextView shippingAddressView;
    public TextView shippingMethodNameView;
    public TextView titleView;
    public TextView warehouseFeeView;
    public TextView packageFeeView;
    public Button chongzhiCashButton;
    public LinearLayout userCashChongzhiMessageLayout;
    public Button submitButton;
    public EditText confirmPasswordInput;
    public Dialog loadingDialog;
    public SwipeRefreshLayout swipeContainer;
    public ZhuanYunOrder order;
    public String payTotalAmount;
    public String userToken;
    public User currentUser;
    public Boolean paying = false;

    /**
     * Handles replies to both the first load and pull-to-refresh. Codes -3 and -1 toast
     * "error_msg", and 291 parses "result". Unlike the address page's refresh handler, an error
     * here never closes the screen. The spinner and dialog are cleared after any code.
     */
    public final Handler loadHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -3:
                case -1:
                    Bundle data = msg.getData();
                    String errorMsg = data.getString("error_msg");
                    Toast.makeText(PinYouZhuanYunPaymentActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 291:
                    Bundle messageData = msg.getData();
                    String result = messageData.getString("result");
                    parseOrderJson(result);
                    break;
            }
            swipeContainer.setRefreshing(false);
            hideDialog();
        }
    };

    /**
     * Code 291 is taken as a successful payment. A success toast is shown first, then the body is
     * parsed as the updated order before the result page opens. Codes -3 and -1 only toast the
     * error, so the user stays here and can retry.
     */
    public final Handler payHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -3:
                case -1:
                    Bundle data = msg.getData();
                    String errorMsg = data.getString("error_msg");
                    Toast.makeText(PinYouZhuanYunPaymentActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 291:
                    Bundle messageData = msg.getData();
                    String result = messageData.getString("result");
                    Toast.makeText(PinYouZhuanYunPaymentActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    try {
                        parseOrderJson(result);
                        // Both order and payTotalAmount, as just set by the parse above, go to the
                        // result screen.
                        openResultPage();
                    } catch (JSONException e) {
                        Toast.makeText(PinYouZhuanYunPaymentActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Clearing paying after any reply, success or error, is what lets orderPayment send
            // again. Without this, later taps on submit would do nothing.
            paying = false;
            hideDialog();
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            orderPayment();

        }
        return super.dispatchKeyEvent(e);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_you_zhuan_yun_payment);
        // The sender must put package_no as a String, because it is cast here. It identifies the
        // order for both the detail load and the payment.
        packageNo = (String) this.getIntent().getSerializableExtra("package_no");
        SystemBar.initSystemBar(PinYouZhuanYunPaymentActivity.this);
        SystemBar.initHeader(PinYouZhuanYunPaymentActivity.this, true, R.string.pin_you_zhuan_yun_order_payment);
        init();
        // The first load shows no loading dialog; orderPayment is the only caller of showLoading.
        loadDataForServer();
    }

    public void init() {
        orderStatusView = (TextView) findViewById(R.id.order_status);
        orderNoView = (TextView) findViewById(R.id.order_no);
        subTotalView = (TextView) findViewById(R.id.sub_total);
        agencyFeeView = (TextView) findViewById(R.id.agency_fee);
        couponCodeLabelView = (TextView) findViewById(R.id.coupon_code_label);
        couponDiscountAmountView = (TextView) findViewById(R.id.coupon_discount_amount);
        usergroupDiscountAmountView = (TextView) findViewById(R.id.usergroup_discount_amount);
        creditsPointTotalLabelView = (TextView) findViewById(R.id.credits_point_total_label);
        creditsAmountView = (TextView) findViewById(R.id.credits_amount);
        grandTotalView = (TextView) findViewById(R.id.grand_total_last);
        userCashAmountView = (TextView) findViewById(R.id.user_cash_amount);
        waitingPaidTotalView = (TextView) findViewById(R.id.waiting_paid_total);
        paidTotalView = (TextView) findViewById(R.id.paid_total);
        insuranceLabelView = (TextView) findViewById(R.id.insurance_label);
        insuranceFeeView = (TextView) findViewById(R.id.insurance_fee);
        shippingMethodNameView = (TextView) findViewById(R.id.shipping_method_name);
        shippingAddressView = (TextView) findViewById(R.id.shipping_address);
        insuranceFeeView = (TextView) findViewById(R.id.insurance_fee);
        userCashChongzhiMessageLayout = (LinearLayout) findViewById(R.id.user_cash_chongzhi_message);
        chongzhiCashButton = (Button) findViewById(R.id.chongzhi_cash_btn);
        submitButton = (Button) findViewById(R.id.submit_btn);
        titleView = (TextView) findViewById(R.id.title);
        warehouseFeeView = (TextView) findViewById(R.id.warehouse_fee);
        packageFeeView = (TextView) findViewById(R.id.package_fee);
        confirmPasswordInput = (EditText) findViewById(R.id.confirm_password);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderPayment();
            }
        });
        // userToken falls back to an empty string when no user or token is stored, and that value
        // is sent as is by both requests. It is read once here, so a login made later is not used
        // until the activity is created again.
        currentUser = UserUtil.getUser(this);
        userToken = "";
        if (currentUser != null && null != currentUser.getUser_token()) {
            userToken = currentUser.getUser_token();
        }
        // This screen stays open under the top-up screen. After returning, a pull-to-refresh
        // reloads user_remain_cash and need_incharge from the server.
        chongzhiCashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(PinYouZhuanYunPaymentActivity.this, ChongZhiActivity.class);
                startActivity(intent);
            }
        });
        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorScheme(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
    }

    /**
     * The detail request always replies to loadHandler, whether called from onCreate or onRefresh.
     */
    public void loadDataForServer() {
        ZhuanYunRequestTasks.orderDetail(this, packageNo, userToken, loadHandler);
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
        loadDataForServer();
    }

    public void showLoading(Context context) {
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        this.loadingDialog.show();
    }

    public void hideDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.hide();
        }
    }

    /**
     * Replaces order with a new ZhuanYunOrder and sets payTotalAmount from the reply. Each value
     * is read with fastjson getString, so numbers arrive as their text and missing keys as null.
     * It returns true after filling the views and title. On JSONException it toasts and returns
     * false, and values assigned before the exception keep their new contents.
     */
    public final boolean parseOrderJson(String json) {
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(json);
            payTotalAmount = jsonObject.getString("pay_total_amount");
            order = new ZhuanYunOrder();
            order.setId(jsonObject.getString("id"));
            order.setPackage_no(jsonObject.getString("package_no"));
            order.setShipping_address(jsonObject.getString("shipping_address"));
            order.setShipping_method(jsonObject.getString("shipping_method"));
            order.setWeight(jsonObject.getString("weight"));
            order.setTotal_qty(jsonObject.getString("total_qty"));
            order.setStatus(jsonObject.getString("status"));
            order.setStatus_label(jsonObject.getString("status_label"));
            order.setSub_total(jsonObject.getString("sub_total"));
            order.setAgency_fee(jsonObject.getString("agency_fee"));
            order.setInsurance_amount(jsonObject.getString("insurance_amount"));
            order.setInsurance_fee(jsonObject.getString("insurance_fee"));
            order.setWarehouse_fee(jsonObject.getString("warehouse_fee"));
            order.setPackage_fee(jsonObject.getString("package_fee"));
            order.setCoupon_code(jsonObject.getString("coupon_code"));
            order.setCoupon_discount_amount(jsonObject.getString("coupon_discount_amount"));
            order.setApply_value(jsonObject.getString("apply_value"));
            order.setUsergroup_discount_amount(jsonObject.getString("usergroup_discount_amount"));
            order.setCredits_point_total(jsonObject.getString("credits_point_total"));
            order.setCredits_amount(jsonObject.getString("credits_amount"));
            order.setGrand_total(jsonObject.getString("grand_total"));
            order.setCreated_at(jsonObject.getString("created_at"));
            // Each of the three flags becomes true only for the exact text "true". A JSON true
            // also reads back as "true", "1" gives false, and a missing key leaves the
            // ZhuanYunOrder default unchanged.
            String canPayment = jsonObject.getString("can_payment");
            if (canPayment != null) {
                if (canPayment.equals("true")) {
                    order.setCan_payment(true);
                } else {
                    order.setCan_payment(false);
                }
            }
            String canCancel = jsonObject.getString("can_cancel");
            if (canCancel != null) {
                if (canCancel.equals("true")) {
                    order.setCan_cancel(true);
                } else {
                    order.setCan_cancel(false);
                }
            }
            order.setWaiting_payment_total(jsonObject.getString("waiting_payment_total"));
            String needIncharge = jsonObject.getString("need_incharge");
            if (needIncharge != null) {
                if (needIncharge.equals("true")) {
                    order.setNeed_incharge(true);
                } else {
                    order.setNeed_incharge(false);
                }
            }
            order.setPaid_total(jsonObject.getString("paid_total"));
            order.setPaid_at(jsonObject.getString("paid_at"));
            order.setShipping_no(jsonObject.getString("shipping_no"));
            order.setShipping_at(jsonObject.getString("shipping_at"));
            order.setTransfer_no(jsonObject.getString("transfer_no"));
            order.setComplete_at(jsonObject.getString("complete_at"));
            order.setUser_remain_cash(jsonObject.getString("user_remain_cash"));
            // After the views, the header shows the package number, a space and the payment-page
            // title. For example, package_no "P123" gives "P123 " followed by that title string.
            initOrderToView(order);
            String titleTxt = order.getPackage_no() + " " +getString(R.string.pin_you_zhuan_yun_order_payment);
            titleView.setText(titleTxt);
        } catch (JSONException e) {
            Toast.makeText(PinYouZhuanYunPaymentActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Money values arrive as HTML snippets and are rendered with Html.fromHtml. Each one is
     * written only when non-null, so a value missing from a later reply leaves the earlier text in
     * place. Status, package number, address and shipping method are set without a null check.
     */
    public void initOrderToView(ZhuanYunOrder order) {
        orderStatusView.setText(order.getStatus_label());
        Utiles.setOrderStatusColor(order.getStatus(), orderStatusView, this);
        orderNoView.setText(order.getPackage_no());

        if (order.getSub_total() != null) {
            subTotalView.setText(Html.fromHtml(order.getSub_total()));
        }
        if (order.getAgency_fee() != null) {
            agencyFeeView.setText(Html.fromHtml(order.getAgency_fee()));
        }
        if (order.getUsergroup_discount_amount() != null) {
            usergroupDiscountAmountView.setText(Html.fromHtml(order.getUsergroup_discount_amount()));
        }

        if (order.getInsurance_amount() != null) {
            // The label puts the raw insurance_amount inside its brackets, so an amount of "500"
            // shows 500 there. The fee beside it is rendered only in this branch.
            insuranceLabelView.setText("购买保险【保额：" + order.getInsurance_amount() + "元】");
            insuranceFeeView.setText(Html.fromHtml(order.getInsurance_fee()));
        }

        if (order.getCoupon_code() != null) {
            couponCodeLabelView.setText("优惠券抵扣【" + order.getCoupon_code() + "】");
        }

        if (order.getCoupon_discount_amount() != null) {
            couponDiscountAmountView.setText(Html.fromHtml(order.getCoupon_discount_amount()));
        }
        if (order.getCredits_point_total() != null) {
            creditsPointTotalLabelView.setText("积分抵扣【 共使用了"+ order.getCredits_point_total() + "个积分】");
        }
        if (order.getCredits_amount() != null) {
            creditsAmountView.setText(Html.fromHtml(order.getCredits_amount()));
        }

        if (order.getGrand_total() != null) {
            grandTotalView.setText(Html.fromHtml(order.getGrand_total()));
        }
        if (order.getWaiting_payment_total() != null) {
            waitingPaidTotalView.setText(Html.fromHtml(order.getWaiting_payment_total()));
        }

        if (order.getPaid_total() != null) {
            paidTotalView.setText(Html.fromHtml(order.getPaid_total()));
        }

        if (order.getUser_remain_cash() != null) {
            userCashAmountView.setText(Html.fromHtml(order.getUser_remain_cash()));
        }

        if (order.getWarehouse_fee() != null) {
            warehouseFeeView.setText(Html.fromHtml(order.getWarehouse_fee()));
        }
        if (order.getPackage_fee() != null) {
            packageFeeView.setText(Html.fromHtml(order.getPackage_fee()));
        }

        shippingAddressView.setText(order.getShipping_address());
        shippingMethodNameView.setText(order.getShipping_method());

        // When need_incharge is true, both the top-up button and the message layout are made
        // visible. Otherwise only the message layout is hidden, and the button's visibility is not
        // changed.
        if (order.isNeed_incharge()) {
            chongzhiCashButton.setVisibility(View.VISIBLE);
            userCashChongzhiMessageLayout.setVisibility(View.VISIBLE);
        } else {
            userCashChongzhiMessageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * paying is set before validation, so a repeated tap or the Enter key's up event returns at
     * once while a request is pending. An empty password shows a toast and clears the flag
     * straight away. Otherwise the dialog is shown and packageNo, userToken and the typed password
     * are sent, and payHandler clears the flag when the reply arrives.
     */
    public void orderPayment() {
        if (!paying) {
            paying = true;
            String confirmPassword = confirmPasswordInput.getText().toString();
            if (TextUtils.isEmpty(confirmPassword)) {
                Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_your_log_in_password)).show();
                paying = false;
            } else {
                showLoading(this);
                ZhuanYunRequestTasks.orderPayment(this, packageNo, userToken, confirmPassword, payHandler);
            }
        }
    }

    /**
     * putExtra with order compiles only if ZhuanYunOrder is Serializable or Parcelable. Calling
     * finish after startActivity removes this screen, so going back from the result page skips it.
     */
    public final void openResultPage() {
        Intent intent = new Intent();
        intent.setClass(PinYouZhuanYunPaymentActivity.this, PinYouZhuanYunPaymentResultActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("pay_total_amount", payTotalAmount);
        startActivity(intent);
        finish();
    }

}
