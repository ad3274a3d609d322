/*
 * Lets the user pick a country from a list loaded from the server and returns the choice to the
 * activity that started it. Both the first load and the filter button post to the same
 * "shippingtogether/new" endpoint with the user token; the filter request adds the keyword.
 * responseHandler refills countries, attaches a new adapter and shows or hides the empty view.
 * Tapping a row finishes the activity with the country id and name, and an Enter key press
 * anywhere runs the filter.
 */
package com.draverel.suqibuyapp.pinyou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.CountryAdapter;
import com.draverel.suqibuyapp.bean.Country;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.view.EditTextWithDel;
import com.victor.loading.rotate.RotateLoading;

import java.util.LinkedList;
import java.util.List;

import org.xutils.http.RequestParams;

public class PinyouPickCountryActivity extends BaseActivity {

    /**
     * Cleared and refilled on each successful reply; each reply also gets a new adapter over this
     * same list.
     */
    public List<Country> countries = new LinkedList<Country>();
    public ListView countryList;
    public CountryAdapter countryAdapter = null;
    public EditTextWithDel filterInput;
    public Button filterButton;
    public RotateLoading loadingView;
    public Dialog loadingDialog;
    public boolean isFiltering = false;
    public User currentUser;
    /**
     * Empty when there is no user or token, so every request still carries a user_token parameter.
     */
    public String userToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_pick_country);

        init();

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.please_select_your_country);

        loadDataForServer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void init() {
        currentUser = UserUtil.getUser(this);
        userToken = "";
        if (currentUser != null && currentUser.getUser_token() != null) {
            userToken = currentUser.getUser_token();
        }

        countryList = (ListView) findViewById(R.id.list_country);

        countryList.setDivider(new ColorDrawable(getResources().getColor(R.color.border_color)));
        countryList.setDividerHeight(1);
        countryList.setEmptyView(findViewById(R.id.empty));

        filterButton = (Button) findViewById(R.id.filter_btn);
        filterInput = (EditTextWithDel) findViewById(R.id.filter_val);
        filterButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                isFiltering = true;
                // The input text is sent as the keyword even when it is empty.
                String filterVal = filterInput.getText().toString();
                showLoading(PinyouPickCountryActivity.this);
                String geturl = RequestTasks.getRequestDomain()+"shippingtogether/new";
                RequestParams params = new RequestParams(geturl);
                params.addBodyParameter("user_token", userToken);
                params.addBodyParameter("keyword", filterVal);
                RequestTasks.normalPost(geturl, params, PinyouPickCountryActivity.this, responseHandler);
            }
        });
    }

    public void loadDataForServer() {

        showLoading(PinyouPickCountryActivity.this);
        String geturl = RequestTasks.getRequestDomain()+"shippingtogether/new";
        RequestParams params = new RequestParams(geturl);
        params.addBodyParameter("user_token", userToken);
        RequestTasks.normalPost(geturl, params, PinyouPickCountryActivity.this, responseHandler);
    }

    public final Handler responseHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                // The list is rebuilt from countries on every reply. The click listener reads
                // countries when a row is tapped, so it always sees the latest data.
                case 291:
                    String result = message.getData().getString("result");
                    parseCountryList(result);
                    countryAdapter = new CountryAdapter(countries, PinyouPickCountryActivity.this);
                    countryList.setAdapter(countryAdapter);
                    countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            finishWithCountry(countries.get(position).getId(), countries.get(position).getName());
                        }
                    });
                    //第一次进来并且搜索国家结果未空时
                    if (countries.size() <= 0) {
                        ScrollView empty = (ScrollView) findViewById(R.id.empty);
                        empty.setVisibility(View.VISIBLE);

                    }else{
                        ScrollView empty = (ScrollView) findViewById(R.id.empty);
                        empty.setVisibility(View.GONE);
                    }
                    break;
                case -3:
                case -1:
                    String errMsg = message.getData().getString("error_msg");
                    Toast toast = Toast.makeText(PinyouPickCountryActivity.this, errMsg, Toast.LENGTH_SHORT);
                    toast.show();
                    break;
            }
            // Runs for every message, so the dialog is hidden after errors as well.
            hideDialog();
        }
    };

    public final void parseCountryList(String jsonString) {

        try {
            JSONObject obj = JSON.parseObject(jsonString);
            // Only the "countries" key is read. The old list is cleared first, so a null or empty
            // array leaves it empty and the empty view is shown.
            JSONArray datas  = JSON.parseArray(obj.getString("countries"));
            countries.clear();
            if (datas != null && !datas.isEmpty()) {

                for (int i = 0; i < datas.size(); i++) {

                    // Each entry supplies its id, name and fletter as strings.
                    JSONObject item = (JSONObject)datas.get(i);

                    Country country = new Country();
                    country.setId(item.getString("id"));
                    country.setName(item.getString("name"));
                    country.setFletter(item.getString("fletter"));
                    countries.add(country);
                }
            }

        } catch (JSONException e) {
        }
    }

    public void hideDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.hide();
        }
    }

    public void showLoading(Context context) {
        if (loadingDialog == null) {
            // Built once and reused. The window is fixed at 280×360 pixels, and the spinner is
            // started only when the dialog is created.
            loadingDialog = new Dialog(context, com.draverel.suqibuyapp.R.style.loading_dialog);

            View view = LayoutInflater.from(context).inflate(R.layout.jss_loading, null);

            loadingDialog.setContentView(view);

            loadingView = (RotateLoading) loadingDialog.findViewById(R.id.rotateLoading);

            WindowManager.LayoutParams layoutParams = loadingDialog.getWindow().getAttributes();
            layoutParams.width = 280;
            layoutParams.height = 360;
            loadingDialog.getWindow().setAttributes(layoutParams);

            loadingView.start();
        }

        loadingDialog.show();
    }

    public final void finishWithCountry(String countryId, String countryName) {
        Intent intent = new Intent();
        intent.putExtra("country_id", countryId);
        intent.putExtra("country_name", countryName);
        // RESULT_FIRST_USER + 1 equals 2, and the caller must check for that code to read
        // country_id and country_name.
        setResult(Activity.RESULT_FIRST_USER+1, intent);
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 判断手机当前按键的是否是软键盘的enter键
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager input = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if(input.isActive()){
                input.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            filterButton.performClick();
        }
        return super.dispatchKeyEvent(event);
    }

}
