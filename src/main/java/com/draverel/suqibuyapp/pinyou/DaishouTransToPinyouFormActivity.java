/*
 * Shows the details of one package record, named by the id extra, and lets the user submit a code
 * (jid) for it. onCreate reads itemId, binds the views in init and posts to tunefrompackageform.
 * detailHandler hands the reply to handleDetailResult, which fills six text views. The apply
 * button runs submitPinyouCode, which checks the code, keeps it in pinyouCode and posts it with
 * itemId to tunefrompackagepost. applyHandler passes a success to handleApplyResult, which shows
 * the server message and opens PinyouJoinedGoodsActivity. One lazily created loading dialog covers
 * both requests.
 */
package com.draverel.suqibuyapp.pinyou;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

import org.xutils.http.RequestParams;

public class DaishouTransToPinyouFormActivity extends BaseActivity {
    public Dialog loadingDialog;
    public User user;
    public String userToken;
    /**
     * Read from the id extra and sent with both requests to identify the package. It is null if
     * the launching intent has no such extra.
     */
    public String itemId;
    /**
     * Set only by submitPinyouCode. handleDetailResult writes it back into jidInput when a detail
     * reply arrives after a submit.
     */
    public String pinyouCode;

    public TextView companyNameView;
    public TextView expressNoView;
    public TextView statusLabelView;
    public TextView itemNameView;
    public TextView itemDetailView;
    public TextView createdAtView;

    public EditText jidInput;

    public Button applyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if( ! UserUtil.checkLogin(this)){
            finish();
        }

        Intent intent = getIntent();
        // getSerializableExtra followed by a cast means the sender must put a String under id. Any
        // other Serializable type throws ClassCastException here.
        itemId = (String) intent.getSerializableExtra("id");

