/*
 * Shows a read-only expandable list of forbidden categories, their goods and notes, all taken from
 * constants. The header title depends on the "type" intent extra. On a group tap the adapter is
 * told whether the group was open before the click, so it can update its own indicator in place of
 * the default one. Child taps are consumed so that they do nothing, and a footer adds
 * HTML-formatted help text.
 */
package com.draverel.suqibuyapp.daishou;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.Constant;
import com.draverel.suqibuyapp.adapter.IndicatorExpandableListAdapter;
import com.draverel.suqibuyapp.utils.SystemBar;

public class DaishoufobitActivity extends BaseActivity {

    public LinearLayout footerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_daishoufobit);
        SystemBar.initSystemBar(this);
        // get intent param type
        String type = getIntent().getStringExtra("type");
        // Only the exact value "daiGou" selects the purchase title; a missing or other value falls
        // back to the receiving title.
        if (type != null && type.equals("daiGou")) {
            SystemBar.initHeader(this, true, R.string.daigou_forbit_title);
        } else {
            SystemBar.initHeader(this, true, R.string.daishou_forbit_title);
        }
        // expandableListView
        final ExpandableListView expandableListView = (ExpandableListView) findViewById(R.id.expandable_list);
        final IndicatorExpandableListAdapter adapter = new IndicatorExpandableListAdapter(Constant.FORBIDDEN_CATEGORIES, Constant.FORBIDDEN_GOODS, Constant.NOTES);
        expandableListView.setAdapter(adapter);
        // Removes the built-in group arrow, because the adapter draws its own indicator.
        expandableListView.setGroupIndicator(null);

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Read before the list toggles the group, so this is the state before the click.
                // Returning false lets the list still expand or collapse.
                boolean groupExpanded = parent.isGroupExpanded(groupPosition);
                adapter.setIndicatorState(groupPosition, groupExpanded);
                return false;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning true marks child clicks as handled, so tapping an item has no effect.
                return true;
            }
        });
        // footView
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated with no parent, then attached as the list's footer, so it scrolls after the
        // last group.
        footerView = (LinearLayout) layoutInflater.inflate(R.layout.part_daishou_fobit_layout, null);
        TextView textView = (TextView) footerView.findViewById(R.id.needAskCustomerService);
        textView.setText(Html.fromHtml(getResources().getString(R.string.needAskCustomerService)));
        expandableListView.addFooterView(footerView);
    }

}
