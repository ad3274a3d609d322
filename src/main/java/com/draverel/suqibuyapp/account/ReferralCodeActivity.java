/*
 * Shows the signed-in user's referral code and its description, both fetched from the server, lets
 * the user copy the code to the clipboard, and opens the referral history screen. onCreate sets up
 * the window and calls init, which binds the views, starts the request through loadDataForServer
 * and wires the two buttons. The reply comes back as a Message to handler, which either shows an
 * error toast or passes the JSON text to successAction, and then hides the loading dialog. One
 * loading dialog, created on first use, is shared by showLoading, hideDialog and onDestroy.
 */
package com.draverel.suqibuyapp.account;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import org.xutils.http.RequestParams;

public class ReferralCodeActivity extends AppCompatActivity {
    public EditText referralCodeInput;
    public Button copyButton;
    public Button historyButton;
    public TextView referralIntroView;
    public ClipboardManager clipboardManager;
    /**
     * Created on the first showLoading call and reused after that, so repeated calls never stack
     * dialogs.
     */
    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_referral_code);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.referral_page_title);

        init();
    }

    public void init() {
        referralCodeInput = (EditText) findViewById(R.id.referralCode);
        // With no input type, the soft keyboard does not edit the field, so the code shown is only
        // what the server sent.
        referralCodeInput.setInputType(InputType.TYPE_NULL);
        copyButton = (Button) findViewById(R.id.referralCodeCopyBtn);
        historyButton = (Button) findViewById(R.id.referralHistoryBtn);
        referralIntroView = (TextView) findViewById(R.id.referralIntro);

        // The request only posts its work, and the reply arrives later through handler, so the
        // listeners below are in place before any result is shown.
        loadDataForServer();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String referralCode = referralCodeInput.getText().toString();
                if (referralCode != null) {
                    ClipData clipData = ClipData.newPlainText("text", referralCode);
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(ReferralCodeActivity.this, R.string.copy_successfully, Toast.LENGTH_SHORT).show();
                }
            }
        });
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent();
                it.setClass(ReferralCodeActivity.this, ReferralHistoryActivity.class);
                startActivity(it);
            }
        });
    }


    public void loadDataForServer() {
        showLoading(this);
        User currentUser = UserUtil.getUser(this);
        // Without a stored user token the request cannot be made, so the user is sent to login and
        // this screen closes. The dialog shown above is then released in onDestroy.
        if (currentUser == null || currentUser.getUser_token() == null) {
            UserUtil.startLoginActivity(this);
            finish();
        } else {
            showLoading(this);
            User user = UserUtil.getUser(this);
            //设置请求地址
            String url = RequestTasks.getRequestDomain() + "referral/code";
            // The API token and the user token are sent as multipart body fields to the
            // referral/code endpoint. The reply is delivered to handler.
            RequestParams params = new RequestParams(url);
            params.setMultipart(true);
            params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
            params.addBodyParameter("user_token", user.getUser_token());
            RequestTasks.normalPost(url, params, this, handler);
        }
    }

    /**
     * 用于获取数据后更新ui
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes -1 and -3 carry an error_msg string, and the code treats 291 as success, with
            // the JSON text under result. Any other code is ignored except for hiding the dialog.
            switch (msg.what) {
                case -1:
                case -3:
                    String error = msg.getData().getString("error_msg");
                    Toast.makeText(ReferralCodeActivity.this, error, Toast.LENGTH_SHORT).show();
                    break;
                case 291:// success
                    String result = msg.getData().getString("result");
                    successAction(result);
                    break;
            }
            // Runs for every message, so the loading dialog closes on both failure and success.
            hideDialog();
        }
    };

    /**
     * The argument is not used; the dialog is always built for this activity.
     */
    public void showLoading(Context activity) {
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        this.loadingDialog.show();
    }

    public void hideDialog() {
        if (this.loadingDialog != null) {
            // hide keeps the dialog object for reuse, while onDestroy dismisses it so its window
            // does not outlive the activity.
            this.loadingDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }


    public void successAction(String result) {
        try {
            // Reads the referralCode and desc keys, for example
            // {"referralCode":"A1","desc":"..."}. A malformed body raises JSONException, which is
            // reported as a parse-error toast.
            JSONObject jsonObject = JSON.parseObject(result);
            String referralCode = jsonObject.getString("referralCode");
            String descF = jsonObject.getString("desc");
            referralCodeInput.setText(referralCode);
            referralIntroView.setText(descF);

        } catch (JSONException e) {
            Toast.makeText(ReferralCodeActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }


}
