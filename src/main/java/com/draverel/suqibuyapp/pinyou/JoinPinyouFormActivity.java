/*
 * Collects a parcel's express details for joining a shared-shipping group identified by jid, and
 * posts them to the server. onCreate checks login, reads jid from the launching intent and calls
 * init. init either sends users who lack shipping-group info to WantToBePinYuanActivity, or binds
 * the form and posts to shippingtogether/join, whose reply comes back through joinHandler and
 * refills the jid field. The express company is chosen in PickExpressCompanyActivity and returned
 * to onActivityResult, which keeps its id in expressId and shows only its name. Submitting
 * validates the fields, posts to shippingtogether/saveexpress and lets saveHandler show the
 * server's message before opening PinyouJoinedGoodsActivity.
 */
package com.draverel.suqibuyapp.pinyou;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.PickExpressCompanyActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

public class JoinPinyouFormActivity extends BaseActivity {

    /**
     * Group code. It is first read from the intent extra "jid", then overwritten by
     * submitExpressForm with whatever is typed in jidEdit, so a later goToPinYouInfoForm forwards
     * the edited value.
     */
    public String jid;

    public EditText jidEdit;
    public EditText expressCompanyEdit;
    public EditText expressNoEdit;
    public EditText itemNameEdit;
    public EditText packageNoteEdit;
    public EditText itemDetailEdit;

    /**
     * Set only by onActivityResult. It stays null until a company is picked, which makes
     * submitExpressForm stop with the choose-company toast.
     */
    public String expressId;

    public User user;
    public String userToken;

    /**
     * Created once by showLoading and reused by both requests. hideDialog only hides it; onDestroy
     * dismisses it when the activity goes away.
     */
    public Dialog loadingDialog;

    List<Map<String, Object>> listDatas = new ArrayList<>();

