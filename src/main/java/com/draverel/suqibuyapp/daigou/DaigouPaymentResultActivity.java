/*
 * Shows the screen that follows a daigou order payment. onCreate reads the serialized order from
 * the launching intent's "order" extra, sets up the system bar and header, and writes the order
 * number plus the success text into the title. It then calls init to fill the views and wire the
 * detail button. The order extra must be present, since both methods dereference it.
 */
package com.draverel.suqibuyapp.daigou;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.DaigouOrder;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.Utiles;

public class DaigouPaymentResultActivity extends BaseActivity {

    public DaigouOrder order;
    public TextView orderNo;
    public TextView paidTotal;
    public TextView orderStatus;
    public Button detailButton;

    public final void init() {

        orderNo = (TextView) findViewById(R.id.order_no);
        paidTotal = (TextView) findViewById(R.id.paid_total);
        orderStatus = (TextView) findViewById(R.id.order_status);
        detailButton = (Button) findViewById(R.id.view_order_detail);

        orderNo.setText(order.getDaigou_order_no());
        // The paid amount is rendered as HTML; when it is null the view keeps its layout text.
        if (order.getPaid_total_amount() != null) {
            paidTotal.setText(Html.fromHtml(order.getPaid_total_amount()));
        }
        orderStatus.setText(order.getStatus_label());
        Utiles.setOrderStatusColor(order.getStatus(), orderStatus, DaigouPaymentResultActivity.this);
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(DaigouPaymentResultActivity.this, DaigouOrderDetailActivity.class);
                intent.putExtra("order", order);
                startActivity(intent);
                // Finishing here means pressing back on the detail screen does not return to this
                // result screen.
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, or Android throws when the window feature is requested.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_daigou_payment_result);

        order = (DaigouOrder) getIntent().getSerializableExtra("order");

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, false, R.string.daigou_order_payment_success);
        String titleString = order.getDaigou_order_no() + " " + getString(R.string.daigou_order_payment_success);
        TextView textView = (TextView) findViewById(R.id.title);
        textView.setText(titleString);

        init();
    }
}
