/*
 * Shows the state of the user's deposit refund, using the shippingtogether/antecedent endpoint.
 * onCreate requires a login, reads the token in init and loads through the refresh path;
 * pull-to-refresh repeats the same request. parseInfo checks the reply and passes its flags to
 * applyInfoVisibility. That method shows either a pending layout or a layout with the refundable
 * amount and an apply button. If neither applies, the screen closes. On a request error the screen
 * also closes, opening RealNameAuthFormActivity first when the server reports that real-name
 * authentication is needed.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import org.xutils.http.RequestParams;

public class YaJinInfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    public Button applyButton;
    public TextView antecedentMoneyText;
    public User currentUser;
    public LinearLayout pendingLayout;
    public LinearLayout okLayout;
    public String userToken;
    public Dialog loadingDialog;
    public SwipeRefreshLayout refreshLayout;
    public Boolean refreshPending = false;

    /**
     * Receives replies to loadDataForServer. After any -1 or -3 error it finishes the screen,
     * since there is no state to show.
     */
    public final Handler infoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 291 carries the result; -1 and -3 carry an error message
            switch (msg.what) {
                case 291:
                    parseInfo(msg.getData().getString("result"));
                    break;
                case -1:
                case -3:
                    Toast.makeText(YaJinInfoActivity.this, msg.getData().getString("error_msg"), Toast.LENGTH_SHORT).show();
                    YaJinInfoActivity.this.finish();
                    break;
            }
            YaJinInfoActivity.this.hideDialog();
        }
    };

    /**
     * On -1 or -3 it always finishes the screen. When error_code equals
     * shippingtogether.need_auth_first, it first opens the real-name auth form. The null check
     * before equals covers replies that carry no error code.
     */
    public final Handler refreshInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    parseInfo(msg.getData().getString("result"));
                    break;
                case -1:
                case -3:
                    Toast.makeText(YaJinInfoActivity.this, msg.getData().getString("error_msg"), Toast.LENGTH_SHORT).show();
                    if (msg.getData().getString("error_code") != null && msg.getData().getString("error_code").equals("shippingtogether.need_auth_first")) {
                        goToRealNameAuthForm();
                    }
                    YaJinInfoActivity.this.finish();
                    break;
            }
            // Also reached after finish, so the spinner and the dialog are reset whatever the
            // reply code.
            YaJinInfoActivity.this.refreshLayout.setRefreshing(false);
            YaJinInfoActivity.this.hideDialog();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!UserUtil.checkLogin(this)) {
            finish();
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ya_jin_info);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.ya_jin_info_title);
        init();
        // The first load goes through the refresh path, so the loading dialog is not shown on
        // open.
        refrechDataFromServer();
    }

    /**
     * fastjson's getBoolean returns null for a missing key, so the two flags that drive visibility
     * are checked first. A reply lacking either flag only gives a toast and leaves the layouts as
     * they are.
     */
    public final void parseInfo(String result) {
        try {
            JSONObject ret = JSON.parseObject(result);
            if (ret == null || ret.getBoolean("is_can_request_refund") == null || ret.getBoolean("is_refund_request") == null) {
                Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
                return;
            }
            applyInfoVisibility(ret.getBoolean("is_can_request_refund"), ret.getBoolean("is_refund_request"), ret.getBoolean("is_paid_antecedent_money"), ret.getString("antecedent_money"));
        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * isCanRequestRefund is applied last and so wins over isRefundRequest. For example, true and
     * false shows the ok layout with the amount; false and true shows the pending layout; true and
     * true still shows only the ok layout; false and false closes the screen. The amount goes
     * through Html.fromHtml, so markup in the server string is shown as styled text.
     */
    public final void applyInfoVisibility(Boolean isCanRequestRefund, Boolean isRefundRequest, Boolean isPaidAntecedentMoney, String antecedentMoney) {
        if (isRefundRequest) {
            this.pendingLayout.setVisibility(View.VISIBLE);
            this.okLayout.setVisibility(View.GONE);
        } else {
            this.pendingLayout.setVisibility(View.GONE);
        }
        if (isCanRequestRefund) {
            this.okLayout.setVisibility(View.VISIBLE);
            this.antecedentMoneyText.setText(Html.fromHtml(antecedentMoney));
            this.pendingLayout.setVisibility(View.GONE);
        } else {
            this.okLayout.setVisibility(View.GONE);
        }
        if (!isCanRequestRefund && !isRefundRequest) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Same request as refrechDataFromServer, but it shows the loading dialog and replies through
     * infoHandler, whose error path closes the screen without the auth-form redirect.
     */
    public void loadDataForServer() {
        showLoading(this);
        String url = RequestTasks.getRequestDomain() + "shippingtogether/antecedent";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", this.userToken);
        RequestTasks.normalPost(url, params, this, this.infoHandler);
    }

    /**
     * Opens the real-name auth form and finishes this screen, so Back from the form skips it.
     */
    public void goToRealNameAuthForm() {
        Intent intent = new Intent();
        intent.setClass(this, RealNameAuthFormActivity.class);
        startActivity(intent);
        finish();
    }

    public void init() {
        this.currentUser = UserUtil.getUser(this);
        this.userToken = "";
        if (!(this.currentUser == null || this.currentUser.getUser_token() == null)) {
            this.userToken = this.currentUser.getUser_token();
        }
        this.pendingLayout = (LinearLayout) findViewById(R.id.yaJinPending);
        this.okLayout = (LinearLayout) findViewById(R.id.yaJinOk);
        this.antecedentMoneyText = (TextView) findViewById(R.id.antecedentMoney);
        this.applyButton = (Button) findViewById(R.id.applyBtn);
        // Opens the apply form without finishing, so this screen stays below it. On success the
        // apply form starts a fresh YaJinInfoActivity rather than returning here.
        this.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(YaJinInfoActivity.this, YaJinApplyFormActivity.class);
                YaJinInfoActivity.this.startActivity(intent);
            }
        });
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setColorScheme(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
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
     * Posts without the loading dialog. refreshInfoHandler stops the swipe spinner and handles the
     * auth-first error.
     */
    public void refrechDataFromServer() {
        this.refreshPending = true;
        String url = RequestTasks.getRequestDomain() + "shippingtogether/antecedent";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", this.userToken);
        RequestTasks.normalPost(url, params, this, this.refreshInfoHandler);
    }

    @Override
    public void onRefresh() {
        refrechDataFromServer();
    }
}
