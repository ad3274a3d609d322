/*
 * Fetches the transshipment shipping methods available to the signed-in user, lists them under a
 * header that shows their count, and returns the picked method's id to the calling activity.
 * loadDataForServer sends the request with a loading dialog shown. responseHandler receives the
 * response, fills the shared methods list through parseShippingMethods, then attaches the header,
 * adapter and click listener. A click ends the activity with result code 4 and the chosen id as an
 * extra.
 */
package com.draverel.suqibuyapp.zhuanyun;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.ZhuanYunShippingMethodAdapter;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.ZhuanYunShippingMethod;
import com.draverel.suqibuyapp.http.ZhuanYunRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.LinkedList;
import java.util.List;

public class ZhuanYunShippingMethodActivity extends BaseActivity {

    public ListView methodListView;
    public Dialog loadingDialog;

    public User user;
    public String userToken;

    /**
     * Filled by parseShippingMethods and then handed to the adapter; list positions are offset by
     * one from its indexes because of the header row.
     */
    public List<ZhuanYunShippingMethod> methods =  new LinkedList<>();
    public ZhuanYunShippingMethodAdapter methodAdapter = null;

    /**
     * Inflated without a parent in init and added to the list only after data arrives;
     * parseShippingMethods writes the count into it first.
     */
    public View headerView;
    public TextView noticeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zhuan_yun_shipping_method);

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.zhuan_yun_avariable_shipping_method);
        init();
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

        methodListView = (ListView) findViewById(R.id.list_items);

        methodListView.setDivider(new ColorDrawable(getResources().getColor(R.color.border_color)));
        methodListView.setDividerHeight(1);

        user = UserUtil.getUser(this);
        // Falls back to an empty token when no user or token is stored.
        userToken = "";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }

        headerView = LayoutInflater.from(this).inflate(R.layout.part_zhuan_yun_shipping_method_header, null, false);

        // The notice text lives in the activity layout, not in the header view.
        noticeText = (TextView) findViewById(R.id.notice_text);
    }

    public void loadDataForServer() {

        showLoading(this);
        ZhuanYunRequestTasks.getShippingMethods(this, userToken, responseHandler);
    }

    public final void returnShippingMethod(String shippingMethodId) {

        Intent result = new Intent();
        result.putExtra("shipping_method_id", shippingMethodId);
        // The caller receives result code 4 with the shipping_method_id extra; finishing here
        // closes the picker.
        this.setResult(4, result);
        this.finish();
    }

    // handle the loading result
    public final Handler responseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    String result = msg.getData().getString("result");
                    // Parsing runs before the header and adapter are attached, so the header text
                    // is already set when it appears.
                    parseShippingMethods(result);

                    // The header is added as a non-selectable row at position 0, which is why the
                    // click handler subtracts one.
                    methodListView.addHeaderView(headerView, null, false);
                    methodAdapter = new ZhuanYunShippingMethodAdapter(methods, ZhuanYunShippingMethodActivity.this);
                    methodListView.setAdapter(methodAdapter);
                    // set on item click
                    methodListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Position 1 maps to methods index 0, so tapping position 3 returns
                            // the third method, methods.get(2).
                            returnShippingMethod((methods.get(position - 1)).getId());
                        }
                    });

                    break;
                case -1:
                case -3:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(ZhuanYunShippingMethodActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                default:
                    break;
            }
            // Runs for every message code, so the loading dialog does not stay up after a
            // response.
            hideDialog();
        }
    };

    public final void parseShippingMethods(String result) {
        try {
            JSONObject jsonObj = JSON.parseObject(result);
            JSONArray shippingItems = JSON.parseArray(jsonObj.getString("items"));

            String rawNoticeText = jsonObj.getString("notice");
            // The notice is changed only when the response includes one; otherwise the layout's
            // text stays.
            if (rawNoticeText != null) {
                noticeText.setText(rawNoticeText);
            }

            String shipping_count = jsonObj.getString("shipping_count");
            TextView headerTitleView = (TextView) headerView.findViewById(R.id.my_coupon_header);
            String headerText = "可用的转运方式 (" +
                                    shipping_count +
                                    ")";
            SpannableStringBuilder builder = new SpannableStringBuilder(headerText);
            ForegroundColorSpan yellowSpan = new ForegroundColorSpan(getResources().getColor(R.color.price_text_color));
            // Colors only the count: with shipping_count "3" the label has nine characters before
            // "3", so indexOf gives 9 and the span covers 9 to 10, leaving the closing parenthesis
            // uncolored.
            builder.setSpan(yellowSpan, headerText.indexOf(shipping_count), headerText.indexOf(shipping_count) + shipping_count.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            headerTitleView.setText(builder);

            // Each JSON item is copied field by field into a new ZhuanYunShippingMethod and
            // appended to methods.
            for (int i = 0; i < shippingItems.size(); i++){
                JSONObject oj = (JSONObject)shippingItems.get(i);
                ZhuanYunShippingMethod sm = new ZhuanYunShippingMethod();
                sm.setId(oj.getString("id"));
                sm.setShipping_method(oj.getString("shipping_method"));
                sm.setCalculate_shipping_fee(oj.getString("calculate_shipping_fee"));
                sm.setDescripion(oj.getString("description"));
                sm.setLimit_weight(oj.getString("limit_weight"));
                sm.setLimit_height(oj.getString("limit_height"));
                sm.setBase_size_weight(oj.getString("base_size_weight"));
                // is_selected is compared as the string "true"; any other value counts as not
                // selected.
                if (oj.getString("is_selected").equals("true")){
                    sm.setIs_selected(true);
                } else {
                    sm.setIs_selected(false);
                }
                methods.add(sm);
            }

        } catch (JSONException e) {
            // On a parse failure a toast is shown; rows parsed before the failure stay in methods.
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    public void hideDialog() {
        // Unlike showLoading, this does not create the dialog; hide keeps it for reuse and
        // onDestroy dismisses it.
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }
}
