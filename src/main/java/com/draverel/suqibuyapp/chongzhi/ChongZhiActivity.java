/*
 * Shows the payment methods the server offers and sends the user to the checkout screen for the
 * method they tap. onCreate checks the login first; if that passes, init wires the views and click
 * listeners and loadDataForServer requests the method list with the user token. The reply comes
 * back through responseHandler. parseMethods stores it in chongZhiMethods and makes the matching
 * layouts visible. Each tap looks up its payment code in that shared list and opens
 * ChongZhiCheckoutActivity with the entry, or shows a not-available toast if the code is missing;
 * the bank-transfer row skips the lookup and opens ChongZhiBankTransferActivity.
 */
package com.draverel.suqibuyapp.chongzhi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.ChongZhiMethods;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.ChongZhiRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.List;

public class ChongZhiActivity extends BaseActivity {

    /**
     * One row per payment method; showMethodView makes a row visible when the server's list holds
     * its payment code.
     */
    public LinearLayout paypalMethodLayout;
    public LinearLayout alipayMethodLayout;
    public LinearLayout alipayDirectMethodLayout;
    public LinearLayout weixinMethodLayout;
    public LinearLayout visaMethodLayout;

    public Button chongZhiHistoryBtn;

    /**
     * Each arrow button runs the same code lookup as its row, so tapping either one behaves the
     * same.
     */
    public Button paypalArrowBtn;
    public Button alipayArrowBtn;
    public Button alipayDirectArrowBtn;
    public Button weixinArrowBtn;
    public Button visaArrowBtn;

