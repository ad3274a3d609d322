/*
 * Shows the outcome of a payment for the order passed in the launching Intent under "order", as a
 * read-only summary with no network calls. onCreate reads the order and sets the title, then init
 * looks up the views, wires the button and binds the order. The button forwards the same order to
 * the detail screen and finishes this one.
 */
package com.draverel.suqibuyapp.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.DaiChongOrderDetail;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.Utiles;

public class UserDaiChongOrderPaymentResultActivity extends BaseActivity {
    /**
     * Set once from the Intent and never replaced; every bind and the detail Intent read it.
     */
    public DaiChongOrderDetail order;
    public TextView orderStatusView, orderNoView, typeNameView, accountView, accountNameView, amountView, serviceFeeView, grandTotalView, remarkView, paidTotalView, paidAtView;
    public ImageView typeIconView;
    public Button viewDetailButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_dai_chong_order_payment_result);

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.dai_chong_order_payment_result);

        // Precondition: the caller must supply a Serializable DaiChongOrderDetail under "order";
        // without it the getOrder_no call below throws.
        this.order = (DaiChongOrderDetail) getIntent().getSerializableExtra("order");

        String title = this.order.getOrder_no() + " " + getString(R.string.dai_chong_order_payment_result);
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);

        init();
    }

    public void init() {
        orderStatusView = (TextView)findViewById(R.id.order_status);
        orderNoView = (TextView)findViewById(R.id.order_no);
        typeIconView = (ImageView)findViewById(R.id.type_icon);
        typeNameView = (TextView)findViewById(R.id.type_name);
        accountView = (TextView)findViewById(R.id.account);
        accountNameView = (TextView)findViewById(R.id.account_name);
        amountView = (TextView)findViewById(R.id.amount);
        serviceFeeView = (TextView)findViewById(R.id.service_fee);
        grandTotalView = (TextView)findViewById(R.id.grand_total);
        remarkView = (TextView)findViewById(R.id.remark);
        paidTotalView = (TextView)findViewById(R.id.paid_total);
        paidAtView = (TextView)findViewById(R.id.paid_at);

        this.viewDetailButton = (Button)findViewById(R.id.view_order_detail);
        this.viewDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOrderDetail();
            }
        });

        // Called last, after every view has been looked up, since the bind writes into all of
        // them.
        bindOrderToViews();
    }

    /**
     * Finishing after the start means back from the detail screen skips this result screen.
     */
    public final void openOrderDetail() {
        Intent intent = new Intent();
        intent.setClass(UserDaiChongOrderPaymentResultActivity.this, UserDaiChongOrderDetailActivity.class);

        intent.putExtra("order", this.order);
        startActivity(intent);

        this.finish();
    }

    /**
     * Binds a subset of the payment screen's fields, with no cash balance, remaining amount,
     * top-up link or payability check; views whose field is null keep the text from the layout.
     */
    public final void bindOrderToViews() {
        orderStatusView.setText(this.order.getStatus_label());
        Utiles.setDaiChongStatusColor(this.order.getStatus(), orderStatusView, this);

        orderNoView.setText(this.order.getOrder_no());
        // "1" shows the Alipay icon and "2" the WeChat icon; any other or null type leaves the
        // layout's default image.
        if (this.order.getType_id() != null) {
            switch (this.order.getType_id()) {
                case "1":
                    typeIconView.setImageResource(R.drawable.alipay_icon);
                    break;
                case "2":
                    typeIconView.setImageResource(R.drawable.weixin_icon);
                    break;
            }
        }
        if (this.order.getType_name() != null) {
            typeNameView.setText(this.order.getType_name());
        }
        if (this.order.getAccount() != null) {
            accountView.setText(this.order.getAccount());
        }
        if (this.order.getAccount_name() != null) {
            accountNameView.setText(this.order.getAccount_name());
        }
        if (this.order.getSub_amount() != null) {
            amountView.setText(Html.fromHtml(this.order.getSub_amount()));
        }
        if (this.order.getGrand_total() != null) {
            grandTotalView.setText(Html.fromHtml(this.order.getGrand_total()));
        }
        if (this.order.getService_fee() != null) {
            serviceFeeView.setText(Html.fromHtml(this.order.getService_fee()));
        }
        if (this.order.getRemark() != null) {
            remarkView.setText(Html.fromHtml(this.order.getRemark()));
        }
        if (this.order.getPaid_total() != null) {
            paidTotalView.setText(Html.fromHtml(this.order.getPaid_total()));
        }
        if (this.order.getPaid_at() != null) {
            paidAtView.setText(Html.fromHtml(this.order.getPaid_at()));
        }
        Utiles.setOrderStatusColor(this.order.getStatus(), orderStatusView, this);
    }

}
