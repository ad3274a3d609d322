/*
 * Receives the WeChat SDK callback after a payment and shows its outcome on a result screen.
 * onCreate sets the layout and hands the launching intent to the SDK, which calls back into
 * onResp. It then shows the order number saved in shared preferences under "weixin_order_no" and
 * deletes it, so the number appears only once. onNewIntent passes later intents through the same
 * SDK path, and onResp labels and colours the result text by the response's error code. The
 * history button opens the recharge order list and closes this screen.
 */
package com.draverel.suqibuyapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.chongzhi.UserChongZhiOrderListActivity;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;
    public TextView resultView;
    public Button historyButton;
    public TextView orderNoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // The layout must already be set here, since the SDK may call onResp during this call and
        // onResp looks up the result view.
        wxApi.handleIntent(getIntent(), this);

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.weixin_chongzhi_result_page_title);

        orderNoView = (TextView) findViewById(R.id.order_no);
        historyButton = (Button) findViewById(R.id.view_chongzhi_history_btn);

        SharedPreferences sharedPreferences = getSharedPreferences("weixin_order_no", MODE_PRIVATE);
        // Falls back to an empty string when no order number was stored, which leaves the label
        // blank.
        String orderNo = sharedPreferences.getString("weixin_order_no", "");
        orderNoView.setText(orderNo);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("weixin_order_no");
        // commit writes synchronously, so the key is already removed when this line returns.
        editor.commit();

        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(WXPayEntryActivity.this, UserChongZhiOrderListActivity.class);
                startActivity(intent);
                WXPayEntryActivity.this.finish();
            }
        });
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Replaces the stored intent so that a later getIntent call returns this one rather than
		// the launching intent.
		setIntent(intent);
        wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5 is the WeChat pay command type
		if (resp.getType() == 5) {
            resultView = (TextView) findViewById(R.id.chongzhi_result);

            // Error code 0 shows the success text, -1 shows the failure text plus a toast with the
            // raw response, -2 shows the cancel text, and any other code shows the pending text in
            // the cancel colour.
            switch (resp.errCode) {
                case 0:
                    resultView.setText(R.string.weixin_chongzhi_successfully);
                    resultView.setTextColor(getResources().getColor(R.color.success_color));
                    break;
                case -1:
                    resultView.setText(R.string.weixin_chongzhi_failed);
                    resultView.setTextColor(getResources().getColor(R.color.fail_color));
                    Toast.makeText(this, "onPayFinish, getType() = " + resp.getType() + " errCode = " + resp.errCode + " - " + resp.errStr + resp.toString(), Toast.LENGTH_LONG).show();
                    break;
                case -2:
                    resultView.setText(R.string.weixin_chongzhi_cancel);
                    resultView.setTextColor(getResources().getColor(R.color.canceled_color));
                    break;
                default:
                    resultView.setText(R.string.weixin_chongzhi_pendding);
                    resultView.setTextColor(getResources().getColor(R.color.canceled_color));
                    break;
            }
        }
	}
}
