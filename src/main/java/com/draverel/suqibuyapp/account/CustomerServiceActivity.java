/*
 * Shows a customer-service screen: an expandable list whose group titles and child contents come
 * from arrays in Constant, plus a footer button that opens UserHelpActivity. The group click
 * listener pushes each group's pre-click expanded state into the adapter, which draws its own
 * indicator in place of the built-in one.
 */
package com.draverel.suqibuyapp.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.Constant;
import com.draverel.suqibuyapp.adapter.IndicatorOneExpandableListAdapter;
import com.draverel.suqibuyapp.utils.SystemBar;

public class CustomerServiceActivity extends BaseActivity {
    public LinearLayout footerLayout;
    public Button onlineServiceButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the window accepts feature requests only until
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(R.layout.activity_customer_service);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.customer_service_label);
        ExpandableListView expandableListView = (ExpandableListView) findViewById(R.id.expandable_list);
        final IndicatorOneExpandableListAdapter expandableListAdapter = new IndicatorOneExpandableListAdapter(Constant.customerServiceTitles, Constant.customerServiceContents);
        expandableListView.setAdapter(expandableListAdapter);
        // Removes the default group arrow; the adapter shows the indicator instead, driven by
        // setIndicatorState below.
        expandableListView.setGroupIndicator(null);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The listener runs before the default toggle, so flag is the state before the
                // click: true means the group is about to collapse.
                boolean flag = parent.isGroupExpanded(groupPosition);
                expandableListAdapter.setIndicatorState(groupPosition, flag);

                // Returning false lets the list perform its normal expand or collapse after the
                // indicator is updated.
                return false;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Returning true marks the click as handled, so tapping a child does nothing.
                return true;
            }
        });

        // Inflated with no parent because the list view attaches it itself as a footer.
        footerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.footer_customer_service, null);
        onlineServiceButton = (Button) footerLayout.findViewById(R.id.customer_service_online);
        onlineServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent();
                it.setClass(CustomerServiceActivity.this, UserHelpActivity.class);
                startActivity(it);
            }
        });
        expandableListView.addFooterView(footerLayout);

    }
}
