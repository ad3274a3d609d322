/*
 * Drives a form for creating a group shipping entry. On start it checks the login, wires the views
 * and posts a request whose answer pre-fills the address and contact fields. The country and the
 * shipping method are picked in separate activities, and only their ids are kept in fields for the
 * save request. On apply, submitForm checks the inputs one at a time, posts the save and, on
 * success, opens the order list and closes the form. The three requests share one loading dialog
 * and the user token read in init. Each request's response arrives on its own Handler, which hides
 * the dialog when it is done.
 */
package com.draverel.suqibuyapp.pinyou;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.Country;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

import java.text.SimpleDateFormat;

import org.xutils.http.RequestParams;

public class PinyouNewFormActivity extends BaseActivity {

    /**
     * Created lazily by showLoading and reused by all three requests. Each handler hides it after
     * its response, and onDestroy dismisses it.
     */
    private Dialog loadingDialog;
    private Button applyButton;
    private EditText groupCountryInput;
    private EditText groupNameInput;
    private EditText groupRegionInput;
    private EditText groupCityInput;
    private EditText groupDetailInput;
    private EditText groupZipCodeInput;
    private EditText groupTellInput;
    private EditText groupWeChatInput;
    private EditText groupQQInput;
    private EditText groupStartInput;
    private EditText groupEndInput;
    private EditText groupShippingMethodInput;
    private TextView groupShippingMethodIntro;
    private User user;
    /**
     * Set to an empty string when there is no user or no token, so the requests send an empty
     * value rather than null.
     */
    private String userToken;
    /**
     * Comes either from the country picker result or from group_country_id in the pre-fill
     * response. The shipping method picker needs it to open, and submitForm needs it to pass.
     */
    private String countryId;
    /**
     * Set only when the express picker returns a result. submitForm reads this id, not the text
     * shown in the field.
     */
    private String shippingMethodId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not return from onCreate, so the layout is still built and the pre-fill
        // request is still sent after it.
        if (!UserUtil.checkLogin(this)) {
            finish();
        }

        //设置无标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pin_you_new_form);

        //设置状态栏
        SystemBar.initSystemBar(this);

        SystemBar.initHeader(this, true, R.string.activity_pin_you_new_form_title);

        // init must run before loadDefaultDataForServer because it sets userToken, which the
        // request sends.
        init();

        loadDefaultDataForServer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dismiss is used here, unlike the hide in hideDialog, so the dialog window goes away
        // together with the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * load default data for server
     */
    public void loadDefaultDataForServer() {
        // Posts the api and user tokens to shippingtogether/new. defaultDataHandler either fills
        // the form from the answer or, on the need-auth error code, moves to real-name
        // authentication.
        showLoading(this);
        String url = RequestTasks.getRequestDomain() + "shippingtogether/new";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", userToken);
        RequestTasks.normalPost(url, params, this, defaultDataHandler);
    }

