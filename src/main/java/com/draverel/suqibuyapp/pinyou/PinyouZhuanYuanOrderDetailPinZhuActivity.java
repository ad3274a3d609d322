/*
 * Shows one order's details, fetched by the order number passed in the launching intent, and
 * offers the payment, shipped-confirmation and pick-up confirmation actions that the server's
 * response enables. onCreate runs init to look up views and the user token, then posts the detail
 * request, whose reply reaches detailHandler and is parsed and bound by bindOrderDetail. Each
 * action posts its own request, and its handler reloads the detail on success so the screen
 * reflects the new state. All requests share one lazily created loading dialog, and every action
 * reads orderDetail, so actions can only run after a successful bind.
 */
package com.draverel.suqibuyapp.pinyou;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.PinYouZhuanYunPinZhuOrderDetailItemsBeanAdapter;
import com.draverel.suqibuyapp.bean.PinYouZhuanYunPinZhuOrderDetail;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import org.xutils.http.RequestParams;

public class PinyouZhuanYuanOrderDetailPinZhuActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        PinYouZhuanYunPinZhuOrderDetailItemsBeanAdapter.InnerItemOnclickListener {
    /**
     * Logged-in user read in init; may be null, in which case userToken stays empty.
     */
    public User user;
    /**
     * Never null: init falls back to an empty string, so every request carries a user_token
     * parameter even without a token.
     */
    public String userToken;
    public Dialog loadingDialog;
    /**
     * Order number taken from the "order_no" intent extra; only the detail request uses it, while
     * the action requests send the parsed package number instead.
     */
    public String orderNo;
    public Button payButton;
    public Button confirmShippedButton;
    public Button batchConfirmButton;
    /**
     * Null until the first successful parse; the action methods dereference it, and it is replaced
     * on every reload.
     */
    public PinYouZhuanYunPinZhuOrderDetail orderDetail;
    public TextView titleView;
    public TextView statusLabelView;
    public TextView exceptionNoteView;
    public TextView shippingMethodView;
    public TextView warehouseNoteView;
    public TextView weightView;
    public TextView packageNoteView;
    public TextView applyValueView;
    public TextView totalQtyView;
    public TextView orderNoteView;
    public TextView sizeTotalView;
    public TextView packageNoView;
    public TextView createdAtView;
    public TextView noticeView;
    public ListView itemListView;
    /**
     * Row index taken from the clicked view's tag and used to pick the item whose uid is sent for
     * a single pick-up confirmation.
     */
    public int selectedPosition;

