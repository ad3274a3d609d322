/*
 * Shows a title-less page explaining warehouse storage fees: onCreate inflates the layout, sets up
 * the system bar and header, then fills two text views with HTML-styled notices.
 */
package com.draverel.suqibuyapp.daishou;

import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.utils.SystemBar;

public class WarehouseFeeActivity extends BaseActivity {

    public TextView introTwoView;
    public TextView introThreeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or Android throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_daishou_warehouse_fee_intro);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.warehouse_day_intro);
        initIntroTexts();
    }

    /**
     * Needs the layout already set by onCreate, otherwise the lookups return null and setText
     * fails.
     */
    public final void initIntroTexts() {
        introTwoView = (TextView) findViewById(R.id.keepFeeIntroTwo);
        introThreeView = (TextView) findViewById(R.id.keepFeeIntroThree);

        // fromHtml renders only the font tag, colouring the leading label; the body covers free
        // storage, daily fees, reminders and disposal deadlines.
        introTwoView.setText(Html.fromHtml("<font color=\"#0094ea\">相关细则：</font>保管期限自商品状态显示为“已入库”日开始计算。在保管期内由acmeshop负责对商品进行保管并承担相应责任。（凡购买商品保质期在acmeshop保管期以内acmeshop将不承担此责任）免费仓促时间为90天，超过每天收取1元/客户/天，保管期到180天会发送站内信温馨提示提交包裹运单，满360天任未提交包裹运单或做任何反馈将视放弃商品，我们将统一对过期的商品做销毁处理。"));
        introThreeView.setText(Html.fromHtml("<font color=\"#ff7f02\">温馨提示：</font>销毁的商品不再做任何提示和告知，为避免商品销毁，请您一定在保管有效期内提交包裹运单，感谢您的配合与理解！"));
    }

}
