/*
 * Login screen that checks the typed username and password, shows a loading dialog and sends the
 * login request, whose reply arrives on loginHandler. On success it saves the returned user,
 * reports the sign-in to analytics, registers the user id as a push alias through pushHandler and
 * opens IndexActivity. On failure it shows the server message and leaves the form for another try.
 * Pressing Enter with a password typed triggers the same login as the login button, and the
 * register and forgot-password buttons open their own screens over this one.
 */
package com.draverel.suqibuyapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.JPushUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Set;

public class LoginActivity extends BaseActivity {

	public EditText usernameEdit;
	public EditText passwordEdit;
	public Dialog loadingDialog;

	/**
	 * Created on the main thread, so replies are handled there. Codes 291 and 2 both hide the
	 * dialog and open the index screen, but only 2 carries a user to save. -1 shows the error
	 * message and hides the dialog, keeping the form as typed.
	 */
	public final Handler loginHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 291) {
				Toast.makeText(LoginActivity.this, R.string.logined_successfully, Toast.LENGTH_SHORT).show();
				hideDialog();
				startIndexActivity();
			}

			if (msg.what == -1) {
				String mess = msg.getData().getString("error_msg");
				Toast.makeText(LoginActivity.this, mess, Toast.LENGTH_SHORT).show();
				hideDialog();
			}

			if (msg.what == 2) {
				// Expects at least one User in "list"; the first one is stored.
				ArrayList list = msg.getData().getParcelableArrayList("list");
				User _user = (User) list.get(0);
				UserUtil.saveUser(LoginActivity.this, _user);
				MobclickAgent.onProfileSignIn(_user.getUser_id());
				setAlias(_user.getUser_id());
				hideDialog();
				startIndexActivity();
			}

		}
	};

	/**
	 * Result of an alias registration. On 6002 while connected it retries the same alias via
	 * message 1001 after 60 000 ms; other codes only build a log string.
	 */
	public final TagAliasCallback aliasCallback = new TagAliasCallback() {
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs;

			switch (code) {
				case 0:
					logs = "Set tag and alias success : " + alias;
					break;

				case 6002:
					if (JPushUtil.isConnected(getApplicationContext())) {
						pushHandler.sendMessageDelayed(pushHandler.obtainMessage(1001, alias), 1000 * 60);
					}

					break;

				default:
					logs = "Failed with errorCode = " + code;
			}

		}
	};

	/**
	 * Same scheme for tag-only registration, retried through message 1002.
	 */
	public final TagAliasCallback tagsCallback = new TagAliasCallback() {
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs;
			switch (code) {
				case 0:
					logs = "Set tag and alias success : " + alias;
					break;

				case 6002:
					if (JPushUtil.isConnected(getApplicationContext())) {
						pushHandler.sendMessageDelayed(pushHandler.obtainMessage(1002, tags), 1000 * 60);
					}

					break;

				default:
					logs = "Failed with errorCode = " + code;
			}
		}
	};

	/**
	 * 1001 registers only an alias and 1002 only tags, each reporting to its matching callback,
	 * which may repost the same message for a retry.
	 */
	public final Handler pushHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1001:
					JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, aliasCallback);
					break;
				case 1002:
					JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, tagsCallback);
					break;
			}
		}
	};

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();

		// Acts only on key release, so one Enter press sends one request. With an empty password
		// Enter gets only its normal handling. The event is passed to super in every case.
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP && !TextUtils.isEmpty(passwordEdit.getText().toString())) {
			// 关闭软键盘
			InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// Hides the soft keyboard from the focused view before the loading dialog appears.
			if (m.isActive()) {
				m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			}
			loginAction(this);
		}
		return super.dispatchKeyEvent(event);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);

		// Must follow setContentView because it looks up the input fields in that layout.
		init();

		SystemBar.initSystemBar(this);
		SystemBar.initHeader(this, true, R.string.LoginTitle);

		Button registerButton = (Button) findViewById(R.id.register_btn);
		registerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startRegisterActivity();
			}
		});

		Button loginButton = (Button) findViewById(R.id.login_btn);
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loginAction(LoginActivity.this);
			}
		});

		Button forgotPasswordButton = (Button) findViewById(R.id.forgot_password_btn);
		forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(LoginActivity.this, ForgottenpwdActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.alpha_not_change, R.anim.down_to);
			}
		});
	}

	public final void init() {
		usernameEdit = (EditText) findViewById(R.id.username_et);
		passwordEdit = (EditText) findViewById(R.id.password_et);
	}

	public final void startRegisterActivity() {
		Intent intent = new Intent();
		intent.setClass(LoginActivity.this, RegisterActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	public final void startIndexActivity() {
		Intent intent = new Intent();
		intent.setClass(LoginActivity.this, IndexActivity.class);
		startActivity(intent);
		// Finishes so that going back from the index screen does not return to login.
		finish();
	}

	/**
	 * Empty aliases and those JPushUtil rejects are dropped; valid ones go to pushHandler as
	 * message 1001.
	 */
	public final void setAlias(String alias) {
		if (TextUtils.isEmpty(alias)) {
			return;
		}
		if (!JPushUtil.isValidTagAndAlias(alias)) {
			return;
		}
		pushHandler.sendMessage(pushHandler.obtainMessage(1001, alias));

	}

	public void loginAction(Context context) {
		String userName = usernameEdit.getText().toString();
		String password = passwordEdit.getText().toString();

		boolean postRequest = true;

		// Checks run in order and only the first problem is reported. For example, an empty
		// username hides any password problem, a 3-character password is rejected, and 4 to 20
		// characters inclusive are accepted.
		if (TextUtils.isEmpty(userName)) {
			Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_username)).show();
			postRequest = false;
		} else if (TextUtils.isEmpty(password)) {
			Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_password)).show();
			postRequest = false;
		} else if (password.length() < 4 || password.length() > 20) {
			Utiles.getToast(getApplicationContext(), "请输入4～20位字符密码").show();
			postRequest = false;
		}
		if (postRequest) {
			// The dialog is shown before the request, and loginHandler hides it on codes 291, -1
			// and 2.
			showLoading();
			RequestTasks.userLogin(LoginActivity.this, loginHandler, userName, password);
		}
	}

	public void showLoading() {
		// The dialog is created on the first attempt and reused on later ones.
		if (loadingDialog == null) {
			loadingDialog = DialogUtil.CreateLoadingDialog(LoginActivity.this);
		}
		loadingDialog.show();
	}

	public void hideDialog() {
		if (loadingDialog != null) {
			// hide() keeps the dialog for the next attempt; onDestroy dismisses it.
			loadingDialog.hide();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

}
