/*
 * Shows the signed-in user's daigou orders as a paged list fetched from a server, with pull-down
 * to refresh and pull-up to load more. Every request passes responseHandler, which either parses
 * the reply into the shared orders list or shows an error toast, then hides the loading dialog and
 * ends the pull animation. The page, loadingMore and refreshing fields carry the mode of a request
 * into the handler and parseOrderPage, so they must be set before loadDataForServer is called.
 * Tapping a row opens the order's detail, and the pay button inside a row opens payment.
 */
package com.draverel.suqibuyapp.daigou;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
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
import com.draverel.suqibuyapp.adapter.DaigouOrderAdapter;
import com.draverel.suqibuyapp.bean.DaigouOrder;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.DaigouRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements the adapter's inner click callback so that buttons inside each row reach itemClick.
 */
public class DaigouOrderListActivity extends BaseActivity implements DaigouOrderAdapter.InnerItemOnclickListener {

    public PullToRefreshListView listView;
    public Dialog loadingDialog;
    public List<DaigouOrder> orders = new LinkedList<>();
    public DaigouOrderAdapter adapter = null;
    /**
     * Holds the page number last reported by the server; load-more asks for the page after it.
     */
    public int page = 1;
    public int totalPages = 1;
    /**
     * Tells the handler to keep the existing adapter and only notify it of appended rows.
     */
    public boolean loadingMore = false;
    /**
     * Tells parseOrderPage to clear orders before appending, so a refresh replaces the list rather
     * than extending it.
     */
    public boolean refreshing = false;
    public User user;
    public String userToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_daigou_order_list);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.daigou_order_list);
        init();
        // The dialog stays visible until responseHandler hides it, whether the request succeeds or
        // fails.
        showLoading(this);
        loadDataForServer(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 初始化
     */
    public void init() {
        listView = (PullToRefreshListView) findViewById(R.id.list_package);
        listView.getRefreshableView().setDivider(null);
        listView.getRefreshableView().setSelector(android.R.color.transparent);
        user = UserUtil.getUser(DaigouOrderListActivity.this);
        // Falls back to an empty token when there is no stored user or the user has no token.
        userToken = "";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }
        // The (false, true) proxy targets only the pull-up end, so these labels describe
        // load-more, not refresh.
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load));
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //加载最新数据
                refrechDataFromServer();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //加载更多
                loadMoreDataFromServer();
            }
        });
    }

    public final Handler responseHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 291:
                    Bundle data = msg.getData();
                    String result = data.getString("result");
                    boolean isAddSuccessful = DaigouOrderListActivity.this.parseOrderPage(result);
                    // When loading more with an adapter already in place, the view is only
                    // notified if rows were appended. A first load or a refresh builds a fresh
                    // adapter over the same orders list.
                    if (loadingMore && adapter != null) {
                        if (isAddSuccessful) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        adapter = new DaigouOrderAdapter(orders, DaigouOrderListActivity.this);
                        adapter.setOnInnerItemOnClickListener(DaigouOrderListActivity.this);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(DaigouOrderListActivity.this, DaigouOrderDetailActivity.class);
                                // The pull-to-refresh header occupies the first list position, so
                                // row n maps to orders index n - 1.
                                intent.putExtra("order", (Serializable) orders.get(position - 1));
                                startActivity(intent);
                            }
                        });
                    }
                    break;
                // Both error codes carry their message under "error_msg" and are handled alike.
                case -1:
                case -3:
                    Bundle failData = msg.getData();
                    String error = failData.getString("error_msg");
                    Toast.makeText(DaigouOrderListActivity.this, error, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs for every message type, so the dialog and the pull indicator are always reset.
            DaigouOrderListActivity.this.hideDialog();
            DaigouOrderListActivity.this.listView.onRefreshComplete();
        }
    };


    /**
     * 刷新数据
     */
    public void refrechDataFromServer() {
        // Resets paging and sets refreshing, so the reply replaces the list starting again from
        // page 1.
        page = 1;
        loadingMore = false;
        refreshing = true;
        loadDataForServer(1);
    }

    /**
     * 加载更多服务器数据
     */
    public void loadMoreDataFromServer() {
        // page itself is not advanced here. parseOrderPage takes the number from the reply, or
        // steps it back when the page is empty.
        int newPage = page + 1;
        loadingMore = true;
        refreshing = false;
        loadDataForServer(newPage);
    }

    /**
     * 调用request来获取服务器最新数据
     */
    public void loadDataForServer(int pageNo) {
        DaigouRequestTasks.daigouOrderList(this, String.valueOf(pageNo), this.userToken, responseHandler);
    }

    public void showLoading(Context context) {
        // The dialog is created once and reused for every later load.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // Hides rather than dismisses, so the same dialog can be shown again. onDestroy
            // dismisses it.
            loadingDialog.hide();
        }
    }

    @Override
    public void itemClick(View v) {
        // The tag is read as the row's index into orders. No header offset is applied here, unlike
        // onItemClick.
        int position = (Integer) v.getTag();
        switch (v.getId()) {
            case R.id.daigouPay:
                startPayment(position);
                break;
            default:
                break;
        }
    }

    public final void startPayment(int pos) {
        DaigouOrder order = orders.get(pos);
        Intent intent = new Intent();
        intent.setClass(DaigouOrderListActivity.this, DaigouPaymentActivity.class);
        intent.putExtra("order", order);
        startActivityForResult(intent, 2);
    }

    public final boolean parseOrderPage(String result) {
        boolean isAddedSuccessful = false;
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            // Both counters are overwritten from the reply, so they reflect what the server
            // returned, not what was requested.
            page = Integer.parseInt(jsonObject.getString("page"));
            totalPages = Integer.parseInt(jsonObject.getString("total_pages"));
            totalPages = Integer.parseInt(jsonObject.getString("total_pages"));
            // Clearing happens only after the paging fields parsed. A malformed reply throws first
            // and leaves the old list intact.
            if (refreshing) {
                orders.clear();
            }
            List<DaigouOrder> newDaigouOrders = JSON.parseArray(jsonObject.getString("items"), DaigouOrder.class);
            // Items count only while page does not exceed totalPages. For example, page 4 of 3
            // gives 0 even if items is non-empty, while page 2 of 3 with 10 items gives 10.
            int pageSize = totalPages >= page ? newDaigouOrders.size() : 0;
            if (page == 1) {
                if (pageSize == 0) {
                    // An empty first page shows the layout's empty placeholder instead of a blank
                    // list.
                    listView.setEmptyView(findViewById(R.id.empty));
                }
            } else {
                if (pageSize == 0) {
                    // no further page: step back to the last page that had items
                    page--;
                    Toast.makeText(DaigouOrderListActivity.this, R.string.no_more_content, Toast.LENGTH_SHORT).show();
                    // Also changes the footer label, so the user sees there is nothing more before
                    // pulling again.
                    listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.no_more_content));
                } else {
                    listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
                }
            }
            // The result is true only when at least one order was appended. That is what the
            // handler uses to decide whether to notify the adapter.
            if (pageSize > 0) {
                isAddedSuccessful = true;
                for (int i = 0; i < pageSize; i++) {
                    DaigouOrder order = newDaigouOrders.get(i);
                    this.orders.add(order);
                }
            }
        } catch (JSONException err) {
            // Parse failures only show a toast; page, totalPages and orders keep whatever was
            // already assigned before the error.
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        return isAddedSuccessful;
    }
}
