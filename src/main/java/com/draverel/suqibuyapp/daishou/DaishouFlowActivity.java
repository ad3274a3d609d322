/*
 * Shows the daishou flow screen under the shared header. Its one button opens
 * DaishouCreateActivity and finishes this screen, so Back from the form does not return here.
 */
package com.draverel.suqibuyapp.daishou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.utils.SystemBar;

public class DaishouFlowActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features requested after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_daishou_flow);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.daishou_flow_title);
        Button start_create_daishou = (Button) this.findViewById(R.id.start_create_daishou);
        start_create_daishou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(DaishouFlowActivity.this, DaishouCreateActivity.class);
                DaishouFlowActivity.this.startActivity(intent);
                DaishouFlowActivity.this.finish();
            }
        });
    }

}
