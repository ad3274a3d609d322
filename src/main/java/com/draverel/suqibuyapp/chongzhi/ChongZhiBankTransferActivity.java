/*
 * Shows the bank account details a user needs for a bank-transfer top-up, then collects and
 * submits a form that records the transfer. onCreate looks up the views, reads the stored user
 * token and requests the details. responseHandler parses the reply into a BankTransfer and fills
 * the text views and the currency spinner. The submit button checks the form fields in a fixed
 * order and sends them; on success, saveHandler opens the order list and closes this screen. Both
 * requests share one loading dialog, which is shown before each call and hidden by each handler.
 */
package com.draverel.suqibuyapp.chongzhi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.BankTransfer;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.ChongZhiRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

import java.util.regex.Pattern;

public class ChongZhiBankTransferActivity extends BaseActivity {

    public LinearLayout wantToPostDataLayout;
    public LinearLayout bankTransferFormLayout;
    public Button wantToPostDataBtn;

    // for bank transfer display
    public TextView bankAccountNameView;
    public TextView bankAccountNumberView;
    public TextView bankNameView;
    public TextView bankAddressView;
    public TextView bankCodeView;
    public TextView transferReasonView;

    // for bank transfer form
    public Spinner cnyTypeSpinner;
    public EditText cnyAmountInput;
    public EditText cnyBankNameInput;
    public EditText cnyFirstNameInput;
    public EditText cnyLastNameInput;
    public EditText cnyEmailInput;
    public EditText cnyMobileInput;
    public Button submitBtn;
    
