/*
 * Android checkout screen for the daigou cart. It takes the selected cart ids from the launching
 * intent and asks the server for a checkout summary through DaigouRequestTasks. The replies arrive
 * on Handlers as messages whose what is 291 on success and -1 or -3 on error. fillCheckoutViews
 * parses each reply into the totals, the footer fields and the shared cartItems list. Returning
 * from the coupon screen, changing the credit points, or an auto-flush error reply each re-request
 * the checkout into cartHandler. The checkout button saves the order and opens either the payment
 * screen or the order detail screen, and one lazily created loading dialog is shown and hidden
 * around every request.
 */
package com.draverel.suqibuyapp.daigou;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import com.draverel.suqibuyapp.adapter.DaigouCartAdapter;
import com.draverel.suqibuyapp.bean.DaigouCartItem;
import com.draverel.suqibuyapp.bean.DaigouOrder;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.DaigouRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DaigouCheckoutActivity extends BaseActivity {
    public ListView cartItemsList;
    /**
     * The adapter is built on this same list, so fillCheckoutViews clears and refills it in place,
     * and notifyDataSetChanged then shows the new rows.
     */
    public List<DaigouCartItem> cartItems = new LinkedList<>();
    public DaigouCartAdapter cartAdapter = null;
    public LinearLayout couponButtonLine;
    /**
     * Raw list from the "selectedIds" intent extra, passed unchanged to every checkout request; it
     * is null if the extra was not set.
     */
    public ArrayList selectedIds;
    public User user;
    public Dialog loadingDialog;
    public TextView grandTotalView, shippingTotalView;
    public Button checkoutButton;
    public EditText creditPointsInput,remarkInput;
    /**
     * Last credits_point_total the server returned; the credit input's focus listener compares
     * against it to avoid resending an unchanged value.
     */
    public String creditPointsTotal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_daigou_checkout);
        this.selectedIds = (ArrayList) getIntent().getSerializableExtra("selectedIds");
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(DaigouCheckoutActivity.this, true, R.string.daigou_create_checkout);

        // init must run before loadDataForServer, since the handlers write into the views and
        // footerView that init looks up.
        init();
        loadDataForServer();
    }


    /**
     * Inflated footer of the list holding the subtotal, coupon, credit and remark views;
     * fillCheckoutViews finds its views through it.
     */
    public View footerView;

    public final void init() {
        user = UserUtil.getUser(this);
        this.cartItemsList = (ListView) findViewById(R.id.cart_items_list);
        this.grandTotalView = (TextView) findViewById(R.id.grand_total);
        this.shippingTotalView = (TextView) findViewById(R.id.shipping_total);
        this.checkoutButton = (Button) findViewById(R.id.checkout_btn);
        this.checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveOrder();
            }
        });

        footerView = LayoutInflater.from(this).inflate(R.layout.daigou_checkout_bottom, null, false);
        // The footer is added before any adapter is set, which older Android versions of ListView
        // require.
        this.cartItemsList.addFooterView(footerView);

        this.couponButtonLine = (LinearLayout) footerView.findViewById(R.id.user_coupon_btn_line);
        this.couponButtonLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(DaigouCheckoutActivity.this, DaigouUseCouponActivity.class);
                // onActivityResult ignores this request code and the result, so returning from the
                // coupon screen always reloads the checkout.
                startActivityForResult(intent, 2);
            }
        });

        this.creditPointsInput = (EditText) footerView.findViewById(R.id.credit_amount_points);
        this.creditPointsInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Acts only when the field loses focus, and ignores empty input.
                if (b == false) {
                    String creditPoints = DaigouCheckoutActivity.this.creditPointsInput.getText().toString();
                    if (creditPoints != null && creditPoints.length() > 0) {
                        // For example, if the server last reported "100" and the field still reads
                        // "100", nothing is sent; if it reads "150", requestUserCredit("150")
                        // runs.
                        if (DaigouCheckoutActivity.this.creditPointsTotal == null || !DaigouCheckoutActivity.this.creditPointsTotal.equals(creditPoints))
                            DaigouCheckoutActivity.this.requestUserCredit(creditPoints);
                    }
                }
            }
        });

        remarkInput = (EditText) footerView.findViewById(R.id.custom_remark);
    }

    public final void loadDataForServer() {
        if (UserUtil.checkLogin(this)) {
            // Local copy shadows the field but comes from the same UserUtil source.
            User user = UserUtil.getUser(this);
            showLoading(this);
            // The first load goes to checkoutHandler, which attaches the adapter on success and
            // closes the screen on error.
            DaigouRequestTasks.checkout(this, user.getUser_token(), selectedIds, checkoutHandler);
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showLoading(this);
        requestCheckout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public void showLoading(Context context) {
        // Created once with this activity and reused by every later request.
        if (loadingDialog == null)
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        loadingDialog.show();
    }

    public void hideDialog() {
        // hide rather than dismiss, so the same dialog can be shown again; onDestroy dismisses it
        // for good.
        if (loadingDialog != null)
            this.loadingDialog.hide();
    }

    public final void requestUserCredit(String credits_amount) {
        showLoading(this);
        // The reply is handled by cartHandler, so the server's recalculated totals refill the same
        // views.
        DaigouRequestTasks.userCredit(this, this.user.getUser_token(), credits_amount, cartHandler);
    }

    public final void openOrderScreen(DaigouOrder order) {
        Intent intent = new Intent();
        // The server's waiting-payment flag decides between the payment screen and the order
        // detail screen; finish then drops checkout from the back stack.
        if (order.isIs_waiting_payment()) {
            Toast.makeText(this, "代购订单创建成功，请完成支付。", Toast.LENGTH_SHORT).show();
            intent.setClass(this, DaigouPaymentActivity.class);
        } else {
            Toast.makeText(this, "代购订单创建成功。", Toast.LENGTH_SHORT).show();
            intent.setClass(this, DaigouOrderDetailActivity.class);
        }
        intent.putExtra("order", order);
        startActivity(intent);
        finish();
    }

    public final Handler saveOrderHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    String result = msg.getData().getString("result");
                    try {
                        // On success the result JSON is mapped directly onto a DaigouOrder.
                        DaigouOrder order = com.alibaba.fastjson.JSON.parseObject(result, DaigouOrder.class);
                        openOrderScreen(order);
                    } catch (com.alibaba.fastjson.JSONException e) {
                        Toast.makeText(DaigouCheckoutActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case -1:
                case -3:
                    String error_msg = msg.getData().getString("error_msg");
                    String result2 = msg.getData().getString("result");

                    // An error reply may carry JSON with need_auto_flush set to "true"; the
                    // checkout is then reloaded, and the error toast below is still shown either
                    // way.
                    if (result2 != null && result2.length() > 0) {
                        try {
                            JSONObject json = JSON.parseObject(result2);
                            String need_auto_flush = json.getString("need_auto_flush");
                            if (need_auto_flush != null && need_auto_flush.equals("true")) {
                                showLoading(DaigouCheckoutActivity.this);
                                requestCheckout();
                            }
                        } catch (com.alibaba.fastjson.JSONException e) {
                            Toast.makeText(DaigouCheckoutActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
                        }
                    }

                    Toast.makeText(DaigouCheckoutActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs for every message, including codes the switch does not match.
            hideDialog();
        }
    };

    public final void saveOrder() {
        String custom_remark = this.remarkInput.getText().toString();
        showLoading(DaigouCheckoutActivity.this);
        // Only the token and the remark text are sent with the save request.
        DaigouRequestTasks.saveDaigouOrder(this, this.user.getUser_token(), custom_remark, this.saveOrderHandler);
    }

    /**
     * Handles refresh replies from credit changes, coupon returns and auto-flush, updating the
     * list that checkoutHandler already attached.
     */
    public final Handler cartHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    String result = msg.getData().getString("result");
                    fillCheckoutViews(result);
                    if (cartAdapter.isEmpty()) {
                        cartAdapter = new DaigouCartAdapter(cartItems, DaigouCheckoutActivity.this);
                        cartAdapter.setIsInCheckoutPage();
                    }
                    // The adapter wraps cartItems, which fillCheckoutViews just refilled, so this
                    // redraws the rows with the new data.
                    cartAdapter.notifyDataSetChanged();
                    break;
                case -1:
                case -3:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(DaigouCheckoutActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
            }
            hideDialog();
        }
    };

    public final void requestCheckout() {
        DaigouRequestTasks.checkout(this, this.user.getUser_token(), this.selectedIds, cartHandler);
    }

    /**
     * Handles the first load; with no checkout data to show, an error closes the screen.
     */
    public final Handler checkoutHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    String result = msg.getData().getString("result");
                    fillCheckoutViews(result);
                    // A fresh adapter over the shared cartItems list, switched to checkout mode
                    // before it is attached.
                    cartAdapter = new DaigouCartAdapter(cartItems, DaigouCheckoutActivity.this);
                    cartAdapter.setIsInCheckoutPage();
                    cartItemsList.setAdapter(cartAdapter);
                    break;
                case -1:
                case -3:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(DaigouCheckoutActivity.this, error_msg, Toast.LENGTH_SHORT).show();

                    finish();
                    break;
            }
            hideDialog();
        }
    };

    /**
     * Returns true only if the JSON parsed and the cart held at least one item; an empty cart also
     * finishes the activity.
     */
    public final boolean fillCheckoutViews(String jsonString) {
        boolean finished = false;
        try {
            JSONObject json = com.alibaba.fastjson.JSON.parseObject(jsonString);

            String grand_total = json.getString("grand_total");
            String shipping_total = json.getString("shipping_total");

            final String shippingFeePrefix = getString(R.string.including_shipping_fee_start);
            final String shippingFeeSuffix = getString(R.string.including_shipping_fee_end);

            // The server sends amounts as HTML strings, which Html.fromHtml renders.
            this.grandTotalView.setText(Html.fromHtml(grand_total));
            // Joining a Spanned with strings uses its plain text, so any HTML styling in the
            // shipping total is dropped here.
            this.shippingTotalView.setText(shippingFeePrefix + Html.fromHtml(shipping_total) + shippingFeeSuffix);

            String total_qty = json.getString("total_qty");
            String sub_total = json.getString("sub_total");
            String daigou_fee_amount = json.getString("agency_fee");
            String daigou_fee_message = json.getString("daigoufee_msg");

            String coupon_code = json.getString("coupon_code");
            String coupon_discount_amount = json.getString("coupon_discount_amount");

            String credits_point_total = json.getString("credits_point_total");
            String credits_amount = json.getString("credits_amount");
            String credit_msg = json.getString("credit_msg");

            String custom_remark = json.getString("custom_remark");
            // Each refresh replaces the remark field with the server's stored value.
            this.remarkInput.setText(custom_remark);

            // Saved so the credit input's focus listener can tell whether the user changed the
            // value.
            this.creditPointsTotal = credits_point_total;


            // Defaulting to "0" keeps the indexOf below valid; for total_qty "3" the text is "共 3
            // 件商品" and the span covers index 2 to 3.
            if (total_qty == null) total_qty = "0";

            // 第一部分
            TextView checkout_cart_subtotal = (TextView) footerView.findViewById(R.id.checkout_cart_subtotal);

            String cart_subtotal = "共 " + total_qty + " 件商品";
            SpannableStringBuilder style = new SpannableStringBuilder(cart_subtotal);
            // The prefix holds no digits, so the first match of the count is the inserted number
            // itself.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.price_text_color)), cart_subtotal.indexOf(total_qty), cart_subtotal.indexOf(total_qty) + total_qty.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            checkout_cart_subtotal.setText(style);
            ((TextView) footerView.findViewById(R.id.sub_total)).setText(Html.fromHtml(sub_total));
            ((TextView) footerView.findViewById(R.id.daigou_fee_amount)).setText(Html.fromHtml(daigou_fee_amount));
            ((TextView) footerView.findViewById(R.id.daigou_fee_message)).setText(daigou_fee_message);

            // 第二部分
            TextView coupon_code_msg = (TextView) footerView.findViewById(R.id.coupon_code_msg);
            // A null or empty coupon code is treated as no coupon.
            int coupon_code_length = coupon_code == null ? 0 : coupon_code.length();
            if (coupon_code_length > 0) {
                // For code "ABC" the title is "优惠券【 ABC 】" and the coloured span runs from index 5
                // to 8.
                String couponTitle = "优惠券【 " + coupon_code + " 】";
                SpannableStringBuilder couponBuilder = new SpannableStringBuilder(couponTitle);
                couponBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.price_text_color)), couponTitle.indexOf(coupon_code), couponTitle.indexOf(coupon_code) + coupon_code_length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                coupon_code_msg.setText(couponBuilder);
            } else {
                coupon_code_msg.setText("使用优惠券");
            }

            // 第三部分
            ((TextView) footerView.findViewById(R.id.coupon_discount_amount)).setText(Html.fromHtml(coupon_discount_amount));

            // 第四部分
            ((TextView) footerView.findViewById(R.id.credit_message)).setText(credit_msg);
            ((TextView) footerView.findViewById(R.id.credit_amount)).setText(Html.fromHtml(credits_amount));
            ((EditText) footerView.findViewById(R.id.credit_amount_points)).setText(credits_point_total);



            // The cart is nested JSON that is read as a string and then parsed again.
            JSONObject carts = JSON.parseObject(json.getString("cart"));
            JSONArray items = JSON.parseArray(carts.getString("items"));

            int items_length = items.size();
            // Cleared before refilling so the list holds only the latest reply's items.
            cartItems.clear();

            if (items_length > 0) {
                for (int i = 0; i < items_length; i++) {
                    JSONObject item = (JSONObject) items.get(i);

                    DaigouCartItem cartItem = new DaigouCartItem();
                    // Every item field is copied as a string, with no conversion.
                    cartItem.setId(item.getString("id"));
                    cartItem.setItem_url(item.getString("item_url"));
                    cartItem.setItem_name(item.getString("item_name"));
                    cartItem.setItem_image(item.getString("item_image"));
                    cartItem.setItem_store(item.getString("item_store"));
                    cartItem.setItem_thumb(item.getString("item_thumb"));
                    cartItem.setItem_qty(item.getString("item_qty"));
                    cartItem.setItem_purchasing_price(item.getString("item_purchasing_price"));
                    cartItem.setItem_shipping_price(item.getString("item_shipping_price"));
                    cartItem.setItem_row_total(item.getString("item_row_total"));

                    cartItem.setItem_color(item.getString("item_color"));
                    cartItem.setItem_size(item.getString("item_size"));
                    cartItem.setItem_capacity(item.getString("item_capacity"));
                    cartItem.setItem_version(item.getString("item_version"));
                    cartItem.setItem_other(item.getString("item_other"));

                    cartItem.setItem_description(item.getString("item_description"));
                    cartItem.setAttr(item.getString("attr"));
                    cartItems.add(cartItem);
                }
                finished = true;
            } else {
                // A cart with no items cannot be checked out, so the screen closes.
                Toast.makeText(DaigouCheckoutActivity.this, R.string.daigou_cart_no_items, Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (com.alibaba.fastjson.JSONException e) {
            // On a parse error the views may be partly updated, and the method returns false.
            Toast.makeText(DaigouCheckoutActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        return finished;
    }

}
