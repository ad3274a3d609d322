/*
 * Shows the outcome of a package payment: company name, express number, the paid total passed as
 * "pay_total_amount", and the status label coloured by status. All values come from the intent,
 * and nothing is fetched. The detail button opens DaishouPackageDetailActivity with the same
 * package and closes this screen.
 */
package com.draverel.suqibuyapp.daishou;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.Package;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.Utiles;

public class DaishouPaymentResultActivity extends BaseActivity {

	public TextView expressNameText;
	public TextView expressNoText;
	public TextView paidTotalText;
	public TextView orderStatusText;
	public Button viewDetailButton;

	public Package order;
	public String paidTotal;
	public String status;
	public String statusLabel;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daishou_payment_result);

		// Required: the status, the label and the title are all read from it straight away.
		order = (Package) getIntent().getSerializableExtra("order");
		status = order.getStatus();
		statusLabel = order.getStatus_label();
		// May be null if the paying screen had no paid total, and init then leaves the view's
		// layout text.
		paidTotal = getIntent().getStringExtra("pay_total_amount");

		SystemBar.initSystemBar(this);
		SystemBar.initHeader(this, false, R.string.daishou_order_payment_success);

		String expressNo = order.getPackage_express_no();

		String title = expressNo + " "
				+ getString(R.string.daishou_order_payment_success);

		TextView titleTextView = (TextView) findViewById(R.id.title);
		titleTextView.setText(title);

		init();
		
	}

	public final void init(){
		expressNameText = (TextView) findViewById(R.id.express_name);
		expressNoText = (TextView) findViewById(R.id.express_no);
		paidTotalText = (TextView) findViewById(R.id.paid_total);
		orderStatusText = (TextView) findViewById(R.id.order_status);
		viewDetailButton = (Button) findViewById(R.id.view_order_detail);

		expressNameText.setText(order.getCompany_name());
		expressNoText.setText(order.getPackage_express_no());

		if (this.paidTotal != null) {
			paidTotalText.setText(Html.fromHtml(this.paidTotal));
		}

		orderStatusText.setText(this.statusLabel);
		// The colour is chosen from the raw status, while the text shows its label.
		Utiles.setOrderStatusColor(this.status, orderStatusText, DaishouPaymentResultActivity.this);

		viewDetailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(DaishouPaymentResultActivity.this, DaishouPackageDetailActivity.class);
				// Passes the package as it stood after payment; the detail screen then refetches
				// it from the server.
				intent.putExtra("order", order);
				startActivity(intent);
				// Closing here means Back from the detail screen does not return to this result.
				finish();
			}
		});
	}

}
