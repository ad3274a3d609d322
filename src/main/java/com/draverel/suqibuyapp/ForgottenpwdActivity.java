/*
 * Asks for an email address and passes it to RequestTasks.forgotpassword, which reports back
 * through forgotHandler. The handler shows a toast in every case and closes the screen only when
 * the message code is 291. An empty field is stopped locally with a toast, so no request is sent.
 */
package com.draverel.suqibuyapp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.SystemBar;

/**
 * 忘记密码：向注册邮箱发送重置邮件
 */
public class ForgottenpwdActivity extends BaseActivity {

    public EditText emailEdit;

    /**
     * Runs on the main thread because it is created in the activity, so it may touch views and
     * show toasts.
     */
    public final Handler forgotHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 291 takes the text from the "result" key, and any other code takes it from
            // "error_msg". Both keys are read from the same Bundle.
            String text = msg.what == 291 ? msg.getData().getString("result") : msg.getData().getString("error_msg");
            Toast.makeText(ForgottenpwdActivity.this, text, Toast.LENGTH_SHORT).show();
            // Only the 291 path closes the screen, so after an error the user can fix the address
            // and submit again.
            if (msg.what == 291) {
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_forgottenpwd);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.forgotten_password_title);

        emailEdit = (EditText) findViewById(R.id.email_et);
        findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = emailEdit.getText().toString();
                // TextUtils.isEmpty catches only a zero-length field, so an address of spaces is
                // still sent.
                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(ForgottenpwdActivity.this, R.string.please_enter_email, Toast.LENGTH_SHORT).show();
                } else {
                    RequestTasks.forgotpassword(ForgottenpwdActivity.this, email, forgotHandler);
                }
            }
        });
    }
}
