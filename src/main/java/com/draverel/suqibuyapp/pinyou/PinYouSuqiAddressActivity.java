/*
 * Fetches one delivery address from the server and shows its title, address, zipcode and mobile in
 * four EditText fields, each paired with a button that copies that field's current text to the
 * clipboard. onCreate builds the views in init, then loadSuqiAddressForServer posts the request.
 * The reply comes back on one of two Handlers, and both pass the body to parseAddressJson, which
 * fills the fields through fillinData. The first load replies to dataHandler, while a
 * pull-to-refresh replies to dataAndExitHandler, which also stops the spinner and closes the
 * screen on error. One loading dialog is created lazily, shown before each request and hidden when
 * a reply is handled.
 */
package com.draverel.suqibuyapp.pinyou;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.WebBrowserActivity;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import org.xutils.http.RequestParams;

public class PinYouSuqiAddressActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    public EditText fakenameInput;
    public EditText detailAddressInput;
    public EditText zipcodeInput;
    public EditText mobileInput;
    public Button copyFakenameButton;
    public Button copyDetailAddressButton;
    public Button copyZipcodeButton;
    public Button copyMobileButton;
    public SwipeRefreshLayout swipeContainer;
    public LinearLayout howToGetReturnLayout;
    public ClipboardManager clipboardManager;
    public TextView specialTextView;
    public Dialog loadingDialog;

    /**
     * Handles the reply to the first load. Codes -3 and -1 both carry a text under "error_msg"
     * that is toasted, and 291 carries the response body under "result". The dialog is hidden
     * after any code, including codes the switch does not match, so the overlay is not left up.
     */
    public final Handler dataHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -3:
                case -1:
                    Bundle data = msg.getData();
                    String errorMsg = data.getString("error_msg");
                    Toast.makeText(PinYouSuqiAddressActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 291:
                    Bundle messageData = msg.getData();
                    String result = messageData.getString("result");
                    parseAddressJson(result);
                    break;
            }
            hideDialog();
        }
    };

    // Used for pull-to-refresh: stops the refresh animation and closes the page on error
    public final Handler dataAndExitHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -3:
                case -1:
                    Bundle data = msg.getData();
                    String errorMsg = data.getString("error_msg");
                    Toast.makeText(PinYouSuqiAddressActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    // An error on a refresh ends the activity. The lines after the switch still
                    // run, because finish only schedules the teardown.
                    finish();
                    break;
                case 291:
                    Bundle messageData = msg.getData();
                    String result = messageData.getString("result");
                    parseAddressJson(result);
                    break;
            }
            // This stops the pull-to-refresh spinner after any reply. dataHandler leaves the
            // spinner alone, since the first load is not started by a swipe.
            swipeContainer.setRefreshing(false);
            hideDialog();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (false == UserUtil.checkLogin(this)) {
            finish();
        }
        // requestWindowFeature has to come before setContentView, because Android throws if a
        // window feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pin_you_suqi_address);
        SystemBar.initSystemBar(PinYouSuqiAddressActivity.this);
        SystemBar.initHeader(PinYouSuqiAddressActivity.this, true, R.string.daishou_pin_you_suqi_address_title);
        // init must run before the load so that swipeContainer and the EditTexts are set before
        // either Handler can use them.
        init();
        // false routes the reply to dataHandler, so a failed first load shows a toast but keeps
        // the page open.
        loadSuqiAddressForServer(false);
    }

    public void init() {
        fakenameInput = (EditText) findViewById(R.id.fakename);
        detailAddressInput = (EditText) findViewById(R.id.detail_address);
        zipcodeInput = (EditText) findViewById(R.id.zipcode);
        mobileInput = (EditText) findViewById(R.id.mobile);
        copyDetailAddressButton = (Button) findViewById(R.id.copy_btn_detail_address);
        copyFakenameButton = (Button) findViewById(R.id.copy_btn_fakename);
        copyZipcodeButton = (Button) findViewById(R.id.copy_btn_zipcode);
        copyMobileButton = (Button) findViewById(R.id.copy_btn_mobile);
        howToGetReturnLayout = (LinearLayout) findViewById(R.id.howToGetReturn);
        // Opens WebBrowserActivity with a help path, which has no scheme or host, under urlParam
        // and a fixed page title under titleParam.
        howToGetReturnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("urlParam", "help/detail/38");
                intent.putExtra("titleParam","包裹产生问题如何赔偿");
                intent.setClass(PinYouSuqiAddressActivity.this, WebBrowserActivity.class);
                startActivity(intent);
            }
        });
        specialTextView = (TextView) findViewById(R.id.specialText);
        // The notice string resource holds HTML markup, so Html.fromHtml renders it as styled text
        // instead of showing the raw tags.
        specialTextView.setText(Html.fromHtml(getResources().getString(R.string.pin_you_suqi_address_page_notile)));

        // One clipboard service instance is shared by the four copy listeners below.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Each copy button copies whatever the field holds at click time. If the load has not
        // filled the field, an empty string is copied and the success toast still appears.
        copyFakenameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fakename = fakenameInput.getText().toString();
                if (fakename != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", fakename));
                    Toast.makeText(PinYouSuqiAddressActivity.this, R.string.fakename_copy_successfully, Toast.LENGTH_SHORT).show();
                }
            }
        });
        copyDetailAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String detailAddress = detailAddressInput.getText().toString();
                if (detailAddress != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", detailAddress));
                    Toast.makeText(PinYouSuqiAddressActivity.this, R.string.detail_address_copy_successfully, Toast.LENGTH_SHORT).show();
                }
            }
        });
        copyZipcodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String zipcode = zipcodeInput.getText().toString();
                if (zipcode != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", zipcode));
                    Toast.makeText(PinYouSuqiAddressActivity.this, R.string.zipcode_copy_successfully, Toast.LENGTH_SHORT).show();
                }
            }
        });
        copyMobileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobile = mobileInput.getText().toString();
                if (mobile != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", mobile));
                    Toast.makeText(PinYouSuqiAddressActivity.this, R.string.mobile_copy_successfully, Toast.LENGTH_SHORT).show();
                }
            }
        });
        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        // A swipe-down calls this activity's onRefresh, which reloads in refresh mode.
        swipeContainer.setOnRefreshListener(this);
        // The spinner cycles through these four colour resources while refreshing.
        swipeContainer.setColorScheme(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
    }

    /**
     * Shows the dialog first. With no stored user or user token, it then opens login and closes
     * this screen. Otherwise it posts api_token and user_token to the pinyouaddress endpoint.
     * isRefresh changes only which Handler gets the reply, not the request itself. It is a boxed
     * Boolean, so a null argument would throw when unboxed at the if.
     */
    public void loadSuqiAddressForServer(Boolean isRefresh) {
        showLoading(this);
        User user = UserUtil.getUser(this);
        // In this branch no reply will arrive to hide the dialog; onDestroy dismisses it once
        // finish completes.
        if (user == null || user.getUser_token() == null) {
            UserUtil.startLoginActivity(this);
            finish();
        } else {
            String apiFullPath = RequestTasks.getRequestDomain() + "shippingtogether/pinyouaddress";
            RequestParams params  = new RequestParams(apiFullPath);
            params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
            params.addBodyParameter("user_token", user.getUser_token());
            if (isRefresh) {
                RequestTasks.normalPost(apiFullPath, params,this, dataAndExitHandler);
            } else {
                RequestTasks.normalPost(apiFullPath, params,this, dataHandler);
            }
        }
    }

    /**
     * dismiss, not hide, releases the dialog's window together with the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        loadSuqiAddressForServer(true);
    }

    /**
     * The dialog is built on the first call and the same instance is reused by every later
     * request.
     */
    public void showLoading(Context context) {
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        this.loadingDialog.show();
    }

    /**
     * Does nothing if no dialog has been created yet. hide keeps the instance so showLoading can
     * reuse it.
     */
    public void hideDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.hide();
        }
    }

    /**
     * fastjson returns null for a key that is absent, and fillinData skips nulls. Malformed JSON
     * raises JSONException, which is caught here and turned into a toast, leaving the fields as
     * they were.
     */
    public final void parseAddressJson(String json) {
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(json);
            String title = jsonObject.getString("title");
            String address = jsonObject.getString("address");
            String zipcode = jsonObject.getString("zipcode");
            String mobile = jsonObject.getString("mobile");
            fillinData(title, address, zipcode, mobile);
        } catch (JSONException e) {
            Toast.makeText(PinYouSuqiAddressActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A field is overwritten only by a non-null value. For example, a reply
     * {"title":"A","zipcode":"100"} sets the name to A and the zipcode to 100, and keeps whatever
     * address and mobile were shown before.
     */
    public void fillinData(String title, String address, String zipcode, String mobile) {
        if (title != null) {
            fakenameInput.setText(title);
        }
        if (address != null) {
            detailAddressInput.setText(address);
        }
        if (zipcode != null) {
            zipcodeInput.setText(zipcode);
        }
        if (mobile != null) {
            mobileInput.setText(mobile);
        }
    }
}
