/*
 * Fetches the list of express companies with the stored API token and shows each one's id and name
 * in a SimpleAdapter. A tap returns that company's id and name to the caller. The list and its
 * click listener are both set only after a reply with code 291. Any other code shows the error
 * text and leaves the list empty.
 */
package com.draverel.suqibuyapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.SystemBar;

import java.util.List;
import java.util.Map;

public class PickExpressCompanyActivity extends BaseActivity {
    public ListView expressList;

    /**
     * Runs on the main thread because the handler is created in the activity.
     */
    public final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what != 291) {
                Toast.makeText(PickExpressCompanyActivity.this, msg.getData().getString("error_msg"), Toast.LENGTH_SHORT).show();
                return;
            }
            // Parses the reply without a bean class, so each element is a fastjson JSONObject used
            // through the Map interface.
            final List<Map<String, Object>> expresses = (List) JSON.parseArray(msg.getData().getString("result"));
            // Maps the keys "id" and "name" of each entry onto the express_id and express_name
            // views in each row.
            expressList.setAdapter(new SimpleAdapter(PickExpressCompanyActivity.this, expresses, R.layout.express_company_list_item,
                    new String[]{"id", "name"}, new int[]{R.id.express_id, R.id.express_name}));
            // The listener captures this reply's list, so a tapped position always indexes the
            // data shown.
            expressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    // String.valueOf turns a missing key into the text "null" rather than failing.
                    intent.putExtra("express_id", String.valueOf(expresses.get(position).get("id")));
                    intent.putExtra("express_name", String.valueOf(expresses.get(position).get("name")));
                    // Result code 2, not RESULT_OK, signals a selection to the caller.
                    setResult(2, intent);
                    finish();
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pick_express_company);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.please_select_your_express_company);
        expressList = (ListView) findViewById(R.id.list_express);
        RequestTasks.getexpress(this, RequestTasks.getApiToken(this), handler);
    }
}
