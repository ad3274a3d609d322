/*
 * Collects a top-up order for one payment type and submits it. onCreate reads the type from the
 * intent, then init binds the fields and the save button, and setupTypeViews adapts the icon and
 * labels to that type. saveOrder checks the required fields and sends them with the type and user
 * token. The handler passes a successful reply to parseOrderDetail, which builds the order, and
 * openNextPage then moves to the payment or detail screen and closes this form. Errors only show a
 * toast and leave the form filled in so the user can submit again.
 */
package com.draverel.suqibuyapp.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.DaiChongOrderDetail;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.UserRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

public class UserDaiChongFormActivity extends BaseActivity {

    public Dialog loadingDialog;
    public TextView accountLabel, accountNameLabel, amountLabel, remarkLabel, typeIntro;
    public EditText accountEdit, accountNameEdit, amountEdit, remarkEdit;
    public LinearLayout alipayMethod, weixinMethod;
    public ImageView typeIcon;
    /**
     * onCreate overwrites this with the "type" extra. The index screen passes "1" for the alipay
     * option and "2" for the weixin option.
     */
    public String type = "1";
    /**
     * These are the type values that setupTypeViews has cases for.
     */
    public String[] types = new String[]{"1", "2"};

    public User user;
    public String userToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_dai_chong_form);

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.dai_chong_index);
        // The type must be read before setupTypeViews, which switches on it.
        type = getIntent().getStringExtra("type");
        validateType();

        init();
        // This must run after init, because it writes to the views that init looks up; called
        // earlier, those fields would still be null.
        setupTypeViews();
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

    // Looks the type up in the known types; the result is not used
    public final void validateType() {
        boolean inList = false;
        for (int i = 0; i < types.length; i++) {
            if (types[i].equals(type)) {
                inList = true;
                break;
            }
        }
    }


    public void init() {
        accountLabel = (TextView) findViewById(R.id.account_label);
        accountNameLabel = (TextView) findViewById(R.id.account_name_label);
        amountLabel = (TextView) findViewById(R.id.amount_label);
        remarkLabel = (TextView) findViewById(R.id.remark_label);

        accountEdit = (EditText) findViewById(R.id.account);
        accountNameEdit = (EditText) findViewById(R.id.account_name);
        amountEdit = (EditText) findViewById(R.id.amount);
        remarkEdit = (EditText) findViewById(R.id.remark);

        typeIcon = (ImageView) findViewById(R.id.type_icon);
        typeIntro = (TextView) findViewById(R.id.type_intro);
        alipayMethod = (LinearLayout) findViewById(R.id.alipay_method);
        weixinMethod = (LinearLayout) findViewById(R.id.weixin_method);

        user = UserUtil.getUser(this);
        // Uses an empty token when no user or token is stored.
        userToken = "";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }

        Button saveBtn = (Button) findViewById(R.id.save_button);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveOrder();
            }
        });
    }

    public final void saveOrder() {
        String account = accountEdit.getText().toString();
        String accountName = accountNameEdit.getText().toString();
        String amount = amountEdit.getText().toString();
        String remark = remarkEdit.getText().toString();

        // Only the three starred fields must be non-empty, and the remark may be blank. The amount
        // is checked only for emptiness, not for its format.
        if (TextUtils.isEmpty(account)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_dai_chong_account)).show();
        } else if (TextUtils.isEmpty(accountName)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_dai_chong_account_name)).show();
        } else if (TextUtils.isEmpty(amount)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_dai_chong_amount)).show();
        } else {
            showLoading();
            // The type read in onCreate is sent along with the entered fields and the token.
            UserRequestTasks.saveDaiChongOrder(UserDaiChongFormActivity.this,
                    account, accountName, amount, remark, type, userToken, handler);
        }
    }

    public final void setupTypeViews() {
        // A type other than "1" or "2" leaves the icon, intro and account labels as the layout
        // defines them. The amount label below is set for every type.
        switch (type) {
            case "1":
                typeIcon.setImageResource(R.drawable.alipay_icon);
                typeIntro.setText("为您的支付宝充值");
                // Html.fromHtml renders the (*) in red to mark a required field, matching the
                // checks in saveOrder.
                accountLabel.setText(Html.fromHtml("支付宝账户<font color=\"red\">(*)</font>"));
                accountNameLabel.setText(Html.fromHtml("支付宝账号名<font color=\"red\">(*)</font>"));
                break;
            case "2":
                typeIcon.setImageResource(R.drawable.weixin_icon);
                typeIntro.setText("为您的微信充值");
                accountLabel.setText(Html.fromHtml("微信账户<font color=\"red\">(*)</font>"));
                accountNameLabel.setText(Html.fromHtml("微信账号名<font color=\"red\">(*)</font>"));
                break;
        }
        amountLabel.setText(Html.fromHtml("充值金额<font color=\"red\">(*)</font>"));
    }

    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Codes -3 and -1 both carry error_msg, and the form stays open with its input
                // intact.
                case -3:
                case -1:
                    String errorMsg = msg.getData().getString("error_msg");
                    Toast.makeText(UserDaiChongFormActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 291:
                    String jsonString = msg.getData().getString("result");
                    parseOrderDetail(jsonString);
                    break;
            }
            // The dialog is hidden for every reply, including after openNextPage has already
            // started the next screen.
            hideDialog();
        }
    };

    public final void parseOrderDetail(String json) {
        try {
            DaiChongOrderDetail order = JSON.parseObject(json, DaiChongOrderDetail.class);
            // Only an order that parsed reaches the next screen; a parse failure shows a toast and
            // leaves the form open.
            openNextPage(order);
        } catch (JSONException ex) {
            Toast.makeText(UserDaiChongFormActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    public final void openNextPage(DaiChongOrderDetail order) {
        Intent intent = new Intent();
        // can_payment picks the payment screen; otherwise the detail screen opens. Both receive
        // the order under "order", which putExtra accepts as Serializable or Parcelable.
        if (order.isCan_payment()) {
            intent.setClass(UserDaiChongFormActivity.this, UserDaiChongOrderPaymentActivity.class);
        } else {
            intent.setClass(UserDaiChongFormActivity.this, UserDaiChongOrderDetailActivity.class);
        }
        intent.putExtra("order", order);
        startActivity(intent);
        // Because the form is finished, going back from the next screen skips past it instead of
        // returning to the filled form.
        this.finish();
    }

}
