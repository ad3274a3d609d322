/*
 * Collects the mobile number, name and verify number needed to join a pinyou group. The screen
 * first asks the shippingtogether/ismember endpoint whether the user is already a member. A member
 * is forwarded straight to JoinPinyouFormActivity with the incoming jid; anyone else sees the
 * form, revealed through fullLayout. Saving posts the three fields to
 * shippingtogether/savememberinfo. On success, the stored user is flagged as having pinyou info,
 * saved, and sent on to the same join form. Each request shows a shared loading dialog that its
 * handler hides.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

import org.xutils.http.RequestParams;

public class WantToBePinYuanActivity extends BaseActivity {
    public User currentUser;
    public Dialog loadingDialog;
    public String userToken;

    public EditText mobileInput;
    public EditText nameInput;
    public EditText verifyNoInput;
    public Button saveButton;
    public LinearLayout fullLayout;

    /**
     * Join id read from the jid extra in onCreate and passed unchanged to JoinPinyouFormActivity
     * on both forward paths.
     */
    public String joinId;

    /**
     * Receives the reply to the membership check started at the end of init.
     */
    public final Handler memberCheckHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 291 carries the result; -1 and -3 carry an error message
            switch (msg.what) {
                case 291:
                    parseMemberCheck(msg.getData().getString("result"));
                    break;
                case -1:
                case -3:
                    Toast.makeText(WantToBePinYuanActivity.this, msg.getData().getString("error_msg"), Toast.LENGTH_SHORT).show();
                    break;
            }
            WantToBePinYuanActivity.this.hideDialog();
        }
    };
    /**
     * On code 291 it does not read the reply's contents: success alone is enough to update the
     * local user and move on to the join form.
     */
    public final Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    msg.getData().getString("result");
                    // Skipped when no user or token is stored. The forward to the join form below
                    // still happens in that case.
                    if (!(WantToBePinYuanActivity.this.currentUser == null || WantToBePinYuanActivity.this.currentUser.getUser_token() == null)) {
                        WantToBePinYuanActivity.this.userToken = WantToBePinYuanActivity.this.currentUser.getUser_token();
                        // Persisting the flag through UserUtil.saveUser makes it available to any
                        // screen that later reloads the user with UserUtil.getUser.
                        WantToBePinYuanActivity.this.currentUser.setHas_pinyou_info(true);
                        UserUtil.saveUser(WantToBePinYuanActivity.this, WantToBePinYuanActivity.this.currentUser);
                    }
                    Intent intent = new Intent();
                    intent.setClass(WantToBePinYuanActivity.this, JoinPinyouFormActivity.class);
                    intent.putExtra("jid", WantToBePinYuanActivity.this.joinId);
                    WantToBePinYuanActivity.this.startActivity(intent);
                    // Finishing removes this form from the back stack, so Back from the join form
                    // does not return here.
                    WantToBePinYuanActivity.this.finish();
                    break;
                case -1:
                case -3:
                    Toast.makeText(WantToBePinYuanActivity.this, msg.getData().getString("error_msg"), Toast.LENGTH_SHORT).show();
                    break;
            }
            // Also runs after finish, so the dialog is closed whatever the reply code.
            WantToBePinYuanActivity.this.hideDialog();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!UserUtil.checkLogin(this)) {
            finish();
        }
        // An absent extra leaves joinId null, and that null is then put into the jid extra as it
        // stands.
        this.joinId = (String) getIntent().getSerializableExtra("jid");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_want_to_be_pin_yuan_form);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.want_to_be_pin_yuan_title);
        // init also starts the membership request, so the views and the token are set inside it
        // before the post.
        init();
    }

    /**
     * A true is_added means the user is already a member: the form is skipped, the join screen
     * opens with joinId, and this activity finishes. Otherwise fullLayout is made visible so the
     * form can be filled in. A missing is_added reads as false.
     */
    public final void parseMemberCheck(String result) {
        try {
            if (JSON.parseObject(result).getBooleanValue("is_added")) {
                Intent intent = new Intent();
                intent.setClass(this, JoinPinyouFormActivity.class);
                intent.putExtra("jid", this.joinId);
                startActivity(intent);
                finish();
                return;
            }
            this.fullLayout.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    public void init() {
        this.mobileInput = (EditText) findViewById(R.id.pin_you_mobile);
        this.nameInput = (EditText) findViewById(R.id.pin_you_name);
        this.verifyNoInput = (EditText) findViewById(R.id.pin_you_verify_no);
        this.saveButton = (Button) findViewById(R.id.saveBtn);
        this.fullLayout = (LinearLayout) findViewById(R.id.fullLinearLayout);
        this.currentUser = UserUtil.getUser(this);
        this.userToken = "";
        if (!(this.currentUser == null || this.currentUser.getUser_token() == null)) {
            this.userToken = this.currentUser.getUser_token();
        }
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WantToBePinYuanActivity.this.submitMemberInfo();
            }
        });
        // Called last in init because its reply handler touches fullLayout, which must already be
        // bound.
        loadDataForServer();
    }

    /**
     * Checks mobile, then name, then verify number. Only the first empty one is reported, and
     * nothing is sent until all three are non-empty. TextUtils.isEmpty treats only zero length as
     * empty, so a field of spaces passes.
     */
    public final void submitMemberInfo() {
        String pin_you_mobile = this.mobileInput.getText().toString();
        String pin_you_name = this.nameInput.getText().toString();
        String pin_you_verify_no = this.verifyNoInput.getText().toString();
        if (TextUtils.isEmpty(pin_you_mobile)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_your_phone)).show();
        } else if (TextUtils.isEmpty(pin_you_name)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_name)).show();
        } else if (TextUtils.isEmpty(pin_you_verify_no)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_verify_no_info)).show();
        } else {
            // saveHandler hides this dialog for every reply code, including unmatched ones.
            showLoading();
            String url = RequestTasks.getRequestDomain() + "shippingtogether/savememberinfo";
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
            params.addBodyParameter("user_token", this.userToken);
            params.addBodyParameter("pin_you_mobile", pin_you_mobile);
            params.addBodyParameter("pin_you_name", pin_you_name);
            params.addBodyParameter("pin_you_verify_no", pin_you_verify_no);
            RequestTasks.normalPost(url, params, this, this.saveHandler);
        }
    }

    public void loadDataForServer() {
        showLoading();
        String url = RequestTasks.getRequestDomain() + "shippingtogether/ismember";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", this.userToken);
        RequestTasks.normalPost(url, params, this, this.memberCheckHandler);
    }

    public void showLoading() {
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
}
