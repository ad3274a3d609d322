/*
 * Runs a checkout screen for parcel cart items: it takes the selected item ids from the launching
 * intent, builds the list header and footer views, and asks the server for a checkout summary.
 * Replies come back through three Handlers. initHandler attaches the header and footer and creates
 * the adapter on the first load. refreshHandler rebinds the screen after an address, shipping
 * method, credit or insurance change. saveOrderHandler turns a created order into a ZhuanYunOrder
 * and opens payment or order detail. bindCheckout is the shared parser; it writes the server
 * values into the views and into the fields that saveOrder and the focus listeners check later.
 */
package com.draverel.suqibuyapp.zhuanyun;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.account.UserAddresesActivity;
import com.draverel.suqibuyapp.adapter.ZhuanYunCheckoutItemAdapter;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.ZhuanYunCartItem;
import com.draverel.suqibuyapp.bean.ZhuanYunOrder;
import com.draverel.suqibuyapp.bean.ZhuanYunOrderItem;
import com.draverel.suqibuyapp.http.ZhuanYunRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ZhuanYunCheckoutActivity extends BaseActivity {

    /**
     * Created on first use by showLoading and then reused. Handlers only hide it, and onDestroy
     * dismisses it.
     */
    public Dialog loadingDialog;

    public ListView cartItemsList;

    public Button checkoutButton;

    public TextView cartSubtotal;

    public TextView subTotal;

    public EditText remarkInput;

    public LinearLayout addressBtnLine;
    public LinearLayout shippingNameAndPhone;

    public LinearLayout couponBtnLine;

    public TextView selectUserAddr;

    public TextView quoteAddressDetail;

    public TextView shippingName;

    public TextView shippingPhone;

    public TextView selectShippingMethod;

    public TextView grandTotal;

    public TextView couponCodeMsg;

    public TextView couponDiscountAmount;

    public TextView daigouFeeAmount;

    public TextView daigouFeeMessage;

    public TextView usergroupDiscountMessage;

    public TextView usergroupDiscountAmount;

    public TextView creditMessage;

    public TextView creditAmount;

    public TextView insuranceFee;

    public TextView packageFee;

    public TextView warehouseFee;

    public TextView insuranceMsg;

    /**
     * Bound to the same view id as creditPointsInput. bindCheckout writes the server's points
     * through this reference.
     */
    public EditText creditPointsField;

    public EditText insuranceAmountInput;

    public EditText productDescription;

    public EditText applyValueInput;

    /**
     * Overwritten from the server's "address_id" on every bindCheckout, so it holds whatever the
     * last reply said. saveOrder will not send an order while it is empty.
     */
    public String addressId;

    /**
     * Overwritten from "shipping_method_id" on every bindCheckout. saveOrder checks it only after
     * addressId passes.
     */
    public String shippingMethodId;

    /**
     * The last "credits_point_total" from the server. The credit focus listener compares typed
     * text against it so that an unchanged value sends no request.
     */
    public String creditPointsTotal;

    /**
     * Looks up the same credit_amount_points view as creditPointsField. The focus listener reads
     * the typed value through this reference.
     */
    public EditText creditPointsInput;

    /**
     * The adapter holds this same list instance. bindCheckout clears and refills it in place, so a
     * later notifyDataSetChanged shows the new rows.
     */
    public List<ZhuanYunCartItem> cartItems = new LinkedList<ZhuanYunCartItem>();

    /**
     * Stays null until the first successful initHandler reply. refreshHandler calls
     * notifyDataSetChanged on it.
     */
    public ZhuanYunCheckoutItemAdapter cartAdapter = null;

    /**
     * Inflated in init, but added to the ListView only in initHandler, so refreshes never add it
     * twice.
     */
    public View headerView;

    public View bottomView;

    public User user;

    /**
     * The last "insurance_amount" from the server, compared by the insurance focus listener to
     * skip unchanged input.
     */
    public String insuranceAmount;

    /**
     * Both values are filled by parseOrder from the save-order reply and then passed to
     * navigateAfterOrder.
     */
    public String packageNo;
    public String gotoPayment;

    /**
     * Built by parseOrder and sent as the "order" extra to the next screen.
     */
    public ZhuanYunOrder order;

    /**
     * Read from the "selectedIds" intent extra in onCreate. Every checkout request sends it
     * unchanged.
     */
    public ArrayList selectedIds;

    /**
     * Finds all views, inflates the header and footer parts, and wires the click listeners for
     * address, shipping method and coupon, plus the focus listeners for credits and insurance. It
     * must run before any handler fires, because bindCheckout writes into these views.
     */
    public final void init() {
        // Cached here; the later request methods read the token from this user without checking
        // login again.
        user = UserUtil.getUser(ZhuanYunCheckoutActivity.this);

        quoteAddressDetail = (TextView) findViewById(R.id.quoteAddressDetail);
        cartItemsList = (ListView) findViewById(R.id.cart_items_list);

        grandTotal = (TextView) findViewById(R.id.grand_total);
        checkoutButton = (Button) findViewById(R.id.checkout_btn);
        checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhuanYunCheckoutActivity.this.saveOrder();
            }
        });

        // Inflated without a parent because they are later placed into the ListView as header and
        // footer rows.
        LayoutInflater mInflater = LayoutInflater.from(this);
        headerView = mInflater.inflate(R.layout.part_zhuan_yun_checkout_header, null, false);
        bottomView = mInflater.inflate(R.layout.part_zhuan_yun_checkout_bottom, null, false);


        addressBtnLine = (LinearLayout) headerView.findViewById(R.id.select_user_addr_btn_line);
        shippingNameAndPhone = (LinearLayout) headerView.findViewById(R.id.shippingNameAndPhone);
        selectUserAddr = (TextView) headerView.findViewById(R.id.select_user_addr);
        shippingName = (TextView) headerView.findViewById(R.id.shippingName);
        // Clears any drawable from the layout. bindCheckout adds the default-address icon only
        // when the server marks the address as default.
        shippingName.setCompoundDrawables(null, null, null, null);
        shippingPhone = (TextView) headerView.findViewById(R.id.shippingPhone);

        couponBtnLine = (LinearLayout) bottomView.findViewById(R.id.user_coupon_btn_line);


        selectShippingMethod = (TextView) bottomView.findViewById(R.id.select_shipping_method);



        subTotal = (TextView) bottomView.findViewById(R.id.sub_total);
        remarkInput = (EditText) bottomView.findViewById(R.id.custom_remark);
        cartSubtotal = (TextView) bottomView.findViewById(R.id.checkout_cart_subtotal);

        daigouFeeAmount = (TextView) bottomView.findViewById(R.id.daigou_fee_amount);

        daigouFeeMessage = (TextView) bottomView.findViewById(R.id.daigou_fee_message);

        couponCodeMsg = (TextView) bottomView.findViewById(R.id.coupon_code_msg);

        couponDiscountAmount = (TextView) bottomView.findViewById(R.id.coupon_discount_amount);

        creditMessage = (TextView) bottomView.findViewById(R.id.credit_message);

        creditAmount = (TextView) bottomView.findViewById(R.id.credit_amount);

        creditPointsField = (EditText) bottomView.findViewById(R.id.credit_amount_points);

        productDescription = (EditText) bottomView.findViewById(R.id.product_description);

        warehouseFee = (TextView) bottomView.findViewById(R.id.warehouseFee);

        packageFee = (TextView) bottomView.findViewById(R.id.packageFee);

        usergroupDiscountMessage = (TextView) bottomView.findViewById(R.id.usergroup_discount_message);

        usergroupDiscountAmount = (TextView) bottomView.findViewById(R.id.usergroup_discount_amount);

        insuranceMsg = (TextView) bottomView.findViewById(R.id.insurance_msg);

        insuranceFee = (TextView) bottomView.findViewById(R.id.insurance_fee);
        insuranceAmountInput = (EditText) bottomView.findViewById(R.id.insurance_amount);
        applyValueInput = (EditText) bottomView.findViewById(R.id.apply_value);

        // Opens the address picker with request code 3. onActivityResult then branches on result
        // code 3 to read "user_address_id".
        addressBtnLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ZhuanYunCheckoutActivity.this, UserAddresesActivity.class);
                intent.putExtra("from_checkout", "zhuanYun");
                startActivityForResult(intent, 3);
                overridePendingTransition(R.anim.alpha_not_change, R.anim.right_to);
            }
        });


        // Opens the shipping method picker. onActivityResult picks up "shipping_method_id" when
        // the result code is 4.
        selectShippingMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ZhuanYunCheckoutActivity.this, ZhuanYunShippingMethodActivity.class);
                intent.putExtra("from_checkout", "zhuanYun");
                startActivityForResult(intent, 4);
                overridePendingTransition(R.anim.alpha_not_change, R.anim.right_to);
            }
        });

        // The coupon screen's result carries no field this activity reads by name. Unless its
        // result code is 3 or 4, onActivityResult falls to its default branch and refreshes the
        // checkout.
        couponBtnLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ZhuanYunCheckoutActivity.this, ZhuanYunUseCouponActivity.class);
                startActivityForResult(intent, 5);
                overridePendingTransition(R.anim.alpha_not_change, R.anim.right_to);
            }
        });

        creditPointsInput = (EditText) bottomView.findViewById(R.id.credit_amount_points);

        // Sends credits only when focus leaves the field, the text is not empty, and it differs
        // from the last server value. For example, if the server said "100", typing "100" sends
        // nothing and typing "150" calls applyCreditAmount("150").
        creditPointsInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String amount = creditPointsInput.getText().toString();

                    if (amount != null &&
                            amount.length() > 0 &&
                            (creditPointsTotal == null || !creditPointsTotal.equals(amount))) {
                        applyCreditAmount(amount);
                    }
                }
            }
        });

        // Same rule for insurance. Leaving the field with a changed, non-empty amount posts it,
        // and the refreshed reply writes the accepted amount back into the input.
        insuranceAmountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String amount = insuranceAmountInput.getText().toString();

                    if (amount != null &&
                            amount.length() > 0 &&
                            (insuranceAmount == null || !insuranceAmount.equals(amount))) {
                        applyInsuranceAmount(amount);

                    }
                }
            }
        });

    }

    /**
     * Loads the checkout for the first time. If checkLogin fails, the activity finishes without
     * any request.
     */
    public final void loadDataForServer() {
        if (UserUtil.checkLogin(ZhuanYunCheckoutActivity.this)) {
            User user = UserUtil.getUser(this);
            showLoading();
            // Sends the reply to initHandler, which is the only handler that attaches the header
            // and footer and creates the adapter.
            ZhuanYunRequestTasks.checkout(this, user.getUser_token(), selectedIds, initHandler);
        } else {
            finish();
        }
    }

    /**
     * Does not show the loading dialog itself; callers call showLoading first. refreshHandler
     * hides it again.
     */
    public final void refreshCheckout() {
        ZhuanYunRequestTasks.checkout(this, user.getUser_token(), selectedIds, refreshHandler);
    }

    /**
     * Checks the address first and then the shipping method. Only the first missing one gets a
     * toast, and no request goes out until both are set.
     */
    public final void saveOrder() {
        if (TextUtils.isEmpty(addressId)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_select_shipping_address)).show();
        } else if (TextUtils.isEmpty(shippingMethodId)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_select_shipping_method)).show();
        } else {
            // Remark and apply value are read from the footer inputs at tap time; nothing else
            // from the form goes into this request.
            String remark = remarkInput.getText().toString();
            String applyValue = applyValueInput.getText().toString();
            showLoading();
            ZhuanYunRequestTasks.saveOrder(this, user.getUser_token(), remark, applyValue, saveOrderHandler);
        }
    }

    // -1 and -3 carry "error_msg", 291 carries the "result" of a successful request
    public final Handler initHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                case -3:
                    String msgStr = msg.getData().getString("error_msg");
                    Toast.makeText(ZhuanYunCheckoutActivity.this, msgStr, Toast.LENGTH_SHORT).show();
                    break;
                case 291:
                    String result = msg.getData().getString("result");

                    // Added before setAdapter, which older ListView versions require. Because this
                    // runs only on the first load, the rows are not duplicated later.
                    cartItemsList.addHeaderView(headerView);
                    cartItemsList.addFooterView(bottomView);

                    // Filling cartItems before the adapter is built means the first render already
                    // shows the rows.
                    bindCheckout(result);
                    cartAdapter = new ZhuanYunCheckoutItemAdapter(cartItems, ZhuanYunCheckoutActivity.this);
                    cartItemsList.setAdapter(cartAdapter);

                    break;
            }

            // Runs for every message code, including codes this switch does not list, so the
            // dialog does not stay up.
            hideDialog();
        }
    };

    /**
     * Handles the same message codes as initHandler, but expects cartAdapter to already exist from
     * the first load. It only rebinds the data and redraws the list.
     */
    public final Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                case -3:
                    String msgStr = msg.getData().getString("error_msg");
                    Toast.makeText(ZhuanYunCheckoutActivity.this, msgStr, Toast.LENGTH_SHORT).show();
                    break;
                case 291:
                    String result = msg.getData().getString("result");

                    bindCheckout(result);

                    cartAdapter.notifyDataSetChanged();
                    break;
            }

            hideDialog();
        }
    };

    /**
     * On an error reply, reloads the checkout when the error body asks for it. On success, parses
     * the order and leaves for the next screen.
     */
    public final Handler saveOrderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                case -3:
                    String msgStr = msg.getData().getString("error_msg");
                    String errorResult = msg.getData().getString("result");
                    // The error "result" is optional. When it parses and "need_auto_flush" is the
                    // string "true", the checkout is fetched again through refreshHandler. The
                    // error message toast shows in every error case.
                    if (errorResult != null) {
                        try {
                            JSONObject error_object = JSON.parseObject(errorResult);
                            String needAutoFlushCheckout = error_object.getString("need_auto_flush");
                            if ("true".equals(needAutoFlushCheckout)) {
                                showLoading();
                                refreshCheckout();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ZhuanYunCheckoutActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
                        }
                    }
                    Toast.makeText(ZhuanYunCheckoutActivity.this, msgStr, Toast.LENGTH_SHORT).show();
                    break;
                case 291:
                    String result = msg.getData().getString("result");

                    // The success toast appears before parsing. If parseOrder fails, a parse-error
                    // toast follows and the user stays on this screen.
                    Toast.makeText(ZhuanYunCheckoutActivity.this, "订单创建成功。", Toast.LENGTH_SHORT).show();
                    try {
                        if (parseOrder(result)) {
                            // Uses the packageNo and gotoPayment fields that parseOrder has just
                            // set.
                            navigateAfterOrder(packageNo, gotoPayment);
                        }
                    } catch (JSONException e) {
                        Toast.makeText(ZhuanYunCheckoutActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            hideDialog();
        }
    };

    /**
     * A gotoPayment of "true" opens the payment screen; any other value opens order detail. Both
     * get the parsed order and the package number, and this screen finishes so Back does not
     * return to it.
     */
    public final void navigateAfterOrder(String packageNo, String gotoPayment) {
        Intent intent = new Intent();
        if (gotoPayment.equals("true")) {
            intent.setClass(ZhuanYunCheckoutActivity.this, ZhuanYunPaymentActivity.class);
        } else {
            intent.setClass(ZhuanYunCheckoutActivity.this, ZhuanYunOrderDetailActivity.class);
        }
        intent.putExtra("order", order);
        intent.putExtra("order_no", packageNo);
        startActivity(intent);
        finish();
    }

    /**
     * Parses a checkout reply into the views and fields. Returns true only when "items" has at
     * least one row. It returns false when the list is empty, after finishing the activity, and
     * also on a JSON parse error.
     */
    public final boolean bindCheckout(String result) {
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            String notice = jsonObject.getString("notice");

            String hasError = jsonObject.getString("has_error");

            // A "has_error" of "true" disables the checkout button, and any other value enables
            // it, so every reply decides whether saving is allowed.
            if (hasError.equals("true")) {
                checkoutButton.setEnabled(false);
            } else {
                checkoutButton.setEnabled(true);
            }

            if (notice != null) {
                Toast.makeText(ZhuanYunCheckoutActivity.this, notice, Toast.LENGTH_SHORT).show();
            }

            // Both ids are replaced on every reply. If a key is missing, the field becomes null
            // and saveOrder will block.
            addressId = jsonObject.getString("address_id");
            shippingMethodId = jsonObject.getString("shipping_method_id");
            String lineCount = jsonObject.getString("total_qty");

            String addressDetail = jsonObject.getString("address_detail");
            String insuranceMsgStr = jsonObject.getString("insurance_msg");
            String totalStr = jsonObject.getString("grand_total");

            // Shows "address_detail" first. When an address is selected, "address_info" below
            // replaces it if present.
            selectUserAddr.setText(addressDetail);

            String subTotalPrice = jsonObject.getString("sub_total");

            String usergroupDiscountMsg = jsonObject.getString("usergroup_discount_msg");
            String usergroupDiscountAmountStr = jsonObject.getString("usergroup_discout_amount");

            String couponCode = jsonObject.getString("coupon_code");

            String couponDiscountAmountStr = jsonObject.getString("coupon_discount_amount");

            String lastCreditPoints = jsonObject.getString("credits_point_total");
            String creditAmountStr = jsonObject.getString("credits_amount");

            String creditMsg = jsonObject.getString("credits_msg");

            String insuranceAmountStr = jsonObject.getString("insurance_amount");
            String insuranceFeeStr = jsonObject.getString("insurance_fee");

            String shippingNameStr = jsonObject.getString("name");
            String shippingPhoneStr = jsonObject.getString("telephone");

            String addressInfo = null;

            // fastjson's getBooleanValue gives false for a missing key, so no icon is set unless
            // the server sends true.
            Boolean isDefaultAddress = jsonObject.getBooleanValue("is_default_address");

            String warehouseFeeStr = jsonObject.getString("warehouse_fee");
            String packageFeeStr = jsonObject.getString("package_fee");

            // Address info, the default icon, and the name and phone are used only when the reply
            // carries a non-empty address id.
            if (addressId != null && addressId.length() > 0) {
                addressInfo = jsonObject.getString("address_info");

                if (addressInfo != null) {
                    selectUserAddr.setText(addressInfo);
                }

                if (isDefaultAddress) {
                    shippingName.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.default_icon), null, null, null);
                }

                //收货人信息填充
                if (shippingNameStr != null && shippingNameStr.length() > 0) {
                    shippingName.setText("收货人：" + shippingNameStr);
                }
                if (shippingPhoneStr != null && shippingPhoneStr.length() > 0) {
                    shippingPhone.setText(shippingPhoneStr);
                }
            }


            // The fee values are rendered as HTML. An empty or missing value clears the text, so a
            // fee that is no longer charged disappears on refresh.
            if (warehouseFeeStr != null && warehouseFeeStr.length() > 0) {
                warehouseFee.setText(Html.fromHtml(warehouseFeeStr));
            } else {
                warehouseFee.setText("");
            }


            if (packageFeeStr != null && packageFeeStr.length() > 0) {
                packageFee.setText(Html.fromHtml(packageFeeStr));
            } else {
                packageFee.setText("");
            }

            // addressInfo stays null when no address is selected, so quoteAddressDetail keeps its
            // previous text in that case.
            if (addressInfo != null && addressInfo.length() > 0) {
                quoteAddressDetail.setText("收货地址：" + addressInfo);
            }

            if (shippingMethodId != null && shippingMethodId.length() > 0) {
                String footerBottomShippingMethod = jsonObject.getString("shipping_info");
                if (footerBottomShippingMethod != null) {
                    selectShippingMethod.setText(footerBottomShippingMethod);
                }
            }


            // Stores the server's values so the focus listeners can tell whether the user changed
            // them.
            this.creditPointsTotal = lastCreditPoints;
            this.insuranceAmount = insuranceAmountStr;

            // A missing total falls back to "0.00", and a missing count falls back to "0", so the
            // text and span below always have a value.
            if (totalStr == null) {
                totalStr = "0.00";
            }
            grandTotal.setText(Html.fromHtml(totalStr));

            if (lineCount == null) {
                lineCount = "0";
            }

            // For a count of "3", the text is "共 3 件物品". indexOf("3") is 2, so the price colour
            // covers characters 2 to 3. The prefix has no digits, so the first match is the count.
            String cartCountStr = "共 " + lineCount + " 件物品";
            SpannableStringBuilder cartCountBuilder = new SpannableStringBuilder(cartCountStr);
            cartCountBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.price_text_color)), cartCountStr.indexOf(lineCount), cartCountStr.indexOf(lineCount) + lineCount.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            cartSubtotal.setText(cartCountBuilder);

            if (subTotalPrice != null) {
                subTotal.setText(Html.fromHtml(subTotalPrice));
            } else {
                subTotal.setText("");
            }

            // A missing coupon code counts as length 0 and shows the plain label. For code "ABC",
            // the text becomes "使用优惠券【 ABC 】" and only "ABC" is coloured.
            int couponCodeLength = couponCode != null ? couponCode.length() : 0;

            if (couponCodeLength > 0) {
                String couponCodeStr = "使用优惠券【 " + couponCode + " 】";
                SpannableStringBuilder couponBuilder = new SpannableStringBuilder(couponCodeStr);
                couponBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.price_text_color)), couponCodeStr.indexOf(couponCode), couponCodeStr.indexOf(couponCode) + couponCodeLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                couponCodeMsg.setText(couponBuilder);
            } else {
                couponCodeMsg.setText("使用优惠券");
            }

            if (couponDiscountAmountStr != null) {
                couponDiscountAmount.setText(Html.fromHtml(couponDiscountAmountStr));
            } else {
                couponDiscountAmount.setText("");
            }

            usergroupDiscountMessage.setText(usergroupDiscountMsg);
            if (usergroupDiscountAmountStr != null) {
                usergroupDiscountAmount.setText(Html.fromHtml(usergroupDiscountAmountStr));
            } else {
                usergroupDiscountAmount.setText("");
            }

            creditMessage.setText(creditMsg);
            if (creditAmountStr != null) {
                creditAmount.setText(Html.fromHtml(creditAmountStr));
            } else {
                creditAmount.setText("");
            }

            // Writes the server's accepted points back into the field, so it shows what the server
            // applied rather than what was typed.
            creditPointsField.setText(lastCreditPoints);

            insuranceMsg.setText(insuranceMsgStr);
            if (insuranceFeeStr != null) {
                insuranceFee.setText(Html.fromHtml(insuranceFeeStr));
            } else {
                insuranceFee.setText("");
            }

            insuranceAmountInput.setText(insuranceAmountStr);


            // Each item row is copied into a new ZhuanYunCartItem; the keys are read exactly as
            // the server names them.
            JSONArray rows = JSON.parseArray(jsonObject.getString("items"));//根据键获取值

            int length = rows.size();

            // Cleared in place rather than replaced, because the adapter keeps a reference to this
            // list.
            this.cartItems.clear();

            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    JSONObject row = (JSONObject) rows.get(i);
                    ZhuanYunCartItem cartItem = new ZhuanYunCartItem();

                    String cartId = row.getString("cart_id");
                    String daishouPackageId = row.getString("daishou_package_id");
                    String goodId = row.getString("good_id");

                    String expressCompanyName = row.getString("expresss_company_name");
                    String expressNo = row.getString("express_no");
                    String catName = row.getString("cat_name");
                    String itemName = row.getString("item_name");
                    String itemDescription = row.getString("item_description");
                    String qty = row.getString("qty");
                    String weight = row.getString("weight");
                    String size = row.getString("size");
                    String itemThumb = row.getString("item_thumb");

                    cartItem.setCart_id(cartId);
                    cartItem.setDaishou_package_id(daishouPackageId);
                    cartItem.setGood_id(goodId);
                    cartItem.setExpresss_company_name(expressCompanyName);
                    cartItem.setExpress_no(expressNo);
                    cartItem.setCat_name(catName);
                    cartItem.setItem_name(itemName);
                    cartItem.setItem_description(itemDescription);
                    cartItem.setQty(qty);
                    cartItem.setWeight(weight);
                    cartItem.setSize(size);
                    cartItem.setItem_thumb(itemThumb);

                    this.cartItems.add(cartItem);
                }

                return true;
            } else {
                // An empty checkout closes the screen with a toast. The method then returns false
                // at the end.
                Toast.makeText(ZhuanYunCheckoutActivity.this, R.string.zhuan_yun_cart_no_items, Toast.LENGTH_SHORT).show();
                finish();
            }

        } catch (JSONException e) {
            Toast.makeText(ZhuanYunCheckoutActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    /**
     * Builds a ZhuanYunOrder from the save-order reply and records packageNo and gotoPayment for
     * navigation. Returns false, after a toast, on a JSON parse error.
     */
    public final boolean parseOrder(String result) {
        try {
            JSONObject jsonObject = JSON.parseObject(result);

            packageNo = jsonObject.getString("package_no");
            gotoPayment = jsonObject.getString("goto_payment");

            order = new ZhuanYunOrder();
            order.setId(jsonObject.getString("id"));
            order.setPackage_no(jsonObject.getString("package_no"));
            order.setShipping_address(jsonObject.getString("shipping_address"));
            order.setShipping_method(jsonObject.getString("shipping_method"));
            order.setWeight(jsonObject.getString("weight"));
            order.setTotal_qty(jsonObject.getString("total_qty"));
            order.setStatus(jsonObject.getString("status"));
            order.setStatus_label(jsonObject.getString("status_label"));
            order.setSub_total(jsonObject.getString("sub_total"));
            order.setAgency_fee(jsonObject.getString("agency_fee"));
            order.setInsurance_amount(jsonObject.getString("insurance_amount"));
            order.setWarehouse_fee(jsonObject.getString("warehouse_fee"));
            order.setPackage_fee(jsonObject.getString("package_fee"));
            order.setInsurance_fee(jsonObject.getString("insurance_fee"));
            order.setCoupon_code(jsonObject.getString("coupon_code"));
            order.setCoupon_discount_amount(jsonObject.getString("coupon_discount_amount"));
            order.setCredits_point_total(jsonObject.getString("credits_point_total"));
            order.setCredits_amount(jsonObject.getString("credits_amount"));
            order.setGrand_total(jsonObject.getString("grand_total"));
            order.setCreated_at(jsonObject.getString("created_at"));

            // Each of the three flags is set only when its key is present. "true" gives true and
            // any other string gives false; an absent key leaves the order's default.
            String canPayment = jsonObject.getString("can_payment");
            if (canPayment != null) {
                if (canPayment.equals("true")) {
                    order.setCan_payment(true);
                } else {
                    order.setCan_payment(false);
                }
            }

            String canCancel = jsonObject.getString("can_cancel");
            if (canCancel != null) {
                if (canCancel.equals("true")) {
                    order.setCan_cancel(true);
                } else {
                    order.setCan_cancel(false);
                }
            }

            order.setWaiting_payment_total(jsonObject.getString("waiting_payment_total"));

            String needInCharge = jsonObject.getString("need_incharge");
            if (needInCharge != null) {
                if (needInCharge.equals("true")) {
                    order.setNeed_incharge(true);
                } else {
                    order.setNeed_incharge(false);
                }
            }

            order.setPaid_total(jsonObject.getString("paid_total"));
            order.setPaid_at(jsonObject.getString("paid_at"));
            order.setShipping_no(jsonObject.getString("shipping_no"));
            order.setShipping_at(jsonObject.getString("shipping_at"));
            order.setTransfer_no(jsonObject.getString("transfer_no"));
            order.setComplete_at(jsonObject.getString("complete_at"));

            order.setUser_remain_cash(jsonObject.getString("user_remain_cash"));

            // Copies each goods row into a ZhuanYunOrderItem in server order, then attaches the
            // list to the order.
            JSONArray goodList = JSON.parseArray(jsonObject.getString("goods"));

            int length = goodList.size();
            List<ZhuanYunOrderItem> goods = new LinkedList<ZhuanYunOrderItem>();

            for (int i = 0; i < length; i++) {
                JSONObject row = (JSONObject) goodList.get(i);
                ZhuanYunOrderItem orderItem = new ZhuanYunOrderItem();

                orderItem.setId(row.getString("id"));
                orderItem.setThumbnail(row.getString("thumbnail"));
                orderItem.setItem_code(row.getString("item_code"));
                orderItem.setItem_name(row.getString("item_name"));
                orderItem.setItem_params(row.getString("item_params"));
                orderItem.setQty(row.getString("qty"));
                orderItem.setWeight(row.getString("weight"));
                orderItem.setSize(row.getString("size"));
                orderItem.setDetail(row.getString("detail"));
                goods.add(orderItem);
            }

            order.setGoods(goods);
            return true;
        } catch (JSONException e) {
            Toast.makeText(ZhuanYunCheckoutActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    /**
     * Each of these four request helpers shows the loading dialog and sends its reply to
     * refreshHandler, so any accepted change rebinds the whole screen.
     */
    public final void applyInsuranceAmount(String amount) {
        showLoading();
        ZhuanYunRequestTasks.buyInsuranceAmount(this, user.getUser_token(), amount, refreshHandler);
    }

    public final void applyCreditAmount(String amount) {
        showLoading();
        ZhuanYunRequestTasks.userCredit(this, user.getUser_token(), amount, refreshHandler);
    }

    public final void selectUserAddress(String addressId) {
        showLoading();
        ZhuanYunRequestTasks.selectUserAddress(this, user.getUser_token(), addressId, refreshHandler);
    }

    public final void selectShippingMethod(String shippingMethodId) {
        showLoading();
        ZhuanYunRequestTasks.selectShippingMethod(this, user.getUser_token(), shippingMethodId, refreshHandler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        switch(resultCode){
            case 3:
                String userAddressId = data.getStringExtra("user_address_id");
                // Nothing is sent if the picker returned no id; the current selection stays
                // unchanged.
                if (userAddressId != null) {
                    showLoading();
                    selectUserAddress(userAddressId);
                }
                break;
            case 4:
                String shippingMethodId = data.getStringExtra("shipping_method_id");
                if (shippingMethodId != null) {
                    showLoading();
                    selectShippingMethod(shippingMethodId);
                }
                break;
            default:
                showLoading();
                refreshCheckout();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // selectedIds must be read before loadDataForServer, because the first request sends them.
        // init must also run first, because the handlers write into the views it finds.
        super.onCreate(savedInstanceState);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_zhuan_yun_checkout);

        Intent intent = getIntent();
        selectedIds = (ArrayList) intent.getSerializableExtra("selectedIds");

        SystemBar.initSystemBar(ZhuanYunCheckoutActivity.this);
        SystemBar.initHeader(ZhuanYunCheckoutActivity.this, true, R.string.zhuan_yun_create_checkout);
        init();
        loadDataForServer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Creates the dialog only once and shows the same instance for every request.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(ZhuanYunCheckoutActivity.this);
        }
        loadingDialog.show();
    }

    /**
     * Hides rather than dismisses, so showLoading can show the same dialog again.
     */
    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }
}
