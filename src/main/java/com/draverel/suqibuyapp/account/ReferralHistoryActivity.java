/*
 * Shows the logged-in user's referral history as a paged pull-to-refresh list, with the total
 * credit earned above it. onCreate closes the screen when no user is logged in; otherwise init
 * wires up the list and page 1 is requested. Pull-down restarts at page 1 and sets refreshing;
 * pull-up asks for currentPage + 1 and sets loadingMore. Both go through loadDataForServer, whose
 * reply reaches the handler. The handler calls parseHistoryResponse, which takes the page counters
 * from the server and appends rows to the shared items list. The two flags carry each request's
 * kind through to its response.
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
import com.draverel.suqibuyapp.adapter.ReferralHistoryAdapter;
import com.draverel.suqibuyapp.bean.ReferralHistoryItem;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.LinkedList;
import java.util.List;

import org.xutils.http.RequestParams;

public class ReferralHistoryActivity extends BaseActivity {
    /**
     * The adapter's backing list: responses append to it and a pull-down refresh clears it first.
     */
    public List<ReferralHistoryItem> items = new LinkedList<>();

    public PullToRefreshListView listView;
    public ReferralHistoryAdapter adapter = null;
    /**
     * Set from the server's "page" field, so it moves forward only when a response arrives, not
     * when a request is sent.
     */
    public int currentPage = 1;
    public int totalPages = 1;
    /**
     * Read by the handler: true means the adapter is already attached and only needs a notify.
     */
    public boolean loadingMore = false;
    public User user;
    public String userToken;
    public TextView creditTextView;
    public String alreadyGetCredit = null;
    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!UserUtil.checkLogin(this)) {
            this.finish();
            return;
        }

        this.setContentView(R.layout.activity_referral_history);
        init();
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.user_referral_history_page_title);
        // On this first load both flags are false, so nothing is cleared and the handler attaches
        // the adapter.
        loadDataForServer(currentPage);

    }

    /**
     * Set only by a pull-down; tells the parser to clear the old rows before adding the new page.
     */
    public boolean refreshing = false;

    public void init() {
        creditTextView = (TextView) findViewById(R.id.alreadyGetCredit);

        // 设置下拉刷新
        listView = (PullToRefreshListView) findViewById(R.id.mlist_items);
        listView.getRefreshableView().setDivider(new ColorDrawable(this.getResources().getColor(R.color.border_color))); // 这个是分隔线颜色
        listView.getRefreshableView().setDividerHeight(1);
        listView.getRefreshableView().setSelector(R.color.list_clicked_bg);
        adapter = new ReferralHistoryAdapter(items, this);
        this.user = UserUtil.getUser(this);
        // Falls back to an empty string when there is no user or no token.
        userToken = "";
        if (this.user != null && this.user.getUser_token() != null) {
            userToken = this.user.getUser_token();
        }


        // getLoadingLayoutProxy(false, true) targets only the bottom, pull-up layout, so these
        // labels apply to loading more.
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
        // 设置下拉刷新 end
    }

    public void refrechDataFromServer() {
        currentPage = 1;
        loadingMore = false;
        refreshing = true;
        loadDataForServer(currentPage);
    }

    public void loadMoreDataFromServer() {
        // currentPage is not changed here; it is updated from the page number the server sends
        // back.
        int nextPage = currentPage + 1;
        loadingMore = true;
        refreshing = false;
        loadDataForServer(nextPage);
    }


    public void loadDataForServer(int page) {
        User user = UserUtil.getUser(this);
        String url = RequestTasks.getRequestDomain() + "referral/history";
        RequestParams params = new RequestParams(url);
        // Sends the API token, the user token and the page number as a multipart body; the outcome
        // arrives as a message on the handler.
        params.setMultipart(true);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", user.getUser_token());
        params.addBodyParameter("page", String.valueOf(page));
        RequestTasks.normalPost(url, params, this, handler);
    }

    /**
     * 用于获取数据后更新ui
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes -1 and -3 carry a message under "error_msg", and 291 carries the response body
            // under "result". Any other code only ends the refresh animation.
            switch (msg.what) {
                case -1:
                case -3:
                    String error = msg.getData().getString("error_msg");
                    Toast.makeText(ReferralHistoryActivity.this, error, Toast.LENGTH_SHORT).show();
                    break;
                case 291:// success
                    boolean hasNewData = false;
                    String result = msg.getData().getString("result");
                    hasNewData = parseHistoryResponse(result);
                    // After a load more, the list only needs a notify, and only when rows were
                    // added. After a first load or a refresh, the adapter is attached again.
                    if (loadingMore) {
                        if(hasNewData){
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        //新的数据
                        listView.setAdapter(adapter);
                    }
                    break;
            }
            // Runs for every message, errors included, so the pull header or footer always stops
            // spinning.
            listView.onRefreshComplete();
        }
    };

    public final boolean parseHistoryResponse(String result) {
        boolean hasNewData = false;
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(result);
            // The server's page number replaces the local one; for example, a load more answered
            // with page 3 makes currentPage 3.
            currentPage = Integer.parseInt(jsonObject.getString("page"));
            totalPages = Integer.parseInt(jsonObject.getString("total_pages"));

            List<ReferralHistoryItem> itemsTemp = JSON.parseArray(jsonObject.getString("items"), ReferralHistoryItem.class);
            int pageSizeTotal = 0;
            // Rows count only while the page is within totalPages. For example, page 4 of 3 gives
            // pageSizeTotal 0 even if items were returned.
            if (totalPages >= currentPage) {
                pageSizeTotal = itemsTemp.size();
            }
            // Only page 1 sets the empty view and updates the earned-credit line.
            if (currentPage == 1) {
                if (pageSizeTotal == 0) {
                    listView.setEmptyView(this.findViewById(R.id.empty));
                }
                alreadyGetCredit = jsonObject.getString("alreadyGetCredit");
                String alreadyGetTipsText = "已获得返点：" + alreadyGetCredit + " 积分";
                creditTextView.setText(Html.fromHtml(alreadyGetTipsText));
            } else {
                if (pageSizeTotal == 0) {
                    // Steps back so the next pull-up asks for the same page again. For example, an
                    // empty page 4 resets currentPage to 3, and the next request is again for page
                    // 4.
                    currentPage--;
                    Toast.makeText(this, R.string.no_more_content, Toast.LENGTH_SHORT).show();
                    listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.no_more_content));
                } else {
                    listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
                }

            }
            // Clearing happens only after the page fields parsed, so a JSON failure before this
            // point keeps the old rows.
            if (refreshing) {
                //下拉刷新
                items.clear();
            }
            // New rows are appended in the order the server sent them.
            if (pageSizeTotal > 0) {
                for (int i = 0; i < pageSizeTotal; i++) {
                    items.add(itemsTemp.get(i));
                }
                hasNewData = true;
            }

        } catch (JSONException e) {
            // On failure hasNewData stays false, though the page counters may already have been
            // updated.
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        return hasNewData;

    }

    public void showLoading(Context activity) {
        // The dialog is created on the first call and reused after that.
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        this.loadingDialog.show();
    }

    public void hideDialog() {
        if (this.loadingDialog != null) {
            // hide keeps the dialog for later showLoading calls; onDestroy dismisses it for good.
            this.loadingDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }


}
