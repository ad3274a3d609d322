/*
 * Shows one DaiChongOrderDetail handed in through the "order" intent extra, copies its fields into
 * the layout, and offers pay and cancel buttons according to the order's flags. Pulling to
 * refresh, or returning from the payment screen, asks UserRequestTasks for the order again. Cancel
 * asks for confirmation first, then sends a cancel request. Both requests answer through Handlers
 * that parse the JSON reply into orderDetail and rebind the views, or show the error as a toast.
 * The loading and confirm dialogs are built on first use, reused after that, and dismissed in
 * onDestroy.
 */
package com.draverel.suqibuyapp.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.DraverelApplication;
import com.draverel.suqibuyapp.bean.DaiChongOrderDetail;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.UserRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

public class UserDaiChongOrderDetailActivity extends BaseActivity  implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The order on screen. It starts as the intent extra and is replaced as a whole by each
     * successful parse. Its order number keys every server request.
     */
    public DaiChongOrderDetail orderDetail;

    public User user;

    /**
     * Never null: it stays the empty string when there is no stored user or the user has no token.
     */
    public String userToken;

    public SwipeRefreshLayout swipeContainer;

    /**
     * Both dialogs are created on first show and then only hidden, so one instance of each serves
     * the whole activity.
     */
    public Dialog loadingDialog,confirmDialog;

    public LinearLayout actionBar;

    public Button paymentButton,cancelButton;

    public TextView statusLabel,orderNo,typeName,account,accountName,amount,serviceFee,
            grandTotal,remark,paidTotal,paidAt,createdAt;

    public ImageView thumbnail,typeIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_dai_chong_order_detail);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.dai_chong_order_detail);
        // The extra is used without a null check, since the order number is read on the next line,
        // so the launching screen must put an order under "order".
        orderDetail = (DaiChongOrderDetail) getIntent().getSerializableExtra("order");
        String title = orderDetail.getOrder_no() + " " + getString(R.string.dai_chong_order_detail);
        ((TextView)findViewById(R.id.title)).setText(title);
        init();
    }

    public void init(){
        actionBar = (LinearLayout)findViewById(R.id.detail_action_bar);
        cancelButton = (Button)findViewById(R.id.cancel_action);
        paymentButton = (Button)findViewById(R.id.payment_action);
        // The token is read once here, so every later request sends the value the user had when
        // the screen opened.
        user = UserUtil.getUser(UserDaiChongOrderDetailActivity.this);
        userToken = "";
        if(user != null && user.getUser_token() != null){
            userToken = user.getUser_token();
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks for confirmation; the cancel request itself starts from the dialog's
                // confirm listener.
                showDialogConfirm(getString(R.string.cancel_order_confirm));

            }
        });

        paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(UserDaiChongOrderDetailActivity.this,UserDaiChongOrderPaymentActivity.class);
                intent.putExtra("order", orderDetail);
                // Request code 2 is sent, but onActivityResult checks neither the request code nor
                // the result code.
                startActivityForResult(intent, 2);
            }
        });

        statusLabel = (TextView)findViewById(R.id.order_status);
        orderNo = (TextView)findViewById(R.id.order_no);
        typeIcon = (ImageView)findViewById(R.id.type_icon);
        typeName = (TextView)findViewById(R.id.type_name);

        account = (TextView)findViewById(R.id.account);
        accountName = (TextView)findViewById(R.id.account_name);

        amount = (TextView)findViewById(R.id.amount);
        serviceFee = (TextView)findViewById(R.id.service_fee);
        grandTotal = (TextView)findViewById(R.id.grand_total);
        remark = (TextView)findViewById(R.id.remark);
        paidTotal = (TextView)findViewById(R.id.paid_total);
        paidAt = (TextView)findViewById(R.id.paid_at);
        createdAt = (TextView)findViewById(R.id.created_at);

        thumbnail = (ImageView)findViewById(R.id.thumbnail);

        // Must run after the findViewById calls above, because it writes into every one of those
        // views.
        bindOrderDetail();
        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorScheme(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches on any return, including a payment screen closed without paying. No loading
        // dialog is shown, so the detail handler's hideDialog call does nothing here.
        refrechDataFromServer();
    }

    public void cancelOrderAction(){
        // The loading dialog shown here is hidden by cancelHandler whatever code the reply
        // carries.
        showLoading();
        UserRequestTasks.daiChongOrderCancel(this,orderDetail.getOrder_no(),userToken,cancelHandler);
    }

    public void showLoading(){
        if(loadingDialog == null){
            loadingDialog = DialogUtil.CreateLoadingDialog(UserDaiChongOrderDetailActivity.this);
        }
        loadingDialog.show();
    }

    public void hideDialog(){
        if(loadingDialog != null){
            // hide keeps the instance for the next showLoading; only onDestroy dismisses it for
            // good.
            loadingDialog.hide();
        }
    }

    public void hideDialogConfirm(){
        if(confirmDialog != null){
            confirmDialog.hide();
        }
    }

    public void showDialogConfirm(String message){
        // The message is used only when the dialog is first built; later calls show that same
        // dialog again.
        if(confirmDialog == null) {
            confirmDialog = DialogUtil.DialogConfirmTwoOption(UserDaiChongOrderDetailActivity.this, new View.OnClickListener() {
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
            }, ((DraverelApplication) this.getApplication()).getWidth(), message);
        }
        confirmDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        if (confirmDialog != null){
            confirmDialog.dismiss();
        }

    }

    @Override
    public void onRefresh() {
        refrechDataFromServer();
    }

    public void refrechDataFromServer(){
        // Shows no loading dialog; on a pull, the swipe spinner shows progress until detailHandler
        // turns it off.
        UserRequestTasks.daiChongOrderDetail(this, orderDetail.getOrder_no(), userToken, detailHandler);
    }

    public final Handler cancelHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Codes -3 and -1 both carry an "error_msg" string that is shown as it is. Code
                // 291 carries the reply body under "result". Any other code skips the switch and
                // goes straight to the cleanup.
                case -3:
                case -1:
                    Bundle bundle = msg.getData();
                    String error_msg = bundle.getString("error_msg");
                    Toast.makeText(UserDaiChongOrderDetailActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
                case 291:
                    String result = msg.getData().getString("result");
                    // The cancel reply is parsed as a full order detail, so the status, fields and
                    // button flags are rebound from what the server returns.
                    updateFromJson(result);
                    Toast.makeText(UserDaiChongOrderDetailActivity.this, R.string.cancel_order_successfully, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs after every message, handled code or not, so neither the spinner nor the
            // loading dialog stays up once a reply arrives.
            swipeContainer.setRefreshing(false);
            hideDialog();
        }
    };

    public final Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -3:
                case -1:
                    Bundle bundle = msg.getData();
                    String error_msg = bundle.getString("error_msg");
                    Toast.makeText(UserDaiChongOrderDetailActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;

                case 291:
                    String result = msg.getData().getString("result");
                    // A successful refresh rebinds without a toast; only the cancel path confirms
                    // success.
                    updateFromJson(result);
                    break;
            }
            swipeContainer.setRefreshing(false);
            hideDialog();
        }

    };

    public final void updateFromJson(String result){
        try {
            // If parsing throws JSONException, orderDetail keeps its previous value and the views
            // are left as they were.
            orderDetail = JSON.parseObject(result, DaiChongOrderDetail.class);
            bindOrderDetail();
        } catch (JSONException ex) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    public final void bindOrderDetail(){

        statusLabel.setText(orderDetail.getStatus_label());
        // The colour for the status text is chosen from the raw status value, not from the label.
        Utiles.setDaiChongStatusColor(orderDetail.getStatus(), statusLabel, this);
        orderNo.setText(orderDetail.getOrder_no());

        // Type ids "1" and "2" each select their own drawable; a null or other id leaves whatever
        // icon the view already shows.
        if(orderDetail.getType_id()!=null) {
            switch (orderDetail.getType_id()) {
                case "1":
                    typeIcon.setImageResource(R.drawable.alipay_icon);
                    break;
                case "2":
                    typeIcon.setImageResource(R.drawable.weixin_icon);
                    break;
            }
        }

        // Null fields are skipped rather than cleared, so after a refresh a field that came back
        // null keeps its earlier text.
        if(orderDetail.getType_name() != null) {
            typeName.setText(orderDetail.getType_name());
        }

        if(orderDetail.getAccount() != null) {
            account.setText(orderDetail.getAccount());
        }

        if(orderDetail.getAccount_name() != null) {
            accountName.setText(orderDetail.getAccount_name());
        }

        if(orderDetail.getSub_amount() != null) {
            // These strings go through Html.fromHtml, so any markup they contain is displayed
            // styled rather than as raw tags.
            amount.setText(Html.fromHtml(orderDetail.getSub_amount()));
        }

        if(orderDetail.getGrand_total() != null) {
            grandTotal.setText(Html.fromHtml(orderDetail.getGrand_total()));
        }

        if(orderDetail.getService_fee() != null) {
            serviceFee.setText(Html.fromHtml(orderDetail.getService_fee()));
        }

        if(orderDetail.getRemark() != null) {
            remark.setText(Html.fromHtml(orderDetail.getRemark()));
        }

        if(orderDetail.getPaid_total() != null) {
            paidTotal.setText(Html.fromHtml(orderDetail.getPaid_total()));
        }

        if(orderDetail.getPaid_at() != null) {
            paidAt.setText(Html.fromHtml(orderDetail.getPaid_at()));
        }

        if(orderDetail.getCreated_at() != null) {
            createdAt.setText(Html.fromHtml(orderDetail.getCreated_at()));
        }

        // The bar is hidden only when both flags are false; otherwise each button follows its own
        // flag. Example: can_payment true and can_cancel false give a visible bar with the pay
        // button shown and the cancel button gone.
        if(!orderDetail.isCan_payment() && !orderDetail.isCan_cancel()){
            actionBar.setVisibility(View.GONE);
        }else{
            actionBar.setVisibility(View.VISIBLE);

            if(orderDetail.isCan_payment()){
                paymentButton.setVisibility(View.VISIBLE);
            }else{
                paymentButton.setVisibility(View.GONE);
            }

            if(orderDetail.isCan_cancel()){
                cancelButton.setVisibility(View.VISIBLE);
            }else{
                cancelButton.setVisibility(View.GONE);
            }
        }

        // A null thumbnail leaves the previous image in place.
        if(orderDetail.getThumbnail() != null) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // ImageLoader is a process-wide singleton, so a default configuration is applied here
            // only if no one has initialised it yet; displayImage must not run before init.
            if (!imageLoader.isInited()) {
                ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
                imageLoader.init(config);
            }
            imageLoader.displayImage(orderDetail.getThumbnail(), thumbnail);
        }
    }
}
