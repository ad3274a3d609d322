/*
 * Shows the support contact details for the help type passed in the intent extra "type", and lets
 * the user send a suggestion. onCreate reads the type and calls init to bind the views and click
 * handlers. It then picks the header title and requests the help data, which arrives on
 * helpDataHandler. That data is parsed into HelpInfo, and showHelpInfo writes each field with a
 * label prefix; the phone, email, QQ and WeChat buttons strip that prefix off again before
 * dialing, composing an email or copying. Suggestions go through submitSuggestion, which posts to
 * softhelp/ask behind a loading dialog that submitHandler closes.
 */
package com.draverel.suqibuyapp.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.HelpInfo;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.http.UserRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

import org.xutils.http.RequestParams;

public class UserHelpActivity extends BaseActivity {

    /**
     * Created lazily by showLoading. It is hidden after each submit result so it can be reused,
     * and dismissed only in onDestroy.
     */
    private Dialog loadingDialog;

    /**
     * Taken from the "type" extra and may be null. The value "daigou" selects the other header
     * title and adds infoType to submissions; it is also passed unchanged to getHelpData.
     */
    private String helpType;
    TextView phoneView;
    TextView emailView;
    TextView qqView;
    TextView weixinView;
    TextView workDaysView;
    TextView workHoursView;
    Button phoneButton;
    Button emailButton;
    Button qqButton;
    Button weixinButton;
    /**
     * Obtained once in init and shared by the QQ and WeChat copy buttons.
     */
    private ClipboardManager clipboardManager;
    Button commentButton;
    EditText contentInput;

