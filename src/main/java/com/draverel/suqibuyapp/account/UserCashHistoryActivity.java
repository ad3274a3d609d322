/*
 * Shows the logged-in user's cash history as a pull-to-refresh list, with the remaining balance
 * above it, loading one server page at a time. Pulling down reloads from page 1 and pulling up
 * asks for the page after the current one; both go through loadDataForServer, which hands the
 * handler to the request task. When the reply arrives, parsePage updates the paging fields, the
 * balance label and the shared history list, and the handler then either rebinds or notifies the
 * adapter. The refreshing and loadingMore flags are set before each request and decide whether the
 * list is cleared and how the view is refreshed.
 */
package com.draverel.suqibuyapp.account;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.UserCashHistoryAdapter;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.UserCashHistory;
import com.draverel.suqibuyapp.http.UserRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.LinkedList;
import java.util.List;

public class UserCashHistoryActivity extends BaseActivity {

    public PullToRefreshListView listView;
    public Dialog loadingDialog;
    public User user;
    public String userToken;
    /**
     * The adapter is built over this same list, so items added or cleared here appear once the
     * adapter is notified or rebound.
     */
    public List<UserCashHistory> history = new LinkedList<UserCashHistory>();
    public UserCashHistoryAdapter adapter = null;
    /**
     * This is the last page the server reported. A pull-up requests page + 1, but only parsePage
     * changes this value.
     */
    public int page = 1;
    public int totalPages = 1;
    public boolean loadingMore = false;
    public TextView remainCashView;
    public String remainCash = null;
    public boolean refreshing = false;

    public void init() {
        remainCashView = (TextView) findViewById(R.id.remain_cash);
        listView = (PullToRefreshListView) findViewById(R.id.mlist_items);
        listView.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.border_color)));
        listView.getRefreshableView().setDividerHeight(1);
        listView.getRefreshableView().setSelector(R.color.list_clicked_bg);
        adapter = new UserCashHistoryAdapter(history, this);

        user = UserUtil.getUser(this);
        // Falls back to an empty token when no user or token is stored, so the request never
        // receives null.
        userToken = "";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }

        // The (false, true) proxy changes only the pull-up labels, which parsePage later swaps for
        // the no-more-content text and back.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!UserUtil.checkLogin(this)) {
            finish();
        }

        setContentView(R.layout.activity_user_cash_history);
        init();
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.user_cash_history_list);
        // For the first load, refreshing and loadingMore are both false, so the handler binds the
        // adapter with setAdapter.
        loadDataForServer(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed rather than hidden here, so its window does not outlive the
        // finished activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void refrechDataFromServer() {
        page = 1;
        loadingMore = false;
        this.refreshing = true;
        loadDataForServer(page);
    }

    public void loadMoreDataFromServer() {
        // The next page is requested without changing page. parsePage sets page from the reply, so
        // a failed request leaves it where it was.
        int tempPage = page + 1;
        loadingMore = true;
        this.refreshing = false;
        loadDataForServer(tempPage);
    }

    public void loadDataForServer(int page) {
        // The parameter shadows the field page, and the requested number is sent as a string.
        UserRequestTasks.getUserCashHistory(this, String.valueOf(page), userToken, handler);
    }

    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    // Returns true when items of the loaded page were appended to the list
    public final boolean parsePage(String json) {
        try {
            JSONObject obj = JSON.parseObject(json);
            // The page number reported in the reply replaces the field, so page tracks what was
            // actually delivered.
            page = Integer.parseInt(obj.getString("page"));

            totalPages = Integer.parseInt(obj.getString("total_pages"));

            List<UserCashHistory> list = JSON.parseArray(obj.getString("items"), UserCashHistory.class);

            int pageSizeTotal = 0;
            // A page past total_pages counts as empty even if items came back. For example, with
            // total_pages 2 and page 3, pageSizeTotal stays 0.
            if (totalPages >= page) {
                pageSizeTotal = list.size();
            }


            if (this.page == 1) {
                if (pageSizeTotal == 0) {
                    // The empty view is set only when the first page has no items.
                    listView.setEmptyView(findViewById(R.id.empty));
                }
                // The balance is read only from a first-page reply. Because the text goes through
                // Html.fromHtml, any markup in remain_cash is rendered.
                this.remainCash = obj.getString("remain_cash");
                String tip = "我的余额：" + remainCash;
                remainCashView.setText(Html.fromHtml(tip));
            } else {
                if (pageSizeTotal == 0) {
                    // Steps back so the next pull-up asks for the same page again. For example, at
                    // page 3 a pull-up fetches 4; if it is empty, page returns to 3 and the pull
                    // label reads no more content.
                    page -= 1;
                    Toast.makeText(this, R.string.no_more_content, Toast.LENGTH_SHORT).show();
                    listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.no_more_content));
                } else {
                    // Restores the normal pull label once a later page has items again.
                    listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
                }
            }

            // refreshing stays true after a pull-down until a pull-up resets it. The first load
            // runs with it false, but history is still empty then.
            if (this.refreshing) {
                history.clear(); // 刷新需要重置列表
            }

            if (pageSizeTotal > 0) {
                int i = 0;
                while (i < pageSizeTotal) {
                    UserCashHistory d = list.get(i);
                    history.add(d);
                    i++;
                }
                return true;
            }

            return false;
        } catch (JSONException ex) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -3:
                case -1:
                    String errorMsg = msg.getData().getString("error_msg");
                    Toast.makeText(UserCashHistoryActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 291:
                    String jsonString = msg.getData().getString("result");
                    boolean parsed = parsePage(jsonString);
                    // When loading more, the adapter is notified only if items were appended. For
                    // the first load and for refreshes, setAdapter rebinds it, so a cleared and
                    // refilled list redraws even when it ends up empty.
                    if (loadingMore) {
                        if (parsed) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {

                        listView.setAdapter(adapter);
                    }
                    break;
            }
            // This runs for every message code, errors included, so the pull indicator always
            // stops.
            listView.onRefreshComplete();
        }
    };
}
