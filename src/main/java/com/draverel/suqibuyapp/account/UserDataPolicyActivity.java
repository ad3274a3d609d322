/*
 * Shows the user data policy layout with no title bar, then has SystemBar set up the system bar
 * and a header titled with the policy string.
 */
package com.draverel.suqibuyapp.account;

import android.os.Bundle;
import android.view.Window;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.utils.SystemBar;

public class UserDataPolicyActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_data_policy);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true,R.string.user_data_policy_title );

    }
}
