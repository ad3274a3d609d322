/*
 * Shows the shipping methods offered for one country and hands the one the user taps back to the
 * calling screen. onCreate runs init to read the user token and the "cid" extra, then
 * loadDataForServer shows a loading dialog and posts both through RequestTasks.normalPost with
 * resultHandler as the callback. On success the handler parses the "items" array into expresses,
 * binds it to the list and wires item clicks to selectExpressAndFinish, which sets result code 3
 * and closes the activity. On an error message it shows the "error_msg" text as a toast, and the
 * loading dialog is hidden after any message.
 */
package com.draverel.suqibuyapp.pinyou;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.PinyouExpressAdapter;
import com.draverel.suqibuyapp.bean.PinyouExpress;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.victor.loading.rotate.RotateLoading;

import java.util.LinkedList;
import java.util.List;

import org.xutils.http.RequestParams;

public class PinyouPickExpressCompanyActivity extends BaseActivity {
    public User user;
    public String userToken;
    public Dialog loadingDialog;
    public RotateLoading loadingView;
    public String countryId;
    /**
     * Filled only by parseExpresses, which appends and never clears it; the item click listener
     * reads the same list by position, so it must stay in the adapter's order.
     */
    public List<PinyouExpress> expresses = new LinkedList<>();
    public PinyouExpressAdapter adapter = null;
    public ListView expressList;
    /**
     * Receives the outcome of the POST made in loadDataForServer; msg.what 291 carries the body
     * under "result", while -1 and -3 carry text under "error_msg".
     */
    public final Handler resultHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    Bundle respBundle = msg.getData();
                    String response = respBundle.getString("result");
                    parseExpresses(response);
                    // A new adapter is built on each successful response from the now filled list;
                    // expressList must already be set by init, which is why onCreate calls init
                    // before loadDataForServer.
                    adapter = new PinyouExpressAdapter(expresses, PinyouPickExpressCompanyActivity.this);
                    expressList.setAdapter(adapter);
                    expressList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                        public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                            selectExpressAndFinish(expresses.get(position).getId(), expresses.get(position).getName(), expresses.get(position).getDescripion());
                        }
                    });
                    break;
                case -1:
                case -3:
                    Bundle errorRespBundle = msg.getData();
                    String errorMsg = errorRespBundle.getString("error_msg");
                    Toast.makeText(PinyouPickExpressCompanyActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            // Runs for every message, including unknown codes, so the spinner never stays up once
            // any reply arrives.
            hideDialog();
        }
    };

    public void hideDialog() {
        if (this.loadingDialog != null) {
            // hide rather than dismiss keeps the single dialog for reuse by showLoading; onDestroy
            // does the final dismiss.
            this.loadingDialog.hide();
        }
    }

    public void init() {
        this.user = UserUtil.getUser(this);
        // Falls back to an empty string so the "user_token" body parameter always has a value,
        // even when no user or token is stored.
        this.userToken = "";
        if (this.user != null && this.user.getUser_token() != null) {
            this.userToken = this.user.getUser_token();
        }
        // The country id comes from the "cid" extra of the launching intent and is cast straight
        // to String.
        this.countryId = (String)getIntent().getSerializableExtra("cid");
        this.expressList = (ListView)findViewById(R.id.list_express);
        expressList.setDivider(new ColorDrawable(getResources().getColor(R.color.border_color)));
        expressList.setDividerHeight(1);
    }

    public void loadDataForServer() {
        showLoading(PinyouPickExpressCompanyActivity.this);
        String requestUrl = RequestTasks.getRequestDomain() + "shippingtogether/shipping/method";
        RequestParams params = new RequestParams(requestUrl);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", this.userToken);
        params.addBodyParameter("cid", this.countryId);
        RequestTasks.normalPost(requestUrl, params, PinyouPickExpressCompanyActivity.this, resultHandler);
    }

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pick_express_company);

        init();

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.please_select_pinyou_shipping_method);

        loadDataForServer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading(Context context) {
        // Built only on the first call and reused afterwards, so later calls just show the
        // existing dialog and spinner.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context, R.style.loading_dialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.jss_loading, null);
            loadingDialog.setContentView(view);
            loadingView = (RotateLoading) loadingDialog.findViewById(R.id.rotateLoading);
            Window dialogWindow = loadingDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // These are raw window sizes in pixels, not dp, so the dialog's on-screen size differs
            // across screen densities.
            lp.width = 280; // 宽度
            lp.height = 360; // 高度
            loadingDialog.getWindow().setAttributes(lp);
            loadingView.start();
        }
        loadingDialog.show();
    }

    public final void selectExpressAndFinish(String id, String name, String description) {
        Intent intent = new Intent();
        intent.putExtra("express_id", id);
        intent.putExtra("express_name", name);
        intent.putExtra("express_description", description);
        // The caller identifies this result by code 3 and reads the three "express_" extras from
        // the intent.
        setResult(3, intent);
        finish();
    }

    public final void parseExpresses(String response) {
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            // "items" is read back as a string and parsed again as an array; a missing or empty
            // array adds nothing to expresses.
            String itemsStr = jsonObject.getString("items");
            JSONArray jsonArray = JSON.parseArray(itemsStr);
            if (jsonArray != null && !jsonArray.isEmpty()) {
                for (int i = 0; i< jsonArray.size(); i++) {
                    JSONObject obj = (JSONObject) jsonArray.get(i);
                    PinyouExpress exp = new PinyouExpress();
                    exp.setId(obj.getString("id"));
                    exp.setName(obj.getString("name"));
                    // The response key is spelled "descripion", matching the bean's setter.
                    exp.setDescripion(obj.getString("descripion"));
                    exp.setCode(obj.getString("code"));
                    this.expresses.add(exp);
                }

            }
        } catch (JSONException e) {
            // On malformed JSON the error is ignored and expresses keeps whatever was added before
            // the failure, so the list may come out empty or partial.
            return;
        }
    }
}
