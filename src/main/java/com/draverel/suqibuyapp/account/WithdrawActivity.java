/*
 * Lets a logged-in user request a withdrawal: on creation it loads the withdrawable amount and
 * instructions from withdraw/intro, and the save button checks the form before posting it to
 * withdraw/save. Both requests go through RequestTasks.normalPost, whose replies arrive at
 * introHandler or saveHandler, and each handler hides the shared loading dialog when it is done.
 * withdrawableAmount is the state the two flows share: parseIntroResult sets it and submitWithdraw
 * compares the requested amount against it. Once a save reply is parsed, the intro is requested
 * again so the amount on screen is refreshed.
 */
package com.draverel.suqibuyapp.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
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

public class WithdrawActivity extends BaseActivity
{
    public EditText refundAmountInput;
    public EditText accountInfoInput;
    public EditText confirmPasswordInput;

    public Button saveButton;

    /**
     * Created on first use by showLoading and reused for both requests; the handlers only hide it,
     * and onDestroy dismisses it together with the activity.
     */
    public Dialog loadingDialog;

    /**
     * Starts at 0.0, so until an intro reply is parsed any amount above zero fails the limit check
     * in submitWithdraw.
     */
    public Double withdrawableAmount = 0.0;
    public TextView canWithdrawAmountView;
    public TextView withdrawInfoView;
    public TextView viewHistoryView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not return from onCreate, so the layout and the intro request below still
        // run; loadDataForServer finishes again if no user is stored.
        if(!UserUtil.checkLogin(this)){
            finish();
        }
        this.setContentView(R.layout.activity_withdraw);
        // init must follow setContentView because it looks up views by id in that layout.
        init();
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.user_withdraw);
        loadDataForServer();

    }

    public void init(){
        refundAmountInput = (EditText)findViewById(R.id.refund_amount);
        accountInfoInput = (EditText)findViewById(R.id.account_info);
        confirmPasswordInput = (EditText)findViewById(R.id.confirm_password);
        canWithdrawAmountView = (TextView)findViewById(R.id.canWithdrawAmount);
        withdrawInfoView = (TextView)findViewById(R.id.howToWithdrawInfo);
        viewHistoryView = (TextView)findViewById(R.id.viewHistory);

        saveButton = (Button)findViewById(R.id.save_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitWithdraw();
            }
        });

        viewHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(WithdrawActivity.this, WithdrawListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: amount empty or not
     * parsable, amount above withdrawableAmount, empty account info, empty password. Example: with
     * withdrawableAmount 50.0, entering 60 fails the second check while 50 passes.
     */
    public final void submitWithdraw(){
        String refundAmount = refundAmountInput.getText().toString();
        String accountInfo = accountInfoInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();

        // isNumber guards the Double.valueOf in the next branch so that comparison cannot throw;
        // any text Double.valueOf accepts passes, for example "1e2" reads as 100.0.
        if(TextUtils.isEmpty(refundAmount) || !isNumber(refundAmount)){
            Utiles.getToast(getApplicationContext(), getString(R.string.please_select_your_refund_amount)).show();
            return;
        }else if(Double.valueOf(refundAmount) > withdrawableAmount){
            Utiles.getToast(getApplicationContext(), getString(R.string.please_refund_amount_over_real_amount)).show();
            return;
        }else if(TextUtils.isEmpty(accountInfo)){
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_account_info)).show();
            return;
        }else if(TextUtils.isEmpty(confirmPassword)){
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_confirm_password)).show();
            return;
        }

        // A missing user or token sends the user to login and closes this screen instead of
        // posting without a token.
        User user = UserUtil.getUser(this);
        String userToken = null;
        if(user != null && user.getUser_token() != null){
           userToken = user.getUser_token();
        }else{
           UserUtil.startLoginActivity(this);
           this.finish();
           return;
        }

        // saveHandler hides this dialog after any reply code, including codes it does not list.
        showLoading(this);

        String url = RequestTasks.getRequestDomain()+"withdraw/save";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", userToken);
        params.addBodyParameter("refund_amount", refundAmount);
        params.addBodyParameter("account_info", accountInfo);
        params.addBodyParameter("confirm_password", confirmPassword);

        RequestTasks.normalPost(url, params, this, saveHandler);
    }

    /**
     * True when Double.valueOf parses the text; the caller passes EditText text, which is never
     * null.
     */
    private static boolean isNumber(String value){
        try {
            Double.valueOf(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Shows the loading dialog, then posts the stored user token; instanceof is false for null, so
     * with no stored user the activity finishes.
     */
    public void loadDataForServer()
    {
        showLoading(this);
        User user = UserUtil.getUser(this);
        if(user instanceof User){
            String userToken = user.getUser_token();
            String url = RequestTasks.getRequestDomain() + "withdraw/intro";
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
            params.addBodyParameter("user_token", userToken);

            RequestTasks.normalPost(url, params, this, introHandler);
        }else{
            finish();
        }
    }

    /**
     * Code 291 hands the bundle's result string to parseIntroResult; -1 and -3 toast the bundle's
     * error_msg; hideDialog runs after every code.
     */
    public final Handler introHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    String result = msg.getData().getString("result");
                    parseIntroResult(result);
                    break;
                case -1:
                case -3:
                    String error_msg=msg.getData().getString("error_msg");
                    Toast.makeText(WithdrawActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
            }
            hideDialog();
        }
    };

    /**
     * Reads canWithdrawAmount and withdrawIntro from the reply, stores the amount as a double and
     * renders withdrawIntro as HTML. Example: {"canWithdrawAmount":"120.50"} sets
     * withdrawableAmount to 120.5 while the label shows "120.50" as sent.
     */
    public final boolean parseIntroResult(String result){
        try {
            JSONObject resultJson = JSON.parseObject(result);

            String canWithdrawAmount = resultJson.getString("canWithdrawAmount");
            String withdrawIntro = resultJson.getString("withdrawIntro");

            // Set before the views are updated, so the next submitWithdraw uses the server's
            // limit.
            withdrawableAmount = Double.valueOf(canWithdrawAmount);

            Spanned sp = Html.fromHtml(withdrawIntro);
            withdrawInfoView.setText(sp);
            canWithdrawAmountView.setText("\uffe5 "+canWithdrawAmount);


        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        return false;

    }

    /**
     * Code 291 toasts the reply's msg and reloads the intro; because hideDialog runs after
     * loadDataForServer has shown the dialog, that dialog is hidden again right away.
     */
    public final Handler saveHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    String result = msg.getData().getString("result");
                    try{

                        JSONObject resultJson = JSON.parseObject(result);
                        String resultMsg = resultJson.getString("msg");

                        Toast.makeText(WithdrawActivity.this, resultMsg, Toast.LENGTH_SHORT).show();

                        // Reloading brings in the new withdrawable amount after a saved request.
                        loadDataForServer();
                    }catch(JSONException ex){
                        Toast.makeText(WithdrawActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
                    }


                    break;
                case -1:
                case -3:
                    String error_msg=msg.getData().getString("error_msg");
                    Toast.makeText(WithdrawActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
            }

            hideDialog();
        }
    };

    /**
     * hide keeps the dialog object so showLoading can show it again.
     */
    public void hideDialog(){
        if(loadingDialog!=null){
            loadingDialog.hide();
        }
    }
    /**
     * Builds the dialog from this activity once, then only shows it again.
     */
    public void showLoading(Context context){
        if(loadingDialog==null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();

    }
}
