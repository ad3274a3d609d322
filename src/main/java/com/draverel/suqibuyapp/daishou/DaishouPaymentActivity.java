/*
 * Submits payment for one package after the user types the login password, and shows the package's
 * amounts and the user's remaining cash. The package comes in the "order" extra and is displayed
 * at once by initOrderToView, and pull-to-refresh refetches it through resultHandler. Submitting,
 * either by button or by the Enter key, sends the id, the token and the password. On success,
 * submitHandler parses the returned package, keeps its paid total, and replaces this screen with
 * DaishouPaymentResultActivity. When the package reports that a top-up is needed, a message and a
 * button to ChongZhiActivity appear.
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
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.Package;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.chongzhi.ChongZhiActivity;
import com.draverel.suqibuyapp.http.DaishouRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

public class DaishouPaymentActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener {

	public TextView statusText;
	public TextView expressNameText;
	public TextView expressNoText;
	public TextView userCashText;
	public TextView waitingTotalText;
	public TextView paidTotalText;
	public EditText passwordInput;
	public LinearLayout userCashMessage;
	public Button chongzhiButton;
	public Button submitButton;

	public Package order;
	public User user;
	public String userToken;
	public String paidTotal;

	public SwipeRefreshLayout refreshLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_daishou_payment);
		// Required: the title and initOrderToView read this object before anything is fetched.
		order = (Package) getIntent().getSerializableExtra("order");
		SystemBar.initSystemBar(this);

		SystemBar.initHeader(this, true, R.string.zhuan_yun_order_payment);

		String expressNo = order.getPackage_express_no();

		String title = expressNo + " "
				+ getString(R.string.daishou_order_payment);

		TextView titleTextView = (TextView) findViewById(R.id.title);
		titleTextView.setText(title);

		init();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the ACTION_DOWN of Enter submits, so one key press sends one request; the event
		// still goes on to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						0); // 强制隐藏键盘
			}

			orderPayment();
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Created lazily by showLoading and dismissed in onDestroy, and only hidden in between.
	 */
	public Dialog loadingDialog = null;

	public void showLoading(Context context) {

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
	public void init() {
		statusText = (TextView) findViewById(R.id.order_status);
		expressNameText = (TextView) findViewById(R.id.express_name);
		expressNoText = (TextView) findViewById(R.id.express_no);
		userCashText = (TextView) findViewById(R.id.user_cash_amount);
		waitingTotalText = (TextView) findViewById(R.id.waiting_paid_total);
		paidTotalText = (TextView) findViewById(R.id.paid_total);
		userCashMessage = (LinearLayout) findViewById(R.id.user_cash_chongzhi_message);
		chongzhiButton = (Button) findViewById(R.id.chongzhi_cash_btn);

		submitButton = (Button) findViewById(R.id.submit_btn);
		passwordInput = (EditText) findViewById(R.id.confirm_password);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				orderPayment();
			}
		});

		user = UserUtil.getUser(this);
		// Defaults to an empty string so that requests never receive a null token.
		userToken = "";
		if (user != null) {
			if (user.getUser_token() != null) {
				userToken = user.getUser_token();
			}
		}
		// Shows the passed-in package immediately, before any server reply.
		initOrderToView(order);
		chongzhiButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(DaishouPaymentActivity.this,
						ChongZhiActivity.class);
				startActivity(intent);
			}
		});

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(R.color.holo_blue_bright,
				R.color.holo_green_light, R.color.holo_orange_light,
				R.color.holo_red_light);
	}

	/**
	 * Serves pull-to-refresh: 291 rebinds from the "result" JSON, and -1 or -3 toast "error_msg".
	 * Every reply stops the spinner.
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
				Toast.makeText(DaishouPaymentActivity.this, messagesText, Toast.LENGTH_SHORT).show();
				break;
			}
			refreshLayout.setRefreshing(false);
			hideDialog();
		}
	};


	/**
	 * On 291 the success toast is shown before parsing. The reply is read as the updated package,
	 * whose paid total openPaymentResult forwards.
	 */
	public final Handler submitHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 291:
					String result = msg.getData().getString("result");
					Toast.makeText(DaishouPaymentActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
					try {
						parseOrderJson(result);
						openPaymentResult();
					}catch (JSONException e){
						Toast.makeText(DaishouPaymentActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
					}
					break;
				case -3:
				case -1:
					String messagesText = msg.getData().getString("error_msg");
					Toast.makeText(DaishouPaymentActivity.this, messagesText, Toast.LENGTH_SHORT).show();
					break;
			}
			hideDialog();
		}
	};

	@Override
	public void onRefresh() {
		loadDataForServer();
	}

	public void loadDataForServer() {
		// No loading dialog is shown; the swipe spinner marks the request.
		String id = order.getDaishou_package_id();
		DaishouRequestTasks.packagedetail(this, id, userToken, resultHandler);
	}

	public void initOrderToView(Package order) {
		statusText.setText(order.getStatus_label());
		Utiles.setOrderStatusColor(order.getStatus(), statusText, this);
		expressNameText.setText(order.getCompany_name());
		expressNoText.setText(order.getPackage_express_no());

		// Each amount is set only when present, so a null keeps the earlier or layout text. Values
		// go through Html.fromHtml, so any markup they contain is rendered.
		if (order.getWaiting_payment_total() != null) {
			waitingTotalText.setText(Html.fromHtml(order
					.getWaiting_payment_total()));
		}

		if (order.getPaid_total() != null) {
			paidTotalText.setText(Html.fromHtml(order.getPaid_total()));
		}

		if (order.getUser_remain_cash() != null) {
			userCashText.setText(Html.fromHtml(this.order.getUser_remain_cash()));
		}
		// When a top-up is needed, both the message and the recharge button are made visible.
		// Otherwise only the message is hidden.
		if (order.isNeed_incharge()) {
			chongzhiButton.setVisibility(View.VISIBLE);
			userCashMessage.setVisibility(View.VISIBLE);

		} else {
			userCashMessage.setVisibility(View.GONE);
		}
	}

	public final boolean parseOrderJson(String result) {
		// On success, paidTotal is taken from the new package before the views are redrawn. On
		// failure, a toast is shown, false is returned, and order and paidTotal are left
		// unchanged.
		try {
			order = JSON.parseObject(result, Package.class);
			paidTotal = order.getPaid_total();
			initOrderToView(order);
			return true;
		} catch (JSONException e) {
			Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
			return false;
		}

	}

	/**
	 *  显示支付成功页面
	 */
	public final void openPaymentResult() {
		Intent intent = new Intent();
		intent.setClass(DaishouPaymentActivity.this,
				DaishouPaymentResultActivity.class);

		intent.putExtra("order", order);
		// Comes from the last parsed reply; it is null if that reply had no paid total.
		intent.putExtra("pay_total_amount", paidTotal);
		startActivity(intent);
		// Finishing removes the payment form, so Back from the result screen does not return to
		// it.
		finish();
	}


	public void orderPayment() {

		String userPassword = passwordInput.getText().toString();
		// An empty password stops here with a toast, and no request or loading dialog is started.
		if (TextUtils.isEmpty(userPassword)) {
			Toast toast = Utiles.getToast(getApplicationContext(),
					getString(R.string.please_enter_your_log_in_password));
			toast.show();
			return;
		}
		showLoading(this);
		// The loading dialog stays up until submitHandler handles the reply.
		DaishouRequestTasks.orderPayment(this, this.order.getDaishou_package_id(), userToken, userPassword, submitHandler);
	}
}
