/*
 * Displays the charges of a package order passed in through the launching Intent, lets the user
 * refresh them by pulling down, and submits a payment with the entered login password. Refresh and
 * payment requests go through ZhuanYunRequestTasks and report back on queryHandler and
 * paymentHandler. Both handlers feed the returned JSON to parseOrderJson, which rewrites the
 * shared order field and redraws every view through initOrderToView. The submitting flag keeps one
 * payment request in flight at a time. A successful payment hands the order and the
 * pay_total_amount value to ZhuanYunPaymentResultActivity and then finishes this activity.
 */
package com.draverel.suqibuyapp.zhuanyun;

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

public class ZhuanYunPaymentActivity extends BaseActivity implements  SwipeRefreshLayout.OnRefreshListener {

    /**
     * The order shown and paid. It is set from the Intent in onCreate and then overwritten field
     * by field by parseOrderJson after each server response, so it must be non-null before init
     * runs.
     */
    public ZhuanYunOrder order;

    public TextView orderStatusText;
    public TextView orderNoText;
    public TextView subTotalText;
    public TextView agencyFeeText;

    public TextView couponCodeLabel;
    public TextView couponDiscountText;
    public TextView usergroupDiscountText;
    public TextView creditsPointLabel;
    public TextView creditsAmountText;
    public TextView grandTotalText;
    public TextView userCashText;
    public TextView paidTotalText;

    public TextView insuranceLabel;
    public TextView insuranceFeeText;
    public TextView waitingPaymentText;
    public TextView warehouseFeeText;
    public TextView packageFeeText;
    public Button chongzhiCashButton;
    public LinearLayout userCashChongzhiMessage;
    public EditText confirmPasswordInput;
    public Button submitButton;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Set only by parseOrderJson from the pay_total_amount key and forwarded to the result page;
     * it stays null until a response has been parsed.
     */
    public String payTotalAmount;
    /**
     * Created lazily by showLoading and reused; hideDialog only hides it, and onDestroy dismisses
     * it.
     */
    public Dialog loadingDialog;
    public User user;
    /**
     * An empty string rather than null when no user or token is stored, so requests always receive
     * a non-null token argument.
     */
    public String userToken;

    /**
     * Guards orderPayment against duplicate submissions. It is set true before a request is sent
     * and cleared either on the empty-password path or when paymentHandler receives any reply.
     */
    public Boolean submitting = false;