    /**
     * load shipping method for server
     */
    public void loadShippingMethodDataForServer() {
        // Sends the chosen country id as cid, so it expects countryId to be set already. The
        // answer goes to shippingMethodHandler, which passes it to parseCountries.
        showLoading(this);
        String url = RequestTasks.getRequestDomain() + "shippingtogether/shipping/method";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", userToken);
        params.addBodyParameter("cid",countryId);
        RequestTasks.normalPost(url, params, this, shippingMethodHandler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code set by the picker activity: 2 carries a country and 3
        // carries an express company. Any other code leaves the form unchanged.
        switch (resultCode) {
            case 2:
                //国家
                String Id = data.getStringExtra("country_id");
                String name = data.getStringExtra("country_name");
                groupCountryInput.setText(name);
                countryId = Id;
                // Puts the real_btn_disable drawable at the right end of the field once a country
                // is chosen. The same drawable is set when the pre-fill supplies a country.
                groupCountryInput.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.real_btn_disable), null);
                break;
            case 3:
                //快递
                String shippingId = data.getStringExtra("express_id");
                String shippingMethod = data.getStringExtra("express_name");
                String shippingMethodIntro = data.getStringExtra("express_description");
                groupShippingMethodInput.setText(shippingMethod);
                // The description comes back as HTML and is rendered as styled text through
                // Html.fromHtml.
                groupShippingMethodIntro.setText(Html.fromHtml(shippingMethodIntro));
                shippingMethodId = shippingId;
                groupShippingMethodInput.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.real_btn_disable), null);
                break;
        }
    }

    public void init() {
        // The user and token are looked up again later in init, and submitForm reads them a third
        // time just before sending.
        user = UserUtil.getUser(this);
        userToken = "";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }
        groupCountryInput = (EditText) findViewById(R.id.groupCountry);
        groupNameInput = (EditText) findViewById(R.id.groupName);
        groupRegionInput = (EditText) findViewById(R.id.groupRegion);
        groupCityInput = (EditText) findViewById(R.id.groupCity);
        groupDetailInput = (EditText) findViewById(R.id.groupDetail);
        groupZipCodeInput = (EditText) findViewById(R.id.groupZipCode);
        groupTellInput = (EditText) findViewById(R.id.groupTell);
        groupWeChatInput = (EditText) findViewById(R.id.groupWeChat);
        groupQQInput = (EditText) findViewById(R.id.groupQQ);
        groupStartInput = (EditText) findViewById(R.id.groupStart);
        groupEndInput = (EditText) findViewById(R.id.groupEnd);
        groupShippingMethodInput = (EditText) findViewById(R.id.groupShippingMethod);
        groupShippingMethodIntro = (TextView) findViewById(R.id.groupShippingMethodIntro);

        //设置只读
        setEditTextReadOnly(groupCountryInput);
        setEditTextReadOnly(groupShippingMethodInput);

        groupCountryInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(PinyouNewFormActivity.this, PinyouPickCountryActivity.class);
                // Launches the country picker with request code 2. The picker's result comes back
                // through onActivityResult.
                startActivityForResult(intent, 2);
            }
        });

        groupShippingMethodInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing until a country has been chosen. The country id is then
                // passed as cid so the express picker can work with that country.
                if (countryId != null && !countryId.isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("cid", countryId);
                    intent.setClass(PinyouNewFormActivity.this, PinyouPickExpressCompanyActivity.class);
                    startActivityForResult(intent, 3);
                }
            }
        });

        applyButton = (Button) findViewById(R.id.applyBtn);
        User user_1 = UserUtil.getUser(this);
        user = user_1;
        userToken = "";
        if (user_1 != null && user_1.getUser_token() != null) {
            userToken = user.getUser_token();
        }
        // All checks and the save request run in submitForm, not here.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
    }

    /**
     * set edittext read only
     *
     * @param v
     */
    public void setEditTextReadOnly(TextView v) {

        // The read-only colour applies to any TextView. The cursor and focus are turned off only
        // when the view is an EditText.
        v.setTextColor(getResources().getColor(R.color.read_only_color));
        if (v instanceof EditText) {
            v.setCursorVisible(false);
            v.setFocusable(false);
            v.setFocusableInTouchMode(false);
        }
    }

    /**
     * loading
     *
     * @param context
     */
    public void showLoading(Context context) {
        // Only the first call builds the dialog; each later call shows that same instance again.
        if (loadingDialog == null)
            loadingDialog = DialogUtil.CreateLoadingDialog(PinyouNewFormActivity.this);
        loadingDialog.show();
    }

    /**
     * hide dialog
     */
    public void hideDialog() {
        // hide keeps the dialog object, so the next showLoading can show it again without building
        // a new one.
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    /**
     * Parse countries
     *
     * @param json
     */
    private void parseCountries(String json) {
        try {
            JSONObject jsonResp = JSON.parseObject(json);
            // The countries value is read as a string and parsed again as an array. The loop below
            // runs only when that array exists and has entries.
            JSONArray countryJson = JSON.parseArray(jsonResp.getString("countries"));
            if (countryJson != null && !countryJson.isEmpty()) {
                for (int i = 0; i < countryJson.size(); i++) {
                    // Each entry is cast to a JSONObject. Its id, name and fletter are copied into
                    // a new Country.
                    JSONObject obj = (JSONObject) countryJson.get(i);
                    Country w = new Country();
                    w.setId(obj.getString("id"));
                    w.setName(obj.getString("name"));
                    w.setFletter(obj.getString("fletter"));
                }
            }
        } catch (JSONException e) {
            // Only a JSONException from the parsing turns into this toast.
            Toast.makeText(PinyouNewFormActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the result of the save request. Code 291, marked as success, passes the body to
     * onSaveResponse, while -1 and -3 show the server's error_msg.
     */
    private final Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String error_msg;

            switch (msg.what) {
                case 291: //success
                    String json = msg.getData().getString("result");
                    onSaveResponse(json);
                    break;

                case -1: //error
                case -3: //exception
                    error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(PinyouNewFormActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
            }

            // Runs after every message, whatever its code, so the loading dialog never stays on
            // screen after an answer arrives.
            hideDialog();

        }
    };

    /**
     * parse save response json
     *
     * @param json
     */
    private void onSaveResponse(String json) {
        try {
            JSONObject jsonResp = JSON.parseObject(json);

            // The server's message is shown before the screen switches. finish() then removes the
            // form, so Back from the order list does not return to it.
            String message = jsonResp.getString("message");
            Toast.makeText(PinyouNewFormActivity.this, message, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(PinyouNewFormActivity.this, PinyouOrderListActivity.class);
            startActivity(intent);
            finish();

        } catch (JSONException e) {
            Toast.makeText(PinyouNewFormActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the pre-fill data. A success fills the form, and an error shows error_msg before
     * checking error_code for the need-auth case.
     */
    private final Handler defaultDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String error_msg;

            switch (msg.what) {
                case 291: //success
                    String json = msg.getData().getString("result");
                    fillFormFromResponse(json);
                    break;

                case -1: //error
                case -3: //exception
                    error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(PinyouNewFormActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    String error_code = msg.getData().getString("error_code");
                    // On this code the form closes and real-name authentication opens instead. The
                    // toast with the error is still shown first.
                    if (error_code != null && error_code.equals("shippingtogether.need_auth_first")) {
                        goToRealNameAuthForm();
                    }
                    break;
            }

            hideDialog();

        }
    };
    /**
     * Receives the shipping-method request answer. It uses the same 291, -1 and -3 codes as the
     * other handlers.
     */
    private final Handler shippingMethodHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String error_msg;

            switch (msg.what) {
                case 291: //success
                    String json = msg.getData().getString("result");
                    parseCountries(json);
                    break;

                case -1: //error
                case -3: //exception
                    error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(PinyouNewFormActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
            }

            hideDialog();

        }
    };

    /**
     * parse json
     *
     * @param json
     */
    private void fillFormFromResponse(String json) {
        try {
            JSONObject jsonResp = JSON.parseObject(json);
            // Each field is written only when its value is non-empty, so absent or empty keys
            // leave what the user already sees. The start date, end date and shipping method are
            // never pre-filled.
            String groupCountry = jsonResp.getString("group_country_id");
            String groupCountryName = jsonResp.getString("group_country_name");
            String groupRegion = jsonResp.getString("group_region");
            String groupName = jsonResp.getString("group_name");
            String groupCity = jsonResp.getString("group_city");
            String groupAddressDetail = jsonResp.getString("group_address_detail");
            String groupTell = jsonResp.getString("group_tell");
            String groupZipcode = jsonResp.getString("group_zipcode");
            String groupWechat = jsonResp.getString("group_wechat");
            String groupQQ = jsonResp.getString("group_qq");

            // The country id and its name are set together. Once countryId is set this way, the
            // shipping method picker can be opened without picking a country again.
            if (!TextUtils.isEmpty(groupCountry)) {
                countryId = groupCountry;
                groupCountryInput.setText(groupCountryName);
                groupCountryInput.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.real_btn_disable), null);
            }

            if (!TextUtils.isEmpty(groupName)) {
                groupNameInput.setText(groupName);
            }


            if (!TextUtils.isEmpty(groupName)) {
                groupNameInput.setText(groupName);
            }

            if (!TextUtils.isEmpty(groupRegion)) {
                groupRegionInput.setText(groupRegion);
            }

            if (!TextUtils.isEmpty(groupCity)) {
                groupCityInput.setText(groupCity);
            }

            if (!TextUtils.isEmpty(groupAddressDetail)) {
                groupDetailInput.setText(groupAddressDetail);
            }

            if (!TextUtils.isEmpty(groupZipcode)) {
                groupZipCodeInput.setText(groupZipcode);
            }

            if (!TextUtils.isEmpty(groupTell)) {
                groupTellInput.setText(groupTell);
            }

            if (!TextUtils.isEmpty(groupWechat)) {
                groupWeChatInput.setText(groupWechat);
            }

            if (!TextUtils.isEmpty(groupQQ)) {
                groupQQInput.setText(groupQQ);
            }

        } catch (JSONException e) {
            Toast.makeText(PinyouNewFormActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * submit form
     */
    private void submitForm() {
        // The country and shipping method come from the stored ids. The other values are the
        // current text of the fields.
        String groupCountry = countryId;
        String groupName = groupNameInput.getText().toString();
        String groupRegion = groupRegionInput.getText().toString();
        String groupCity = groupCityInput.getText().toString();
        String groupDetail = groupDetailInput.getText().toString();
        String groupZipcode = groupZipCodeInput.getText().toString();
        String groupTell = groupTellInput.getText().toString();
        String groupWeChat = groupWeChatInput.getText().toString();
        String groupQQ = groupQQInput.getText().toString();
        String groupStart = groupStartInput.getText().toString();
        String groupEnd = groupEndInput.getText().toString();
        String groupShippingMethod = shippingMethodId;

        // The checks run in a fixed order: country, name, city, address detail, zip code, phone,
        // WeChat, QQ, start date, end date, shipping method. The first failure shows its message
        // and stops, so with a name filled and an empty city, only the city message appears. The
        // region field is not checked.
        if (TextUtils.isEmpty(countryId)) {
            String messageTitle = getString(R.string.please_select_your_country);
            Toast toast = Utiles.getToast(getApplicationContext(), messageTitle);
            toast.show();
            // Empties the country field text whenever no country id is held.
            groupCountryInput.setText("");
            return;
        }

        if (TextUtils.isEmpty(groupName)) {
            String messageTitle = getString(R.string.please_enter_group_name);
            Toast toast = Utiles.getToast(getApplicationContext(), messageTitle);
            toast.show();
            return;
        }

        if (TextUtils.isEmpty(groupCity)) {
            String messageTitle = getString(R.string.please_enter_pin_you_city);
            Toast toast = Utiles.getToast(getApplicationContext(), messageTitle);
            toast.show();
            return;
        }

        if (TextUtils.isEmpty(groupDetail)) {
            String messageTitle = getString(R.string.please_enter_pin_you_address_detail);
            Toast toast = Utiles.getToast(getApplicationContext(), messageTitle);
            toast.show();
            return;
        }

        if (TextUtils.isEmpty(groupZipcode)) {
            String messageTitle = getString(R.string.please_enter_zipcode);
            Toast toast = Utiles.getToast(getApplicationContext(), messageTitle);
            toast.show();
            return;
        }

        if (TextUtils.isEmpty(groupTell)) {
            String messageTitle = getString(R.string.please_enter_pin_you_address_tell);
            Toast toast = Utiles.getToast(getApplicationContext(), messageTitle);
            toast.show();
            return;
        }

        if (TextUtils.isEmpty(groupWeChat)) {
            String messageTitle = getString(R.string.please_enter_pin_you_wechat);
            Toast toast = Utiles.getToast(getApplicationContext(), messageTitle);
            toast.show();
            return;
        }

        if (TextUtils.isEmpty(groupQQ)) {
            String messageTitle = getString(R.string.please_enter_pin_you_qq);
            Toast toast = Utiles.getToast(getApplicationContext(), messageTitle);
            toast.show();
            return;
        }

        if (TextUtils.isEmpty(groupStart)) {
            String messageTitle = getString(R.string.please_enter_pin_you_start_date);
            Toast toast = Utiles.getToast(getApplicationContext(), messageTitle);
            toast.show();
            return;
        }
        // A non-empty start date must also parse strictly as yyyy-MM-dd, so text such as "soon"
        // gets the wrong-start-date message instead of the empty one.
        if (!isValidDate(groupStart)) {
            String messageTitle = getString(R.string.please_enter_pin_you_right_start_date);
            Toast toast = Utiles.getToast(getApplicationContext(), messageTitle);
            toast.show();
            return;
        }
        if (TextUtils.isEmpty(groupEnd)) {
            String messageTitle = getString(R.string.please_enter_pin_you_end_date);
            Toast toast = Utiles.getToast(getApplicationContext(), messageTitle);
            toast.show();
            return;
        }

        // The end date gets the same two checks as the start date: it must be present, then it
        // must parse.
        if (!isValidDate(groupEnd)) {
            String messageTitle = getString(R.string.please_enter_pin_you_right_end_date);
            Toast toast = Utiles.getToast(getApplicationContext(), messageTitle);
            toast.show();
            return;
        }

        if (TextUtils.isEmpty(groupShippingMethod)) {
            String messageTitle = getString(R.string.please_enter_pin_you_shipping_method);
            Toast toast = Utiles.getToast(getApplicationContext(), messageTitle);
            toast.show();
            return;
        }

        // The user is read again right before sending. If there is no user or no token, the login
        // screen opens and this form closes without posting.
        User user = UserUtil.getUser(this);
        if (user != null && user.getUser_token() != null) {
            String userToken = user.getUser_token();

            showLoading(this);
            String url = RequestTasks.getRequestDomain() + "shippingtogether/save";
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
            params.addBodyParameter("user_token", userToken);

            // The form values are sent under group[...] keys, while the two tokens are added as
            // body parameters.
            params.addParameter("group[groupCountry]", groupCountry);
            params.addParameter("group[groupName]", groupName);
            params.addParameter("group[groupRegion]", groupRegion);
            params.addParameter("group[groupCity]", groupCity);
            params.addParameter("group[groupDetail]", groupDetail);
            params.addParameter("group[groupZipCode]", groupZipcode);
            params.addParameter("group[groupTell]", groupTell);
            params.addParameter("group[groupWeChat]", groupWeChat);
            params.addParameter("group[groupQQ]", groupQQ);
            params.addParameter("group[groupStart]", groupStart);
            params.addParameter("group[groupEnd]", groupEnd);
            params.addParameter("group[groupShippingMethod]", groupShippingMethod);

            // saveHandler handles the response and hides the loading dialog shown above.
            RequestTasks.normalPost(url, params, this, saveHandler);
        } else {
            UserUtil.startLoginActivity(this);
            finish();
        }
    }

    /**
     * 跳转到实名认证页面
     */
    public void goToRealNameAuthForm() {
        // Called from defaultDataHandler on the need-auth error code. It closes this form after
        // opening the authentication screen.
        Intent intent = new Intent();
        intent.setClass(PinyouNewFormActivity.this, RealNameAuthFormActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Returns true only when parsing succeeds with strict yyyy-MM-dd rules. A new formatter is
     * built on each call, so the static method keeps no SimpleDateFormat state between calls.
     */
    public static boolean isValidDate(String str) {
        boolean convertSuccess = true;
        // 指定日期格式为四位年-两位月份-两位日期，注意yyyy-MM-dd区分大小写；
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // 设置lenient为false.
            // 否则SimpleDateFormat会比较宽松地验证日期，比如2007-02-29会被接受，并转换成2007-03-01
            format.setLenient(false);
            format.parse(str);
        } catch (Exception e) {
            // 如果throw java.text.ParseException或者NullPointerException，就说明格式不对
            convertSuccess = false;
        }
        return convertSuccess;
    }
}
