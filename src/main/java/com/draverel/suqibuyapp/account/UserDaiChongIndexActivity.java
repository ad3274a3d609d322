/*
 * Entry screen for top-ups. After a login check it loads the top-up settings from the server and
 * shows the service fee, the per-order limit and which payment types are offered. Tapping a type's
 * row or its arrow button opens UserDaiChongFormActivity with that type's code, and the history
 * button opens the order list. loadDataForServer shows the loading dialog, and the handler hides
 * it when any reply arrives, passing successful JSON to parseConfig.
 */
package com.draverel.suqibuyapp.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.DaiChongConfig;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.UserRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

public class UserDaiChongIndexActivity extends BaseActivity {

    public Dialog loadingDialog;
    public TextView maxLimitIntro, feeIntro;
    public LinearLayout alipayMethod, weixinMethod;
    public Button historyButton, alipayArrowButton, weixinArrowButton;

    public User user;
    public String userToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_dai_chong_index);

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.dai_chong_index);

        // Without a login the screen closes before init, so no views are bound and no request is
        // sent.
        if (UserUtil.checkLogin(this)) {
            init();
            loadDataForServer();
        } else {
            this.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void init() {
        maxLimitIntro = (TextView) findViewById(R.id.max_limit_intro);
        feeIntro = (TextView) findViewById(R.id.fee_intro);
        alipayMethod = (LinearLayout) findViewById(R.id.alipay_method);
        weixinMethod = (LinearLayout) findViewById(R.id.weixin_method);
        historyButton = (Button) findViewById(R.id.dai_chong_history_btn);
        alipayArrowButton = (Button) findViewById(R.id.alipay_arrow_btn);
        weixinArrowButton = (Button) findViewById(R.id.weixin_arrow_btn);

        user = UserUtil.getUser(this);
        userToken = "";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }

        // The row and its arrow button both call the same method, so either one starts the same
        // form.
        alipayMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAlipay();
            }
        });

        alipayArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAlipay();
            }
        });

        weixinMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToWeiXin();
            }
        });

        weixinArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToWeiXin();
            }
        });

       historyButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent();
               intent.setClass(UserDaiChongIndexActivity.this, UserDaiChongOrderListActivity.class);
               startActivity(intent);
           }
       });
    }

    public void goToAlipay() {
        Intent intent = new Intent();
        // Code "1" selects the alipay icon and labels in UserDaiChongFormActivity.setupTypeViews
        // and is sent with the saved order.
        intent.putExtra("type", "1");
        intent.setClass(UserDaiChongIndexActivity.this, UserDaiChongFormActivity.class);
        startActivity(intent);
    }

    public void goToWeiXin() {
        Intent intent = new Intent();
        // Code "2" selects the weixin icon and labels in the form and is sent with the saved
        // order.
        intent.putExtra("type", "2");
        intent.setClass(UserDaiChongIndexActivity.this, UserDaiChongFormActivity.class);
        startActivity(intent);
    }


    public void loadDataForServer() {
        // The dialog is shown before the request; the handler hides it on any reply.
        showLoading();
        UserRequestTasks.getDaiChongConfig(UserDaiChongIndexActivity.this, userToken, handler);
    }

    public final boolean parseConfig(String json) {
        try {
            DaiChongConfig config = JSON.parseObject(json, DaiChongConfig.class);
            // The fee and limit lines are replaced only when the config has those values;
            // otherwise the layout's text stays.
            if (config.getFee() != null) {
                this.feeIntro.setText("充值服务费: " + config.getFee());
            }
            if (config.getMax_limit() != null) {
                String tip = "单笔最高限额 :" + config.getMax_limit();
                // Because the text goes through Html.fromHtml, any markup in max_limit is
                // rendered.
                this.maxLimitIntro.setText(Html.fromHtml(tip));
            }
            // GONE removes a row from the layout, so a type the config does not offer cannot be
            // tapped through its row.
            if (config.isAlipay_method()) {
                this.alipayMethod.setVisibility(View.VISIBLE);
            } else {
                this.alipayMethod.setVisibility(View.GONE);
            }
            if (config.isWeixin_method()) {
                this.weixinMethod.setVisibility(View.VISIBLE);
            } else {
                this.weixinMethod.setVisibility(View.GONE);
            }

        } catch (JSONException ex) {
            // On a parse failure, every view keeps its layout default, and the handler still hides
            // the dialog.
            Toast.makeText(UserDaiChongIndexActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes -3 and -1 show the server's error_msg; 291 carries the config JSON in result.
            switch (msg.what) {
                case -3:
                case -1:
                    String errorMsg = msg.getData().getString("error_msg");
                    Toast.makeText(UserDaiChongIndexActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 291:
                    String jsonString = msg.getData().getString("result");
                    parseConfig(jsonString);
                    break;
            }
            // This runs for any message code, so the dialog is never left showing after a reply.
            hideDialog();
        }
    };

}
