/*
 * Shows the user's "dai chong" orders as a paged list that supports pull-down refresh and pull-up
 * load-more. onCreate requests page 1. The pull gestures set the refreshing or loadingMore flag
 * and request a page through UserRequestTasks, passing the handler that receives the response
 * messages. The handler has parseOrderPage turn the JSON into entries in the shared orders list,
 * updating page and totalPages, and then attaches or notifies the adapter. Tapping a row opens the
 * detail activity for that order.
 */
package com.draverel.suqibuyapp.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.UserDaiChongOrderDetailAdapter;
import com.draverel.suqibuyapp.bean.DaiChongOrderDetail;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.UserRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.LinkedList;
import java.util.List;

public class UserDaiChongOrderListActivity extends BaseActivity {
    public PullToRefreshListView listView;
    public Dialog loadingDialog;
    public User user;
    public String userToken;
    /**
     * The adapter is built over this same list, so anything the parser adds or clears here appears
     * once the adapter is set or notified.
     */
    public List<DaiChongOrderDetail> orders = new LinkedList<DaiChongOrderDetail>();
    public UserDaiChongOrderDetailAdapter adapter = null;
    /**
     * page holds the last page number the server reported, not the page that was requested.
     */
    public int page = 1, totalPages = 1;
    /**
     * These flags tell the parser whether to clear the list before adding. They tell the handler
     * whether to only notify the adapter or to attach it again.
     */
    public boolean loadingMore = false, refreshing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_dai_chong_order_list);
        init();
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this,true,R.string.dai_chong_order_list);
        loadDataForServer(page);
    }

    public void init(){
        listView = (PullToRefreshListView)findViewById(R.id.mlist_goods);
        listView.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.border_color)));
        listView.getRefreshableView().setDividerHeight(1);
        listView.getRefreshableView().setSelector(R.color.list_clicked_bg);
        adapter = new UserDaiChongOrderDetailAdapter(orders,this);
        user = UserUtil.getUser(UserDaiChongOrderListActivity.this);
        // With no stored user or token, requests are still sent, carrying an empty token.
        userToken = "";
        if(user != null && user.getUser_token() !=null){
            userToken = user.getUser_token();
        }
        // Only the end (pull-up) loading layout gets these labels. The pull-down header keeps the
        // library defaults.
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load));

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refrechDataFromServer();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreDataFromServer();
            }

        });

    }

    public void showLoading(Context context){
        // The dialog is created on first use and reused afterwards.
        if(loadingDialog == null){
            loadingDialog = DialogUtil.CreateLoadingDialog(UserDaiChongOrderListActivity.this);
        }
        loadingDialog.show();
    }

    public void hideDialog(){
        if(loadingDialog != null){
            // hide keeps the dialog for later reuse. onDestroy dismisses it for good.
            loadingDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    public void loadDataForServer(int page){
        UserRequestTasks.getDaiChongOrderList(this,String.valueOf(page),userToken,handler);
    }

    public void refrechDataFromServer(){
        // Going back to page 1 with refreshing set makes the parser clear the old rows before
        // adding the fresh ones.
        page = 1;
        loadingMore = false;
        refreshing = true;
        loadDataForServer(page);
    }

    public void loadMoreDataFromServer(){
        // the current page is only advanced once the server response is parsed
        int nextPage = page + 1;
        loadingMore = true;
        refreshing = false;
        loadDataForServer(nextPage);
    }

    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // -3 and -1 carry an error text that is shown as a toast. 291 carries the response
            // body. Any other code only ends the refresh animation.
            switch (msg.what) {
                case -3:
                case -1:
                    Bundle bundle = msg.getData();
                    String error_msg = bundle.getString("error_msg");
                    Toast.makeText(UserDaiChongOrderListActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;

                case 291:
                    String result = msg.getData().getString("result");
                    boolean hasItem = parseOrderPage(result);
                    // On load-more the adapter is already attached, so it is notified only when
                    // rows were actually added.
                    if(loadingMore){
                        if(hasItem) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    else{
                        // The first load and each refresh re-attach the adapter, which redraws the
                        // list, and register the click listener again.
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                                // position 0 is the list header
                                openDetail(orders.get(position - 1));
                            }

                        });
                    }
                    break;
            }
            // This runs for every message, so the pull indicator stops on both errors and
            // successes.
            listView.onRefreshComplete();
        }

    };

    public final boolean parseOrderPage(String json){

        try {
            JSONObject result = JSON.parseObject(json);
            page = Integer.parseInt(result.getString("page"));
            totalPages = Integer.parseInt(result.getString("total_pages"));
            List<DaiChongOrderDetail> newList = JSON.parseArray(result.getString("items"),DaiChongOrderDetail.class);
            int addSize = 0;
            // Items count only while the reported page is within totalPages. For example, page 4
            // of 3 gives addSize 0 even if items were returned.
            if(totalPages >= page) {
                addSize = newList.size();
            }
            if(page == 1) {
                if(addSize == 0){
                    listView.setEmptyView(findViewById(R.id.empty));
                }
            }else if(addSize == 0){
                // An empty later page rolls page back. For example, an empty reply for page 3 sets
                // page to 2, so the next pull-up asks for page 3 again.
                page--;
                Toast.makeText(UserDaiChongOrderListActivity.this, R.string.no_more_content, Toast.LENGTH_SHORT).show();
                listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.no_more_content));

            }else{
                listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
            }

            // The clear happens only after the JSON has parsed, so a refresh whose response fails
            // to parse keeps the old rows.
            if(refreshing){
                orders.clear();
            }

            if(addSize>0) {
                for (int i = 0; i < addSize; i++) {
                    orders.add(newList.get(i));
                }
                // True means rows were appended. An empty page or a JSONException both return
                // false.
                return true;
            }

        } catch (JSONException ex) {
            Toast.makeText(UserDaiChongOrderListActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public final void openDetail(DaiChongOrderDetail order){
        Intent intent = new Intent();
        intent.setClass(this, UserDaiChongOrderDetailActivity.class);
        // The order travels as an intent extra for the detail activity to read.
        intent.putExtra("order", order);
        startActivity(intent);
    }
}
