/*
 * Shows one order received through the launching Intent under "order" and lets the user pay it by
 * confirming their login password. onCreate reads the order, then init looks up the views and
 * calls bindOrderToViews, which copies the order into them and sends the user to the detail screen
 * if the order cannot be paid. Pull-to-refresh calls loadDataForServer, whose response reaches
 * detailHandler and onOrderDetailLoaded, which replace the order and bind it again. The submit
 * button or an Enter key release calls daiChongOrderPayment, which shows the loading dialog;
 * paymentHandler then parses the returned order and opens the result screen. The order field is
 * the shared state that every bind and every outgoing Intent reads.
 */
package com.draverel.suqibuyapp.account;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.DaiChongOrderDetail;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.chongzhi.ChongZhiActivity;
import com.draverel.suqibuyapp.http.UserRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

/**
 * 付款
 **/

public class UserDaiChongOrderPaymentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Set from the Intent in onCreate, then replaced by a successful refresh or payment response;
     * views and outgoing Intents always read the current value.
     */
    public DaiChongOrderDetail order;
    public TextView orderStatusView, orderNoView, typeNameView, accountView, accountNameView, amountView, serviceFeeView, grandTotalView, remarkView, userCashAmountView, waitingPaidTotalView, paidTotalView, paidAtView;
    public ImageView typeIconView;
    public Button chongzhiCashButton, submitButton;
    public EditText confirmPasswordEdit;
    public LinearLayout userNoticeLabelLayout;
    /**
     * Created on first use by showLoading and only hidden by hideDialog after each response, so
     * the same instance is reused until onDestroy dismisses it.
     */
    public Dialog loadingDialog;
    public SwipeRefreshLayout swipeContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_dai_chong_order_payment);

        // Precondition: the caller must put a Serializable DaiChongOrderDetail under "order"; if
        // it is absent, order is null and the getOrder_no call just below throws.
        order = (DaiChongOrderDetail) getIntent().getSerializableExtra("order");
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.dai_chong_order_payment);
        String title = order.getOrder_no() + " " + getString(R.string.dai_chong_order_payment);
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);

        // Must run after setContentView, because it looks up views in that layout, and after order
        // is set, because it binds the order right away.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // hideDialog only hides the dialog, so it is dismissed here when the activity is
        // destroyed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void init() {
        orderStatusView = (TextView)findViewById(R.id.order_status);
        orderNoView = (TextView)findViewById(R.id.order_no);
        typeIconView = (ImageView)findViewById(R.id.type_icon);
        typeNameView = (TextView)findViewById(R.id.type_name);
        accountView = (TextView)findViewById(R.id.account);
        accountNameView = (TextView)findViewById(R.id.account_name);
        amountView = (TextView)findViewById(R.id.amount);
        serviceFeeView = (TextView)findViewById(R.id.service_fee);
        grandTotalView = (TextView)findViewById(R.id.grand_total);
        remarkView = (TextView)findViewById(R.id.remark);
        userNoticeLabelLayout = (LinearLayout)findViewById(R.id.user_notice_label_all);
        userCashAmountView = (TextView)findViewById(R.id.user_cash_amount);
        waitingPaidTotalView = (TextView)findViewById(R.id.waiting_paid_total);
        paidTotalView = (TextView)findViewById(R.id.paid_total);
        paidAtView = (TextView)findViewById(R.id.paid_at);

        chongzhiCashButton = (Button) findViewById(R.id.chongzhi_cash_btn);
        submitButton = (Button) findViewById(R.id.submit_btn);
        confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password);


        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                daiChongOrderPayment();
            }
        });


        // Binding can already call openOrderDetail and finish this activity; the remaining setup
        // below still runs in that case.
        bindOrderToViews();

        this.swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        this.swipeContainer.setOnRefreshListener(this);
        this.swipeContainer.setColorScheme(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);

        this.chongzhiCashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(UserDaiChongOrderPaymentActivity.this, ChongZhiActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Views whose source field is null keep their current text, so a refreshed order that omits a
     * field leaves the old value on screen. The money, remark and payment fields are rendered with
     * Html.fromHtml, so markup in the server strings is shown as formatting.
     */
    public final void bindOrderToViews() {
        orderStatusView.setText(this.order.getStatus_label());
        Utiles.setDaiChongStatusColor(this.order.getStatus(), orderStatusView, this);

        orderNoView.setText(this.order.getOrder_no());
        if (this.order.getType_id() != null) {
            // "1" selects the Alipay icon and "2" the WeChat icon; any other value leaves the icon
            // that was already shown.
            switch (this.order.getType_id()) {
                case "1":
                    typeIconView.setImageResource(R.drawable.alipay_icon);
                    break;
                case "2":
                    typeIconView.setImageResource(R.drawable.weixin_icon);
                    break;
            }
        }
        if (this.order.getType_name() != null) {
            typeNameView.setText(this.order.getType_name());
        }
        if (this.order.getAccount() != null) {
            accountView.setText(this.order.getAccount());
        }
        if (this.order.getAccount_name() != null) {
            accountNameView.setText(this.order.getAccount_name());
        }
        if (this.order.getSub_amount() != null) {
            amountView.setText(Html.fromHtml(this.order.getSub_amount()));
        }
        if (this.order.getGrand_total() != null) {
            grandTotalView.setText(Html.fromHtml(this.order.getGrand_total()));
        }
        if (this.order.getService_fee() != null) {
            serviceFeeView.setText(Html.fromHtml(this.order.getService_fee()));
        }
        if (this.order.getRemark() != null) {
            remarkView.setText(Html.fromHtml(this.order.getRemark()));
        }
        if (this.order.getPaid_total() != null) {
            paidTotalView.setText(Html.fromHtml(this.order.getPaid_total()));
        }
        if (this.order.getPaid_at() != null) {
            paidAtView.setText(Html.fromHtml(this.order.getPaid_at()));
        }
        if (this.order.getRemain_waiting_payment() != null) {
            waitingPaidTotalView.setText(Html.fromHtml(this.order.getRemain_waiting_payment()));
        }

        if (this.order.getUser_cash_amount() != null) {
            userCashAmountView.setText(Html.fromHtml(this.order.getUser_cash_amount()));
        }

        // The button is only ever made visible here, never hidden; when the flag is false only the
        // notice layout is hidden, so the button keeps its layout or earlier visibility.
        if (this.order.isShow_chongzhi_link()) {
            chongzhiCashButton.setVisibility(View.VISIBLE);
            userNoticeLabelLayout.setVisibility(View.VISIBLE);
        } else {
            userNoticeLabelLayout.setVisibility(View.GONE);
        }

        // Runs on the first bind in onCreate and after every refresh, so an order that becomes
        // unpayable after a refresh also forwards the user to the detail screen.
        if (!this.order.isCan_payment()) {
            Toast.makeText(UserDaiChongOrderPaymentActivity.this, R.string.this_order_is_not_need_to_payment, Toast.LENGTH_SHORT).show();
            openOrderDetail();
        }

        Utiles.setOrderStatusColor(this.order.getStatus(), orderStatusView, this);
    }

    /**
     * Finishing after the start means pressing back on the detail screen does not return to this
     * payment screen.
     */
    public final void openOrderDetail() {
        Intent intent = new Intent();
        intent.setClass(UserDaiChongOrderPaymentActivity.this, UserDaiChongOrderDetailActivity.class);

        intent.putExtra("order", this.order);
        startActivity(intent);

        this.finish();
    }

    @Override
    public void onRefresh() {
        loadDataForServer();
    }


    /**
     * The token is an empty string when no user is stored or the user has no token; the request is
     * still sent with it, and its reply goes to detailHandler.
     */
    public void loadDataForServer() {
        User user = UserUtil.getUser(this);
        String user_token = "";
        if (user != null && user.getUser_token() != null) {
            user_token = user.getUser_token();
        }

        UserRequestTasks.daiChongOrderDetail(this, this.order.getOrder_no(), user_token, detailHandler);
    }

    // 291: request succeeded; -1 and -3: request failed with an error message
    public final Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 291: {
                    String result = msg.getData().getString("result");
                    onOrderDetailLoaded(result);
                }
                break;
                case -3:
                case -1: {
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(UserDaiChongOrderPaymentActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // Runs for every message code, including codes not handled above, so the dialog and
            // the refresh spinner are always cleared once a reply arrives.
            hideDialog();
            swipeContainer.setRefreshing(false);
        }
    };

    /**
     * If parsing throws, the assignment never happens, so the previous order and views stay as
     * they were and only a toast is shown.
     */
    public final void onOrderDetailLoaded(String data) {
        try {
            this.order = JSON.parseObject(data, DaiChongOrderDetail.class);
            bindOrderToViews();
        } catch (com.alibaba.fastjson.JSONException err) {
            Toast.makeText(UserDaiChongOrderPaymentActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the token the same way as loadDataForServer, then sends the password as typed together
     * with the order number; the reply goes to paymentHandler.
     */
    public void daiChongOrderPayment() {
        User user = UserUtil.getUser(this);
        String user_token = "";
        if (user != null && user.getUser_token() != null) {
            user_token = user.getUser_token();
        }

        String confirmPassword = this.confirmPasswordEdit.getText().toString();

        // An empty password returns before showLoading, so no request is sent and no dialog is
        // left open.
        if (TextUtils.isEmpty(confirmPassword)) {
            Toast toast = Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_your_log_in_password));
            toast.show();

            return;
        }

        showLoading();
        UserRequestTasks.daiChongOrderPayment(this, this.order.getOrder_no(), confirmPassword, user_token, paymentHandler);

    }

    public final Handler paymentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291: {
                    String result = msg.getData().getString("result");
                    // The success toast is shown before parsing, so it appears even when the reply
                    // cannot be parsed and the user stays on this screen with the old order.
                    Toast.makeText(UserDaiChongOrderPaymentActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                    try {
                        order = JSON.parseObject(result, DaiChongOrderDetail.class);

                        openPaymentResult();
                    } catch (com.alibaba.fastjson.JSONException err) {
                        Toast.makeText(UserDaiChongOrderPaymentActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
                    }

                }
                break;
                case -3:
                case -1: {
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(UserDaiChongOrderPaymentActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Hides the loading dialog for every reply code, whether the payment succeeded or
            // failed.
            hideDialog();
        }
    };

    /**
     * Passes the order parsed from the payment reply and finishes, so back from the result screen
     * does not return here.
     */
    public final void openPaymentResult() {
        Intent intent = new Intent();
        intent.setClass(UserDaiChongOrderPaymentActivity.this, UserDaiChongOrderPaymentResultActivity.class);

        intent.putExtra("order", this.order);
        startActivity(intent);

        this.finish();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // An Enter release hides the soft keyboard and submits exactly as the button does; each
        // release sends a new request, and the event still goes on to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }

            daiChongOrderPayment();
        }
        return super.dispatchKeyEvent(event);
    }
}
