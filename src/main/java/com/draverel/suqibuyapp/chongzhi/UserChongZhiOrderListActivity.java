/*
 * Shows the signed-in user's ChongZhi orders as a paged pull-to-refresh list. Each page is
 * requested from the server through ChongZhiRequestTasks, and the reply comes back asynchronously
 * to the handler. The handler passes the reply to parseOrderList, which updates page and
 * totalPages and appends items to the shared orders list behind the adapter. Pull-down reloads
 * from page 1 and pull-up asks for the page after the last one loaded. The loadingMore and
 * refreshing flags, set before each request, decide whether the list is cleared, appended to or
 * rebound.
 */
package com.draverel.suqibuyapp.chongzhi;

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
import com.draverel.suqibuyapp.adapter.ChongZhiOrderAdapter;
import com.draverel.suqibuyapp.bean.ChongZhiOrderDetail;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.ChongZhiRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.LinkedList;
import java.util.List;

public class UserChongZhiOrderListActivity extends BaseActivity {


    public PullToRefreshListView listView;
    public User user;
    /**
     * Handed to the adapter in init; parseOrderList clears and appends to this same list object,
     * and item clicks index into it.
     */
    public List<ChongZhiOrderDetail> orders = new LinkedList<ChongZhiOrderDetail>();
    public ChongZhiOrderAdapter adapter = null;
    public Dialog loadingDialog;
    /**
     * Holds the page number reported by the last parsed response, not the one requested;
     * parseOrderList overwrites it and may step it back by one.
     */
    public int page = 1;
    public int totalPages = 1;
    public String userToken;
    /**
     * Both flags start false, so the first load behaves like a refresh without clearing: items are
     * appended to the empty list and the adapter is bound.
     */
    public boolean loadingMore = false;
    public boolean refreshing = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_chong_zhi_order_list);
        init();
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(UserChongZhiOrderListActivity.this, true, R.string.chong_zhi_order_list);
        loadDataForServer(page);
    }
    public void init() {
        listView = (PullToRefreshListView) findViewById(R.id.mlist_goods);
        // 把原生的listview拿出来
        ListView actualListView = listView.getRefreshableView();
        // 设置分隔线
        actualListView.setDivider(new ColorDrawable(getResources().getColor(R.color.border_color)));
        // 设置项目分隔线的高度
        actualListView.setDividerHeight(1);
        // 设置点击效果
        actualListView.setSelector(R.color.list_clicked_bg);
        adapter = new ChongZhiOrderAdapter(this.orders, UserChongZhiOrderListActivity.this);
        user = UserUtil.getUser(this);
        // Falls back to an empty string so the request always gets a non-null token, even when
        // nobody is logged in.
        userToken = "";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }

        // The arguments (false, true) select only the end (pull-up) loading layout, so these
        // labels apply to load-more, not to pull-down.
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load));
        // 设置刷新接口
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                refrechDataFromServer();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                loadMoreDataFromServer();
            }
        });
    }

    /*
     * 刷新数据
     */
    public void refrechDataFromServer() {
        // Resetting to page 1 and setting refreshing makes parseOrderList clear the old rows
        // before adding the fresh first page.
        page = 1;
        loadingMore = false;
        refreshing = true;
        loadDataForServer(page);
    }

    /*
     * 上拉加载数据
     */
    public void loadMoreDataFromServer() {
        // page itself is not advanced here; it is replaced from the server's reply, so a failed
        // request leaves it unchanged.
        int nextPage = page + 1;
        loadingMore = true;
        refreshing = false;
        loadDataForServer(nextPage);
    }


    public void loadDataForServer(int pageNo){
        String pageNumber = String.valueOf(pageNo);
        ChongZhiRequestTasks.getChongZhiOrderList(this, pageNumber, userToken, handler);
    }

    public final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 291 is the success code, carrying the raw response body under "result"; -3 and
                // -1 carry a message under "error_msg".
                case 291:
                    Bundle data = msg.getData();
                    String result = data.getString("result");
                    boolean hasData = parseOrderList(result);
                    // On load-more the adapter is only notified when rows were added; otherwise
                    // (first load or refresh) it is set again, which also redraws an emptied list.
                    if (UserChongZhiOrderListActivity.this.loadingMore) {
                        if (hasData) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // List positions are offset by one from orders, so position 1
                                // opens orders.get(0).
                                startDetail(orders.get(position - 1));
                            }
                        });
                    }
                    break;
                case -3:
                case -1:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(UserChongZhiOrderListActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
            }

            // Runs for every message code, so the pull indicator stops even after an error.
            listView.onRefreshComplete();
        }

    };

    public final void startDetail(ChongZhiOrderDetail order) {
        Intent intent = new Intent();
        intent.setClass(this, ChongZhiOrderDetailActivity.class);
        intent.putExtra("order", order);
        this.startActivity(intent);
    }

    public final boolean parseOrderList(String result) {
        try {
            JSONObject obj = JSON.parseObject(result);
            this.page = Integer.parseInt(obj.getString("page"));
            this.totalPages = Integer.parseInt(obj.getString("total_pages"));
            List<ChongZhiOrderDetail> data = JSON.parseArray(obj.getString("items"), ChongZhiOrderDetail.class);
            int limit = 0;
            int dataSize = 0;
		/*
		 * dataSize 为当前加载的数量
		 */
            if (this.totalPages >= this.page) {
                dataSize = data.size();
            }
            if (this.page == 1) {
                if (dataSize == 0) {
                    // A first page with no items switches the list to the empty placeholder view.
                    listView.setEmptyView(findViewById(R.id.empty));
                }
                limit = dataSize;
            } else {
                if (dataSize == 0) {
                    // Stepping back lets the next pull-up request the same page again; e.g. an
                    // empty page 3 sets page to 2, so the next request is 3.
                    page--;
                    Toast.makeText(UserChongZhiOrderListActivity.this, R.string.no_more_content, Toast.LENGTH_SHORT).show();
                    listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.no_more_content));
                } else {
                    listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
                }
                limit = dataSize;
            }

            if (refreshing) {
                // Clearing comes after parsing succeeded but regardless of item count, so a
                // refresh that returns nothing empties the list, while a parse error keeps the old
                // rows.
                this.orders.clear();
            }


            // Returns true only when items were appended; an empty page or a parse error returns
            // false.
            if (limit > 0) {
                for (int i = 0; i < limit; i++) {
                    this.orders.add(data.get(i));
                }
                return true;
            }

        } catch (JSONException e) {
            Toast.makeText(UserChongZhiOrderListActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing rather than hiding releases the dialog window as the activity goes away.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading(Context context) {
        // Created on first use and reused for later calls.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if (this.loadingDialog != null) {
            // hide keeps the dialog for reuse; onDestroy dismisses it.
            this.loadingDialog.hide();
        }
    }
}
