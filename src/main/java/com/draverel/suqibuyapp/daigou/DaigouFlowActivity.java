/*
 * Displays the daigou flow screen under a header with a back option, and its start button replaces
 * this screen with DaigouCartActivity.
 */
package com.draverel.suqibuyapp.daigou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.utils.SystemBar;

public class DaigouFlowActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title window feature must be requested before setContentView, because Android
        // rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_daigou_flow);

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.daigou_flow_title);

        Button startCreateDaigouButton = (Button) findViewById(R.id.start_create_daigou);
        startCreateDaigouButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(DaigouFlowActivity.this,DaigouCartActivity.class);
                startActivity(intent);
                // Finishing here takes this screen off the back stack, so Back from the cart does
                // not return to it.
                finish();
            }
        });
    }
}
