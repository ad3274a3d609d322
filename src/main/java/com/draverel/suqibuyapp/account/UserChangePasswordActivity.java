/*
 * Lets a logged-in user change their password. The save button runs submitPassword, which checks
 * the three fields on the device. If they pass, it shows a loading dialog and sends the old
 * password, the new password, its repeat and the stored token to the server. The reply arrives in
 * the handler, which shows the error text or a success toast and closes the screen, then hides the
 * dialog.
 */
package com.draverel.suqibuyapp.account;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.UserRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

public class UserChangePasswordActivity extends BaseActivity {

    public Dialog loadingDialog;
    public EditText oldPasswordEdit, passwordEdit, passwordAgainEdit;
    public Button saveButton;

    public User user;
    public String userToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_change_password);
        init();
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.user_change_password_title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    public final void init() {
        oldPasswordEdit = (EditText) findViewById(R.id.old_password);
        passwordEdit = (EditText) findViewById(R.id.password);
        passwordAgainEdit = (EditText) findViewById(R.id.password_again);
        saveButton = (Button) findViewById(R.id.save_button);

        user = UserUtil.getUser(this);
        // Uses an empty token when no user or token is stored.
        userToken = "";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPassword();
            }
        });
    }

    public void showLoading() {
        // The dialog is created on first use and reused by later submits; onDestroy dismisses it.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(UserChangePasswordActivity.this);
        }
        loadingDialog.show();
    }

    public final void submitPassword() {
        String oldPassword = oldPasswordEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String passwordAgain = passwordAgainEdit.getText().toString();

        // The checks run in order and only the first failure is toasted; nothing is sent until
        // every check passes.
        if (TextUtils.isEmpty(oldPassword)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_your_old_password)).show();
        } else if (TextUtils.isEmpty(password)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_password)).show();
        } else if (TextUtils.isEmpty(passwordAgain)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_password_again)).show();
        } else if (password.length() < 6 || password.length() > 18) {
            Utiles.getToast(getApplicationContext(), getString(R.string.password_length_error)).show();
        } else if (!passwordAgain.equals(password)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_the_same_password)).show();
        } else {
            showLoading();
            // Both the new password and its repeat are sent, and at this point they are already
            // equal.
            UserRequestTasks.changePassword(UserChangePasswordActivity.this, oldPassword, password, passwordAgain,userToken, handler);
        }
    }

    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code -1 carries the server's text in error_msg. Codes 291 and 2 are both handled as
            // success.
            switch (msg.what) {
                case -1:
                    String errorMsg = msg.getData().getString("error_msg");
                    Toast.makeText(UserChangePasswordActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 291:
                case 2:
                    Toast.makeText(UserChangePasswordActivity.this, R.string.user_change_password_successfully, Toast.LENGTH_SHORT).show();
                    UserChangePasswordActivity.this.finish();
                    break;
            }
            // This runs for any message code, including unlisted ones, so the dialog never stays
            // up after a reply.
            hideDialog();
        }
    };
}
