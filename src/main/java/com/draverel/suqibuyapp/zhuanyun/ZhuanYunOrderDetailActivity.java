/*
 * Shows the details of one order passed in the launching intent under "order", and lets the user
 * refresh, pay or cancel it. onCreate and init build a list whose header and footer views hold the
 * order's fields; bindOrder copies an order into those views, and the adapter lists the order's
 * goods. Swipe-to-refresh, returning from any screen started for a result, and a confirmed cancel
 * each send a request through ZhuanYunRequestTasks with the package number and user token. The
 * reply reaches detailHandler or cancelHandler, which call parseOrder to rebuild the order and
 * goods, rebind the views and notify the adapter. The order field and the orderItems list are
 * shared by the first bind and every later parse, so init must finish before any reply arrives.
 */
package com.draverel.suqibuyapp.zhuanyun;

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
import android.widget.Button;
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
import com.draverel.suqibuyapp.DraverelApplication;
import com.draverel.suqibuyapp.adapter.ZhuanYunOrderItemAdapter;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.ZhuanYunOrder;
import com.draverel.suqibuyapp.bean.ZhuanYunOrderItem;
import com.draverel.suqibuyapp.http.ZhuanYunRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

import java.util.LinkedList;
import java.util.List;

/**
 * Acts as its own refresh listener, so a swipe on swipeContainer calls onRefresh on this activity.
 */