    /**
     * Receives the getHelpData result. Code 291 carries the JSON body under "result"; codes -1 and
     * -3 carry a text under "error_msg", which is shown as a toast. Any other code is ignored.
     */
    private final Handler helpDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    Bundle bundleData = msg.getData();
                    String resultDataString = bundleData.getString("result");
                    handleHelpResult(resultDataString);
                    break;
                case -1:
                case -3:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(UserHelpActivity.this, error_msg, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    private final Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    Bundle bundleData = msg.getData();
                    String resultDataString = bundleData.getString("result");
                    try {
                        // The toast text comes from the response's "message" field; a body that is
                        // not valid JSON falls to the fixed saved-successfully text instead.
                        JSONObject resultData = JSON.parseObject(resultDataString);
                        String message = resultData.getString("message");
                        Toast.makeText(UserHelpActivity.this, message, Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        String message = getString(R.string.suggest_saved_successfully);
                        Toast.makeText(UserHelpActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                    // The input is cleared only on this success path, so after an error the user's
                    // text stays in place for a retry.
                    contentInput.setText("");
                    break;
                case -1:
                case -3:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(UserHelpActivity.this, error_msg, Toast.LENGTH_LONG).show();
                    break;
            }
            // Runs for every message code, including unhandled ones, so the loading dialog opened
            // in submitSuggestion always closes.
            hideDialog();
        }
    };

    /**
     * Sends an empty token when no user or token is stored, so the help data is still requested
     * for a signed-out user.
     */
    private void loadDataForServer() {
        User user = UserUtil.getUser(UserHelpActivity.this);
        String userToken = "";
        if(user!=null && user.getUser_token()!=null) {
            userToken = user.getUser_token();
        }
        UserRequestTasks.getHelpData(UserHelpActivity.this, userToken, helpType, helpDataHandler);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_help);

        Intent parentIntent = this.getIntent();
        this.helpType = parentIntent.getStringExtra("type");
        init();

        // 状态栏
        SystemBar.initSystemBar(this);
        // Null is checked before equals because the extra can be missing; any value other than
        // "daigou" uses the general help title.
        if(this.helpType!=null && this.helpType.equals("daigou")) {
            SystemBar.initHeader(this, true, R.string.daigou_customer_service_center);
        }else {
            SystemBar.initHeader(this, true, R.string.user_help_center);
        }

        // Runs after init so that the handler's callbacks find the text views already bound.
        loadDataForServer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed rather than hidden so that the dialog's window is released together with the
        // activity.
        if(loadingDialog!=null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 隐藏loading
     */
    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    /**
     * 显示loading
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(UserHelpActivity.this);
        }
        loadingDialog.show();
    }

    private void init() {
        phoneView = (TextView) findViewById(R.id.txt_help_phone);
        emailView = (TextView) findViewById(R.id.txt_help_email);
        qqView = (TextView) findViewById(R.id.txt_help_qq);
        weixinView = (TextView) findViewById(R.id.txt_help_weixin);
        workDaysView = (TextView) findViewById(R.id.work_days);
        workHoursView = (TextView) findViewById(R.id.work_hours);

        phoneButton = (Button) findViewById(R.id.btn_help_phone_btn);
        emailButton = (Button) findViewById(R.id.btn_help_email_btn);
        qqButton = (Button) findViewById(R.id.btn_help_qq_btn);
        weixinButton = (Button) findViewById(R.id.btn_help_weixin_btn);

        commentButton = (Button) findViewById(R.id.commentNow);
        contentInput = (EditText) findViewById(R.id.commentContent);
        // The Send and Done IME actions and a hardware Enter press all submit. Returning false
        // leaves the event unconsumed, so the default editor handling still runs.
        contentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
                // Enter requires ACTION_DOWN, so one key press submits once rather than again on
                // key up.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    triggerSubmit();
                }
                return false;
            }
        });
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerSubmit();
            }
        });
        phoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strips the label that showHelpInfo prepends, and also "(0086)". For example,
                // label + "(0086)4001234567" becomes "tel:4001234567". ACTION_DIAL only opens the
                // dialer with the number filled in.
                Uri uri = Uri.parse("tel:" + phoneView.getText().toString().replace("热线电话： ", "").replace("(0086)", ""));
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(it);
            }
        });
        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prefix removed here must match the one in showHelpInfo; SENDTO with a mailto
                // URI limits the handlers to email apps.
                Uri uri = Uri.parse("mailto:" + emailView.getText().toString().replace("客服邮箱： ", ""));
                Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(it);
            }
        });

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the "QQ: " label added by showHelpInfo. If the view still holds its
                // layout text without that label, the text is copied unchanged.
                String copyText = qqView.getText().toString().replace("QQ: ", "");
                if (copyText != null) {
                    ClipData clipData = ClipData.newPlainText("text", copyText);
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(UserHelpActivity.this, R.string.help_qq_copy_successfully, Toast.LENGTH_SHORT).show();
                }
            }
        });
        weixinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the QQ button, but it strips the WeChat label prefix used in
                // showHelpInfo.
                String copyText = weixinView.getText().toString().replace("微信： ", "");
                if (copyText != null) {
                    ClipData clipData = ClipData.newPlainText("text", copyText);
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(UserHelpActivity.this, R.string.help_weixin_copy_successfully, Toast.LENGTH_SHORT).show();
                }
            }
        });
        hideKeyboardOnTouch(this);
    }

    /**
     * The single entry point for both the send button and the keyboard actions.
     */
    private void triggerSubmit() {
        submitSuggestion();
    }

    /**
     * Hides the soft keyboard on any touch that reaches the window's decor view. It uses the
     * focused view's window token, or the content view's token when nothing has focus. It returns
     * false, so the touch still reaches normal handling.
     */
    public static void hideKeyboardOnTouch(final Activity activity) {
        activity.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // 隐藏软键盘
                if (activity.getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity
                            .getCurrentFocus().getWindowToken(), 0);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(activity
                            .findViewById(android.R.id.content).getWindowToken(), 0);
                }
                return false;
            }
        });
    }


    /**
     * Empty text only shows a prompt. When checkLogin returns false, nothing is sent from here.
     */
    private void submitSuggestion() {
        String remarkText = contentInput.getText().toString();
        if (TextUtils.isEmpty(remarkText)) {
            Toast toast = Utiles.getToast(getApplicationContext(), getString(R.string.please_input_suggest_content));
            toast.show();
        } else if (UserUtil.checkLogin(UserHelpActivity.this)) {
            // Shown before posting; submitHandler hides it whatever the outcome.
            showLoading();
            User user = UserUtil.getUser(UserHelpActivity.this);
            String url = RequestTasks.getRequestDomain() + "softhelp/ask";
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
            params.addBodyParameter("user_token", user.getUser_token());
            params.addBodyParameter("content", remarkText);
            // infoType is added only for the "daigou" type, so other types post just the tokens
            // and the content.
            if(helpType!=null && helpType.equals("daigou")) {
                params.addBodyParameter("infoType", helpType);
            }

            RequestTasks.normalPost(url, params, this, submitHandler);
        }

    }

    /**
     * Each view is updated only when its field is non-null, so missing fields keep the layout's
     * text. The prefixes written here are the exact strings the button handlers remove, so
     * changing one requires changing the other.
     */
    private void showHelpInfo(HelpInfo helpInfo) {
        if (helpInfo.getPhone() != null) {
            phoneView.setText("热线电话： " + helpInfo.getPhone());
        }
        if (helpInfo.getEmail() != null) {
            emailView.setText("客服邮箱： " + helpInfo.getEmail());
        }
        if (helpInfo.getQq() != null) {
            qqView.setText("QQ: " + helpInfo.getQq());
        }
        if (helpInfo.getWeixin() != null) {
            weixinView.setText("微信： " + helpInfo.getWeixin());
        }
        if (helpInfo.getWork_days() != null) {
            workDaysView.setText(helpInfo.getWork_days());
        }
        if (helpInfo.getWork_hours() != null) {
            workHoursView.setText(helpInfo.getWork_hours());
        }
    }

    private void handleHelpResult(String jsonData) {
        parseHelpJson(jsonData);
    }

    /**
     * On a JSONException a toast is shown and every view keeps its current text.
     */
    private void parseHelpJson(String helpJson) {
        try {
            HelpInfo helpInfo = JSON.parseObject(helpJson, HelpInfo.class);
            showHelpInfo(helpInfo);
        } catch (JSONException e) {
            Toast.makeText(UserHelpActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

}