        // 取消标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above must run before this call, because Android rejects window
        // features once content has been set.
        setContentView(R.layout.activity_dai_shou_to_pin_you_form);

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this,true, R.string.activity_join_pinyou_form_title);

        init();
        // Runs after init so that userToken is already set when this request is built.
        loadPackageDetailForServer();  // load from server
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * show  loadingDialog
     * */
    public void showLoading(Context mContext ) {
        // The dialog is built once and reused by both requests. hideDialog keeps it, and onDestroy
        // dismisses it.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * hide loadingDialog
     * */
    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    /** set editText readonly  cursorVisible false focus false*/
    public void setEditTextReadOnly(TextView tv){
        tv.setTextColor(getResources().getColor(R.color.read_only_color));
        // The color change applies to any TextView. Only an EditText also loses its cursor and
        // both focus modes, which stops typing into it.
        if (tv instanceof EditText){
            tv.setCursorVisible(false); //cursor invisible
            tv.setFocusable(false);  //focus false
            tv.setFocusableInTouchMode(false);
        }
    }

    public void init() {
        // userToken falls back to an empty string when no user or token is stored. Only the detail
        // request uses it; submitPinyouCode looks the user up again.
        user= UserUtil.getUser(this);
        userToken = "";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }

        jidInput=(EditText)findViewById(R.id.jid);
        companyNameView=(TextView)findViewById(R.id.company_name);
        expressNoView=(TextView)findViewById(R.id.express_no);
        statusLabelView=(TextView)findViewById(R.id.status_label);
        itemNameView=(TextView)findViewById(R.id.item_name);
        itemDetailView=(TextView)findViewById(R.id.item_detail);
        createdAtView=(TextView)findViewById(R.id.created_at);

        applyButton=(Button)findViewById(R.id.applyBtn);

        user= UserUtil.getUser(this);
        userToken = "";

        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                submitPinyouCode();
            }
        });
    }

    public void loadPackageDetailForServer() {
        showLoading(this);
        String url = RequestTasks.getRequestDomain()+"shippingtogether/tunefrompackageform";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(DaishouTransToPinyouFormActivity.this));
        params.addBodyParameter("user_token", userToken);
        params.addBodyParameter("id", itemId);
        RequestTasks.normalPost(url,params, this,detailHandler );
    }

    /**
     * Errors show a toast but leave the screen open with its fields unfilled. hideDialog runs
     * after every code.
     */
    public final Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // request failed or returned an error
                case -3:
                case -1:
                    Bundle data = msg.getData();
                    String errorMsg = data.getString("error_msg");
                    Toast.makeText(DaishouTransToPinyouFormActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                // request succeeded
                case 291:
                    Bundle bundle = msg.getData();
                    String result = bundle.getString("result");
                    handleDetailResult(result);
                    break;
                default:
                    break;
            }
            hideDialog();
        }

    };

    public final void handleDetailResult(String result)
    {
        try
        {
            // getString returns null for a missing key, so that view gets null text instead of the
            // parse failing.
            JSONObject jsonObj =  JSON.parseObject(result);
            String company_name=jsonObj.getString("company_name");
            String express_no=jsonObj.getString("express_no");
            String status_label=jsonObj.getString("status_label");
            String item_name=jsonObj.getString("item_name");
            String item_detail=jsonObj.getString("item_detail");
            String created_at=jsonObj.getString("created_at");

            companyNameView.setText(company_name);
            expressNoView.setText(express_no);
            statusLabelView.setText(status_label);
            itemNameView.setText(item_name);
            itemDetailView.setText(item_detail);
            createdAtView.setText(created_at);

            if(pinyouCode!=null)
                jidInput.setText(pinyouCode);

        }
        catch (JSONException exp)
        {
            Toast.makeText(DaishouTransToPinyouFormActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The code is stored in pinyouCode before it is checked, so even an empty entry overwrites an
     * earlier value.
     */
    public final void submitPinyouCode()
    {
        pinyouCode=jidInput.getText().toString();

        if(TextUtils.isEmpty(pinyouCode)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_input_pin_you_code)).show();
            return;
        }

        // With no stored user or token, the login screen opens and this form closes, so no post is
        // made without a token.
        User user = UserUtil.getUser(this);
        if (user == null || user.getUser_token() == null) {
            UserUtil.startLoginActivity(this);
            finish();
            return;
        }

        String token = user.getUser_token();
        showLoading(this);
        String url = RequestTasks.getRequestDomain()+"shippingtogether/tunefrompackagepost";

        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(DaishouTransToPinyouFormActivity.this));
        params.addBodyParameter("user_token", token);
        params.addParameter("jid", pinyouCode);
        params.addParameter("id", itemId);

        // applyHandler receives the reply, and the loading dialog stays up until it does.
        RequestTasks.normalPost(url,params, this,applyHandler );
    }

    /**
     * Errors only show a toast, leaving the form and the entered code so the user can try again.
     */
    public final Handler applyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // request failed or returned an error
                case -3:
                case -1:
                    Bundle data = msg.getData();
                    String errorMsg = data.getString("error_msg");
                    Toast.makeText(DaishouTransToPinyouFormActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                // request succeeded
                case 291:
                    String result = msg.getData().getString("result");
                    handleApplyResult(result);
                    break;
                default:
                    break;
            }
            hideDialog();
        }
    };

    //submit pin you code is success then jump to pinyouJoinedGoodsActivity page
    public final void handleApplyResult(String result)
    {
        try
        {
            // Only a JSONException from parsing stops the navigation below. Any reply that parses
            // shows its message and opens the joined list.
            JSONObject jsonObj =  JSON.parseObject(result);
            String message=jsonObj.getString("message");
            Toast.makeText(DaishouTransToPinyouFormActivity.this, message, Toast.LENGTH_SHORT).show();
            Intent intent=new Intent();
            intent.setClass(DaishouTransToPinyouFormActivity.this, PinyouJoinedGoodsActivity.class);
            startActivity(intent);
            // finish removes this form so that Back from the joined list does not reopen it.
            finish();
        }
        catch (JSONException exp)
        {
            // When parsing fails the form stays open, so the user can submit the code again.
            Toast.makeText(DaishouTransToPinyouFormActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }


}
