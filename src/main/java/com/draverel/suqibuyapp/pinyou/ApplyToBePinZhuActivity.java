/*
 * Lets a logged-in user enter contact details to apply, and sends them to a different screen
 * depending on what the server already has for them. On start it posts the user's tokens to the
 * contactinfo endpoint. contactInfoHandler passes the reply to handleContactInfo, which opens
 * ReferralCodeActivity or PayYaJinActivity, or leaves the form open. The save button runs
 * submitContactInfo, which checks the fields and posts them; saveResultHandler then opens
 * PayYaJinActivity on success. Both requests share one loading dialog and the userToken read in
 * init, so init must run before either request is built.
 */
package com.draverel.suqibuyapp.pinyou;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.account.ReferralCodeActivity;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

import org.xutils.http.RequestParams;

public class ApplyToBePinZhuActivity extends BaseActivity {
    /**
     * Created on the first showLoading and reused by both requests. It is only hidden between
     * requests and is dismissed in onDestroy.
     */
    public Dialog loadingDialog;
    public User user;
    /**
     * Empty string when no user or no token is stored. It is sent as user_token in both posts.
     */
    public String userToken;

    public Button saveButton;


    public EditText phoneInput;
    public EditText wechatInput;
    public EditText qqInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if( ! UserUtil.checkLogin(this)){
                finish();
        }
        // 取消标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above must come before this call, because Android rejects window
        // features once content has been set.
        setContentView(R.layout.activity_apply_to_be_pinzhu_form);

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this,true, R.string.apply_to_be_pin_zhu_title);

        // init binds the views and reads the token before it starts the contactinfo request, so
        // the request carries the token.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }



    public void hideDialog() {
        if (loadingDialog != null) {
            // hide, unlike dismiss, keeps the dialog object so the next showLoading can show the
            // same instance again.
            loadingDialog.hide();
        }
    }


    public void init() {
        phoneInput=(EditText)findViewById(R.id.phone);
        wechatInput=(EditText)findViewById(R.id.wechat);
        qqInput= (EditText)findViewById(R.id.qq);

        saveButton=(Button)findViewById(R.id.saveBtn);

        user= UserUtil.getUser(this);
        userToken = "";

        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }



        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                submitContactInfo();
            }
        });

        loadDataForServer();
    }

    public void loadDataForServer() {
        showLoading();
        String url = RequestTasks.getRequestDomain()+"shippingtogether/contactinfo";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(ApplyToBePinZhuActivity.this));
        params.addBodyParameter("user_token", userToken);

        RequestTasks.normalPost(url,params, ApplyToBePinZhuActivity.this,contactInfoHandler );
    }

    /**
     * Created while the activity is constructed on the main thread, so it runs there and may show
     * toasts and call finish. Unlike saveResultHandler, an error here closes the screen instead of
     * leaving the form open.
     */
    public final Handler contactInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // request failed or returned an error
                case -3:
                case -1:
                    Bundle data = msg.getData();
                    String errorMsg = data.getString("error_msg");
                    Toast.makeText(ApplyToBePinZhuActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                // request succeeded
                case 291:
                    Bundle bundle = msg.getData();
                    String result = bundle.getString("result");
                    handleContactInfo(result);
                    break;
                default:
                    break;
            }
            // Runs after every code, including unknown ones, so the spinner does not stay up once
            // any reply arrives.
            hideDialog();
        }
    };

    /**
     * getBooleanValue gives false for a missing key, so an absent flag counts as not set.
     * isPaidYaJin is checked first. With isPaidYaJin true and is_added false, the user still goes
     * to ReferralCodeActivity. With is_added true and isPaidYaJin false, they go to
     * PayYaJinActivity. With both false, nothing happens and the form stays open for input.
     */
    public final void handleContactInfo(String result)
    {
        try
        {
            JSONObject jsonObj =  JSON.parseObject(result);
            Boolean isAdded=jsonObj.getBooleanValue("is_added");
            Boolean is_PaidYaJin=jsonObj.getBooleanValue("isPaidYaJin");

            if(is_PaidYaJin){
                Intent intent=new Intent();
                intent.setClass(ApplyToBePinZhuActivity.this, ReferralCodeActivity.class);
                startActivity(intent);
                finish();
            }else {
                if (isAdded ) {
                    //if already applied jump to payyajin page
                    Intent intent = new Intent();
                    intent.setClass(ApplyToBePinZhuActivity.this, PayYaJinActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
        catch (JSONException exp)
        {
            // When the JSON is malformed the form stays open, unlike the network error path, which
            // finishes.
            Toast.makeText(ApplyToBePinZhuActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Phone and WeChat are required and are checked in that order, so when both are empty only the
     * phone prompt shows. QQ is optional and is posted even when empty.
     */
    public final void submitContactInfo()
    {
        String strPhoneNo=phoneInput.getText().toString();
        String strWeChat=wechatInput.getText().toString();
        String strQq=qqInput.getText().toString();

        if(TextUtils.isEmpty(strPhoneNo)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_your_phone)).show();
            return;
        }
        else{
            if(TextUtils.isEmpty(strWeChat)) {
                Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_wechat)).show();
                return;
            }
        }


        // The spinner is shown only after the checks pass, so a rejected form never leaves it up.
        showLoading();
        String url = RequestTasks.getRequestDomain()+"shippingtogether/savecontactinfo";

        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(ApplyToBePinZhuActivity.this));
        params.addBodyParameter("user_token", userToken);
        params.addBodyParameter("phone", strPhoneNo);
        params.addBodyParameter("wechat", strWeChat);
        params.addBodyParameter("qq", strQq);

        RequestTasks.normalPost(url,params, ApplyToBePinZhuActivity.this,saveResultHandler );

    }
    /**
     * Failures only show a toast and keep the form, so the user can edit the fields and press save
     * again.
     */
    public final Handler saveResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // request failed or returned an error
                case -3:
                case -1:
                    Bundle data = msg.getData();
                    String errorMsg = data.getString("error_msg");
                    Toast.makeText(ApplyToBePinZhuActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                // request succeeded
                case 291:
                    handleSaveResult(msg.getData().getString("result"));
                    break;
                default:
                    break;
            }
            hideDialog();
        }

    };

    /**
     * Reaching a success code is enough to move on. This opens PayYaJinActivity and finishes the
     * form so Back does not return to it.
     */
    private void handleSaveResult(String result)
    {
        Intent intent=new Intent();
        intent.setClass(ApplyToBePinZhuActivity.this, PayYaJinActivity.class);
        startActivity(intent);
        finish();

    }

}
