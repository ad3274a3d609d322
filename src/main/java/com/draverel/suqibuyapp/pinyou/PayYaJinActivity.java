/*
 * Shows the user's remaining cash and the deposit needed for shared shipping, and lets the user
 * pay it. onCreate checks login, binds views in init and then posts to shippingtogether/payment.
 * loadHandler passes the reply to showPaymentInfo, which fills the amount texts and shows or hides
 * the top-up notice and link. Pull-to-refresh repeats the same load, the top-up link opens
 * ChongZhiActivity, and the pay button posts to shippingtogether/paymentpost, after which
 * payHandler opens YaJinInfoActivity. A failed load closes the screen, or opens the real-name form
 * when the server reports that identity verification must come first.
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
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.chongzhi.ChongZhiActivity;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import org.xutils.http.RequestParams;

/**
 * Registered on swipeContainer in init, so a pull-down gesture calls onRefresh.
 */
public class PayYaJinActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    //存储支付状态
    public Boolean isPaid = false;

    public TextView remainCashView;
    public TextView chargeLinkView;
    public TextView needPayView;
    public TextView chargeNoticeView;
    public Button payButton;

    public SwipeRefreshLayout swipeContainer;

    public User user;
    public String userToken;

    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!UserUtil.checkLogin(this)) {
            finish();
        }

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_pay_ya_jin);

        SystemBar.initSystemBar(this);

        SystemBar.initHeader(this, true, R.string.pay_ya_jin_title);

        init();

        // Runs after init because loadHandler reads swipeContainer, which init binds.
        refrechDataFromServer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reads the user token once. With no user or no token it stays empty, and every later request
     * sends an empty user_token. The views must be bound here before any reply arrives, since both
     * handlers use swipeContainer and loadHandler's success path fills the text views.
     */
    public void init() {
        user = UserUtil.getUser(this);
        userToken = "";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }

        remainCashView = (TextView) findViewById(R.id.remainCashFormat);
        chargeLinkView = (TextView) findViewById(R.id.gotoChargeLink);
        needPayView = (TextView) findViewById(R.id.needPayMoneyFormat);
        chargeNoticeView = (TextView) findViewById(R.id.isNeedChargeNotice);
        payButton = (Button) findViewById(R.id.applyBtn);

        chargeLinkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转到充值界面.
                Intent intent = new Intent();
                intent.setClass(PayYaJinActivity.this, ChongZhiActivity.class);
                startActivity(intent);
            }
        });

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });


        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeContainer.setOnRefreshListener(this);

        // Configure the refreshing colors
        swipeContainer.setColorScheme(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
    }

    public void hideDialog() {
        if (null != loadingDialog) {
            loadingDialog.hide();
        }
    }

    public void showLoading(Context context) {
        if (null == loadingDialog) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Finishes this screen so it does not stay under the real-name form.
     */
    public void goToRealNameAuthForm() {
        Intent intent = new Intent();
        intent.setClass(this, RealNameAuthFormActivity.class);
        startActivity(intent);
        finish();
    }

    public void refrechDataFromServer() {
        loadDataForServer(true);
    }

    /**
     * Posts api_token and user_token to shippingtogether/payment. The dialog shown here and any
     * refresh spinner are both cleared in loadHandler.
     */
    public void loadDataForServer(Boolean isRefresh) {

        showLoading(this);
        String url = RequestTasks.getRequestDomain() + "shippingtogether/payment";
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));

        params.addBodyParameter("user_token", userToken);

        RequestTasks.normalPost(url, params, PayYaJinActivity.this, loadHandler);
    }

    public final Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // request succeeded
                case 291:
                    String result = msg.getData().getString("result");
                    forwardLoadResult(PayYaJinActivity.this, result);
                    break;
                // request failed
                case -1:
                case -3:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(PayYaJinActivity.this, error_msg, Toast.LENGTH_SHORT).show();

                    // Every failure ends this screen after the toast. An error_code of
                    // need_auth_first opens the real-name form, while any other error_code, or
                    // none at all, simply finishes.
                    String error_code = msg.getData().getString("error_code");
                    if (null != error_code) {
                        if (error_code.equals("shippingtogether.need_auth_first")) {
                            //如果是因为没有实名认证，则转到实名认证界面 。
                            goToRealNameAuthForm();
                        }else {
                            finish();
                        }
                    } else {
                        finish();
                    }
            }

            // Stops the pull-to-refresh spinner whether the load came from a swipe or from
            // onCreate.
            if (swipeContainer.isRefreshing()) {
                swipeContainer.setRefreshing(false);
            }
            hideDialog();
        }
    };

    public final void showPaymentInfo(String result) {
        try {
            JSONObject resultObj = JSON.parseObject(result);

            // is_paid_antecedent_money uses getBoolean and so may be null when absent.
            // is_need_charge uses getBooleanValue, which yields false when absent, and in that
            // case the top-up views are hidden.
            Boolean isPaidAntecedentMoney = resultObj.getBoolean("is_paid_antecedent_money");
            Boolean isNeedCharge = resultObj.getBooleanValue("is_need_charge");
            String remainCashFormat = resultObj.getString("remain_cash_format");
            String needPayMoneyFormat = resultObj.getString("need_pay_money_format");

            this.updatePaymentViews(isPaidAntecedentMoney, isNeedCharge, remainCashFormat, needPayMoneyFormat);

        } catch (JSONException e) {
            Toast.makeText(PayYaJinActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
            return;
        }
    }

    public static void forwardLoadResult(PayYaJinActivity payYaJinActivity, String result) {
        payYaJinActivity.showPaymentInfo(result);
    }


    /**
     * Posts only the two tokens to shippingtogether/paymentpost, with no amount taken from the
     * screen. On success, payHandler opens YaJinInfoActivity without finishing this screen.
     */
    public void pay() {
        showLoading(this);
        String url = RequestTasks.getRequestDomain() + "shippingtogether/paymentpost";
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));

        params.addBodyParameter("user_token", userToken);

        RequestTasks.normalPost(url, params, PayYaJinActivity.this, payHandler);
    }

    public final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // request succeeded
                case 291:
                    Intent intent = new Intent();
                    intent.setClass(PayYaJinActivity.this, YaJinInfoActivity.class);
                    startActivity(intent);
                    break;
                // request failed
                case -1:
                case -3:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(PayYaJinActivity.this, error_msg, Toast.LENGTH_SHORT).show();
            }

            // Stops the spinner here too, so a pay reply that arrives during a pull-to-refresh
            // also clears it.
            if (swipeContainer.isRefreshing()) {
                swipeContainer.setRefreshing(false);
            }
            hideDialog();
        }
    };

    @Override
    public void onRefresh() {
        refrechDataFromServer();
    }

    /**
     * Both format strings go through Html.fromHtml, so markup in the server's text is shown as
     * styled text. isNeedCharge shows or hides the notice and the top-up link together.
     */
    public final void updatePaymentViews(Boolean isPaidAntecedentMoney, Boolean isNeedCharge, String remainCashFormat, String needPayMoneyFormat) {
        this.remainCashView.setText(Html.fromHtml(remainCashFormat));
        this.needPayView.setText(Html.fromHtml(needPayMoneyFormat));

        if (isNeedCharge) {
            this.chargeNoticeView.setVisibility(View.VISIBLE);
            this.chargeLinkView.setVisibility(View.VISIBLE);
        } else {
            this.chargeNoticeView.setVisibility(View.GONE);
            this.chargeLinkView.setVisibility(View.GONE);
        }

    }
}
