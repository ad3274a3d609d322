/*
 * Form for requesting a refund of the deposit. The user enters account type, number, name and an
 * optional mark. Pressing save validates the fields and posts them with the user's tokens to
 * shippingtogether/antencedentrefundsave. Any success reply opens YaJinInfoActivity and closes the
 * form. Errors leave the user on the form with a toast, so they can correct it and resubmit.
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

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

import org.xutils.http.RequestParams;

public class YaJinApplyFormActivity extends BaseActivity {
    public Button saveButton;
    public User currentUser;
    public EditText accountMarkInput;
    public EditText accountNameInput;
    public EditText accountNoInput;
    public EditText accountTypeInput;
    public String userToken;
    public Dialog loadingDialog;
    /**
     * Receives the reply to submitForm.
     */
    public final Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 291 carries the result; -1 and -3 carry an error message
            switch (msg.what) {
                case 291:
                    // The success body is not parsed. Reaching code 291 is enough to open a new
                    // YaJinInfoActivity, which loads the refund status afresh.
                    msg.getData().getString("result");
                    Intent intent = new Intent();
                    intent.setClass(YaJinApplyFormActivity.this, YaJinInfoActivity.class);
                    YaJinApplyFormActivity.this.startActivity(intent);
                    // Finishing removes the form, so Back from the info screen does not reopen it.
                    YaJinApplyFormActivity.this.finish();
                    break;
                case -1:
                case -3:
                    Toast.makeText(YaJinApplyFormActivity.this, msg.getData().getString("error_msg"), Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs for every reply code, so the dialog shown by submitForm is always taken down.
            YaJinApplyFormActivity.this.hideDialog();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ya_jin_apply_form);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.ya_jin_apply_form_title);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.loadingDialog != null) {
            // hideDialog only hides the dialog for reuse; here it is dismissed because the
            // activity's window is going away.
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Binds the four inputs and the save button and reads the stored token. No request is made
     * when the screen opens; the only network call comes from the save button.
     */
    public void init() {
        this.accountTypeInput = (EditText) findViewById(R.id.accountType);
        this.accountNoInput = (EditText) findViewById(R.id.accountNo);
        this.accountNameInput = (EditText) findViewById(R.id.accountName);
        this.accountMarkInput = (EditText) findViewById(R.id.accountMark);
        this.saveButton = (Button) findViewById(R.id.saveBtn);
        this.currentUser = UserUtil.getUser(this);
        // Defaults to an empty string, so user_token is always sent even when no user is stored.
        this.userToken = "";
        if (!(this.currentUser == null || this.currentUser.getUser_token() == null)) {
            this.userToken = this.currentUser.getUser_token();
        }
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YaJinApplyFormActivity.this.submitForm();
            }
        });
    }

    /**
     * Type, number and name are required and checked in that order, each with its own message. The
     * mark is optional and is sent even when empty. For example, a filled type with an empty
     * number shows the account-number message and sends nothing.
     */
    public final void submitForm() {
        String accountType = this.accountTypeInput.getText().toString();
        String accountNo = this.accountNoInput.getText().toString();
        String accountName = this.accountNameInput.getText().toString();
        String accountMark = this.accountMarkInput.getText().toString();
        if (TextUtils.isEmpty(accountType)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_account_type)).show();
        } else if (TextUtils.isEmpty(accountNo)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_account_no)).show();
        } else if (TextUtils.isEmpty(accountName)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_account_name)).show();
        } else {
            showLoading();
            String url = RequestTasks.getRequestDomain() + "shippingtogether/antencedentrefundsave";
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
            params.addBodyParameter("user_token", this.userToken);
            // The antecedent[...] names group the four account values under a single antecedent
            // key in the form-encoded body.
            params.addBodyParameter("antecedent[accountType]", accountType);
            params.addBodyParameter("antecedent[accountNo]", accountNo);
            params.addBodyParameter("antecedent[accountName]", accountName);
            params.addBodyParameter("antecedent[accountMark]", accountMark);
            RequestTasks.normalPost(url, params, this, this.submitHandler);
        }
    }

    /**
     * Creates the loading dialog once and reuses it on later submits.
     */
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
