/*
 * Screen for applying a coupon. On creation it requests the user's coupons and lists them under a
 * header showing their count, and a code can come either from a tapped row or from the text field.
 * Both paths go through useCoupon, which sends the code with the stored user token. Two handlers
 * take the request results, treating what 291 as success and otherwise showing the error_msg text.
 * A successful use sets result code 2 and finishes, so the calling activity can react.
 */
package com.draverel.suqibuyapp.zhuanyun;

import android.os.Bundle;
import android.widget.AdapterView;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.MyCouponAdapter;
import com.draverel.suqibuyapp.bean.MyCoupon;
import com.draverel.suqibuyapp.http.DaigouRequestTasks;
import com.draverel.suqibuyapp.http.ZhuanYunRequestTasks;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.LinkedList;
import java.util.List;

public class ZhuanYunUseCouponActivity extends BaseActivity {

    public ListView couponListView;
    public View headerView;
    public EditText couponCodeInput;
    public List<MyCoupon> couponList = new LinkedList<>();
    public String userToken;

    public final Handler couponListHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                // The result string is a JSON object whose items array becomes MyCoupon rows;
                // addAll appends them to couponList rather than replacing it.
                couponList.addAll(JSON.parseArray(JSON.parseObject(msg.getData().getString("result")).getString("items"), MyCoupon.class));
                ((TextView) headerView.findViewById(R.id.my_coupon_header)).setText("我的优惠券(" + couponList.size() + ")");
                // A new adapter is built each time over the same list.
                couponListView.setAdapter(new MyCouponAdapter(couponList, ZhuanYunUseCouponActivity.this));
            } else {
                Toast.makeText(ZhuanYunUseCouponActivity.this, msg.getData().getString("error_msg"), Toast.LENGTH_SHORT).show();
            }
        }
    };

    public final Handler useCouponHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                Toast.makeText(ZhuanYunUseCouponActivity.this, R.string.user_coupon_successfully, Toast.LENGTH_SHORT).show();
                setResult(2);
                finish();
            } else {
                Toast.makeText(ZhuanYunUseCouponActivity.this, msg.getData().getString("error_msg"), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_zhuan_yun_use_coupon);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.daigou_create_use_coupon);

        // Needs a saved user, since getUser gives null when none is stored.
        userToken = UserUtil.getUser(this).getUser_token();
        couponCodeInput = (EditText) findViewById(R.id.input_coupon_code);
        couponListView = (ListView) findViewById(R.id.my_coupon);
        headerView = LayoutInflater.from(this).inflate(R.layout.daigou_use_my_coupon_header, null, false);
        // Added as a non-selectable header, which shifts list positions by one.
        couponListView.addHeaderView(headerView, null, false);
        couponListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts the header as 0, so position - 1 indexes couponList; for
                // example, the first coupon row has position 1 and maps to index 0.
                useCoupon(couponList.get(position - 1).getCode());
            }
        });
        findViewById(R.id.use_input_coupon_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty rejects only an empty field; whitespace-only text is still
                // sent.
                if (TextUtils.isEmpty(couponCodeInput.getText())) {
                    Toast.makeText(ZhuanYunUseCouponActivity.this, R.string.please_enter_your_coupon, Toast.LENGTH_SHORT).show();
                } else {
                    useCoupon(couponCodeInput.getText().toString());
                }
            }
        });
        DaigouRequestTasks.getMyCoupons(this, userToken, couponListHandler);
    }

    public final void useCoupon(String code) {
        ZhuanYunRequestTasks.useCoupon(this, userToken, code, useCouponHandler);
    }
}
