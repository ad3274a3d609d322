/*
 * Sign-up screen with five text fields and a loading dialog. register checks the input locally
 * and, if it passes, shows the dialog and calls RequestTasks.signup. signupHandler always hides
 * the dialog. On code 2 it saves the first User in the reply and moves on to IndexActivity, and
 * otherwise it shows the error text. onDestroy dismisses the dialog.
 */
package com.draverel.suqibuyapp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.ArrayList;

/**
 * 注册新用户
 */
public class RegisterActivity extends BaseActivity {

    public EditText emailEdit;
    public EditText nicknameEdit;
    public EditText passwordEdit;
    public EditText confirmPasswordEdit;
    public EditText invitationEdit;
    /**
     * Created once in onCreate, shown by register, hidden by the handler and dismissed in
     * onDestroy.
     */
    public Dialog loadingDialog;

    public final Handler signupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Hides the dialog first so it closes on both the success and the error path.
            loadingDialog.hide();
            // This screen treats code 2 as success, unlike the 291 check in the other screens.
            if (msg.what == 2) {
                // Expects a parcelable list named "list" whose first element is the new User.
                ArrayList list = msg.getData().getParcelableArrayList("list");
                UserUtil.saveUser(RegisterActivity.this, (User) list.get(0));
                Intent intent = new Intent();
                intent.setClass(RegisterActivity.this, IndexActivity.class);
                startActivity(intent);
                // Finishing after starting IndexActivity removes the sign-up screen from the back
                // stack.
                finish();
            } else {
                Toast.makeText(RegisterActivity.this, msg.getData().getString("error_msg"), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_register);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.register_title);

        emailEdit = (EditText) findViewById(R.id.email_at);
        nicknameEdit = (EditText) findViewById(R.id.nickname_at);
        passwordEdit = (EditText) findViewById(R.id.password_at);
        confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password_at);
        invitationEdit = (EditText) findViewById(R.id.invitation_at);
        loadingDialog = DialogUtil.CreateLoadingDialog(this);

        findViewById(R.id.registration_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    /**
     * Checks run in a fixed order, and only the first failure is reported. The invitation field is
     * never checked and may be empty.
     */
    public void register() {
        String email = emailEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // Zero means no error, since Android resource ids are never 0.
        int error = 0;
        if (TextUtils.isEmpty(email)) {
            error = R.string.please_enter_email;
        } else if (TextUtils.isEmpty(nicknameEdit.getText())) {
            error = R.string.please_enter_nickname;
        } else if (password.length() < 4 || password.length() > 20) {
            error = R.string.password_length_error;
        } else if (!password.equals(confirmPasswordEdit.getText().toString())) {
            error = R.string.passwords_not_same;
        }
        if (error != 0) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown before the request, and hidden again only by signupHandler.
        loadingDialog.show();
        RequestTasks.signup(this, email, nicknameEdit.getText().toString(), password,
                confirmPasswordEdit.getText().toString(), invitationEdit.getText().toString(), signupHandler);
    }

    /**
     * Dismissing the dialog as the activity ends avoids leaking its window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        loadingDialog.dismiss();
    }
}
