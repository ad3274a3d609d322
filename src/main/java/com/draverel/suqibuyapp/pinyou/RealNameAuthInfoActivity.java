/*
 * Shows the user's real-name authentication status from the realnameauth/authinfo endpoint.
 * onCreate requires a login, reads the stored user's token in init and posts the request, and the
 * reply arrives on one of two Handlers that both parse it through parseAuthInfo into
 * applyAuthVisibility. That method shows either the under-review text or the confirmed layout. If
 * the user is neither authenticated nor under review, it replaces this screen with
 * RealNameAuthFormActivity. Pull-to-refresh repeats the same request through refreshHandler, which
 * also stops the swipe spinner.
 */
package com.draverel.suqibuyapp.pinyou;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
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

public class RealNameAuthInfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    public TextView authInfoText;
    public LinearLayout authOkLayout;
    public User currentUser;
    public Dialog loadingDialog;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Set once in init and sent as the user_token field in every request. It stays an empty string
     * when no user or token is stored.
     */
    public String userToken;

    /**
     * Receives replies to loadDataForServer. It is created with the no-argument Handler
     * constructor while the activity is being built, so its messages run on the main thread, where
     * views may be touched.
     */
    public final Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 291 carries the result; -1 and -3 carry an error message
            switch (msg.what) {
                case 291:
                    parseAuthInfo(msg.getData().getString("result"));
                    break;
                case -1:
                case -3:
                    Toast.makeText(RealNameAuthInfoActivity.this, msg.getData().getString("error_msg"), Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs after every message code, including codes not matched above, so the loading
            // dialog is always taken down once a reply arrives.
            RealNameAuthInfoActivity.this.hideDialog();
        }
    };

    /**
     * Receives replies to refrechDataFromServer, which serves both the first load in onCreate and
     * each pull-to-refresh.
     */
    public final Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    parseAuthInfo(msg.getData().getString("result"));
                    break;
                case -1:
                case -3:
                    Toast.makeText(RealNameAuthInfoActivity.this, msg.getData().getString("error_msg"), Toast.LENGTH_SHORT).show();
                    break;
            }
            RealNameAuthInfoActivity.this.refreshLayout.setRefreshing(false);
            // hideDialog ignores a null dialog, so this is harmless on the refresh path, which
            // never shows one.
            RealNameAuthInfoActivity.this.hideDialog();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!UserUtil.checkLogin(this)) {
            finish();
        }
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_real_name_auth_info);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.real_name_auth_info_title);
        // init must run before the request, because it sets userToken and the views that the reply
        // handler changes.
        init();
        refrechDataFromServer();
    }

    /**
     * getBooleanValue yields false for a missing key, so a reply that carries neither flag counts
     * as neither authenticated nor reviewing and ends on the form screen. Text that fastjson
     * cannot parse is caught and reported with a toast.
     */
    public final void parseAuthInfo(String result) {
        try {
            JSONObject obj = JSON.parseObject(result);
            applyAuthVisibility(obj.getBooleanValue("is_auth"), obj.getBooleanValue("isReviewing"));
        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * isAuth is applied after isReviewing, so it wins when both are true. With true and true, the
     * review text is hidden and the confirmed layout is shown. With false and false, both are
     * hidden and the activity hands over to RealNameAuthFormActivity, finishing itself so Back
     * does not return here.
     */
    public final void applyAuthVisibility(Boolean isAuth, Boolean isReviewing) {
        if (isReviewing) {
            this.authInfoText.setVisibility(View.VISIBLE);
            this.authOkLayout.setVisibility(View.GONE);
        } else {
            this.authInfoText.setVisibility(View.GONE);
        }
        if (isAuth) {
            this.authOkLayout.setVisibility(View.VISIBLE);
            this.authInfoText.setVisibility(View.GONE);
        } else {
            this.authOkLayout.setVisibility(View.GONE);
        }
        if (!isAuth && !isReviewing) {
            Intent intent = new Intent();
            intent.setClass(this, RealNameAuthFormActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // hideDialog only hides the dialog so it can be shown again. Here it is dismissed for good
        // because the activity's window is going away.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Same request as refrechDataFromServer, but it shows the loading dialog and replies through
     * requestHandler instead of the swipe path.
     */
    public void loadDataForServer() {
        showLoading(this);
        String url = RequestTasks.getRequestDomain() + "realnameauth/authinfo";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", this.userToken);
        RequestTasks.normalPost(url, params, this, this.requestHandler);
    }

    public void init() {
        this.currentUser = UserUtil.getUser(this);
        // Default to an empty string so the request body always carries a user_token value, even
        // without a stored user.
        this.userToken = "";
        if (!(this.currentUser == null || this.currentUser.getUser_token() == null)) {
            this.userToken = this.currentUser.getUser_token();
        }
        this.authInfoText = (TextView) findViewById(R.id.authInfo);
        this.authOkLayout = (LinearLayout) findViewById(R.id.authOk);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setColorScheme(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
    }

    /**
     * Creates the loading dialog on first use and reuses that same instance on later calls.
     */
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
     * Posts without the loading dialog. refreshHandler stops the swipe spinner when the reply
     * comes back.
     */
    public void refrechDataFromServer() {
        String url = RequestTasks.getRequestDomain() + "realnameauth/authinfo";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", this.userToken);
        RequestTasks.normalPost(url, params, this, this.refreshHandler);
    }

    @Override
    public void onRefresh() {
        refrechDataFromServer();
    }
}
