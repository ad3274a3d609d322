/*
 * Creates or edits a user's shipping address. onCreate fills the form from a serialized address
 * passed in the intent, and a non-null id puts the screen into edit mode. The country comes from a
 * picker activity and is kept in countryId, not read from the read-only name field. Saving checks
 * the required fields in a fixed order, shows a loading dialog and hands the form to
 * UserRequestTasks along with saveHandler. The handler's reply either closes the screen on success
 * or shows the server's error message.
 */
package com.draverel.suqibuyapp.account;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.PickCountryActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.UserAddress;
import com.draverel.suqibuyapp.http.UserRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

public class UserAddressEditActivity extends BaseActivity {
    public UserAddress address;
    public Dialog loadingDialog;
    public Button selectCountryButton;
    public Button saveButton;
    public EditText addressIdField;
    public EditText countryNameField;
    public EditText zipcodeField;
    public EditText regionField;
    public EditText cityField;
    public EditText detailAddressField;
    public EditText receiverField;
    public EditText telephoneField;
    public CheckBox defaultCheckBox;
    /**
     * True only when the incoming address has a non-null id; it picks the header title and the
     * success toast text.
     */
    public Boolean isEditing = false;
    /**
     * The country id sent on save, set only from the picker result or the existing address, never
     * from the text in countryNameField.
     */
    public String countryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_address_edit);
        SystemBar.initSystemBar(this);
        init();
        // The name field can't take focus or typing, so only the picker changes it, which keeps
        // the shown name in step with countryId.
        setEditTextReadOnly(countryNameField);
        address = (UserAddress) getIntent().getSerializableExtra("select_address");
        // An address without an id is treated as new, so the form stays empty.
        if (address != null && address.getId() != null) {
            isEditing = true;
            populateFields(address);
        }
        SystemBar.initHeader(this, true, isEditing ? R.string.user_address_edit : R.string.user_address_create);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here, not just hidden, so its window does not outlive the
        // activity.
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled and the request code is not checked, so any result with
        // code 2 updates the country.
        if (resultCode == 2){
            String countryId = data.getStringExtra("country_id");
            String countryName = data.getStringExtra("country_name");
            //赋值操作
            countryNameField.setText(countryName);
            this.countryId = countryId;
        }
    }

    public final void init(){
        addressIdField = (EditText) findViewById(R.id.address_id);
        countryNameField = (EditText) findViewById(R.id.country_id);
        zipcodeField = (EditText) findViewById(R.id.zipcode);
        regionField = (EditText) findViewById(R.id.region);
        cityField = (EditText) findViewById(R.id.city);
        detailAddressField = (EditText) findViewById(R.id.detail_address);
        receiverField = (EditText) findViewById(R.id.name);
        telephoneField = (EditText) findViewById(R.id.telephone);
        defaultCheckBox = (CheckBox) findViewById(R.id.is_default);
        saveButton = (Button) findViewById(R.id.save_button);

        selectCountryButton = (Button) findViewById(R.id.select_country_btn);
        selectCountryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent();
                myIntent.setClass(UserAddressEditActivity.this, PickCountryActivity.class);
                startActivityForResult(myIntent,2);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAddress();
            }
        });
    }

    /**
     * Greys the text for any TextView, but cursor and focus are turned off only for an EditText.
     */
    public void setEditTextReadOnly(TextView view) {
        view.setTextColor(getResources().getColor(R.color.read_only_color));
        if (view instanceof EditText) {
            view.setCursorVisible(false);
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
        }
    }

    public final void populateFields(UserAddress address){
        countryId = address.getCountry_id();
        // For a new address this field stays empty, and submitAddress sends that empty string as
        // the address id.
        addressIdField.setText(address.getId());
        countryNameField.setText(address.getCountry_name_label());
        zipcodeField.setText(address.getZipcode());
        regionField.setText(address.getRegion());
        cityField.setText(address.getCity());
        detailAddressField.setText(address.getDetail_address());
        receiverField.setText(address.getReceiver());
        telephoneField.setText(address.getTelephone());
        defaultCheckBox.setChecked(address.isIs_default());

    }

    /**
     * Checks country, zipcode, detail address, receiver and telephone in that order and toasts
     * only the first empty one. For example, if both zipcode and telephone are empty, only the
     * zipcode message appears. Region and city may be empty.
     */
    public final void submitAddress(){
        String countryId = this.countryId;
        String addressId = addressIdField.getText().toString();
        String zipcode = zipcodeField.getText().toString();
        String region = regionField.getText().toString();
        String city = cityField.getText().toString();
        String detailAddress = detailAddressField.getText().toString();
        String receiver = receiverField.getText().toString();
        String telephone = telephoneField.getText().toString();
        // The checkbox is sent as the string "1" or "0".
        String isDefault = "0";
        if(defaultCheckBox.isChecked()){
            isDefault = "1";
        }
        if(TextUtils.isEmpty(countryId)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_select_your_country)).show();
            // Clears any shown country name when no id is held, so the field does not suggest a
            // country was chosen.
            countryNameField.setText("");
        }
        else if (TextUtils.isEmpty(zipcode)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_zipcode)).show();
        }
        else if (TextUtils.isEmpty(detailAddress)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_address_detail)).show();
        }
        else if (TextUtils.isEmpty(receiver)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_address_name)).show();
        }
        else if (TextUtils.isEmpty(telephone)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_address_telephone)).show();
        }else {
            // Reads the token from the stored user for the request.
            final User user = UserUtil.getUser(this);
            String user_Token = user.getUser_token();
            // The dialog shown here is hidden by saveHandler once a reply message arrives.
            showLoading();
            UserRequestTasks.saveAddress(this, addressId, countryId, zipcode, region, city, detailAddress, receiver, telephone, isDefault, user_Token, saveHandler);
        }
    }

    public void showLoading() {
        // One dialog is created lazily and reused on later saves.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();

    }

    public void hideDialog() {
        if (loadingDialog != null) {
            // hide keeps the dialog for reuse, while onDestroy dismisses it for good.
            loadingDialog.hide();
        }
    }
    // message codes: 291 = success, -1 / -3 = error
    @SuppressLint("HandlerLeak")
    public final Handler saveHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 291 shows the success text and finishes; -1 and -3 show the "error_msg" string from
            // the message bundle; any other code only hides the dialog.
            switch (msg.what) {
                case 291:

                    String text = isEditing ? getString(R.string.edit_successfully) : getString(R.string.create_successfully);
                    Toast.makeText(UserAddressEditActivity.this, text, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case -3:
                case -1:
                    String errorMsg = msg.getData().getString("error_msg");
                    Toast.makeText(UserAddressEditActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;

            }
            // Runs for every message code, including unknown ones, so the loading dialog never
            // stays up after a reply.
            hideDialog();
        }

    };

}