    /**
     * Receives the reply to the refresh request from loadDataForServer. Unlike paymentHandler, it
     * opens no other page and leaves submitting untouched.
     */
    public final Handler queryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // request succeeded
                case 291:
                    Bundle data = msg.getData();
                    String result = data.getString("result");
                    parseOrderJson(result);
                    break;
                // request or parse failed
                case -1:
                case -3:
                    data = msg.getData();
                    String errorMsg = data.getString("error_msg");
                    Toast.makeText(ZhuanYunPaymentActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs for every message code, including codes not matched above, so the
            // pull-to-refresh spinner and the loading dialog never stay up after a reply.
            swipeRefresh.setRefreshing(false);
            hideDialog();
        }
    };

    /**
     * Receives the reply to the request sent by orderPayment.
     */
    public final Handler paymentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // request succeeded
                case 291:
                    Bundle data = msg.getData();
                    String result = data.getString("result");
                    // The success toast is shown before the body is parsed, so it appears even if
                    // parseOrderJson then reports a parse error.
                    Toast.makeText(ZhuanYunPaymentActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    try {
                        parseOrderJson(result);
                        // Passes the freshly parsed order and payTotalAmount on and finishes this
                        // activity, so Back does not return to the payment form.
                        openResultPage();
                    } catch (JSONException e) {
                        // data parse error
                        Toast.makeText(ZhuanYunPaymentActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
                    }
                    break;
                // request or parse failed
                case -1:
                case -3:
                    data = msg.getData();
                    String errorMsg = data.getString("error_msg");
                    Toast.makeText(ZhuanYunPaymentActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Cleared for every reply code so the user can try again after a failure.
            submitting = false;
            hideDialog();
        }
    };

    /**
     * Pressing Enter submits the payment. dispatchKeyEvent sees both the key-down and the key-up
     * event of one press, so orderPayment is reached twice; the submitting flag stops the second
     * call from sending another request while the first is pending. super is still called so the
     * event reaches the focused view.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard before the payment starts.
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            // on keyboard enter press action
            orderPayment();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_yun_payment);

        Intent intent = getIntent();
        // The caller must supply a Serializable ZhuanYunOrder under the key order. It is
        // dereferenced on the next lines and by every request, so a missing extra fails here.
        order = (ZhuanYunOrder) intent.getSerializableExtra("order");

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.zhuan_yun_order_payment);
        String title = order.getPackage_no() + " " + getString(R.string.zhuan_yun_order_payment);

        ((TextView)findViewById(R.id.title)).setText(title);
        // init must run after setContentView, because it looks up every view and immediately
        // renders the order.
        init();
    }

    public void init() {
        orderStatusText = (TextView) findViewById(R.id.order_status);
        orderNoText = (TextView) findViewById(R.id.order_no);
        subTotalText = (TextView) findViewById(R.id.sub_total);
        agencyFeeText = (TextView) findViewById(R.id.agency_fee);

        couponCodeLabel = (TextView) findViewById(R.id.coupon_code_label);
        couponDiscountText = (TextView) findViewById(R.id.coupon_discount_amount);
        usergroupDiscountText = (TextView) findViewById(R.id.usergroup_discount_amount);
        creditsPointLabel = (TextView) findViewById(R.id.credits_point_total_label);
        creditsAmountText = (TextView) findViewById(R.id.credits_amount);
        grandTotalText = (TextView) findViewById(R.id.grand_total_last);
        userCashText = (TextView) findViewById(R.id.user_cash_amount);
        waitingPaymentText = (TextView) findViewById(R.id.waiting_paid_total);
        paidTotalText = (TextView) findViewById(R.id.paid_total);

        insuranceLabel = (TextView) findViewById(R.id.insurance_label);
        insuranceFeeText = (TextView) findViewById(R.id.insurance_fee);
        userCashChongzhiMessage = (LinearLayout) findViewById(R.id.user_cash_chongzhi_message);
        chongzhiCashButton = (Button) findViewById(R.id.chongzhi_cash_btn);

        submitButton = (Button) findViewById(R.id.submit_btn);

        warehouseFeeText = (TextView) findViewById(R.id.warehouse_fee);
        packageFeeText = (TextView) findViewById(R.id.package_fee);
        confirmPasswordInput = (EditText) findViewById(R.id.confirm_password);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPayment();
            }
        });

        user = UserUtil.getUser(this);
        userToken = "";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }

        // Renders the data that came with the Intent; the server is queried only when the user
        // pulls to refresh.
        initOrderToView(order);
        chongzhiCashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ZhuanYunPaymentActivity.this, ChongZhiActivity.class);
                startActivity(intent);
            }
        });

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorScheme(R.color.holo_blue_bright,R.color.holo_green_light,R.color.holo_orange_light,R.color.holo_red_light);
    }

    /**
     * Copies order values into the views. Each value is applied only when it is non-null, so a
     * field missing from a later response keeps the text shown before instead of being cleared.
     * Amounts go through Html.fromHtml, so any markup in them is rendered rather than shown
     * literally.
     */
    public void initOrderToView(ZhuanYunOrder order) {
        orderStatusText.setText(order.getStatus_label());
        Utiles.setZhunYunOrderStatusColor(order.getStatus(), orderStatusText, this);

        orderNoText.setText(order.getPackage_no());

        if (order.getSub_total() != null) {
            subTotalText.setText(Html.fromHtml(order.getSub_total()));
        }

        if (order.getAgency_fee() != null) {
            agencyFeeText.setText(Html.fromHtml(order.getAgency_fee()));
        }

        if (order.getUsergroup_discount_amount() != null) {
            usergroupDiscountText.setText(Html.fromHtml(order.getUsergroup_discount_amount()));
        }

        // The insurance fee is shown only when an insured amount exists, and the label embeds that
        // amount; for example, 500 gives 购买保险【保额：500元】.
        if (order.getInsurance_amount() != null) {
            insuranceLabel.setText("购买保险【保额：" + order.getInsurance_amount() + "元】");
            insuranceFeeText.setText(Html.fromHtml(order.getInsurance_fee()));
        }

        if (order.getCoupon_code() != null) {
            couponCodeLabel.setText("优惠券抵扣【" + order.getCoupon_code() +"】");
        }

        if (order.getCoupon_discount_amount() != null) {
            couponDiscountText.setText(Html.fromHtml(order.getCoupon_discount_amount()));
        }

        // The label embeds the raw point count; for example, 200 gives 积分抵扣【 共使用了200个积分】.
        if (order.getCredits_point_total() != null) {
            creditsPointLabel.setText("积分抵扣【 共使用了" + order.getCredits_point_total() + "个积分】");
        }

        if (order.getCredits_amount() != null) {
            creditsAmountText.setText(Html.fromHtml(order.getCredits_amount()));
        }

        if (order.getGrand_total() != null) {
            grandTotalText.setText(Html.fromHtml(order.getGrand_total()));
        }

        if (order.getWaiting_payment_total() != null) {
            waitingPaymentText.setText(Html.fromHtml(order.getWaiting_payment_total()));
        }

        if (order.getPaid_total() != null) {
            paidTotalText.setText(Html.fromHtml(order.getPaid_total()));
        }

        if (order.getUser_remain_cash() != null) {
            userCashText.setText(Html.fromHtml(order.getUser_remain_cash()));
        }

        if (order.getWarehouse_fee() != null) {
            warehouseFeeText.setText(Html.fromHtml(order.getWarehouse_fee()));
        }

        if (order.getPackage_fee() != null) {
            packageFeeText.setText(Html.fromHtml(order.getPackage_fee()));
        }

        // When the balance needs topping up, both the top-up button and its message are shown;
        // otherwise only the message container is hidden.
        if (order.isNeed_incharge()) {
            chongzhiCashButton.setVisibility(View.VISIBLE);
            userCashChongzhiMessage.setVisibility(View.VISIBLE);
        } else {
            userCashChongzhiMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses one dialog across requests. The context parameter is not used, because the dialog is
     * always built with this activity.
     */
    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Hides the dialog rather than dismissing it, so showLoading can show the same dialog again.
     */
    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    public void loadDataForServer() {
        // Fetches the order again by package number; queryHandler handles the reply and reparses
        // and redraws the order.
        ZhuanYunRequestTasks.orderDetail(this, order.getPackage_no(), userToken, queryHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so its window does not outlive the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        loadDataForServer();
    }

    /**
     * Starts a payment unless one is already pending. The flag is set before the password check
     * and is reset here only on the empty-password path; once a request is sent, paymentHandler
     * resets it.
     */
    public void orderPayment() {

        if (submitting) {
            return;
        }

        submitting = true;

        String password = confirmPasswordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_your_log_in_password)).show();
            submitting = false;
        } else {
            // Shows the loading dialog before the asynchronous request; paymentHandler hides it
            // when the reply arrives.
            showLoading(this);
            ZhuanYunRequestTasks.orderPayment(this, order.getPackage_no(), userToken, password, paymentHandler);
        }
    }

    /**
     * Overwrites the shared order with values from a JSON order response, keeps pay_total_amount
     * for the result page, then redraws all views. It returns false after a toast when the text is
     * not valid JSON, and true otherwise.
     */
    public final boolean parseOrderJson(String data) {
        try {
            JSONObject jsonObject = JSON.parseObject(data);
            payTotalAmount = jsonObject.getString("pay_total_amount");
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

            // Flags arrive as strings. Exactly true sets the flag, any other non-null value clears
            // it, and a missing key leaves the earlier value; for example, a can_payment of 1
            // yields false.
            String status = jsonObject.getString("can_payment");
            if (status != null) {
                if (status.equals("true")) {
                    order.setCan_payment(true);
                } else {
                    order.setCan_payment(false);
                }
            }

            status = jsonObject.getString("can_cancel");
            if (status != null) {
                if (status.equals("true")) {
                    order.setCan_cancel(true);
                } else {
                    order.setCan_cancel(false);
                }
            }

            order.setWaiting_payment_total(jsonObject.getString("waiting_payment_total"));
            status = jsonObject.getString("need_incharge");
            if (status != null) {
                if (status.equals("true")) {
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

            // The redraw comes last, after every field is set, so the views show one consistent
            // snapshot of the response.
            initOrderToView(order);

        } catch (JSONException e) {
            // data parse error
            Toast.makeText(ZhuanYunPaymentActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Called only after a successful payment. Finishing here removes the payment form from the
     * back stack.
     */
    public final void openResultPage() {
        Intent intent = new Intent();
        intent.setClass(ZhuanYunPaymentActivity.this, ZhuanYunPaymentResultActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("pay_total_amount", payTotalAmount);
        startActivity(intent);
        ZhuanYunPaymentActivity.this.finish();
    }
}