    public Boolean refreshFlag = false;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rebuilt from the latest item list on every bind rather than updated in place.
     */
    public PinYouZhuanYunPinZhuOrderDetailItemsBeanAdapter itemAdapter = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserUtil.checkLogin(this) == false) {
            finish();
        }
        orderNo = (String) this.getIntent().getSerializableExtra("order_no");
        // Window features must be requested before setContentView, so this call cannot move below
        // the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pinyou_zhuan_yuan_order_detail);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.pinyou_pinyou_zhuanyun_order_detail_title);
        // init must run before the request because the handlers and bindOrderDetail use the views
        // and the token it sets up.
        init();
        refrechDataFromServer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here, whereas the handlers only hide it, so the dialog is closed once the
        // activity goes away.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        // A swipe reloads through the same path as the first load; detailHandler stops the spinner
        // when the reply arrives.
        refrechDataFromServer();
    }

    public void init() {
        user = UserUtil.getUser(this);
        userToken = "";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }

        payButton = (Button) this.findViewById(R.id.payBtn);
        confirmShippedButton = (Button) this.findViewById(R.id.confirmShipped);
        batchConfirmButton = (Button) this.findViewById(R.id.batchConfirmPickUp);
        titleView = (TextView) this.findViewById(R.id.pinYouOrderDetailTitle);
        statusLabelView = (TextView) this.findViewById(R.id.status_label);
        exceptionNoteView = (TextView) this.findViewById(R.id.exception_note);
        shippingMethodView = (TextView) this.findViewById(R.id.shipping_method);
        warehouseNoteView = (TextView) this.findViewById(R.id.warehouse_note);
        weightView = (TextView) this.findViewById(R.id.weight);
        packageNoteView = (TextView) this.findViewById(R.id.package_note);
        applyValueView = (TextView) this.findViewById(R.id.apply_value);
        totalQtyView = (TextView) this.findViewById(R.id.total_qty);
        orderNoteView = (TextView) this.findViewById(R.id.order_note);
        sizeTotalView = (TextView) this.findViewById(R.id.size_total);
        packageNoView = (TextView) this.findViewById(R.id.package_no);
        createdAtView = (TextView) this.findViewById(R.id.created_at);
        noticeView = (TextView) this.findViewById(R.id.notice);
        itemListView = (ListView) this.findViewById(R.id.package_item_list);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(this);
        // setColorScheme takes color resource ids, used in turn for the refresh spinner.
        swipeRefreshLayout.setColorScheme(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
    }

    @Override
    public void itemClick(View v) {
        // The tag must hold an Integer, or this cast throws; only clicks on the view with id
        // confirmPickUp start a request, and other ids just record the position.
        selectedPosition = (Integer) v.getTag();
        if (v.getId() == R.id.confirmPickUp) {
            singleConfirmPickUpAction(selectedPosition);
        }
    }


    public void refrechDataFromServer() {
        loadDataForServer(true);
    }

    public void hideDialog() {
        // Hides instead of dismissing so showLoading can show the same dialog again on the next
        // request.
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    public void loadDataForServer(Boolean isRefresh) {
        showLoading(this);
        // The endpoint path is appended to the shared request domain; the reply goes to
        // detailHandler.
        String url = RequestTasks.getRequestDomain() + "shippingtogether/pintuandetail";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", userToken);
        params.addBodyParameter("order_no", orderNo);
        RequestTasks.normalPost(url, params, this, detailHandler);
    }

    /**
     * Receives the detail reply: the 291 case passes the "result" string to bindOrderDetail, while
     * -1 and -3 toast the "error_msg" text. Any other code skips the switch, but the spinner and
     * dialog are still cleared below.
     */
    public final Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    Bundle b = msg.getData();
                    String response = b.getString("result");
                    bindOrderDetail(response);
                    break;
                case -1:
                case -3:
                    b = msg.getData();
                    String errorMsg = b.getString("error_msg");
                    Toast.makeText(PinyouZhuanYuanOrderDetailPinZhuActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs for every message, so a failed swipe refresh still stops the spinner.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            hideDialog();
        }
    };

    /**
     * Shared by the single and batch pick-up confirmations; on the 291 case it toasts and reloads
     * the detail so the item list shows the new state.
     */
    public final Handler pickUpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    Toast.makeText(PinyouZhuanYuanOrderDetailPinZhuActivity.this, R.string.confirm_pick_up_successfully, Toast.LENGTH_SHORT).show();
                    refrechDataFromServer();
                    break;
                case -1:
                case -3:
                    Bundle b = msg.getData();
                    String errorMsg = b.getString("error_msg");
                    Toast.makeText(PinyouZhuanYuanOrderDetailPinZhuActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
            }
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            hideDialog();
        }
    };

    /**
     * Handles the shipped-confirmation reply the same way as pickUpHandler, with its own success
     * text.
     */
    public final Handler shippedHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    Toast.makeText(PinyouZhuanYuanOrderDetailPinZhuActivity.this, R.string.comfirm_shipped_sucessfully, Toast.LENGTH_SHORT).show();
                    refrechDataFromServer();
                    break;
                case -1:
                case -3:
                    Bundle b = msg.getData();
                    String errorMsg = b.getString("error_msg");
                    Toast.makeText(PinyouZhuanYuanOrderDetailPinZhuActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
            }
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            hideDialog();
        }
    };

    public final void bindOrderDetail(String response) {

        try {
            // Replaces the previous detail; a JSONException from here or from the binding below is
            // caught and shown as a parse-error toast, leaving the earlier views as they were.
            orderDetail = JSON.parseObject(response, PinYouZhuanYunPinZhuOrderDetail.class);
            titleView.setText("“" + orderDetail.getPackage_no() + "”的拼邮订单详情");
            statusLabelView.setText(orderDetail.getStatus_label());
            // Only an exactly empty note hides the exception view; any other value is shown.
            if (!"".equals(orderDetail.getException_note())) {
                exceptionNoteView.setText(orderDetail.getException_note());
                exceptionNoteView.setVisibility(View.VISIBLE);
            } else {
                exceptionNoteView.setVisibility(View.GONE);
            }
            shippingMethodView.setText(orderDetail.getShipping_method());
            warehouseNoteView.setText(orderDetail.getWarehouse_note());
            weightView.setText(orderDetail.getWeight());
            packageNoteView.setText(orderDetail.getPackage_note());
            applyValueView.setText(orderDetail.getApply_value());

            totalQtyView.setText(orderDetail.getTotal_qty());
            orderNoteView.setText(orderDetail.getOrder_note());
            sizeTotalView.setText(orderDetail.getSize_total());
            packageNoView.setText(orderDetail.getPackage_no());
            createdAtView.setText(orderDetail.getCreated_at());
            noticeView.setText(orderDetail.getNotice());

            itemAdapter = new PinYouZhuanYunPinZhuOrderDetailItemsBeanAdapter(orderDetail.getItems(), this);
            itemAdapter.setOnInnerItemOnClickListener(this);
            itemListView.setAdapter(itemAdapter);
            // Sizes the list to its rows after the new adapter is set, because the measurement
            // reads the adapter from the list.
            setListViewHeightBasedOnChildren(itemListView);

            if (orderDetail.isNeed_pay()) {
                payButton.setVisibility(Button.VISIBLE);
                // setOnClickListener replaces any earlier listener, so rebinding after each reload
                // does not stack handlers; the same holds for the other two buttons.
                payButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payAction();
                    }
                });
            } else {
                payButton.setVisibility(Button.GONE);
            }

            // Each button's visibility follows one server flag, so a reload can show or hide it.
            if(orderDetail.isCan_batch_confirm_shipped()){
                batchConfirmButton.setVisibility(Button.VISIBLE);
                batchConfirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        batchConfirmPickUpAction();
                    }
                });
            }else {
                batchConfirmButton.setVisibility(Button.GONE);
            }

            if (orderDetail.isNeed_confirm_shipped()) {
                confirmShippedButton.setVisibility(Button.VISIBLE);
                confirmShippedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmShippedAction();
                    }
                });
            } else {
                confirmShippedButton.setVisibility(Button.GONE);
            }

        } catch (JSONException ex) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    public void payAction() {
        Intent intent = new Intent(this, PinYouZhuanYunPaymentActivity.class);
        // Passes the package number, not the intent's order number, to the payment screen.
        intent.putExtra("package_no", orderDetail.getPackage_no());
        startActivity(intent);
        this.overridePendingTransition(R.anim.left_animation_in, R.anim.alpha_not_change);
    }

    public void confirmShippedAction() {
        showLoading(this);
        String url = RequestTasks.getRequestDomain() + "shippingtogether/pintuanshippedconfirm";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", userToken);
        // Sends the package number from the loaded detail under the order_no key.
        params.addBodyParameter("order_no", orderDetail.getPackage_no());
        RequestTasks.normalPost(url, params, this, shippedHandler);
    }

    public void singleConfirmPickUpAction(Integer selectedPosition) {
        showLoading(this);
        String url = RequestTasks.getRequestDomain() + "shippingtogether/pintuanuserfeeconfirm";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", userToken);
        params.addBodyParameter("order_no", orderDetail.getPackage_no());
        // selectedPosition must be a valid index into the current item list; a row tag from an
        // older list could point past its end and throw.
        PinYouZhuanYunPinZhuOrderDetail.ItemsBean itemsBean = orderDetail.getItems().get(selectedPosition);
        params.addBodyParameter("uid", itemsBean.getUid());
        RequestTasks.normalPost(url, params, this, pickUpHandler);
    }

    public void batchConfirmPickUpAction() {
        showLoading(this);
        String url = RequestTasks.getRequestDomain() + "shippingtogether/pintuanuserfeeconfirmbatch";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", userToken);
        params.addBodyParameter("order_no", orderDetail.getPackage_no());
        // Same request as the single confirmation but without a uid, and its reply goes to the
        // same pickUpHandler.
        RequestTasks.normalPost(url, params, this, pickUpHandler);
    }

    public void showLoading(Context ctx) {
        // The dialog is built once on first use and reused by every later request.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Gives the list a fixed height equal to all its rows so it shows them all without scrolling
     * inside its parent. The cast below requires this adapter type, and a different one would
     * throw ClassCastException.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) {
            return;
        }

        PinYouZhuanYunPinZhuOrderDetailItemsBeanAdapter listAdapter = (PinYouZhuanYunPinZhuOrderDetailItemsBeanAdapter) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // Measuring with zero specs (unspecified) yields each row's natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        totalHeight += 10;
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. For example, three rows of 60 px with 2 px
        // dividers give 180 + 10 + 2 × 2 = 194 px.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
