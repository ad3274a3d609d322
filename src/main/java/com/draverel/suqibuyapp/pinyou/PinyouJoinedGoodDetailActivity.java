/*
 * Shows one joined shipping-together item fetched from the server, and lets the user run its trans
 * or delete action. Each action is a POST whose answer arrives on a Handler. onCreate reads the
 * item id from the Intent, and init binds the views and reads the user token. A detail POST then
 * goes to loadHandler, whose success case passes the body to showDetail. The two buttons post to
 * their own endpoints with the same api_token, user_token and id fields, and their handlers close
 * with result code 3 on success. Every request shows one shared loading dialog, and every handler
 * hides it and stops the pull-to-refresh spinner.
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

public class PinyouJoinedGoodDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created on the main thread while the activity is constructed, so this no-argument Handler
     * runs its messages there and may touch views. Code 291 carries the response body under
     * "result"; -1 and -3 carry a message under "error_msg".
     */
    public final Handler loadHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    Bundle data = msg.getData();
                    String result = data.getString("result");
                    showDetail(result);
                    break;
                // Without detail data the screen has nothing to show, so a failed load closes it
                // after the toast, unlike the trans and delete handlers.
                case -3:
                case -1:
                    Bundle data_failed = msg.getData();
                    String error_msg = data_failed.getString("error_msg");
                    Toast.makeText(PinyouJoinedGoodDetailActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
            // Runs for every message code, including codes not matched above, so a finished
            // request never leaves the spinner or the loading dialog up.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            hideDialog();
        }
    };

    /**
     * Answers transAction: on success it toasts and closes with result code 3, and on failure it
     * only toasts, leaving the screen open.
     */
    public final Handler transHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    Toast.makeText(PinyouJoinedGoodDetailActivity.this, R.string.trans_successfully,Toast.LENGTH_SHORT).show();
                    finishWithResult();
                    break;
                case -3:
                case -1:
                    Bundle data_failed = msg.getData();
                    String error_msg = data_failed.getString("error_msg");
                    Toast.makeText(PinyouJoinedGoodDetailActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            hideDialog();
        }
    };

    /**
     * Answers delAction; unlike transHandler, its success path closes the screen without a toast.
     */
    public final Handler deleteHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    finishWithResult();
                    break;
                case -3:
                case -1:
                    Bundle data_failed = msg.getData();
                    String error_msg = data_failed.getString("error_msg");
                    Toast.makeText(PinyouJoinedGoodDetailActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            hideDialog();
        }
    };

    /**
     * Bound once by init from the layout and written only by showDetail.
     */
    public TextView pinYouNoView, addressNameView, countryView,
            addressDetailView, telWorkView, wechatView, qqView,
            expressCompanyNameView, expressNoView,
            expressDetailView, expressCreatedAtView,
            expressItemNameView, expressItemStatusLabelView,
            expressExceptionalNoteView, expressNoteView,
            expressWeightView, expressSizeView, grandTotalView;
    public LinearLayout expressExceptionalLayout;

    /**
     * Shown or hidden by showDetail according to the server's is_can_trans and is_can_delete
     * flags.
     */
    public Button transButton, delButton;
    public Dialog loadingDialog;
    public User user;
    /**
     * userToken is empty when no stored user or token exists; id comes from the launching Intent
     * and is sent with every request.
     */
    public String userToken, id;
    public Boolean loading = false;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() only marks the activity to close; the rest of onCreate still runs, including
        // the first request.
        if(!UserUtil.checkLogin(this)) finish();
        Intent intent = getIntent();
        // The "id" extra is cast to String, so it must be a String or absent; when absent, id is
        // null.
        id = (String) intent.getSerializableExtra("id");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pinyou_joined_good_detail);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.pinyou_joined_good_detail_title);
        init();
        // init must run before this load, because the request reads userToken and the handlers
        // read refreshLayout.
        refrechDataFromServer();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here, not just hidden, so the dialog window does not outlive the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Sends result code 3 with an empty Intent to the activity that started this one for a result;
     * both the trans and the delete success paths end here.
     */
    public final void finishWithResult() {
        setResult(3, new Intent());
        finish();
    }

    public void init() {
        user = UserUtil.getUser(this);
        userToken = "";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }

        pinYouNoView = (TextView) findViewById(R.id.pin_you_no);
        addressNameView = (TextView) findViewById(R.id.pin_address_name);
        countryView = (TextView) findViewById(R.id.pin_country);
        addressDetailView = (TextView) findViewById(R.id.pin_address_detail);
        telWorkView = (TextView) findViewById(R.id.pin_tel_work);
        wechatView = (TextView) findViewById(R.id.pin_wechat);
        qqView = (TextView) findViewById(R.id.pin_qq);

        expressCompanyNameView = (TextView) findViewById(R.id.express_company_name);
        expressNoView = (TextView) findViewById(R.id.express_no);
        expressDetailView = (TextView) findViewById(R.id.express_detail);
        expressCreatedAtView = (TextView) findViewById(R.id.express_created_at);
        expressItemNameView = (TextView) findViewById(R.id.express_item_name);
        expressItemStatusLabelView = (TextView) findViewById(R.id.express_item_status_label);
        expressExceptionalNoteView = (TextView) findViewById(R.id.express_exceptional_note);
        expressNoteView = (TextView) findViewById(R.id.express_note);
        expressExceptionalLayout = (LinearLayout) findViewById(R.id.express_has_exceptional);
        expressWeightView = (TextView) findViewById(R.id.express_weight);
        expressSizeView = (TextView) findViewById(R.id.express_size);
        grandTotalView =(TextView) findViewById(R.id.pin_grand_total);
        transButton = (Button)findViewById(R.id.transBtn);
        delButton = (Button)findViewById(R.id.delBtn);
        transButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transAction();
            }
        });

        delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delAction();
            }
        });
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);
        // These are color resource ids that the refresh spinner cycles through.
        refreshLayout.setColorScheme(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
    }

    /**
     * A pull gesture repeats the detail request; loadHandler stops the spinner when the answer
     * arrives.
     */
    @Override
    public void onRefresh() {
        refrechDataFromServer();
    }

    public void showLoading(Context context) {
        // One dialog is built lazily and reused for every request, so overlapping requests share
        // it and the first answer to arrive hides it.
        if(loadingDialog == null)loadingDialog=DialogUtil.CreateLoadingDialog(this);
        loadingDialog.show();
    }

    public void hideDialog() {
        // hide() keeps the dialog object for the next showLoading call; onDestroy dismisses it for
        // good.
        if (loadingDialog != null)
            loadingDialog.hide();
    }


    public void refrechDataFromServer() {
        loadDataForServer(true);
    }

    /**
     * Posts to the joined-detail endpoint, with the answer handled by loadHandler, so a failed
     * answer closes the screen even when it was started by a pull-to-refresh.
     */
    public void loadDataForServer(Boolean refresh) {
        showLoading(this);
        String url = RequestTasks.getRequestDomain() + "shippingtogether/joined/detail";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", userToken);
        params.addBodyParameter("id", id);
        RequestTasks.normalPost(url, params, this, loadHandler);
    }

    /**
     * Sends the same three fields as the detail request, but its answer goes to transHandler, so
     * success closes the screen with result code 3.
     */
    public void transAction(){
        showLoading(this);
        String url = RequestTasks.getRequestDomain() + "shippingtogether/todaishoupackage";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", userToken);
        params.addBodyParameter("id", id);
        RequestTasks.normalPost(url, params, this, transHandler);
    }

    /**
     * Sends the same three fields again; the answer goes to deleteHandler, whose success path
     * closes the screen without a toast.
     */
    public void delAction(){
        showLoading(this);
        String url = RequestTasks.getRequestDomain() + "shippingtogether/joined/delete";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", userToken);
        params.addBodyParameter("id", id);
        RequestTasks.normalPost(url, params, this, deleteHandler);
    }


    /**
     * Fills every view from one flat JSON object; fastjson's getString gives null for a missing
     * key, and TextView shows null as empty text.
     */
    public final void showDetail(String jsonString) {
        try {
            JSONObject jsonObject = JSON.parseObject(jsonString);
            String pin_you_no = jsonObject.getString("pin_you_no");
            String pin_address_name = jsonObject.getString("pin_address_name");
            String pin_country = jsonObject.getString("pin_country");
            String pin_address_detail = jsonObject.getString("pin_address_detail");
            String pin_tel_work = jsonObject.getString("pin_tel_work");
            String pin_wechat = jsonObject.getString("pin_wechat");
            String pin_qq = jsonObject.getString("pin_qq");

            String express_company_name = jsonObject.getString("express_company_name");
            String express_no = jsonObject.getString("express_no");
            String express_item_name = jsonObject.getString("express_item_name");
            String express_detail = jsonObject.getString("express_detail");
            String express_note = jsonObject.getString("express_note");
            String express_created_at = jsonObject.getString("express_created_at");
            String express_item_status_label = jsonObject.getString("express_item_status_label");
            String express_exceptional_note = jsonObject.getString("express_exceptional_note");
            String express_weight = jsonObject.getString("express_weight");
            String express_size = jsonObject.getString("express_size");
            String pin_grand_total = jsonObject.getString("pin_grand_total");
            // getBooleanValue gives false for a missing or null key, so a response without these
            // flags hides both buttons and the exceptional block.
            Boolean is_can_delete= jsonObject.getBooleanValue("is_can_delete");
            Boolean is_can_trans= jsonObject.getBooleanValue("is_can_trans");
            Boolean express_has_exceptional= jsonObject.getBooleanValue("express_has_exceptional");

            pinYouNoView.setText(pin_you_no);
            addressNameView.setText(pin_address_name);
            countryView.setText(pin_country);
            addressDetailView.setText(pin_address_detail);
            telWorkView.setText(pin_tel_work);
            wechatView.setText(pin_wechat);
            qqView.setText(pin_qq);

            expressCompanyNameView.setText(express_company_name);
            expressNoView.setText(express_no);
            expressDetailView.setText(express_detail);
            expressCreatedAtView.setText(express_created_at);
            expressItemNameView.setText(express_item_name);
            expressItemStatusLabelView.setText(express_item_status_label);
            expressExceptionalNoteView.setText(express_exceptional_note);
            expressNoteView.setText(express_note);
            expressWeightView.setText(express_weight);
            expressSizeView.setText(express_size);
            grandTotalView.setText(pin_grand_total);
            if(is_can_delete){
                delButton.setVisibility(View.VISIBLE);
            }else{
                delButton.setVisibility(View.GONE);
            }

            if(is_can_trans){
                transButton.setVisibility(View.VISIBLE);
            }else{
                transButton.setVisibility(View.GONE);
            }

            // The exceptional note text is set above in every case; this flag only decides whether
            // its block is visible.
            if(express_has_exceptional){
                expressExceptionalLayout.setVisibility(View.VISIBLE);
            }else{
                expressExceptionalLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }
}
