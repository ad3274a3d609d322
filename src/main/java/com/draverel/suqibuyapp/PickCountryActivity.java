/*
 * Lists countries fetched from the server, filtered by the text typed in the filter box, and
 * returns the tapped one to the caller. loadDataForServer sends the request. responseHandler
 * parses the JSON reply into the shared countries list and binds a CountryAdapter to it. The item
 * click listener reads that same list by position and ends the screen with the chosen id and name.
 */
package com.draverel.suqibuyapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.draverel.suqibuyapp.adapter.CountryAdapter;
import com.draverel.suqibuyapp.bean.Country;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.SystemBar;

import java.util.LinkedList;
import java.util.List;

public class PickCountryActivity extends BaseActivity {

    /**
     * Shared by the handler, which refills it, and the click listener, which indexes it. List
     * positions therefore match rows only after the adapter has been rebound.
     */
    public List<Country> countries = new LinkedList<>();
    public ListView countryList;
    public EditText filterInput;

    /**
     * Created in the activity, so replies are handled on the main thread.
     */
    public final Handler responseHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                // Clears the list before adding, so a new filter result replaces the old rows
                // instead of adding to them.
                countries.clear();
                countries.addAll(JSON.parseArray(msg.getData().getString("result"), Country.class));
                // Binds a new adapter on each reply rather than notifying the old one.
                countryList.setAdapter(new CountryAdapter(countries, PickCountryActivity.this));
            } else {
                // On failure the previous list stays on screen, and only the error text is shown.
                Toast.makeText(PickCountryActivity.this, msg.getData().getString("error_msg"), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pick_country);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.please_select_your_country);

        filterInput = (EditText) findViewById(R.id.filter_val);
        countryList = (ListView) findViewById(R.id.list_country);
        // The view with id empty stands in for the list while it has no rows, for example before
        // the first reply or when the filter matches nothing.
        countryList.setEmptyView(findViewById(R.id.empty));
        countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("country_id", countries.get(position).getId());
                intent.putExtra("country_name", countries.get(position).getName());
                // Result code 2 is not RESULT_OK, which is -1, so the calling activity must check
                // for 2 to read country_id and country_name.
                setResult(2, intent);
                finish();
            }
        });
        findViewById(R.id.filter_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDataForServer();
            }
        });
        // The first load runs with the empty filter box, so the request carries an empty filter
        // string.
        loadDataForServer();
    }

    /**
     * Sends the current filter text each time, so pressing the filter button repeats the query
     * with whatever is typed.
     */
    public void loadDataForServer() {
        RequestTasks.getcountries(this, filterInput.getText().toString(), responseHandler);
    }
}
