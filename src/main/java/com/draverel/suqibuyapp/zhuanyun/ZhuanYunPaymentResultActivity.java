/*
 * Shows the outcome of a completed payment: the package number, the amount paid and the order
 * status, taken from the order and pay_total_amount extras that ZhuanYunPaymentActivity passes in.
 * Its one button opens ZhuanYunOrderDetailActivity for the same order and closes this page.
 */
package com.draverel.suqibuyapp.zhuanyun;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.ZhuanYunOrder;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.Utiles;

public class ZhuanYunPaymentResultActivity extends BaseActivity {

    public ZhuanYunOrder order;

    public TextView orderNoText;
    public TextView paidTotalText;
    public TextView statusText;
    public Button viewDetailButton;
    public String orderStatusCode;
    public String statusLabel;
    public String payTotalAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_yun_payment_result);

        Intent intent = getIntent();
        order = (ZhuanYunOrder) intent.getSerializableExtra("order");
        // The status code and label are copied out once here and the order is not reloaded, so
        // they show the state parsed on the payment page.
        orderStatusCode = order.getStatus();
        statusLabel = order.getStatus_label();
        // May be null when the payment page had not parsed a pay_total_amount; init then leaves
        // the layout's default text.
        payTotalAmount = intent.getStringExtra("pay_total_amount");

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, false, R.string.zhuan_yun_order_payment_success);

        String title = order.getPackage_no() + " " + getString(R.string.zhuan_yun_order_payment_success);
        ((TextView)findViewById(R.id.title)).setText(title);

        init();
    }

    public final void init() {
        orderNoText = (TextView) findViewById(R.id.order_no);
        paidTotalText = (TextView) findViewById(R.id.paid_total);
        statusText = (TextView) findViewById(R.id.order_status);
        viewDetailButton = (Button) findViewById(R.id.view_order_detail);

        orderNoText.setText(order.getPackage_no());
        if (payTotalAmount != null) {
            paidTotalText.setText(Html.fromHtml(payTotalAmount));
        }
        statusText.setText(statusLabel);
        Utiles.setZhunYunOrderStatusColor(orderStatusCode, statusText, this);

        viewDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ZhuanYunPaymentResultActivity.this, ZhuanYunOrderDetailActivity.class);
                intent.putExtra("order", order);
                startActivity(intent);
                // Finishing here means Back from the detail page skips this result page.
                ZhuanYunPaymentResultActivity.this.finish();
            }
        });
    }

}
