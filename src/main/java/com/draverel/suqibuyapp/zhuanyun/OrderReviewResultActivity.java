/*
 * Shows the result of an order review, replacing the layout's default text in the
 * orderReviewSuccess view with the "message" intent extra when one is given.
 */
package com.draverel.suqibuyapp.zhuanyun;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.utils.SystemBar;

public class OrderReviewResultActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_review_result);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.zhuan_yun_order_order_review_result_title);

        Intent intent = getIntent();
        String message = intent.getStringExtra("message");

        // A missing or empty extra leaves the text defined in the layout untouched.
        if(message != null && message.length() > 0){
            TextView orderReviewSuccess = (TextView) findViewById(R.id.orderReviewSuccess);
            orderReviewSuccess.setText(message);
        }
    }
}
