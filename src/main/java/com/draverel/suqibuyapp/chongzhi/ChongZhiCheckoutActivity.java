/*
 * Runs a top-up checkout for one payment method passed in the launching Intent. The user enters an
 * amount and submit sends it to normlPrepaid; prepaidHandler then shows the returned order through
 * showOrder and calls pay, which starts PayPal or asks the server to prepare a WeChat payment
 * request answered in weixinHandler. A PayPal result comes back through onActivityResult and is
 * verified on the server, with orderHandler refreshing the order display, and the check button
 * re-queries the current order the same way. The order and loadingDialog fields are shared by all
 * these steps.
 */
package com.draverel.suqibuyapp.chongzhi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.ChongZhiMethods;
import com.draverel.suqibuyapp.bean.ChongZhiOrderDetail;
import com.draverel.suqibuyapp.databinding.ActivityChongZhiCheckoutBinding;
import com.draverel.suqibuyapp.http.ChongZhiRequestTasks;
import com.draverel.suqibuyapp.model.PaypalSinglePayment;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;

public class ChongZhiCheckoutActivity extends BaseActivity {

    public ActivityChongZhiCheckoutBinding binding;
    public ChongZhiMethods chongZhiMethod;
    public ChongZhiOrderDetail order;
    public PaypalSinglePayment paypal;
    public String userToken;
    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChongZhiCheckoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.chong_zhi_cash_index);

        // The Intent must carry a ChongZhiMethods under this key; the description, the note and
        // the payment code are all read from it.
        chongZhiMethod = (ChongZhiMethods) getIntent().getSerializableExtra("chongZhiMethod");
        userToken = UserUtil.getUser(this).getUser_token();
        paypal = new PaypalSinglePayment(this, this);
        binding.paymentDescription.setText(chongZhiMethod.getDescription());
        binding.paymentNote.setText(chongZhiMethod.getNote());
        // Only these four codes set the icon and labels; any other code leaves them at their
        // layout defaults.
        switch (chongZhiMethod.getPayment_code()) {
            case "payal_normal":
                showMethod(R.mipmap.chong_zhi_paypal_icon, R.string.chong_zhi_paypal);
                break;
            case "alipay_mormal":
                showMethod(R.mipmap.chong_zhi_alipay_icon, R.string.chong_zhi_alipay);
                break;
            case "alipaydirect":
                showMethod(R.mipmap.chong_zhi_alipaydirect_icon, R.string.chong_zhi_alipaydirect);
                break;
            case "weixin":
                showMethod(R.mipmap.chong_zhi_weixin_icon, R.string.chong_zhi_weixin);
                break;
        }

        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        binding.checkVerfiedStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Uses the transaction id of the order last parsed by showOrder, so this check
                // refers to that order.
                ChongZhiRequestTasks.verifiedForDB(ChongZhiCheckoutActivity.this, order.getTransaction_id(), userToken, orderHandler);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the PayPal service started by PaypalSinglePayment and dismisses the loading dialog
        // so it is not left attached to a window that is going away.
        paypal.stopService();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示充值方式的图标和名称
     */
    public void showMethod(int icon, int name) {
        binding.paymentIcon.setImageResource(icon);
        binding.amountLabel.setText(getString(R.string.chong_zhi_amount_label, getString(name)));
        binding.transferedAmountLabel.setText(getString(R.string.chong_zhi_transfered_amount_label, getString(name)));
    }

    public void submit() {
        String amount = binding.amount.getText().toString();
        // The whole text must be digits with at most two decimals: "12.5" and "12" pass, while
        // "12.345", ".5" and "-3" fail. "0.00" matches the pattern but parses to 0, so the second
        // test rejects it.
        if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
            Toast.makeText(this, R.string.chong_zhi_amount_error, Toast.LENGTH_SHORT).show();
        } else {
            showLoading();
            ChongZhiRequestTasks.normlPrepaid(this, chongZhiMethod.getPayment_code(), amount, userToken, prepaidHandler);
        }
    }

    /**
     * Success in showOrder means an order was created, so payment starts at once; on failure only
     * the toast is shown.
     */
    public final Handler prepaidHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (showOrder(msg)) {
                pay();
            }
        }
    };

    /**
     * Refreshes the displayed order after a verification request without starting another payment.
     */
    public final Handler orderHandler = new Handler() {
        public void handleMessage(Message msg) {
            showOrder(msg);
        }
    };

    public final Handler weixinHandler = new Handler() {
        public void handleMessage(Message msg) {
            hideDialog();
            // 291 is treated as success in every handler here; the result JSON is mapped onto a
            // WeChat PayReq and sent with that request's own appId.
            if (msg.what == 291) {
                PayReq req = JSON.parseObject(msg.getData().getString("result"), PayReq.class);
                WXAPIFactory.createWXAPI(ChongZhiCheckoutActivity.this, req.appId).sendReq(req);
            } else {
                Toast.makeText(ChongZhiCheckoutActivity.this, msg.getData().getString("error_msg"), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 显示充值单及其状态
     */
    public boolean showOrder(Message msg) {
        // Hides the loading dialog first on both paths, so a failed request never leaves the
        // spinner up.
        hideDialog();
        if (msg.what != 291) {
            Toast.makeText(this, msg.getData().getString("error_msg"), Toast.LENGTH_SHORT).show();
            return false;
        }
        order = JSON.parseObject(msg.getData().getString("result"), ChongZhiOrderDetail.class);
        // transfered_amount is rendered as HTML, so any markup in it shows as formatted text.
        binding.transferedAmount.setText(Html.fromHtml(order.getTransfered_amount()));
        binding.noticeText.setText(order.getTransaction_id() + " " + order.getStatus_label() + "\n" + order.getNote());
        Utiles.setChongZhiStatusTextColor(order.getStatus(), binding.noticeText, this);
        binding.notice.setVisibility(View.VISIBLE);
        return true;
    }

    public void pay() {
        // Payment codes other than these two, such as the alipay ones, do nothing here beyond the
        // order already shown.
        if (order.getPayment_code().equals("payal_normal")) {
            paypal.onBuyPressed(binding.submitBtn);
        } else if (order.getPayment_code().equals("weixin")) {
            // commit writes synchronously, so the transaction id is stored before the WeChat
            // request is sent.
            getSharedPreferences("weixin_order_no", MODE_PRIVATE).edit().putString("weixin_order_no", order.getTransaction_id()).commit();
            showLoading();
            ChongZhiRequestTasks.prepareOrderFromWeixin(this, order.getTransaction_id(), userToken, weixinHandler);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any non-OK result reaching this activity shows this
        // toast.
        if (resultCode != RESULT_OK) {
            Toast.makeText(this, R.string.weixin_chongzhi_cancel, Toast.LENGTH_SHORT).show();
            return;
        }
        PaymentConfirmation confirm = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
        try {
            // The PayPal payment id is read from the response object of the confirmation JSON and
            // sent with the transaction id for server-side verification.
            String payId = confirm.toJSONObject().getJSONObject("response").getString("id");
            showLoading();
            ChongZhiRequestTasks.verifiedPaypal(this, order.getTransaction_id(), payId, userToken, orderHandler);
        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One dialog is created lazily and reused; hideDialog only hides it, so later calls show the
     * same instance.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }
}
