/*
 * Collects details of one Daigou item in a form and submits them to the server. Submitting checks
 * the required fields, link, name, quantity and price, in that order, and stops at the first empty
 * one with a toast. Without a stored user token it opens login and closes the form. Otherwise it
 * shows a loading dialog and sends the fields through DaigouRequestTasks, with replies delivered
 * to the handler. On success a two-choice dialog either clears the form for another item or
 * returns result code 2 and finishes.
 */
package com.draverel.suqibuyapp.daigou;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.DraverelApplication;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.DaigouRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

public class DaigouAddItemActivity  extends BaseActivity {
    public Dialog loadingDialog;
    /**
     * Built once on the first successful save and reused afterwards; onDestroy dismisses it.
     */
    public Dialog confirmDialog;
    public EditText productLink;
    public EditText productName;
    public EditText productQty;
    public EditText productPrice;
    public EditText shippingFee;
    public EditText colorAttribute;
    public EditText sizeAttribute;
    public EditText versionAttribute;
    public EditText otherAttribute;
    public EditText capacityAttribute;
    public EditText productDescription;

    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which would otherwise make the window feature request
        // fail.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_daigou_add_item);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.daigou_create_add_item);
        init();
    }

    public final void init(){
        productLink = (EditText) findViewById(R.id.product_link);
        productName = (EditText) findViewById(R.id.product_name);
        productQty = (EditText) findViewById(R.id.product_qty);
        productPrice = (EditText) findViewById(R.id.product_price);
        shippingFee = (EditText) findViewById(R.id.shipping_fee);
        colorAttribute = (EditText) findViewById(R.id.product_attribute_color);
        sizeAttribute = (EditText) findViewById(R.id.product_attribute_size);
        versionAttribute = (EditText) findViewById(R.id.product_attribute_version);
        otherAttribute = (EditText) findViewById(R.id.product_attribute_other);
        capacityAttribute = (EditText) findViewById(R.id.product_attribute_capacity);
        productDescription = (EditText) findViewById(R.id.product_description);
        submitButton = (Button) findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
    }

    public final void submitForm(){
        // Text is taken as typed, without trimming, so a field holding only spaces passes the
        // emptiness checks below.
        String name = productName.getText().toString();
        String link = productLink.getText().toString();
        String price = productPrice.getText().toString();
        String qty = productQty.getText().toString();
        String fee = shippingFee.getText().toString();
        String colorStr = colorAttribute.getText().toString();
        String sizeStr = sizeAttribute.getText().toString();
        String versions = versionAttribute.getText().toString();
        String other =  otherAttribute.getText().toString();
        String capacity = capacityAttribute.getText().toString();
        String description = productDescription.getText().toString();

        // Shipping fee, the attribute fields and the description are optional and may be sent
        // empty.
        if (TextUtils.isEmpty(link)) {
            Toast toast = Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_product_link));
            toast.show();
        } else if (TextUtils.isEmpty(name)){
            Toast toast = Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_product_name));
            toast.show();
        } else if (TextUtils.isEmpty(qty)){
            Toast toast = Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_product_qty));
            toast.show();
        } else if (TextUtils.isEmpty(price)) {
            Toast toast = Utiles.getToast(getApplicationContext(), getString(R.string.please_select_product_price));
            toast.show();
        } else {
            User user = UserUtil.getUser(this);
            if (user == null || user.getUser_token() == null) {
                // The form closes after opening login, so anything typed is lost.
                UserUtil.startLoginActivity(this);
                this.finish();
                return;
            }
            String userToken = user.getUser_token();
            showLoading(DaigouAddItemActivity.this);
            // The empty strings fill parameters this form does not collect; the order must follow
            // createDaiGouSave's parameter list, e.g. capacity is passed before versions.
            DaigouRequestTasks.createDaiGouSave(this, userToken, link, name, "", "", "", "", qty, price, fee,
                    colorStr, sizeStr, capacity, versions, other, description, "", handler);
        }

    }

    public final Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 291 marks a successful save; -3 and -1 carry an error text under "error_msg".
                case 291:
                    showDialogConfirm();
                    break;
                case -3:
                case -1:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(DaigouAddItemActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs for every message code, so the loading dialog never stays up after a reply.
            hideDialog();

        }
    };

    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (this.confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    public void showDialogConfirm(){
        if (this.confirmDialog == null) {
            // The first listener keeps the user here with a blank form and the second leaves for
            // the cart; the dialog is sized using the application's stored width.
            this.confirmDialog = DialogUtil.DialogConfirmTwoOption(
                    DaigouAddItemActivity.this,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clearFields();
                            hideDialogConfirm();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideDialogConfirm();
                            gotoDaigouCart();
                        }
                    },
                    ((DraverelApplication)getApplication()).getWidth(),
                    getString(R.string.do_you_want_to_continue_create_daigou_add_item)
            );
        }
        confirmDialog.show();
    }

    public void hideDialogConfirm() {
        if (this.confirmDialog != null) {
            this.confirmDialog.hide();
        }
    }

    public void clearFields(){
        // Every input is reset so the next item starts blank, and focus moves to the link field,
        // the first required one.
        productName.setText("");
        productLink.setText("");
        productQty.setText("");
        shippingFee.setText("");
        productPrice.setText("");
        colorAttribute.setText("");
        sizeAttribute.setText("");
        capacityAttribute.setText("");
        otherAttribute.setText("");
        versionAttribute.setText("");
        productDescription.setText("");
        productLink.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) productLink.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so whether it ends up shown depends
        // on whether it was visible before.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void gotoDaigouCart(){
        Intent intent = new Intent();
        // The caller receives result code 2 with an empty intent when this activity finishes.
        setResult(2, intent);
        DaigouAddItemActivity.this.finish();
    }
}