public class ZhuanYunOrderDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Header and footer text views that bindOrder fills; they are looked up in the inflated
     * headerView and bottomView, not in the activity layout.
     */
    public TextView orderStatus, orderNo, grandTotal, createdAt,weight,
            sizeTotal,paidTotal,paidAt,customerNote,applyValue,warehouseFee, packageFee,shippingNo,transferNo,shippingAt,
            completeAt,shippingAddress,shippingMethod;

    /**
     * The one list instance handed to the adapter; parseOrder clears and refills it in place, so
     * notifyDataSetChanged shows the new goods. Assigning a new list here would leave the adapter
     * showing the old one.
     */
    public List<ZhuanYunOrderItem> orderItems = new LinkedList<>();
    public ZhuanYunOrderItemAdapter itemAdapter = null;
    /**
     * Replaced by a new object on each parse; the click listeners read this field when clicked, so
     * they always use the latest package number.
     */
    public ZhuanYunOrder order;
    public View headerView;
    public View bottomView;
    public LinearLayout detailActionBar;
    public TextView subTotal,agencyFee,usergroupDiscountAmount,couponCodeLabel,couponDiscountAmount;
    public TextView creditsPointTotalLabel,creditsAmount,grandTotalLast,orderItemsSummary,insuranceLabel,insuranceFee;
    public Button cancelButton;
    public Button paymentButton;
    public Button tracingButton;
    public SwipeRefreshLayout swipeContainer;
    /**
     * Both dialogs are created lazily on first use, then reused, and dismissed in onDestroy.
     */
    public Dialog loadingDialog,confirmDialog;
    public User user;
    /**
     * Empty string when there is no stored user or the user has no token; it is sent as-is with
     * every request.
     */
    public String userToken;

    public ListView orderItemList = null;

    /**
     * Receives the orderDetail reply. For what 291 the "result" string is parsed into the order;
     * for -1 and -3 the "error_msg" string is shown as a toast; other codes change nothing.
     */
    public final Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    Bundle data1 = msg.getData();
                    String result1 = data1.getString("result");
                    parseOrder(result1);
                    // Runs whether or not parseOrder returned true, so the list redraws from
                    // whatever orderItems holds after the attempt.
                    itemAdapter.notifyDataSetChanged();
                    break;
                case -3:
                case -1:
                    Bundle data2 = msg.getData();
                    String errMsg = data2.getString("error_msg");
                    Toast.makeText(ZhuanYunOrderDetailActivity.this, errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            // Runs after every branch, so the refresh spinner and the loading dialog are cleared
            // on success, error and unknown codes alike.
            swipeContainer.setRefreshing(false);
            hideDialog();
        }
    };

    /**
     * Same flow as detailHandler, but for the orderCancel reply, whose "result" also carries the
     * whole order, so the views show its new state and flags.
     */
    public final Handler cancelHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    Bundle data1 = msg.getData();
                    String result1 = data1.getString("result");
                    parseOrder(result1);
                    itemAdapter.notifyDataSetChanged();
                    // The success toast is shown no matter what parseOrder returned.
                    Toast.makeText(ZhuanYunOrderDetailActivity.this, R.string.cancel_order_successfully,
                            Toast.LENGTH_SHORT).show();
                    break;
                case -3:
                case -1:
                    Bundle data2 = msg.getData();
                    String errMsg = data2.getString("error_msg");
                    Toast.makeText(ZhuanYunOrderDetailActivity.this, errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            swipeContainer.setRefreshing(false);
            hideDialog();
        }
    };



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_yun_order_detail);

        // The order must come in as a Serializable extra; its package number is read on the next
        // lines, before any network call.
        order = (ZhuanYunOrder) getIntent().getSerializableExtra("order");

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.zhuan_yun_order_detail);

        // For a package number of "P100" the title becomes "P100 " followed by the detail string
        // resource.
        String title = order.getPackage_no() + " " + getString(R.string.zhuan_yun_order_detail);
        TextView titleView = (TextView)findViewById(R.id.title);
        titleView.setText(title);
        //initialize your UI
        init();

        // Assigned after init; the handlers that use it run only once a reply comes back from the
        // server.
        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorScheme(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismiss, not hide, so that no dialog window outlives the destroyed activity.
        if (null != confirmDialog) {
            confirmDialog.dismiss();
        }
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Called when a swipe gesture triggers a refresh.
     */
    @Override
    public void onRefresh() {
        // A swipe reloads the order; the spinner stops in detailHandler when the reply arrives.
        refrechDataFromServer();
    }

    /**
     * Wires the list, buttons and header and footer views, then binds the order from the intent.
     * It needs order to be set and is called once from onCreate.
     */
    public void init() {
        orderItemList = (ListView)findViewById(R.id.order_items);
        orderItemList.setDivider(null);
        orderItemList.setSelector(android.R.color.transparent);

        // Token lookup happens once here; later requests reuse it.
        user = UserUtil.getUser(this);
        userToken = "";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }

        LayoutInflater inflater =  LayoutInflater.from(this);
        // Inflated without a parent so they can be attached as list header and footer below.
        headerView = inflater.inflate(R.layout.part_zhuan_yun_order_detail_header, null, false);
        bottomView = inflater.inflate(R.layout.part_zhuan_yun_order_detail_bottom, null, false);

        // The action bar and its two buttons sit in the activity layout, outside the list, so they
        // stay fixed while the list scrolls.
        detailActionBar = (LinearLayout)findViewById(R.id.detail_action_bar);
        cancelButton = (Button)findViewById(R.id.cancel_action);
        paymentButton = (Button)findViewById(R.id.payment_action);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling takes two steps: this only shows the confirm dialog, and
                // cancelOrderAction runs from its confirm button.
                showDialogConfirm(ZhuanYunOrderDetailActivity.this,
                        getString(R.string.cancel_order_confirm));
            }
        });

        paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ZhuanYunOrderDetailActivity.this, ZhuanYunPaymentActivity.class);
                intent.putExtra("order", order);
                // Request code 2; onActivityResult refreshes whatever the code or result, so the
                // order is reloaded after payment or after backing out.
                startActivityForResult(intent, 2);
            }
        });

        orderStatus = (TextView)headerView.findViewById(R.id.order_status);
        orderNo = (TextView)headerView.findViewById(R.id.order_no);
        grandTotal = (TextView)headerView.findViewById(R.id.grand_total);
        createdAt = (TextView)headerView.findViewById(R.id.created_at);

        paidTotal = (TextView)headerView.findViewById(R.id.paid_total);
        paidAt = (TextView)headerView.findViewById(R.id.paid_at);
        customerNote = (TextView)headerView.findViewById(R.id.customer_note);
        applyValue = (TextView)headerView.findViewById(R.id.apply_value);
        weight = (TextView)headerView.findViewById(R.id.weight);
        sizeTotal = (TextView)headerView.findViewById(R.id.size_total);
        shippingNo = (TextView)headerView.findViewById(R.id.shipping_no);
        tracingButton = (Button)headerView.findViewById(R.id.cha_xun_tracing_btn);
        tracingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ZhuanYunOrderDetailActivity.this, ZhuanYunTrackingActivity.class);
                // For package number "P100" the tracking screen receives "order_no=P100".
                intent.putExtra("urlParam", "order_no=" + order.getPackage_no());
                startActivity(intent);
            }
        });

        transferNo = (TextView)headerView.findViewById(R.id.transfer_no);
        shippingAt = (TextView)headerView.findViewById(R.id.shipping_at);
        completeAt = (TextView)headerView.findViewById(R.id.complete_at);
        shippingAddress = (TextView)headerView.findViewById(R.id.shipping_address);
        shippingMethod = (TextView)headerView.findViewById(R.id.shipping_method);

        warehouseFee = (TextView)bottomView.findViewById(R.id.warehouse_fee);
        packageFee = (TextView)bottomView.findViewById(R.id.package_fee);
        subTotal = (TextView)bottomView.findViewById(R.id.sub_total);
        agencyFee = (TextView)bottomView.findViewById(R.id.agency_fee);
        usergroupDiscountAmount = (TextView)bottomView.findViewById(R.id.usergroup_discount_amount);
        couponCodeLabel = (TextView)bottomView.findViewById(R.id.coupon_code_label);
        couponDiscountAmount = (TextView)bottomView.findViewById(R.id.coupon_discount_amount);
        creditsPointTotalLabel = (TextView)bottomView.findViewById(R.id.credits_point_total_label);
        creditsAmount = (TextView)bottomView.findViewById(R.id.credits_amount);
        grandTotalLast = (TextView)bottomView.findViewById(R.id.grand_total_last);
        orderItemsSummary = (TextView)bottomView.findViewById(R.id.order_items_summary);
        insuranceLabel = (TextView)bottomView.findViewById(R.id.insurance_label);
        insuranceFee = (TextView)bottomView.findViewById(R.id.insurance_fee);

        // Header and footer are added before setAdapter, which older ListView versions require.
        orderItemList.addHeaderView(headerView);
        orderItemList.addFooterView(bottomView);

        // Binds before the adapter exists; this fills only the header, footer and action bar.
        bindOrder(order);

        // Copies the initial goods into the shared list that the adapter and later parses use.
        orderItems.addAll(order.getGoods());
        itemAdapter = new ZhuanYunOrderItemAdapter(orderItems, this);
        orderItemList.setAdapter(itemAdapter);

    }

    /**
     * Copies order fields into the views. Fields checked for null keep the view's previous text
     * when null, so after a refresh such a field can still show an older value. Amounts go through
     * Html.fromHtml, so server markup in them is rendered.
     */
    public final void bindOrder(ZhuanYunOrder order) {
        shippingAddress.setText(order.getShipping_address());
        shippingMethod.setText(order.getShipping_method());

        orderStatus.setText(order.getStatus_label());
        // Status colour is chosen from the raw status code; the label text comes from
        // status_label.
        Utiles.setZhunYunOrderStatusColor(order.getStatus(), orderStatus, this);

        orderNo.setText(order.getPackage_no());

        grandTotal.setText(Html.fromHtml(order.getGrand_total()));

        createdAt.setText(order.getCreated_at());
        weight.setText(order.getWeight());
        sizeTotal.setText(order.getSize_total());

        if (order.getPaid_total() != null) {
            paidTotal.setText(Html.fromHtml(order.getPaid_total()));
        }
        if (order.getPaid_at() != null) {
            paidAt.setText(Html.fromHtml(order.getPaid_at()));
        }
        if (order.getCustomer_note() != null) {
            customerNote.setText(Html.fromHtml(order.getCustomer_note()));
            // A note of 21 characters gets two lines; one of 20 keeps the layout's default line
            // count.
            if (order.getCustomer_note().length() > 20) {
                customerNote.setLines(2);
            }
        }
        applyValue.setText(order.getApply_value());

        warehouseFee.setText(Html.fromHtml(order.getWarehouse_fee()));
        if (order.getPackage_fee() != null) {
            packageFee.setText(Html.fromHtml(order.getPackage_fee()));
        }

        // The shipping fields and the tracking button depend only on shipping_no: with it null,
        // the tracking button is hidden and the other three are not updated.
        if (order.getShipping_no() != null) {
            shippingNo.setText(order.getShipping_no());
            transferNo.setText(order.getTransfer_no());
            shippingAt.setText(order.getShipping_at());
            completeAt.setText(order.getComplete_at());
            tracingButton.setVisibility(View.VISIBLE);
        } else {
            tracingButton.setVisibility(View.GONE);
        }

         if (order.getSub_total() != null) {
            subTotal.setText(Html.fromHtml(order.getSub_total()));
        }

        if (order.getAgency_fee() != null) {
            agencyFee.setText(Html.fromHtml(order.getAgency_fee()));
        }

        if (order.getUsergroup_discount_amount() != null) {
            usergroupDiscountAmount.setText(Html.fromHtml(order.getUsergroup_discount_amount()));
        }

        // The fee is set only together with a non-null insured amount, which also appears in the
        // label text.
        if (order.getInsurance_amount() != null) {
            insuranceLabel.setText("购买保险【保额：" +  order.getInsurance_amount() + "元】");
            insuranceFee.setText(Html.fromHtml(order.getInsurance_fee()));
        }

        if (order.getCoupon_code() != null) {
            couponCodeLabel.setText("优惠券抵扣【" +  order.getCoupon_code() + "】");
        }

        if (order.getCoupon_discount_amount() != null) {
            couponDiscountAmount.setText(Html.fromHtml(order.getCoupon_discount_amount()));
        }

        if (order.getCredits_point_total() != null) {
            creditsPointTotalLabel.setText("积分抵扣【 共使用了" +  order.getCredits_point_total() + "个积分】");
        }

        if (order.getCredits_amount() != null) {
            creditsAmount.setText(Html.fromHtml(order.getCredits_amount()));
        }

        if (order.getGrand_total() != null) {
            grandTotalLast.setText(Html.fromHtml(order.getGrand_total()));
        }

        // The quantity string is put straight into the summary text; a total_qty of "3" gives a
        // summary with 3 in it.
        orderItemsSummary.setText("共 " + order.getTotal_qty() + " 件商品");

        // The bar is hidden only when neither action is allowed; for example can_payment true and
        // can_cancel false shows the bar with the pay button and without the cancel button.
        if (order.isCan_payment() || order.isCan_cancel()) {
            detailActionBar.setVisibility(View.VISIBLE);
            if (order.isCan_payment()) {
                paymentButton.setVisibility(View.VISIBLE);
            } else {
                paymentButton.setVisibility(View.GONE);
            }

            if (order.isCan_cancel()) {
                cancelButton.setVisibility(View.VISIBLE);
            } else {
                cancelButton.setVisibility(View.GONE);
            }
        } else {
            detailActionBar.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the package number of the current order, which may come from the latest parse, and
     * sends the reply to detailHandler.
     */
    public void loadDataForServer() {
        ZhuanYunRequestTasks.orderDetail(this, order.getPackage_no(), userToken, detailHandler);
    }

    public void refrechDataFromServer() {
        loadDataForServer();
    }

    /**
     * Builds a new order and goods list from the reply's JSON object, rebinds the views and
     * returns true. A JSONException shows a toast and returns false; the handlers ignore the
     * return value.
     */
    public final boolean parseOrder(String result) {
        try {
            JSONObject job = JSON.parseObject(result);
            // Cleared first so that a refresh replaces the goods rather than adding to them.
            orderItems.clear();

            order = new ZhuanYunOrder();
            order.setId(job.getString("id"));
            order.setPackage_no(job.getString("package_no"));
            order.setShipping_address(job.getString("shipping_address"));
            order.setShipping_method(job.getString("shipping_method"));

            order.setWeight(job.getString("weight"));
            order.setSize_total(job.getString("size_total"));
            order.setTotal_qty(job.getString("total_qty"));

            order.setStatus(job.getString("status"));
            order.setStatus_label(job.getString("status_label"));

            order.setSub_total(job.getString("sub_total"));
            order.setAgency_fee(job.getString("agency_fee"));
            order.setUsergroup_discount_amount(job.getString("usergroup_discount_amount"));
            order.setInsurance_amount(job.getString("insurance_amount"));
            order.setInsurance_fee(job.getString("insurance_fee"));
            order.setCoupon_code(job.getString("coupon_code"));
            order.setCoupon_discount_amount(job.getString("coupon_discount_amount"));
            order.setCredits_point_total(job.getString("credits_point_total"));
            order.setCredits_amount(job.getString("credits_amount"));

            order.setGrand_total(job.getString("grand_total"));
            order.setCreated_at(job.getString("created_at"));

            // Flags arrive as strings: only "true" sets true, any other non-null value sets false,
            // and a missing key leaves the flag as the new object holds it. The same rule holds
            // for can_cancel and need_incharge.
            String canPayment = job.getString("can_payment");
            if (canPayment != null) {
                if (canPayment.equals("true")) {
                    order.setCan_payment(true);
                } else {
                    order.setCan_payment(false);
                }
            }

            String canCancel = job.getString("can_cancel");
            if (canCancel != null) {
                if (canCancel.equals("true")) {
                    order.setCan_cancel(true);
                } else {
                    order.setCan_cancel(false);
                }
            }

            order.setWaiting_payment_total(job.getString("waiting_payment_total"));

            String needIncharge = job.getString("need_incharge");
            if (needIncharge != null) {
                if (needIncharge.equals("true")) {
                    order.setNeed_incharge(true);
                } else {
                    order.setNeed_incharge(false);
                }
            }

            order.setPaid_total(job.getString("paid_total"));
            order.setPaid_at(job.getString("paid_at"));

            order.setCustomer_note(job.getString("customer_note"));

            order.setShipping_no(job.getString("shipping_no"));
            order.setShipping_at(job.getString("shipping_at"));
            order.setTransfer_no(job.getString("transfer_no"));
            order.setComplete_at(job.getString("complete_at"));
            order.setUser_remain_cash(job.getString("user_remain_cash"));
            order.setWarehouse_fee(job.getString("warehouse_fee"));
            order.setPackage_fee(job.getString("package_fee"));
            order.setApply_value(job.getString("apply_value"));


            // Goods are read as a string and parsed again into an array.
            JSONArray jsonArray = JSON.parseArray(job.getString("goods"));

            for (int i = 0; i < jsonArray.size(); i++) {
                // Each element is cast to a JSONObject, so goods must be an array of objects.
                JSONObject job2 = (JSONObject) jsonArray.get(i);

                ZhuanYunOrderItem orderItem = new ZhuanYunOrderItem();
                orderItem.setId(job2.getString("id"));
                orderItem.setThumbnail(job2.getString("thumbnail"));
                orderItem.setItem_code(job2.getString("item_code"));
                orderItem.setItem_name(job2.getString("item_name"));
                orderItem.setItem_params(job2.getString("item_params"));

                orderItem.setQty(job2.getString("qty"));
                orderItem.setWeight(job2.getString("weight"));
                orderItem.setSize(job2.getString("size"));
                orderItem.setDetail(job2.getString("detail"));

                orderItems.add(orderItem);
            }

            // The order and the adapter now share the same list instance.
            order.setGoods(orderItems);
            // Rebinds here, so callers need only notify the adapter afterwards.
            bindOrder(order);
            return true;
        } catch (JSONException e) {
            Toast.makeText(ZhuanYunOrderDetailActivity.this, R.string.parse_data_error_try_again,
                    Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any request code and any result code trigger a reload, with the loading dialog shown
        // until detailHandler hides it.
        super.onActivityResult(requestCode, resultCode, intent);
        showLoading(this);
        refrechDataFromServer();
    }

    /**
     * The dialog is always built from this activity; the context argument is not used.
     */
    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if (null != loadingDialog) {
            // Hide keeps the dialog for reuse by the next showLoading; onDestroy dismisses it for
            // good.
            loadingDialog.hide();
        }
    }

    /**
     * The reply goes to cancelHandler, which both rebinds and shows the success toast.
     */
    public void cancelOrderAction() {
        showLoading(this);
        ZhuanYunRequestTasks.orderCancel(this, order.getPackage_no(), userToken, cancelHandler);
    }

    /**
     * The dialog is built only on the first call, so the content text given then stays for later
     * calls.
     */
    public void showDialogConfirm(Context context, String content) {
        if (confirmDialog == null) {
            DraverelApplication application = (DraverelApplication) getApplication();
            // The dialog width is taken from the application object.
            int dialogWidth = application.getWidth();

            Dialog viewConfirm = DialogUtil.DialogConfirmTwoOption(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm dialog is hidden before the cancel request starts, so only the
                    // loading dialog stays on screen.
                    hideDialogConfirm();
                    cancelOrderAction();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideDialogConfirm();
                }
            }, dialogWidth, content);

            // Cached so that later taps reuse the same dialog.
            confirmDialog = viewConfirm;
        }
        confirmDialog.show();
    }

    public void hideDialogConfirm() {
        if (null != confirmDialog) {
            confirmDialog.hide();
        }
    }
}
