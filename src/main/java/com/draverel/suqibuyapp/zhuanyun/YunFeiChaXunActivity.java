/*
 * Collects the inputs for a shipping cost estimate and hands them to YunFeiChaXunResultActivity as
 * a form-encoded string. onCreate picks the header from the "type" extra, binds views and
 * listeners in init, shows the purchase-fee row for "daiGou", and makes the country field
 * read-only so that it is filled only from PickCountryActivity through onActivityResult. The
 * category radios keep thingCatId in step with the checked radio. The weight watcher and the
 * country result both refresh the filled-in hint. calculateFreight checks country, category and
 * weight before building the request string.
 */
package com.draverel.suqibuyapp.zhuanyun;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.PickCountryActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.daishou.DaishoufobitActivity;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

public class YunFeiChaXunActivity extends BaseActivity {

    public EditText countryNameInput;
    public TextView howToCatView;
    /**
     * Category id sent as thing_cat_str. It starts at "2" to match the second radio and is changed
     * only by the radio listeners.
     */
    public String thingCatId = "2";
    public Button selectCountryButton;
    /**
     * Stays null until the country picker returns a result, which calculateFreight checks for.
     */
    public String countryId;
    public EditText weightInput;
    public TextView fillHintView;
    public EditText lengthFeeInput;
    public EditText widthFeeInput;
    public EditText heightFeeInput;
    public RadioButton firstClassRadio;
    public RadioButton secondClassRadio;
    public RadioButton thirdClassRadio;
    public RadioButton fourthClassRadio;
    public RadioButton fifthClassRadio;
    public Button calculateButton;
    public EditText daigouFeeInput;
    public LinearLayout daiGouRow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_yun_fei_cha_xun);
        String type = getIntent().getStringExtra("type");
        SystemBar.initSystemBar(this);

        if(type == null || !type.equals("daiGou")){
            SystemBar.initHeader(this, true, R.string.zhuanyun_yun_fei_cha_xun_title);
        }else{
            SystemBar.initHeader(this, true, R.string.dai_gou_yun_fei_cha_xun_title);
        }

        // init must run before the row is shown below, because daiGouRow is null until init looks
        // it up.
        init();

        if(type != null && type.equals("daiGou")) {
            daiGouRow.setVisibility(View.VISIBLE);
        }
        setEditTextReadOnly(this.countryNameInput);

    }

    public final void init() {
        daiGouRow = (LinearLayout) findViewById(R.id.daiGouRow);
        daigouFeeInput = (EditText) findViewById(R.id.daigou_fee);
        countryNameInput = (EditText) findViewById(R.id.country_id);
        howToCatView = (TextView) findViewById(R.id.view_how_to_cat);
        selectCountryButton = (Button) findViewById(R.id.select_country_id);
        weightInput = (EditText) findViewById(R.id.weight);
        fillHintView = (TextView) findViewById(R.id.fieldFilled);
        lengthFeeInput = (EditText) findViewById(R.id.size_length_fee);
        widthFeeInput = (EditText) findViewById(R.id.size_width_fee);
        heightFeeInput = (EditText) findViewById(R.id.size_high_fee);
        firstClassRadio = (RadioButton) findViewById(R.id.yijifelei);
        secondClassRadio = (RadioButton) findViewById(R.id.erjifelei);
        thirdClassRadio = (RadioButton) findViewById(R.id.shanjifelei);
        fourthClassRadio = (RadioButton) findViewById(R.id.sijifelei);
        fifthClassRadio = (RadioButton) findViewById(R.id.wujifenlei);
        calculateButton = (Button) findViewById(R.id.calculate);
        // The first category cannot be chosen. Clicking it shows a toast and re-checks the radio
        // that matches the current thingCatId, so the visible choice and the stored id stay
        // aligned, and an unknown id is reset to "2". For example, with thingCatId "4" the fourth
        // radio is checked again.
        firstClassRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utiles.getToast(getApplicationContext(), getString(R.string.yi_ji_fen_lei_forbited)).show();
                switch (String.valueOf(getThingCatId())) {
                    case "3":
                        getThirdClassRadio().setChecked(true);
                        break;
                    case "5":
                        getFifthClassRadio().setChecked(true);
                        break;
                    case "2":
                        getSecondClassRadio().setChecked(true);
                        break;
                    case "4":
                        getFourthClassRadio().setChecked(true);
                        break;
                    default:
                        setThingCatId("2");
                        getSecondClassRadio().setChecked(true);
                        break;
                }
            }
        });

        secondClassRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setThingCatId("2");
            }
        });
        thirdClassRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setThingCatId("3");
            }
        });

        fourthClassRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setThingCatId("4");
            }
        });
        fifthClassRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setThingCatId("5");
            }
        });

        selectCountryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(YunFeiChaXunActivity.this, PickCountryActivity.class);
                // Request code 2 is not checked on return; onActivityResult reacts to result code
                // 2 instead.
                startActivityForResult(intent, 2);
            }
        });
        howToCatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(YunFeiChaXunActivity.this, DaishoufobitActivity.class);
                startActivity(intent);
            }
        });
        // Only weight is watched here. The country side of the hint is refreshed in
        // onActivityResult, because that field cannot be typed into.
        weightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshFieldFilledHint();
            }
        });
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculateFreight();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);

        // The branch keys on the result code, not the request code, and reads the country id and
        // name from the returned intent.
        if (resultCode == 2) {
            String countryId = i.getStringExtra("country_id");
            String countryName = i.getStringExtra("country_name");
            countryNameInput.setText(countryName);
            this.countryId = countryId;
            refreshFieldFilledHint();
        }
    }

    /**
     * Accepts any TextView but only turns off cursor and focus for an EditText; a plain TextView
     * just gets the read-only colour.
     */
    public void setEditTextReadOnly(TextView editText){
        editText.setTextColor(getResources().getColor(R.color.read_only_color));

        if(editText instanceof EditText){
            editText.setCursorVisible(false);
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }
    }

    public final void refreshFieldFilledHint(){
        String countryName = countryNameInput.getText().toString();
        String weight = weightInput.getText().toString();
        // The hint is visible only when both the country name and the weight are non-empty;
        // category and sizes are not checked.
        if(countryName.length() > 0 && weight.length() > 0){
            fillHintView.setVisibility(View.VISIBLE);
        }else{
            fillHintView.setVisibility(View.GONE);
        }
    }

    public final void calculateFreight() {
        String countryId = this.countryId;
        String thingCatId = this.thingCatId;
        String weight = this.weightInput.getText().toString();
        String daigouFee = this.daigouFeeInput.getText().toString();
        String sizeLength = this.lengthFeeInput.getText().toString();
        String sizeWidth = this.widthFeeInput.getText().toString();
        String sizeHigh = this.heightFeeInput.getText().toString();

        // An empty id also clears the country name, so the field does not keep a name without a
        // stored id.
        if(TextUtils.isEmpty(countryId)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_select_your_country)).show();
            this.countryNameInput.setText("");
            return;
        }

        if(TextUtils.isEmpty(thingCatId)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_select_your_cat_id)).show();
            return;
        }

        // Only emptiness is checked. The weight text is sent as typed, and the size and
        // purchase-fee fields may be empty.
        if(TextUtils.isEmpty(weight)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_package_weight)).show();
            return;
        }

        User user = UserUtil.getUser(this);
        // When getUser returns null or the user has no group id, an empty group_id is sent.
        String groupId = "";
        if(user != null && user.getGroup_id() != null){
           groupId = user.getGroup_id();
        }

        // Values are joined into a query-style string without encoding. For group 3, country 10,
        // category 2, weight 1.5 and empty sizes and fee, it reads
        // group_id=3&country_id=10&thing_cat_str=2&weight=1.5&length=&width=&high=&daigouamount=.
        String url =  "group_id="+ groupId + "&country_id=" + countryId + "&thing_cat_str=" + thingCatId + "&weight=" + weight +
        "&length=" + sizeLength + "&width=" + sizeWidth + "&high=" + sizeHigh + "&daigouamount=" + daigouFee;

        Intent intent = new Intent();
        intent.setClass(this, YunFeiChaXunResultActivity.class);
        // Despite the key name, this extra carries the request body, which the result screen posts
        // to its fixed estimate address.
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private String getThingCatId() {
        return thingCatId;
    }

    /**
     * Returns the value it stores; the listeners ignore that return value.
     */
    private String setThingCatId(String thingCatId) {
        this.thingCatId = thingCatId;
        return thingCatId;
    }

    private RadioButton getSecondClassRadio() {
        return secondClassRadio;
    }

    private RadioButton getThirdClassRadio() {
        return thirdClassRadio;
    }

    private RadioButton getFourthClassRadio() {
        return fourthClassRadio;
    }

    private RadioButton getFifthClassRadio() {
        return fifthClassRadio;
    }
}
