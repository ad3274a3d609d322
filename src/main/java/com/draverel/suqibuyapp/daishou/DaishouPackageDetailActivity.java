/*
 * Shows one package's details in a ListView whose header holds the package fields and whose footer
 * holds the item summary and the transfer and pay controls. The package arrives in the "order"
 * extra, or is built from the id, express number and status of the "zhuanYunGood" extra. onCreate
 * wires the views in init and then fetches fresh details. Each server reply comes back through a
 * Handler, which parses the JSON into order and rebinds every view in bindOrderToViews. The
 * payment and delete buttons are shown according to the fetched package's flags. Returning from
 * the payment screen, or pulling to refresh, fetches again, and a confirmed delete finishes with
 * result code 3.
 */
package com.draverel.suqibuyapp.daishou;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.DraverelApplication;
import com.draverel.suqibuyapp.adapter.PackageListItemAdapter;
import com.draverel.suqibuyapp.bean.Package;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.ZhuanYunGood;
import com.draverel.suqibuyapp.http.DaishouRequestTasks;
import com.draverel.suqibuyapp.pinyou.DaishouTransToPinyouFormActivity;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

public class DaishouPackageDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

	public LinearLayout actionBar;
	public Button paymentButton;
	public Button deleteButton;
	public LinearLayout payDaifuBar;

	/**
	 * Replaced by a new Package on each parsed reply, so a reference taken before a refresh keeps
	 * the older data.
	 */
	public Package order;
	/**
	 * Null until the first successful reply, because bindOrderToViews creates it.
	 */
	public PackageListItemAdapter itemAdapter = null;
	public ListView itemsList;

	public Dialog loadingDialog;
	public TextView statusText;
	public TextView orderNoText;
	public TextView companyNameText;
	public TextView grandTotalText;
	public TextView createdAtText;
	public TextView customRemarkText;
	public TextView descriptionText;
	public TextView needCheckText;

	public TextView itemsSummaryText;
	public SwipeRefreshLayout refreshLayout;

	public User user;
	/**
	 * Sent with every request; it is an empty string, not null, when no user or no token is
	 * stored.
	 */
	public String userToken;
	public View headerView;
	public View bottomView;
	public Button transButton;
	/**
	 * Built on the first delete tap and reused after that.
	 */
	public Dialog confirmDialog;

	public ZhuanYunGood zhuanYunGood;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_daishou_package_detail);
		order = (Package) getIntent().getSerializableExtra("order");

		zhuanYunGood = (ZhuanYunGood)this.getIntent().getSerializableExtra("zhuanYunGood");

		SystemBar.initSystemBar(this);
		SystemBar.initHeader(this, true, R.string.package_order_detail);

		// Fallback when the screen is opened from a transfer item: only the id, express number and
		// status are filled, and the rest of the fields arrive with the first fetch.
		if(order == null && zhuanYunGood != null){
			order = new Package();
			order.setDaishou_package_id(zhuanYunGood.getDaishou_package_id());
			order.setPackage_express_no(zhuanYunGood.getExpress_no());
			order.setStatus(zhuanYunGood.getItem_status());
		}

		// From here order must be non-null, so one of the two extras has to be supplied.
		String titleText = order.getPackage_express_no() + " "
				+ getString(R.string.daishou_package_order_detail);

		TextView titleTextView = (TextView) findViewById(R.id.title);
		titleTextView.setText(titleText);

		init();
		// The first fetch shows no loading dialog; hideDialog in the handler tolerates the dialog
		// still being null.
		refrechDataFromServer();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Elsewhere the dialogs are only hidden, so they are dismissed here to release their
		// windows along with the activity.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		if(confirmDialog != null){
			confirmDialog.dismiss();
		}
	}

	/**
	 * Handles packagedetail replies: code 291 carries the JSON under "result", while -1 and -3
	 * carry a message under "error_msg" that is toasted. Any code ends by hiding the loading
	 * dialog.
	 */
	public final Handler resultHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 291:
				String result = msg.getData().getString("result");
				parseOrderJson(result);
				break;
			case -3:
			case -1:
				String messagesText = msg.getData().getString("error_msg");
				Toast.makeText(DaishouPackageDetailActivity.this, messagesText,
						Toast.LENGTH_SHORT).show();
				break;
			}

			hideDialog();
		}
	};


	/**
	 * On 291 the package no longer exists, so the screen closes with a result instead of
	 * rebinding.
	 */
	public final Handler deleteHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 291:
					closeWithResult();
					break;
				case -3:
				case -1:
					String messagesText = msg.getData().getString("error_msg");
					Toast.makeText(DaishouPackageDetailActivity.this, messagesText,
							Toast.LENGTH_SHORT).show();
					break;
			}

			hideDialog();
		}
	};

	/**
	 * Like refreshHandler, but a successful reply also shows the cancellation toast.
	 */
	private final Handler cancelHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 291:
				String result = msg.getData().getString("result");
				parseOrderJson(result);
				Toast.makeText(DaishouPackageDetailActivity.this, R.string.cancel_order_successfully,
						Toast.LENGTH_SHORT).show();
				break;
			case -3:
			case -1:
				String messagesText = msg.getData().getString("error_msg");
				Toast.makeText(DaishouPackageDetailActivity.this, messagesText,
						Toast.LENGTH_SHORT).show();
				break;
			}

			refreshLayout.setRefreshing(false);
			hideDialog();
		}
	};

	/**
	 * Serves refrechDataFromServer, which runs on create, on pull-to-refresh and after returning
	 * from payment. It stops the swipe spinner whether or not a pull started it.
	 */
	public final Handler refreshHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 291:
				String result = msg.getData().getString("result");
				parseOrderJson(result);
				break;
			case -3:
			case -1:
				String messagesText = msg.getData().getString("error_msg");
				Toast.makeText(DaishouPackageDetailActivity.this, messagesText,
						Toast.LENGTH_SHORT).show();
				break;
			}

			refreshLayout.setRefreshing(false);
			hideDialog();
		}
	};

	public void showLoading(Context context) {

		// Created lazily on first use and reused for every later request.
		if (loadingDialog == null) {
			loadingDialog = DialogUtil.CreateLoadingDialog(this);
		}

		loadingDialog.show();
	}

	/**
	 * Hides rather than dismisses, so the same dialog can be shown again.
	 */
	public void hideDialog() {
		if (loadingDialog != null) {
			loadingDialog.hide();
		}
	}

	public void hideDialogConfirm(){
		if(confirmDialog != null){
			confirmDialog.hide();
		}
	}

	public void init() {
		itemsList = (ListView) findViewById(R.id.order_items);
		itemsList.setDivider(null);
		itemsList.setSelector(android.R.color.transparent);

		user = UserUtil.getUser(this);
		// Defaults to an empty string so that requests never receive a null token.
		userToken = "";
		if (user != null) {
			if (user.getUser_token() != null) {
				userToken = user.getUser_token();
			}
		}
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated without a parent because the ListView attaches them itself through
		// addHeaderView and addFooterView.
		this.headerView = inflater.inflate(
				R.layout.part_daishou_package_detail_header, null, false);
		this.bottomView = inflater.inflate(
				R.layout.part_daishou_package_detail_bottom, null, false);

		this.actionBar = (LinearLayout)findViewById(R.id.detail_action_bar);
		this.paymentButton = (Button)findViewById(R.id.payment_action);
		this.deleteButton = (Button)findViewById(R.id.delete_action);

		this.paymentButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(DaishouPackageDetailActivity.this, DaishouPaymentActivity.class);
				intent.putExtra("order", order);
				// Request code 2; onActivityResult refetches for any code, so the status shown
				// after paying comes from the server.
				startActivityForResult(intent, 2);
			}
		});
		this.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showDialogConfirm(getString(R.string.delete_daishou_message_confirm));
			}
		});

		statusText = (TextView) headerView.findViewById(R.id.order_status);
		companyNameText = (TextView) headerView.findViewById(R.id.company_name);
		orderNoText = (TextView) headerView.findViewById(R.id.order_no);
		grandTotalText = (TextView) headerView.findViewById(R.id.grand_total);
		createdAtText = (TextView) headerView.findViewById(R.id.created_at);
		customRemarkText = (TextView)headerView.findViewById(R.id.custom_remark);
		needCheckText = (TextView)headerView.findViewById(R.id.is_need_check);
		descriptionText = (TextView)headerView.findViewById(R.id.description);

		itemsSummaryText = (TextView) bottomView
				.findViewById(R.id.order_items_summary);
		payDaifuBar = (LinearLayout)bottomView.findViewById(R.id.pay_daifu_bar);
		// The transfer button sits in the footer; bindOrderToViews decides whether it is visible.
		this.transButton = (Button)bottomView.findViewById(R.id.transBtn);
		transButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				tranAction();
			}
		});


		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(R.color.holo_blue_bright,
				R.color.holo_green_light, R.color.holo_orange_light,
				R.color.holo_red_light);

		// Attached before bindOrderToViews sets any adapter, because older ListView versions
		// reject addHeaderView after setAdapter.
		itemsList.addHeaderView(headerView);
		itemsList.addFooterView(bottomView);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Refetches whatever the request and result codes are.
		refrechDataFromServer();
	}

	public void tranAction(){

		Intent intent = new Intent();
		intent.setClass(DaishouPackageDetailActivity.this, DaishouTransToPinyouFormActivity.class);
		// Only the package id is passed, under the key "id".
		intent.putExtra("id", this.order.getDaishou_package_id());

		startActivity(intent);
	}

	public final void closeWithResult() {
		Intent intent = new Intent();
		// Result code 3 tells the caller that the package was deleted.
		this.setResult(3, intent);
		this.finish();
	}

	public final void parseOrderJson(String result) {
		// If parsing fails, a toast is shown and order and the views keep their previous state.
		try {
			order = JSON.parseObject(result, Package.class);
			bindOrderToViews();
			// Notifies the adapter that bindOrderToViews has just created.
			itemAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
		}

	}

	public final void bindOrderToViews() {

		// A fresh adapter over the parsed items replaces the previous one on every bind.
		itemAdapter = new PackageListItemAdapter(order.getItems(), this);

		itemsList.setAdapter(itemAdapter);

		statusText.setText(order.getStatus_label());
		Utiles.setOrderStatusColor(order.getStatus(), statusText, this);
		orderNoText.setText(order.getPackage_express_no());
		companyNameText.setText(order.getCompany_name());
		// The amount string goes through Html.fromHtml, so any markup it contains is rendered
		// rather than shown as text.
		grandTotalText.setText(Html.fromHtml(order.getPay_daifu_amount()));
		createdAtText.setText(order.getCreated_at());

		// The boolean picks one of two fixed labels.
		if(order.isIs_need_check()){
			needCheckText.setText("需要");
		}else{
			needCheckText.setText("不需要");
		}

		if(order.isCan_tune_to_pin_you()){
			transButton.setVisibility(View.VISIBLE);
		}else{
			transButton.setVisibility(View.GONE);
		}

		// A null value leaves the previous text. A value longer than 20 characters, for example
		// 25, switches the view to two lines, and a later shorter value does not reset that.
		if(order.getCheck_result() != null){
			customRemarkText.setText(Html.fromHtml(order.getCheck_result()));
			if(order.getCheck_result().length()>20){
				customRemarkText.setLines(2);
			}
		}

		if(order.getDescription() != null){
			descriptionText.setText(Html.fromHtml(order.getDescription()));
			if(order.getDescription().length() > 20){
				descriptionText.setLines(2);
			}
		}
		// Places sub_qty between a fixed prefix and suffix; for example, 3 is shown between them.
		String itemsSummary = "共 " + order.getSub_qty() + " 样物品";
		itemsSummaryText.setText(itemsSummary);

		// The bar starts hidden and reappears only if at least one of its buttons is allowed. For
		// example, can_payment true and can_delete false show the bar with just the payment
		// button.
		actionBar.setVisibility(View.GONE);

		if(order.isWaiting_pay_daifu()){
			payDaifuBar.setVisibility(View.VISIBLE);
		}else{
			payDaifuBar.setVisibility(View.GONE);
		}

		if(order.isCan_payment() || order.isCan_delete()){
			actionBar.setVisibility(View.VISIBLE);

			if(order.isCan_payment()){
				paymentButton.setVisibility(View.VISIBLE);
			}else{
				paymentButton.setVisibility(View.GONE);
			}
			if(order.isCan_delete()){
				deleteButton.setVisibility(View.VISIBLE);
			}else{
				deleteButton.setVisibility(View.GONE);
			}
		}else{
			actionBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onRefresh() {
		refrechDataFromServer();
	}

	public void refrechDataFromServer() {
		// Only the package id and token are sent; no loading dialog is shown, and the swipe
		// spinner, if any, marks the request.
		String id = order.getDaishou_package_id();
		DaishouRequestTasks.packagedetail(this, id, userToken, refreshHandler);
	}

	public void loadDataForServer() {
		// Unlike refrechDataFromServer, this shows the loading dialog and replies through
		// resultHandler.
		showLoading(this);
		String id = order.getDaishou_package_id();
		DaishouRequestTasks.packagedetail(this, id, userToken, resultHandler);
	}

	public void deletePackage(){
		showLoading(this);
		// The loading dialog stays up until deleteHandler receives the reply.
		DaishouRequestTasks.orderDel(this, this.order.getDaishou_package_id(), userToken, deleteHandler);
	}

	/**
	 * The dialog and its message are fixed on the first call, and later calls reuse it and ignore
	 * the message argument. Yes hides the dialog and starts the delete, while No only hides it.
	 */
	public void showDialogConfirm(String message) {
		if (confirmDialog == null) {
			View.OnClickListener listenerYes = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hideDialogConfirm();
					deletePackage();
				}
			};

			View.OnClickListener listenerNo = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hideDialogConfirm();
				}
			};

			// The screen width from the application object is passed to size the dialog.
			int width = ((DraverelApplication) getApplication()).getWidth();

			confirmDialog = DialogUtil.DialogConfirmTwoOption(this, listenerYes, listenerNo, width, message);
		}


		confirmDialog.show();
	}

}