    public User user;
    /**
     * Stays an empty string when there is no user or the user has no token; loadDataForServer
     * sends it with the request.
     */
    public String userToken;
    public Dialog loadingDialog;
    /**
     * Null until the first successful response, then replaced as a whole on each parse; the click
     * handlers read it through getChongZhiDataByCode.
     */
    public List<ChongZhiMethods> chongZhiMethods;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi);

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.chong_zhi_cash_index);

        // If the login check fails, the activity finishes without wiring views or sending a
        // request.
        if (UserUtil.checkLogin(ChongZhiActivity.this)) {
            init();
            loadDataForServer();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The dialog is only hidden between requests, so it is dismissed here to release its
        // window with the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void init(){
        paypalMethodLayout = (LinearLayout) findViewById(R.id.paypal_method);
        alipayMethodLayout = (LinearLayout) findViewById(R.id.alipay_method);
        alipayDirectMethodLayout = (LinearLayout) findViewById(R.id.alipaydirect_method);
        weixinMethodLayout = (LinearLayout) findViewById(R.id.weixin_method);
        visaMethodLayout = (LinearLayout) findViewById(R.id.visa_method);

        chongZhiHistoryBtn = (Button) findViewById(R.id.chong_zhi_history_btn);

        paypalArrowBtn = (Button) findViewById(R.id.paypal_arrow_btn);
        alipayArrowBtn = (Button) findViewById(R.id.alipay_arrow_btn);
        alipayDirectArrowBtn = (Button) findViewById(R.id.alipaydirect_arrow_btn);
        weixinArrowBtn = (Button) findViewById(R.id.weixin_arrow_btn);
        visaArrowBtn = (Button) findViewById(R.id.visa_arrow_btn);

        user = UserUtil.getUser(this);
        userToken = "";
        if (user != null && user.getUser_token() != null)
            userToken = user.getUser_token();
            
        paypalMethodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChongZhiMethods c = getChongZhiDataByCode("payal_normal");
                goToCheckout(c);
            }
        });

        paypalArrowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChongZhiMethods c = getChongZhiDataByCode("payal_normal");
                goToCheckout(c);
            }
        });

        alipayMethodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChongZhiMethods c = getChongZhiDataByCode("alipay_mormal");
                goToCheckout(c);
            }
        });

        alipayArrowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChongZhiMethods c = getChongZhiDataByCode("alipay_mormal");
                goToCheckout(c);
            }
        });

        alipayDirectMethodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChongZhiMethods c = getChongZhiDataByCode("alipaydirect");
                goToCheckout(c);
            }
        });

        alipayDirectArrowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChongZhiMethods c = getChongZhiDataByCode("alipaydirect");
                goToCheckout(c);
            }
        });

        weixinMethodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChongZhiMethods c = getChongZhiDataByCode("weixin");
                goToCheckout(c);
            }
        });

        weixinArrowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChongZhiMethods c = getChongZhiDataByCode("weixin");
                goToCheckout(c);
            }
        });

        // Bank transfer does not go through the server list; its visibility still depends on the
        // "banktransfer" code in showMethodView.
        visaMethodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToVisa();
            }
        });

        visaArrowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToVisa();
            }
        });

        chongZhiHistoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(ChongZhiActivity.this, UserChongZhiOrderListActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Created in a field initializer, so it is bound to the thread that builds the activity, and
     * the UI updates in parseMethods run there. A what of 291 carries the body under "result"; -1
     * and -3 carry a message under "error_msg"; any other value is ignored.
     */
    public final Handler responseHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    //成功
                    String results = msg.getData().getString("result");
                    dispatchResponse(ChongZhiActivity.this, results);
                    break;
                case -1:
                case -3:
                    //失败
                    String errorMsg = msg.getData().getString("error_msg");
                    Toast.makeText(ChongZhiActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            // Runs after every message, success or failure, so the loading dialog from
            // loadDataForServer never stays up after a reply.
            hideDialog();
        }

    };
    
    /**
     * Linear scan that returns the first entry whose payment code equals c, or null if none does.
     * Example: the server lists only "weixin" and "banktransfer", and the user taps the alipay
     * row; "alipay_mormal" is not found, null is returned, and goToCheckout shows the toast.
     * Expects chongZhiMethods to have been filled by parseMethods.
     */
    public ChongZhiMethods getChongZhiDataByCode(String c) {
        for (int i = 0; i < chongZhiMethods.size(); i++) {
            if (chongZhiMethods.get(i).getPayment_code().equals(c)) {
                return chongZhiMethods.get(i);
            }
        }
        return null;
    }

    /**
     * The chosen entry travels to the checkout screen as the "chongZhiMethod" extra.
     */
    public void goToCheckout(ChongZhiMethods c) {
        if (c != null) {
            Intent i = new Intent();
            i.putExtra("chongZhiMethod", c);
            i.setClass(ChongZhiActivity.this, ChongZhiCheckoutActivity.class);
            startActivity(i);
        } else {
            Toast.makeText(ChongZhiActivity.this, R.string.chong_zhi_method_is_not_avariable, Toast.LENGTH_SHORT).show();
        }
    }

    public void goToWeiXin() {

    }

    public void goToVisa() {
        Intent i = new Intent();
        i.setClass(ChongZhiActivity.this, ChongZhiBankTransferActivity.class);
        startActivity(i);
    }

    public void loadDataForServer() {
        // The dialog is shown before the request so that responseHandler can hide it whatever the
        // outcome.
        showLoading();
        ChongZhiRequestTasks.chongZhiMethods(this, userToken, responseHandler);
    }

    /**
     * 显示数据加载菜单
     */
    public void showLoading(){
        // Created once, then reused on every later load.
        if (loadingDialog == null){
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载菜单
     */
    public void hideDialog(){
        if (loadingDialog != null){
            // hide keeps the dialog for the next showLoading; onDestroy does the final dismiss.
            loadingDialog.hide();
        }
    }

    public static boolean dispatchResponse(ChongZhiActivity app, String results){
        return app.parseMethods(results);
    }

    /**
     * Expects a JSON object whose "items" field holds an array of methods, and turns each entry's
     * row visible. Rows made visible by an earlier response are never hidden again. Only
     * JSONException is caught, and it shows a retry toast.
     */
    public final boolean parseMethods(String results) {
        try {
            String json;
            JSONObject jsonObject = JSON.parseObject(results);
            json = jsonObject.getString("items");
            chongZhiMethods = JSON.parseArray(json, ChongZhiMethods.class);
            for (int i = 0; i < chongZhiMethods.size(); i++) {
                ChongZhiMethods d = chongZhiMethods.get(i);
                showMethodView(d);
            }
        } catch (JSONException e) {
            Toast.makeText(ChongZhiActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
    
    public final void showMethodView(ChongZhiMethods d) {
        // A payment code not listed here changes no view.
        switch (d.getPayment_code()) {
            case "payal_normal":
                paypalMethodLayout.setVisibility(View.VISIBLE);
                break;
            case "alipay_mormal":
                alipayMethodLayout.setVisibility(View.VISIBLE);
                break;
            case "alipaydirect":
                alipayDirectMethodLayout.setVisibility(View.VISIBLE);
                break;
            case "weixin":
                weixinMethodLayout.setVisibility(View.VISIBLE);
                break;
            case "banktransfer":
                visaMethodLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