    public Button applyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!UserUtil.checkLogin(this)) {
            finish();
        }

        this.jid = (String) getIntent().getSerializableExtra("jid");

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_join_pinyou_form);

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.activity_join_pinyou_form_title);

        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null != loadingDialog){
            loadingDialog.dismiss();
        }
    }

    /**
     * Reads the stored user. When a token exists but the user has no shipping-group info, it hands
     * off to the info form and returns before any view is bound or any request is sent. With no
     * user or no token, userToken stays empty and the form carries on, sending an empty
     * user_token.
     */
    public void init() {
        user = UserUtil.getUser(this);
        userToken="";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
            if(!user.isHas_pinyou_info()){
                goToPinYouInfoForm();
                return;
            }
        }

        jidEdit = (EditText) findViewById(R.id.jid);
        expressCompanyEdit = (EditText) findViewById(R.id.express_company_id);
        expressNoEdit = (EditText) findViewById(R.id.express_no);
        itemNameEdit = (EditText) findViewById(R.id.item_name);
        packageNoteEdit = (EditText) findViewById(R.id.package_note);
        itemDetailEdit = (EditText) findViewById(R.id.item_detail);

        // The company field cannot be typed into. Tapping it opens the picker with request code 2,
        // and the chosen name and id arrive in onActivityResult.
        setEditTextReadOnly(expressCompanyEdit);
        expressCompanyEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(JoinPinyouFormActivity.this, PickExpressCompanyActivity.class);
                startActivityForResult(intent, 2);
            }
        });


        applyButton = (Button) findViewById(R.id.applyBtn);
        user = UserUtil.getUser(this);
        userToken="";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitExpressForm();
            }
        });

        // Sent last, so jidEdit is already bound when joinHandler fills it from the reply.
        loadJoinFormForServer();
    }

    /**
     * Greys the text and, for EditText instances, removes the cursor and focus so no keyboard
     * opens, while the click listener set afterwards still fires.
     */
    public void setEditTextReadOnly(TextView editText) {
        editText.setTextColor(getResources().getColor(R.color.read_only_color));
        if (editText instanceof android.widget.EditText) {
            editText.setCursorVisible(false);
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }
    }

    /**
     * Posts api_token, user_token and jid to shippingtogether/join. The dialog shown here is
     * hidden by joinHandler after any message.
     */
    public void loadJoinFormForServer() {
        showLoading(this);
        String url = RequestTasks.getRequestDomain() + "shippingtogether/join";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", userToken);
        params.addBodyParameter("jid", jid);
        RequestTasks.normalPost(url, params, JoinPinyouFormActivity.this, joinHandler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2 is the result code set by the express company picker
        if (resultCode == 2) {
            // The name goes into the field for display and the id into expressId for the request.
            // After a pick, the field also gains a right-hand drawable.
            String expressIdVal = data.getStringExtra("express_id");
            String expressNameVal = data.getStringExtra("express_name");
            this.expressCompanyEdit.setText(expressNameVal);
            this.expressId=expressIdVal;
            Drawable nav_right = getResources().getDrawable(R.drawable.real_btn_disable);
            this.expressCompanyEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_right, null);
        }
    }


    public void hideDialog() {
        if (null != loadingDialog) {
            loadingDialog.hide();
        }
    }

    public void showLoading(Context context) {
        if (null == loadingDialog) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Checks jid, company, express number, item name and item detail in that order, stopping at
     * the first empty one with its own toast; the package note may be empty. Example: with jid
     * "A1" typed but no company picked, only the choose-company toast shows and nothing is sent.
     */
    public final void submitExpressForm() {

        jid = jidEdit.getText().toString();
        String expressNo = expressNoEdit.getText().toString();
        String itemName = itemNameEdit.getText().toString();
        String packageNote = packageNoteEdit.getText().toString();
        String itemDetail = itemDetailEdit.getText().toString();
        String expressCompanyId = this.expressId;

        if (TextUtils.isEmpty(jid)) {
            Utiles.getToast(this.getApplicationContext(), getString(R.string.please_input_pin_you_code)).show();
            return;
        }

        if (TextUtils.isEmpty(expressCompanyId)) {
            Utiles.getToast(this.getApplicationContext(), getString(R.string.please_enter_express_company)).show();
            return;
        }

        if (TextUtils.isEmpty(expressNo)) {
            Utiles.getToast(this.getApplicationContext(), getString(R.string.please_enter_express_no)).show();
            return;
        }
        if (TextUtils.isEmpty(itemName)) {
            Utiles.getToast(this.getApplicationContext(), getString(R.string.please_enter_thing_name)).show();
            return;
        }
        if (TextUtils.isEmpty(itemDetail)) {
            Utiles.getToast(this.getApplicationContext(), getString(R.string.please_enter_item_detail)).show();
            return;
        }

        // 这里应该从已登录的用户获取信息
        User user = UserUtil.getUser(this);
        // The user is read again here instead of using the field, so if no user or token is found
        // at submit time the login screen opens and this form closes.
        if (user == null || user.getUser_token() == null) {
            UserUtil.startLoginActivity(this);
            finish();
            return;
        }

        String userTokenVal = user.getUser_token();

        showLoading(this);
        String url = RequestTasks.getRequestDomain() + "shippingtogether/saveexpress";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", userTokenVal);
        // The tokens use addBodyParameter, while jid and the express fields use addParameter, with
        // the express fields nested under express[...] keys such as express[express_no].
        params.addParameter("jid", jid);
        params.addParameter("express[express_company_id]", expressCompanyId);
        params.addParameter("express[express_no]", expressNo);
        params.addParameter("express[item_name]", itemName);
        params.addParameter("express[package_note]", packageNote);
        params.addParameter("express[item_detail]", itemDetail);

        RequestTasks.normalPost(url, params, JoinPinyouFormActivity.this, saveHandler);
    }

    /**
     * Created as an activity field with the no-argument constructor, so it is bound to the main
     * thread's Looper and may touch views. The dialog is hidden after every message, including
     * codes the switch does not match.
     */
    public final Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // request succeeded
                case 291:
                    String result = msg.getData().getString("result");
                    forwardSaveResult(JoinPinyouFormActivity.this, result);
                    break;
                // request failed
                case -1:
                case -3:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(JoinPinyouFormActivity.this, error_msg, Toast.LENGTH_SHORT).show();
            }
            hideDialog();
        }
    };

    /**
     * Reads only the message field from the reply. On success it toasts the message, opens
     * PinyouJoinedGoodsActivity and finishes, so Back does not return to the filled form. A reply
     * that is not JSON shows the parse-error toast and leaves the form open for another try.
     */
    public final void showSaveResult(String result) {
        try {
            JSONObject resultObj = JSON.parseObject(result);
            String message = resultObj.getString("message");
            Toast.makeText(JoinPinyouFormActivity.this, message, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(this, PinyouJoinedGoodsActivity.class);
            startActivity(intent);
            finish();
        } catch (JSONException e) {
            Toast.makeText(JoinPinyouFormActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Static pass-through that saveHandler uses to reach the instance method.
     */
    public static void forwardSaveResult(JoinPinyouFormActivity joinPinyouFormActivity, String result) {
        joinPinyouFormActivity.showSaveResult(result);
    }

    public final Handler joinHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // request succeeded
                case 291:
                    String result = msg.getData().getString("result");
                    forwardJoinResult(JoinPinyouFormActivity.this, result);
                    break;
                // request failed
                case -1:
                case -3:
                    String error_msg = msg.getData().getString("error_msg");
                    String error_code = msg.getData().getString("error_code");
                    // An error_code of shippingtogether.no_auth_info leaves for the info form. The
                    // toast below still shows the server's error_msg in every failure case.
                    if (null != error_code) {
                        if (error_code.equals("shippingtogether.no_auth_info")) {
                            //如果是因为没有填写拼友资料，则转到填写页面
                            goToPinYouInfoForm();
                        }
                    }
                    Toast.makeText(JoinPinyouFormActivity.this, error_msg, Toast.LENGTH_SHORT).show();
            }
            hideDialog();
        }
    };

    /**
     * Passes the current jid to the info form and finishes this activity, so the join form does
     * not stay on the back stack.
     */
    public void goToPinYouInfoForm(){
        Intent intent = new Intent();
        intent.setClass(this, WantToBePinYuanActivity.class);
        intent.putExtra("jid",jid);
        startActivity(intent);
        finish();
    }

    /**
     * When the reply parses as JSON, it puts the current jid into jidEdit. A reply that is not
     * JSON shows the parse-error toast instead.
     */
    public final void showJoinResult(String result) {
        try {
            JSONObject resultObj = JSON.parseObject(result);

            if (jid != null) {
                jidEdit.setText(jid);
            }
        } catch (JSONException e) {
            Toast.makeText(JoinPinyouFormActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Static pass-through that joinHandler uses to reach the instance method.
     */
    public static void forwardJoinResult(JoinPinyouFormActivity joinPinyouFormActivity, String result) {
        joinPinyouFormActivity.showJoinResult(result);
    }
}
