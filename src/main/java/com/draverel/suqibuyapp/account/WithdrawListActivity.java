/*
 * Shows the user's withdrawal history as a paged pull-to-refresh list fed by withdraw/list.
 * Pulling down goes through refrechDataFromServer, which asks for page 1 with isRefreshing set.
 * Pulling up goes through loadMoreDataFromServer, which asks for currentPage + 1 with loadingMore
 * set. Both post through loadDataForServer, and listHandler passes the reply to parseListResponse,
 * which updates the page counters and appends rows to withdrawItems. The two flags decide whether
 * old rows are cleared and whether the adapter is set again or only notified.
 */
package com.draverel.suqibuyapp.account;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.UserWithdrawHistoryAdapter;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.WithdrawListItem;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.LinkedList;
import java.util.List;

import org.xutils.http.RequestParams;

public class WithdrawListActivity extends AppCompatActivity
{
    public PullToRefreshListView listView;

    public Dialog loadingDialog;

    /**
     * Passed to the adapter in init; parseListResponse changes it in place, clearing it on refresh
     * and appending each page.
     */
    public List<WithdrawListItem> withdrawItems = new LinkedList<WithdrawListItem>();
    public UserWithdrawHistoryAdapter historyAdapter = null;

    public User currentUser;
    public String userToken;
    /**
     * Overwritten from the reply's page. Example: at page 2 a pull-up asks for 3; if page 3 comes
     * back empty it drops back to 2, so the next pull-up asks for 3 again.
     */
    public int currentPage = 1;
    public int totalPages = 1;
    /**
     * loadingMore and isRefreshing are set together by the two pull handlers and are both false
     * for the first load in onCreate.
     */
    public boolean loadingMore = false;
    public String remainCash = null;
    public boolean isRefreshing = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_withdraw_list);

        init();
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.withdraw_list);
        // Both flags are still false here, so listHandler sets the adapter on the list.
        loadDataForServer(this.currentPage);
    }

    public void init(){
        listView = (PullToRefreshListView)findViewById(R.id.mlist_items);
        ListView actualListView = listView.getRefreshableView();
        // These three lines style the inner ListView: divider colour, a 1 px divider height and
        // the pressed-row background.
        actualListView.setDivider(new ColorDrawable(getResources().getColor(R.color.border_color)));//设置listView的下划线
        listView.getRefreshableView().setDividerHeight(1);//设置listView下划线的高度
        listView.getRefreshableView().setSelector(R.color.list_clicked_bg);//设置按下的效果

        historyAdapter = new UserWithdrawHistoryAdapter(withdrawItems, this);

        // Kept as a field; loadDataForServer looks the user up again and posts that token instead.
        currentUser = UserUtil.getUser(this);
        userToken = "";
        if(currentUser != null && currentUser.getUser_token() != null){
            userToken = currentUser.getUser_token();
        }


        // getLoadingLayoutProxy(false, true) changes only the pull-up layout at the end of the
        // list, not the pull-down header.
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

    public void refrechDataFromServer(){
        this.currentPage = 1;
        loadingMore = false;
        isRefreshing = true;
        loadDataForServer(this.currentPage);
    }

    /**
     * currentPage is not advanced here; parseListResponse takes the page number from the reply.
     */
    public void loadMoreDataFromServer(){
        int nextPage = this.currentPage + 1;
        loadingMore = true;
        isRefreshing = false;
        loadDataForServer(nextPage);
    }

    public void loadDataForServer(int page)
    {
        User user = UserUtil.getUser(this);
        if(user instanceof User) {
            String userToken = user.getUser_token();

            String url = RequestTasks.getRequestDomain() + "withdraw/list";
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
            params.addBodyParameter("user_token", userToken);
            params.addBodyParameter("page", String.valueOf(page));

            RequestTasks.normalPost(url, params, this, listHandler);
        }else{
            finish();
        }
    }

    /**
     * On 291, a pull-up notifies the adapter only when rows were added; the first load and a
     * pull-down set the adapter on the list again. onRefreshComplete runs after every code to end
     * the pull indicator.
     */
    public final Handler listHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    String result = msg.getData().getString("result");

                    boolean hasData = parseListResponse(result);

                    if(loadingMore){
                        if(hasData == true){
                            historyAdapter.notifyDataSetChanged();
                        }
                    }else{
                        listView.setAdapter(historyAdapter);
                    }
                    break;
                case -1:
                case -3:
                    String error_msg=msg.getData().getString("error_msg");
                    Toast.makeText(WithdrawListActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
            }
            listView.onRefreshComplete();
        }
    };


    /**
     * Returns true only when this page appended at least one row; listHandler decides whether to
     * notify the adapter from that.
     */
    public final boolean parseListResponse(String result){

        try {
            JSONObject resultJson = JSON.parseObject(result);

            this.currentPage = Integer.parseInt(resultJson.getString("page"));
            this.totalPages = Integer.parseInt(resultJson.getString("total_pages"));


            List<WithdrawListItem> items  = JSON.parseArray(resultJson.getString("items"), WithdrawListItem.class);

            int pageSizeTotal = 0;

            // A page beyond total_pages counts as empty; for example, page 4 of 3 gives
            // pageSizeTotal 0 and its items are skipped.
            if(totalPages >= currentPage){
                pageSizeTotal = items.size();
            }


            // On page 1 an empty result installs the empty view and remain_cash is stored; later
            // pages instead switch the pull-up label.
            if(this.currentPage == 1){
                if(pageSizeTotal == 0){
                    listView.setEmptyView(this.findViewById(R.id.empty));
                }

                this.remainCash = resultJson.getString("remain_cash");



            }else{


                if(pageSizeTotal == 0){
                    // Stepping back keeps currentPage on the last page that had rows.
                    currentPage--;
                    Toast.makeText(WithdrawListActivity.this, R.string.no_more_content, Toast.LENGTH_SHORT).show();

                    listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.no_more_content));
                }else{
                    listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
                }
            }

            // The clear comes after the fields above have parsed, so a reply that throws
            // JSONException earlier leaves the old rows in place.
            if(isRefreshing){
                withdrawItems.clear();
            }

            if(pageSizeTotal > 0){
                for(int i = 0; i < pageSizeTotal; i++){
                    withdrawItems.add(items.get(i));
                }

                return true;
            }


        } catch (JSONException e) {
            Toast.makeText(WithdrawListActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        return false;

    }

    public void hideDialog(){
        if(loadingDialog!=null){
            loadingDialog.hide();
        }
    }
    public void showLoading(){
        // The dialog is built once from this activity on first use and reused afterwards.
        if(loadingDialog==null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();

    }
}
