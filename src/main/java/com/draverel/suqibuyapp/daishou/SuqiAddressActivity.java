/*
 * Shows an address the server returns for the signed-in user, in four fields that can each be
 * copied to the clipboard with its own button. onCreate calls init to bind the views and click
 * handlers, then loadSuqiAddressForServer shows a loading dialog and sends the token-based
 * request. resultHandler fills the fields from the first returned entry through fillinData, or
 * shows the error text; either way it hides the dialog afterwards. A help row opens a web page
 * about claims for packages that run into problems.
 */
package com.draverel.suqibuyapp.daishou;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.WebBrowserActivity;
import com.draverel.suqibuyapp.bean.Suqiaddress;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.DaishouRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.List;

public class SuqiAddressActivity extends BaseActivity {

    public EditText titleInput;
    public EditText addressInput;
    public EditText zipcodeInput;
    public EditText mobileInput;
    /**
     * Set in init and used by all four copy buttons, so a copy replaces whatever the clipboard
     * held before.
     */
    public ClipboardManager clipboardManager;
    public Button copyFakenameButton, copyAddressButton, copyZipcodeButton, copyMobileButton;
    /**
     * Created on first use by showLoading, hidden after each reply, and dismissed in onDestroy.
     */
    public Dialog loadingDialog;
    public LinearLayout howToGetReturnLayout;
    public TextView noticeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_suqi_address);
        // initSystemBar
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.daishou_suqi_address_title);
        // initLayout
        init();
        // load data
        loadSuqiAddressForServer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void init() {
        titleInput = (EditText) findViewById(R.id.fakename);
        addressInput = (EditText) findViewById(R.id.detail_address);
        zipcodeInput = (EditText) findViewById(R.id.zipcode);
        mobileInput = (EditText) findViewById(R.id.mobile);
        copyAddressButton = (Button) findViewById(R.id.copy_btn_detail_address);
        copyFakenameButton = (Button) findViewById(R.id.copy_btn_fakename);
        copyZipcodeButton = (Button) findViewById(R.id.copy_btn_zipcode);
        copyMobileButton = (Button) findViewById(R.id.copy_btn_mobile);
        howToGetReturnLayout = (LinearLayout) findViewById(R.id.howToGetReturn);
        howToGetReturnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The web screen receives a relative help path and a page title as extras.
                intent.putExtra("urlParam", "help/detail/38");
                intent.putExtra("titleParam", "包裹产生问题如何赔偿");
                intent.setClass(SuqiAddressActivity.this, WebBrowserActivity.class);
                startActivity(intent);
            }
        });
        noticeText = (TextView) findViewById(R.id.specialText);
        // The notice string holds HTML markup, which is turned into styled text before display.
        noticeText.setText(Html.fromHtml(getResources().getString(R.string.suqi_address_page_notile)));
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Each copy button reads its field's current text at the moment of the tap, so edits made
        // by the user are copied too, and then confirms with a toast.
        copyFakenameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fakeName = titleInput.getText().toString();
                if (fakeName != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", fakeName));
                    Toast.makeText(SuqiAddressActivity.this, R.string.fakename_copy_successfully, Toast.LENGTH_SHORT).show();
                }
            }
        });
        copyAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String detailAddress = addressInput.getText().toString();
                if (detailAddress != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", detailAddress));
                    Toast.makeText(SuqiAddressActivity.this, R.string.detail_address_copy_successfully, Toast.LENGTH_SHORT).show();
                }
            }
        });
        copyZipcodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String zipcode = zipcodeInput.getText().toString();
                if (zipcode != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", zipcode));
                    Toast.makeText(SuqiAddressActivity.this, R.string.zipcode_copy_successfully, Toast.LENGTH_SHORT).show();
                }
            }
        });
        copyMobileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = mobileInput.getText().toString();
                if (mobile != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", mobile));
                    Toast.makeText(SuqiAddressActivity.this, R.string.mobile_copy_successfully, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void loadSuqiAddressForServer() {
        // The dialog is shown before the login check, so it is still showing when the activity
        // closes on the login path; onDestroy dismisses it.
        showLoading(this);
        User user = UserUtil.getUser(this);
        if ((user != null) && (user.getUser_token() != null)) {
            // The reply comes back through resultHandler rather than as a return value.
            DaishouRequestTasks.warehousesuqiaddress(this, user.getUser_token(), resultHandler);
        } else {
            // With no stored user or token, no request is made; the login screen opens and this
            // screen closes.
            UserUtil.startLoginActivity(this);
            finish();
        }
    }

    public final Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success branch: the bundle holds a Parcelable list under "list", and only its
                // first element fills the fields.
                case 2: {
                    Bundle b = msg.getData();
                    List list = b.getParcelableArrayList("list");
                    Suqiaddress suqiaddress = (Suqiaddress) list.get(0);
                    fillinData(suqiaddress);
                    break;
                }
                // Both error codes show the server-supplied "error_msg" as a toast and leave the
                // fields unchanged.
                case -1:
                case -3: {
                    String msgStr = msg.getData().getString("error_msg");
                    Toast.makeText(SuqiAddressActivity.this, msgStr, Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            // Runs after every message, success or error, so the loading dialog never stays up
            // once a reply arrives.
            hideDialog();
        }
    };

    /**
     * Fills only the fields whose values are non-null, so a missing value leaves that field's
     * current text in place; a null address object changes nothing.
     */
    public void fillinData(Suqiaddress suqiaddress) {
        if (suqiaddress != null) {
            if (suqiaddress.getTitle() != null) {
                titleInput.setText(suqiaddress.getTitle());
            }
            if (suqiaddress.getAddress() != null) {
                addressInput.setText(suqiaddress.getAddress());
            }
            if (suqiaddress.getZipcode() != null) {
                zipcodeInput.setText(suqiaddress.getZipcode());
            }
            if (suqiaddress.getMobile() != null) {
                mobileInput.setText(suqiaddress.getMobile());
            }
        }
    }

    public void showLoading(Context context) {
        // The dialog is built once and reused on later loads.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if (loadingDialog != null) {
            // hide() keeps the dialog object for reuse; the final dismiss happens in onDestroy.
            loadingDialog.hide();
        }
    }

}
