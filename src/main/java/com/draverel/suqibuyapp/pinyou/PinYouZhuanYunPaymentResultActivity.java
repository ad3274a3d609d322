/*
 * Shows the confirmation screen after a transfer-shipping order is paid. It reads the serialized
 * order and an optional HTML-formatted paid amount from the launching intent, then fills the
 * header, title and text views and colors the status label. A button opens the order detail screen
 * for the order's package number and closes this screen. onCreate must set order, status,
 * statusLabel and payTotalAmount before init runs, because init reads them.
 */
package com.draverel.suqibuyapp.pinyou;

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

public class PinYouZhuanYunPaymentResultActivity extends BaseActivity {
    public ZhuanYunOrder order;
    public TextView orderNoView, paidTotalView,orderStatusView;
    public Button  detailButton;
    public String payTotalAmount,status,statusLabel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_yun_payment_result);
        Intent intent = getIntent();
        // The launcher must put a ZhuanYunOrder under "order"; if it is missing, order is null and
        // the next line throws a NullPointerException.
        order = (ZhuanYunOrder) intent.getSerializableExtra("order");
        status = order.getStatus();
        statusLabel = order.getStatus_label();
        // This extra is optional; when it is absent, the paid total view keeps whatever its layout
        // sets.
        payTotalAmount = getIntent().getStringExtra("pay_total_amount");
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, false, R.string.zhuan_yun_order_payment_success);
        String title = order.getPackage_no() + " " + getString(R.string.zhuan_yun_order_payment_success);
        TextView titleView = (TextView)findViewById(R.id.title);
        titleView.setText(title);

        init();
    }

    public final void init(){
        orderNoView = (TextView)findViewById(R.id.order_no);
        paidTotalView = (TextView) findViewById(R.id.paid_total);
        orderStatusView = (TextView)findViewById(R.id.order_status);
        detailButton = (Button) findViewById(R.id.view_order_detail);

        orderNoView.setText(order.getPackage_no());
        if(payTotalAmount != null){
            // The amount is parsed as HTML, so markup in it is rendered rather than shown as
            // literal text.
            paidTotalView.setText(Html.fromHtml(payTotalAmount));
        }
        orderStatusView.setText(statusLabel);
        // The color is chosen from the raw status code, while the text shows the readable label.
        Utiles.setOrderStatusColor(status, orderStatusView, this);
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(PinYouZhuanYunPaymentResultActivity.this, PinyouZhuanYuanOrderDetailPinZhuActivity.class);
                // The detail screen gets only the package number, not the order object.
                intent.putExtra("order_no", order.getPackage_no());
                startActivity(intent);
                // Finishing here means pressing back from the detail screen skips this result
                // screen.
                finish();
            }
        });
    }


}
