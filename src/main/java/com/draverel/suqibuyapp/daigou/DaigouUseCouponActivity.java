/*
 * Lists the user's coupons and applies either a tapped coupon or a typed code. onCreate calls
 * init, which reads the stored user token once, and then requests the coupon list.
 * couponListHandler parses the reply into couponList, attaches a header showing the count, and
 * installs the adapter and the item click listener. Both ways of applying a coupon send the code
 * through the same request to useCouponHandler, which on success returns result code 2 with
 * "user_copoun" set to true and finishes. Every handler message hides the shared loading dialog.
 */
package com.draverel.suqibuyapp.daigou;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.MyCouponAdapter;
import com.draverel.suqibuyapp.bean.MyCoupon;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.DaigouRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

import java.util.LinkedList;
import java.util.List;

public class DaigouUseCouponActivity extends BaseActivity {

    public ListView couponListView;
    public Dialog loadingDialog;
    public User user;
    public String user_token;

    public View headerView;

    /**
     * Filled only by parseCoupons and shown by the adapter; positions in the list view are offset
     * by one because the header takes position 0.
     */
    public List<MyCoupon> couponList = new LinkedList<>();
    public EditText couponCodeInput;
    public Button useCodeButton;

    /**
     * Message codes match the other handlers: -1 and -3 carry "error_msg", and 291 carries the
     * list JSON under "result".
     */
    public final Handler couponListHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                case -3:
                    Bundle errorData = msg.getData();
                    String errorMsg = errorData.getString("error_msg");
                    Toast.makeText(DaigouUseCouponActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 291:
                    Bundle data = msg.getData();
                    String json = data.getString("result");

                    parseCoupons(json);

                    // The header is added on each successful reply; loadDataForServer is called
                    // only from onCreate, so this happens once.
                    couponListView.addHeaderView(headerView, null, false);
                    couponAdapter = new MyCouponAdapter(couponList, DaigouUseCouponActivity.this);
                    couponListView.setAdapter(couponAdapter);
                    couponListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Subtracts one for the header: tapping the first coupon gives
                            // position 1, which reads couponList.get(0).
                            useCoupon(couponList.get(position - 1).getCode());
                        }
                    });
                    break;

                default:
                    break;
            }
            hideDialog();
        }
    };

    public MyCouponAdapter couponAdapter = null;

    /**
     * Callers must check for result code 2 and the boolean extra "user_copoun" to learn that a
     * coupon was applied.
     */
    public final void setResultAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("user_copoun", true);
        setResult(2, intent);
        finish();
    }

    public final Handler useCouponHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                case -3:
                    Bundle errorData = msg.getData();
                    String errorMsg = errorData.getString("error_msg");
                    Toast.makeText(DaigouUseCouponActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 291:
                    Toast.makeText(DaigouUseCouponActivity.this, R.string.user_coupon_successfully, Toast.LENGTH_SHORT).show();
                    setResultAndFinish();
                    break;

                default:
                    break;
            }
            hideDialog();
        }
    };

    /**
     * Unlike submitInputCode, there is no emptiness check here, because the code comes from a
     * listed coupon.
     */
    public final void useCoupon(String coupounCode) {
        showLoading(DaigouUseCouponActivity.this);
        DaigouRequestTasks.useCoupon(this, user_token, coupounCode, useCouponHandler);
    }

    /**
     * An empty entry shows a prompt and returns before any dialog or request.
     */
    public final void submitInputCode() {
        String couponCode = couponCodeInput.getText().toString();
        if (TextUtils.isEmpty(couponCode)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_your_coupon)).show();
            return;
        }
        showLoading(DaigouUseCouponActivity.this);
        DaigouRequestTasks.useCoupon(this, user_token, couponCode, useCouponHandler);
    }

    /**
     * Expects an object with an "items" array. The count is coloured by locating it in the header
     * text; the prefix has no digits, so indexOf finds the count. For example, 12 coupons give
     * 我的优惠券(12) with the span covering indices 6 to 8. On a parse error the error is ignored and
     * any coupons already added stay in the list.
     */
    public final void parseCoupons(String json) {
        try {
            JSONObject res = JSON.parseObject(json);
            JSONArray couponArray = JSON.parseArray(res.getString("items"));

            String couponLength = String.valueOf(couponArray.size());
            TextView headerTitle = (TextView) headerView.findViewById(R.id.my_coupon_header);
            String headerText = "我的优惠券" + "(" + couponLength + ")";

            SpannableStringBuilder html = new SpannableStringBuilder(headerText);
            html.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.price_text_color)),
                    headerText.indexOf(couponLength), headerText.indexOf(couponLength) + couponLength.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            headerTitle.setText(html);

            for (int i = 0; i < couponArray.size(); i++) {
                JSONObject coupon = (JSONObject) couponArray.get(i);

                MyCoupon myCoupon = new MyCoupon();
                myCoupon.setCode(coupon.getString("code"));
                myCoupon.setName(coupon.getString("name"));
                myCoupon.setDiscount_amount(coupon.getString("discount_amount"));
                myCoupon.setStatus(coupon.getString("status"));
                myCoupon.setFrom_date(coupon.getString("from_date"));
                myCoupon.setTo_date(coupon.getString("to_date"));
                myCoupon.setValidate_desc(coupon.getString("validate_desc"));
                myCoupon.setDescription(coupon.getString("description"));

                couponList.add(myCoupon);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Created on the first call and reused afterwards; hideDialog only hides it, and onDestroy
     * dismisses it.
     */
    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(DaigouUseCouponActivity.this);
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    public void init() {
        couponListView = (ListView) findViewById(R.id.my_coupon);
        couponListView.setDivider(new ColorDrawable(getResources().getColor(R.color.border_color)));
        couponListView.setDividerHeight(1);

        // The token is read once here and used by every request; it is an empty string when no
        // user is stored.
        user = UserUtil.getUser(this);
        user_token = "";
        if (user != null && user.getUser_token() != null) {
            user_token = user.getUser_token();
        }
        // Inflated without a parent; it is attached only when the coupon list arrives.
        headerView = (LayoutInflater.from(this)).inflate(R.layout.daigou_use_my_coupon_header, null, false);

        couponCodeInput = (EditText) findViewById(R.id.input_coupon_code);
        useCodeButton = (Button) findViewById(R.id.use_input_coupon_code);
        useCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submitInputCode();
            }
        });
    }

    public void loadDataForServer() {
        showLoading(DaigouUseCouponActivity.this);
        DaigouRequestTasks.getMyCoupons(this, user_token, couponListHandler);
    }

    /**
     * init must run before loadDataForServer, because the request needs the token and the reply
     * handler needs headerView and couponListView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_daigou_use_coupon);

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.daigou_create_use_coupon);
        init();
        loadDataForServer();
    }

    @Override
    public void onDestroy() {
        // Dismissing, rather than hiding, removes the dialog window together with the activity.
        super.onDestroy();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
