/*
 * Shows one daigou order passed in through the launching Intent under "order", lays its fields out
 * in a header and footer around a list of its goods, and offers pay and cancel actions. onCreate
 * reads the order, then init wires the views and buttons and binds the order once.
 * Pull-to-refresh, returning from the payment screen and a confirmed cancel each send a request
 * through DaigouRequestTasks. The matching Handler parses the returned JSON into a new order,
 * rebinds the views and hides the loading dialog. The order field is shared state: every request
 * sends its order number, and bindOrderViews reads it to decide which action buttons appear.
 */
package com.draverel.suqibuyapp.daigou;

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
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.DraverelApplication;
import com.draverel.suqibuyapp.adapter.DaigouOrderItemAdapter;
import com.draverel.suqibuyapp.bean.DaigouOrder;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.DaigouRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

public class DaigouOrderDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Current order shown on screen; parseOrder replaces it whenever a response parses, and
     * bindOrderViews reads only this field.
     */
    public DaigouOrder order;

    public TextView orderNoText;
    public TextView statusText;
    public TextView grandTotalText;
    public TextView createdAtText;
    public TextView paidTotalText;
    public TextView paidAtText;
    public TextView customRemarkText;

    public TextView subTotalText;
    public TextView agencyFeeText;
    public TextView couponCodeLabel;
    public TextView couponDiscountText;
    public TextView creditsPointLabel;
    public TextView creditsAmountText;
    public TextView grandTotalLastText;
    public TextView itemsSummaryText;

    public LinearLayout actionBar;

    public Button cancelButton;
    public Button paymentButton;

    public ListView orderItemsList;
    public DaigouOrderItemAdapter itemAdapter = null;
    public SwipeRefreshLayout refreshLayout;

    public User user;
    /**
     * Sent with every request; stays an empty string when there is no stored user or the user has
     * no token.
     */
    public String userToken;
    public View headerView;
    public View footerView;
    /**
     * Both dialogs are created lazily on first use and then only hidden between uses, so the same
     * instance is shown again later.
     */
    public Dialog loadingDialog;
    public Dialog confirmDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_daigou_order_detail);
        // The launching Intent must carry a serialized DaigouOrder under "order"; without it the
        // next lines throw a NullPointerException when they read the order number.
        this.order = (DaigouOrder) getIntent().getSerializableExtra("order");
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.daigou_order_detail);
        // Title is the order number, a space, then the detail string, so order "D100" shows "D100
        // " followed by that text.
        String orderTitle = this.order.getDaigou_order_no() + " " + getString(R.string.daigou_order_detail);
        ((TextView) findViewById(R.id.title)).setText(orderTitle);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if(confirmDialog != null){
            confirmDialog.dismiss();
        }
    }

    public void init() {
        orderItemsList = (ListView) findViewById(R.id.order_items);
        // No divider and a transparent selector, so goods rows are not separated or highlighted
        // when tapped.
        orderItemsList.setDivider(null);
        orderItemsList.setSelector(android.R.color.transparent);
        user = UserUtil.getUser(this);
        userToken = "";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent; the ListView supplies layout params when the views are added as
        // header and footer below.
        headerView = inflater.inflate(R.layout.part_daigou_order_detail_header, null, false);
        footerView = inflater.inflate(R.layout.part_daigou_order_detail_bottom, null, false);
        actionBar = (LinearLayout) findViewById(R.id.detail_action_bar);
        cancelButton = (Button) findViewById(R.id.cancel_action);
        paymentButton = (Button) findViewById(R.id.payment_action);
        // Cancelling needs confirmation first; the cancel request is only sent from the dialog's
        // positive option.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogConfirm(getString(R.string.cancel_order_confirm));
            }
        });
        paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(DaigouOrderDetailActivity.this, DaigouPaymentActivity.class);
                intent.putExtra("order", DaigouOrderDetailActivity.this.order);
                // Request code 2 is passed, but onActivityResult refreshes for any request and
                // result code.
                startActivityForResult(intent, 2);
            }
        });

        // The header and footer TextViews must be found before bindOrderViews runs, because it
        // writes into all of them.
        statusText = (TextView) headerView.findViewById(R.id.order_status);
        orderNoText = (TextView) headerView.findViewById(R.id.order_no);
        grandTotalText = (TextView) headerView.findViewById(R.id.grand_total);
        createdAtText = (TextView) headerView.findViewById(R.id.created_at);
        paidTotalText = (TextView) headerView.findViewById(R.id.paid_total);
        paidAtText = (TextView) headerView.findViewById(R.id.paid_at);
        customRemarkText = (TextView) headerView.findViewById(R.id.custom_remark);

        subTotalText = (TextView) footerView.findViewById(R.id.sub_total);
        agencyFeeText = (TextView) footerView.findViewById(R.id.agency_fee);
        couponCodeLabel = (TextView) footerView.findViewById(R.id.coupon_code_label);
        couponDiscountText = (TextView) footerView.findViewById(R.id.coupon_discount_amount);
        creditsPointLabel = (TextView) footerView.findViewById(R.id.credits_point_total_label);
        creditsAmountText = (TextView) footerView.findViewById(R.id.credits_amount);
        grandTotalLastText = (TextView) footerView.findViewById(R.id.grand_total_last);
        itemsSummaryText = (TextView) footerView.findViewById(R.id.order_items_summary);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);

        bindOrderViews();
        // Header and footer are added before setAdapter, which older ListView versions require.
        orderItemsList.addHeaderView(headerView);
        orderItemsList.addFooterView(footerView);
        // The adapter is built from the goods list of the order that is current at this point.
        itemAdapter = new DaigouOrderItemAdapter(order.getGoods(), this);
        orderItemsList.setAdapter(itemAdapter);
    }

    @Override
    public void onRefresh() {
        refrechDataFromServer();
    }

    /**
     * No loading dialog is shown here; the swipe spinner is the progress indicator, and
     * refreshHandler stops it.
     */
    public void refrechDataFromServer(){
        DaigouRequestTasks.daiGouOrderDetail(this, this.order.getDaigou_order_no(), userToken, refreshHandler);
    }

    /**
     * Message code 291 carries the order JSON under "result"; -1 and -3 carry a message under
     * "error_msg" for a toast. Any other code only reaches the cleanup after the switch.
     */
    public final Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 291:
                    Bundle data = msg.getData();
                    String result = data.getString("result");
                    DaigouOrderDetailActivity.this.parseOrder(result);
                    break;
                case -1:
                case -3:
                    Bundle failData = msg.getData();
                    String error = failData.getString("error_msg");
                    Toast.makeText(DaigouOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs for every message code, so the spinner and dialog never stay up after a reply.
            DaigouOrderDetailActivity.this.refreshLayout.setRefreshing(false);
            DaigouOrderDetailActivity.this.hideDialog();
        }
    };

    /**
     * Same flow as refreshHandler, but on success it also confirms the cancellation with a toast,
     * since the server sends the updated order back.
     */
    public final Handler cancelHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 291:
                    Bundle data = msg.getData();
                    String result = data.getString("result");
                    DaigouOrderDetailActivity.this.parseOrder(result);
                    Toast.makeText(DaigouOrderDetailActivity.this, R.string.cancel_order_successfully, Toast.LENGTH_SHORT).show();
                    break;
                case -1:
                case -3:
                    Bundle failData = msg.getData();
                    String error = failData.getString("error_msg");
                    Toast.makeText(DaigouOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                    break;
            }
            DaigouOrderDetailActivity.this.refreshLayout.setRefreshing(false);
            DaigouOrderDetailActivity.this.hideDialog();
        }
    };

    /**
     * Handles loadDataForServer replies; unlike the other two it leaves the swipe spinner
     * untouched.
     */
    public final Handler responseHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 291:
                    Bundle data = msg.getData();
                    String result = data.getString("result");
                    DaigouOrderDetailActivity.this.parseOrder(result);
                    break;
                case -1:
                case -3:
                    Bundle failData = msg.getData();
                    String error = failData.getString("error_msg");
                    Toast.makeText(DaigouOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                    break;
            }
            DaigouOrderDetailActivity.this.hideDialog();
        }
    };

    /**
     * On a JSON error the previous order and views stay as they were and only a toast is shown.
     */
    public final void parseOrder(String result) {
        try {
            order = JSON.parseObject(result, DaigouOrder.class);
            bindOrderViews();
            itemAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressWarnings("deprecation")
    public final void bindOrderViews() {
        // Status, order number, creation time and grand total are set without null checks. Every
        // optional field below is only written when non-null, so a null value leaves the text from
        // an earlier bind or the layout default.
        statusText.setText(order.getStatus_label());
        Utiles.setOrderStatusColor(order.getStatus(), statusText, this);
        orderNoText.setText(order.getDaigou_order_no());
        grandTotalText.setText(Html.fromHtml(order.getGrand_total()));
        createdAtText.setText(order.getCreated_at());
        if (order.getPaid_total() != null) {
            paidTotalText.setText(Html.fromHtml(order.getPaid_total()));
        }
        if (order.getPaid_at() != null) {
            paidAtText.setText(Html.fromHtml(order.getPaid_at()));
        }
        if (order.getCustom_remark() != null) {
            customRemarkText.setText(Html.fromHtml(order.getCustom_remark()));
            // A remark of, say, 25 characters switches the view to two lines; nothing sets it back
            // to one on a later bind.
            if (order.getCustom_remark().length() > 20) {
                customRemarkText.setLines(2);
            }
        }
        if (order.getSub_total() != null) {
            subTotalText.setText(Html.fromHtml(order.getSub_total()));
        }
        if (order.getAgency_fee() != null) {
            agencyFeeText.setText(Html.fromHtml(order.getAgency_fee()));
        }
        if (order.getCoupon_code() != null) {
            // The coupon code is placed inside the brackets of a fixed label.
            couponCodeLabel.setText("优惠券抵扣【" + order.getCoupon_code() + "】");
        }
        if (order.getCoupon_discount_amount() != null) {
            couponDiscountText.setText(Html.fromHtml(order.getCoupon_discount_amount()));
        }
        if (order.getCredits_point_total() != null) {
            creditsPointLabel.setText("积分抵扣【 共使用了" + order.getCredits_point_total() + "个积分】");
        }
        if (order.getCredits_amount() != null) {
            creditsAmountText.setText(Html.fromHtml(order.getCredits_amount()));
        }
        if (order.getGrand_total() != null) {
            grandTotalLastText.setText(Html.fromHtml(order.getGrand_total()));
        }
        // A total quantity of 3 gives "共 3 件商品".
        String totalText = "共 " + order.getTotal_qty() + " 件商品";
        itemsSummaryText.setText(totalText);

        // Waiting for payment shows the pay button and cancellable shows the cancel button; both
        // true shows both, and neither hides the whole action bar.
        if (!order.isIs_waiting_payment() && !order.isCan_cancel()) {
            actionBar.setVisibility(View.GONE);
        } else {
            actionBar.setVisibility(View.VISIBLE);
            if (order.isIs_waiting_payment()) {
                paymentButton.setVisibility(View.VISIBLE);
            } else {
                paymentButton.setVisibility(View.GONE);
            }
            if (order.isCan_cancel()) {
                cancelButton.setVisibility(View.VISIBLE);
            } else {
                cancelButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Blocking load with the loading dialog, answered through responseHandler, which hides it
     * again.
     */
    public void loadDataForServer() {
        showLoading(this);
        DaigouRequestTasks.daiGouOrderDetail(this, this.order.getDaigou_order_no(), userToken, responseHandler);
    }

    public void showLoading(Context context) {
        // The dialog is always built with this activity; the context argument is not used.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * hide rather than dismiss keeps the dialog for the next showLoading call.
     */
    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    public void hideDialogConfirm() {
        if (confirmDialog != null) {
            confirmDialog.hide();
        }
    }

    /**
     * The message is only used when the dialog is first built; later calls show the existing
     * dialog with its original text.
     */
    public void showDialogConfirm(final String str) {
        if(confirmDialog == null) {
            confirmDialog = DialogUtil.DialogConfirmTwoOption(DaigouOrderDetailActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideDialogConfirm();
                    cancelOrderAction();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideDialogConfirm();
                }
            }, ((DraverelApplication)getApplication()).getWidth(), str);
        }
        confirmDialog.show();
    }

    public void cancelOrderAction(){
        // The loading dialog stays up until cancelHandler receives the reply.
        showLoading(this);
        DaigouRequestTasks.daiGouOrderCancel(this, this.order.getDaigou_order_no(), userToken, cancelHandler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the payment screen, paid or not, reloads the order so its status and
        // buttons match the server.
        refrechDataFromServer();
    }
}