    /**
     * Null until a reply has been parsed without a JSONException; bindBankInfo reads it.
     */
    public BankTransfer bankTransfer;
    public User user;
    /**
     * Left as the empty string when there is no stored user or token, and sent as-is in both
     * requests.
     */
    public String userToken;
    /**
     * Created on the first showLoading call and reused for both requests.
     */
    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi_bank_transfer);

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.chong_zhi_cash_banktransfer);

        // init must run first, because it sets userToken and looks up the views that the reply
        // handler later writes into.
        init();
        loadDataForServer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // dismiss is used here because hideDialog only hides the dialog and keeps it attached to
        // this screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void init(){
        wantToPostDataLayout = (LinearLayout) findViewById(R.id.want_to_post_data_linear);
        bankTransferFormLayout = (LinearLayout) findViewById(R.id.bank_transfer_form);

        bankAccountNameView = (TextView) findViewById(R.id.bank_account_name);
        bankAccountNumberView = (TextView) findViewById(R.id.bank_account_number);
        bankNameView = (TextView) findViewById(R.id.bank_name);
        bankAddressView = (TextView) findViewById(R.id.bank_address);
        bankCodeView = (TextView) findViewById(R.id.bank_code);
        transferReasonView = (TextView) findViewById(R.id.transfer_reason);

        cnyTypeSpinner =  (Spinner) findViewById(R.id.cny_type);
        cnyAmountInput = (EditText) findViewById(R.id.cny_amount);
        cnyBankNameInput = (EditText) findViewById(R.id.cny_bankname);
        cnyFirstNameInput = (EditText) findViewById(R.id.cny_firstname);
        cnyLastNameInput = (EditText) findViewById(R.id.cny_lastname);
        cnyEmailInput = (EditText) findViewById(R.id.cny_email);
        cnyMobileInput = (EditText) findViewById(R.id.cny_mobile);

        wantToPostDataBtn = (Button) findViewById(R.id.want_to_post_data);
        submitBtn = (Button) findViewById(R.id.submit_btn);

        user = UserUtil.getUser(this);
        userToken = "";
        if (user != null && user.getUser_token() != null)
            userToken = user.getUser_token();

        // Swaps the intro section for the form; nothing in this class switches it back.
        wantToPostDataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wantToPostDataLayout.setVisibility(View.GONE);
                bankTransferFormLayout.setVisibility(View.VISIBLE);
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { submitForm(); }
        });
    }

    /**
     * The reply arrives later on responseHandler, and the loading dialog stays up until then.
     */
    public void loadDataForServer() {
        showLoading();
        ChongZhiRequestTasks.rechargedetail(this, "banktransfer", userToken, responseHandler);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage runs on that thread and can touch the views.
     */
    public final Handler responseHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    //成功
                    String results = msg.getData().getString("result");
                    // The raw JSON string under the "result" key goes to the parser.
                    dispatchResponse(ChongZhiBankTransferActivity.this, results);
                    break;
                case -1:
                case -3:
                    //失败
                    String errorMsg = msg.getData().getString("error_msg");
                    // The failure codes carry their own message under "error_msg", shown as-is.
                    Toast.makeText(ChongZhiBankTransferActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            // Runs for every code, including ones the switch ignores, so the loading dialog is
            // hidden after any reply.
            hideDialog();
        }

    };

    /**
     * 显示数据加载菜单
     */
    public void showLoading(){
        if (loadingDialog == null){
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载菜单
     */
    public void hideDialog(){
        if (loadingDialog != null){
            loadingDialog.hide();
        }
    }

    public static boolean dispatchResponse(ChongZhiBankTransferActivity app, String results){
        // Returns whatever parseBankTransfer returns.
        return app.parseBankTransfer(results);
    }

    public final boolean parseBankTransfer(String results) {
        try {
            // On a JSONException, only the toast appears, and the previously bound values and
            // spinner stay as they were.
            bankTransfer = JSON.parseObject(results, BankTransfer.class);
            bindBankInfo();
        } catch (JSONException e) {
            Toast.makeText(ChongZhiBankTransferActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public final void bindBankInfo() {
        bankAccountNameView.setText(bankTransfer.getBank_account_name());
        bankAccountNumberView.setText(bankTransfer.getBank_account_number());
        bankNameView.setText(bankTransfer.getBank_name());
        bankAddressView.setText(bankTransfer.getBank_address());
        bankCodeView.setText(bankTransfer.getBank_code());
        transferReasonView.setText(bankTransfer.getTransfer_reason());

        // The spinner items come from getCnys; the selected one becomes typeValue in submitForm.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.part_simple_adapter_item, bankTransfer.getCnys());
        cnyTypeSpinner.setAdapter(adapter);
    }

    public final void submitForm() {

        // cny_type
        String typeValue = cnyTypeSpinner.getSelectedItem() == null ? "" : cnyTypeSpinner.getSelectedItem().toString();

        // cny_amount
        String amountValue = cnyAmountInput.getText().toString();

        // cny_bankname
        String bankNameValue = cnyBankNameInput.getText().toString();

        // cny_firstname
        String firstNameValue = cnyFirstNameInput.getText().toString();

        // cny_lastname
        String lastNameValue = cnyLastNameInput.getText().toString();

        // cny_email
        String emailValue = cnyEmailInput.getText().toString();

        // cny_mobile
        String mobileValue = cnyMobileInput.getText().toString();

        // Only the first failing check shows a message; for example, with amount and bank name
        // both empty, only the amount prompt appears. The mobile number is never checked, and
        // email is checked only when it is non-empty.
        if (TextUtils.isEmpty(typeValue)){
            Utiles.getToast(getApplicationContext(), getString(R.string.please_select_cny_type)).show();

        }
        else if (TextUtils.isEmpty(amountValue)){

            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_cny_amount)).show();

        }else if (TextUtils.isEmpty(bankNameValue)){

            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_cny_bankname)).show();

        }else if (TextUtils.isEmpty(firstNameValue)){

            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_cny_firstname)).show();

        }else if (TextUtils.isEmpty(lastNameValue)){

            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_cny_lastname)).show();

        }else if (!TextUtils.isEmpty(emailValue) && !checkEmail(emailValue)){

            Utiles.getToast(getApplicationContext(), getString(R.string.emial_error)).show();

        }else {
            // Values are sent untrimmed, so an amount of " " (length 1) passes the emptiness
            // check.
            showLoading();
            ChongZhiRequestTasks.createBankTransferSave(this, userToken, 
                    typeValue, amountValue, bankNameValue, 
                    firstNameValue, lastNameValue, emailValue,
                    mobileValue, saveHandler);
        }
    }

    /**
     * Uses the same codes and "error_msg" key as responseHandler, but ignores any result payload
     * on success.
     */
    public final Handler saveHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    //成功
                    Toast.makeText(ChongZhiBankTransferActivity.this, R.string.bank_tranfer_info_saved, Toast.LENGTH_SHORT).show();
                    // Starts the order list and finishes this activity; hideDialog below still
                    // runs afterwards, and onDestroy later dismisses the dialog.
                    onSaveSuccess(ChongZhiBankTransferActivity.this);
                    break;
                case -1:
                case -3:
                    //失败
                    String errorMsg = msg.getData().getString("error_msg");
                    Toast.makeText(ChongZhiBankTransferActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            hideDialog();
        }

    };

    public static void onSaveSuccess(ChongZhiBankTransferActivity app) {
        app.openOrderList();
    }

    public final void openOrderList() {
        Intent i = new Intent();
        i.setClass(ChongZhiBankTransferActivity.this, UserChongZhiOrderListActivity.class);
        startActivity(i);
        // Finishing removes this form from the back stack, so Back from the order list skips it.
        finish();
    }

    public boolean checkEmail(String email) {
        String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        // matches requires the whole string to fit the pattern, and the pattern is compiled again
        // on every call.
        return Pattern.compile(regex).matcher(email).matches();
    }
}
