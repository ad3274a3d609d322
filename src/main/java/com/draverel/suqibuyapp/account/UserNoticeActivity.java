/*
 * Shows the signed-in user's notices in a pull-to-refresh list. Pulling down reloads page 1 and
 * pulling up requests the next page. Each response arrives on dataHandler, and parseNotices
 * updates the paging state and fills the notices list the adapter reads. Tapping a new notice
 * marks it read and may open its group. Tapping a read notice asks to confirm deletion, and
 * deleteHandler removes the entry once the server answers. Without a login, init finishes the
 * activity and onCreate skips loading.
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
import com.draverel.suqibuyapp.Group.GroupDetailActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.DraverelApplication;
import com.draverel.suqibuyapp.adapter.UserNoticeAdapter;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.UserNotice;
import com.draverel.suqibuyapp.http.UserRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.LinkedList;
import java.util.List;

public class UserNoticeActivity extends BaseActivity {

    PullToRefreshListView noticeListView;
    private Dialog confirmDialog;

    /**
     * The adapter's backing list. parseNotices, the item click handler and deleteHandler all
     * change it in place.
     */
    private List<UserNotice> notices = new LinkedList<UserNotice>();
    private UserNoticeAdapter adapter = null;

    private Dialog loadingDialog;
    private User user;
    private String userToken;
    /**
     * The last page taken from a response's "page" field. It is rolled back by one when a later
     * page comes back empty.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    /**
     * When true, dataHandler only notifies the adapter; when false, it attaches the adapter and
     * click listener again.
     */
    private boolean loadingMore = false;
    /**
     * Id of the read notice waiting for deletion. The confirm dialog's listener reads it at click
     * time, so the reused dialog always deletes the latest selection.
     */
    private String selectedNoticeId = null;
    /**
     * Makes parseNotices clear the list before adding the new page. It is set only by a pull-down
     * and reset only by a pull-up.
     */
    private boolean refreshing = false;

    /**
     * Index into notices of the last tapped item; deleteHandler removes this index when the delete
     * succeeds.
     */
    private int selectedIndex;

    /**
     * On code 291, the response is parsed into notices. A load-more notifies the adapter only when
     * items were added; any other load sets the adapter and registers the item click listener
     * again. Codes -1 and -3 show "error_msg".
     */
    private final Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    Bundle bundleData = msg.getData();
                    String resultDataString = bundleData.getString("result");
                    boolean result = handleNoticeResult(resultDataString);
                    if (loadingMore) {
                        if (result) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        noticeListView.setAdapter(adapter);

                        noticeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {

                                // Click positions run one ahead of notice indices here, so
                                // position 1 maps to notices.get(0).
                                selectedIndex = position - 1;
                                UserNotice currentNotice = notices.get(selectedIndex);
                                // The first tap only marks the notice read locally and opens its
                                // group when a group id is present; later taps offer deletion
                                // instead.
                                if (currentNotice.isIs_new()) {
                                    currentNotice.setIs_new(false);
                                    if (currentNotice.getGroupId() != null
                                            && !currentNotice.getGroupId().isEmpty()) {
                                        startGroupDetail(currentNotice.getGroupId(),
                                                currentNotice.getGroupTitle());
                                    }
                                    adapter.notifyDataSetChanged();

                                } else {
                                    selectedNoticeId = currentNotice.getId();

                                    showDialogConfirm();

                                }

                            }
                        });
                    }
                    break;
                case -1:
                case -3:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(UserNoticeActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs for every code, so the pull indicator stops even after an error.
            noticeListView.onRefreshComplete();
        }
    };
    private final Handler deleteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    Toast.makeText(UserNoticeActivity.this, R.string.delete_successfully, Toast.LENGTH_SHORT).show();
                    // A negative index skips the removal; the entry removed is whichever index
                    // selectedIndex holds when the response arrives.
                    if (selectedIndex >= 0) {
                        notices.remove(selectedIndex);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case -1:
                case -3:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(UserNoticeActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
            }
            hideDialog();
        }
    };

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_notice);
        init();

        // 状态栏
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.user_notice_list);
        // finish() in init does not stop onCreate, so this check is what keeps a signed-out user
        // from sending the request.
        if (UserUtil.checkLogin(UserNoticeActivity.this)) {
            loadDataForServer(currentPage);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    /**
     * 显示loading
     */
    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(UserNoticeActivity.this);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏loading
     */
    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }


    /**
     * Built once and reused. Confirming sends the delete request with the current
     * selectedNoticeId; cancelling only hides the dialog. Its width comes from the application
     * object.
     */
    public void showDialogConfirm() {
        if (confirmDialog == null) {
            confirmDialog = DialogUtil.DialogConfirmTwoOption(UserNoticeActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    User user = UserUtil.getUser(UserNoticeActivity.this);
                    UserRequestTasks.delUserNoticeItem(UserNoticeActivity.this, user.getUser_token(), selectedNoticeId, deleteHandler);
                    hideDialogConfirm();

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideDialogConfirm();
                }
            }, ((DraverelApplication) getApplication()).getWidth(), getString(R.string.do_you_really_want_to_delete_it));
        }
        confirmDialog.show();
    }

    public void hideDialogConfirm() {
        if (confirmDialog != null) {
            confirmDialog.hide();
        }
    }

    /**
     * With a login, it stores the token, using an empty string when none is stored. It styles the
     * list and sets the pull-up labels. It then creates the adapter, which is attached only once
     * data arrives, and the refresh listener. Without a login, it finishes the activity.
     */
    public void init() {
        if (UserUtil.checkLogin(UserNoticeActivity.this)) {
            this.user = UserUtil.getUser(UserNoticeActivity.this);
            this.userToken = "";
            if(this.user!=null && this.user.getUser_token()!=null) {
                this.userToken = this.user.getUser_token();
            }

            noticeListView = (PullToRefreshListView) findViewById(R.id.mlist_items);
            noticeListView.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.border_color)));
            noticeListView.getRefreshableView().setDividerHeight(1);
            noticeListView.getRefreshableView().setSelector(R.color.list_clicked_bg);

            adapter = new UserNoticeAdapter(notices, UserNoticeActivity.this);

            // Passing (false, true) selects only the pull-up loading layout, so the pull-down
            // labels keep the library defaults.
            noticeListView.getLoadingLayoutProxy(false, true)
                    .setPullLabel(getString(R.string.pull_to_load));
            noticeListView.getLoadingLayoutProxy(false, true)
                    .setRefreshingLabel(getString(R.string.loading));
            noticeListView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                    getString(R.string.release_to_load));

            noticeListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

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
        } else {
            UserNoticeActivity.this.finish();
        }

    }

    /**
     * Resets to page 1. The old items are cleared in parseNotices only after the response parses,
     * so a failed refresh keeps the current list.
     */
    public void refrechDataFromServer() {
        this.currentPage = 1;
        this.loadingMore = false;
        this.refreshing = true;
        loadDataForServer(this.currentPage);
    }

    /**
     * Requests the page after currentPage without advancing it: with currentPage 2, page 3 is
     * requested, and currentPage changes only from the response's "page" field.
     */
    public void loadMoreDataFromServer() {
        int page = this.currentPage + 1;
        this.loadingMore = true;
        this.refreshing = false;
        loadDataForServer(page);
    }

    public void loadDataForServer(int page) {
        UserRequestTasks.getUserNotices(UserNoticeActivity.this, String.valueOf(page), userToken, dataHandler);
    }

    private boolean handleNoticeResult(String jsonData) {
        return parseNotices(jsonData);
    }

    /**
     * Reads "page" and "total_pages" as strings and parses them as integers, then parses "items"
     * into notices. It returns true only when at least one notice was appended.
     */
    private boolean parseNotices(String noticesJson) {

        JSONObject noticeResultData;
        try {
            noticeResultData = JSON.parseObject(noticesJson);
            this.currentPage = Integer.parseInt(noticeResultData
                    .getString("page"));
            this.totalPages = Integer.parseInt(noticeResultData.getString("total_pages"));


            List<UserNotice> noticeList = JSON.parseArray(noticeResultData.getString("items"), UserNotice.class);

            int pageSizeTotal = 0;
            // A page beyond total_pages counts as empty. For example, page 4 with total_pages 3
            // gives 0, which leads to the rollback below.
            if (this.totalPages >= this.currentPage) {
                pageSizeTotal = noticeList.size();
            } else {
                pageSizeTotal = 0;
            }


            if (this.currentPage == 1) {
                if (pageSizeTotal == 0) {
                    // An empty first page shows the layout's empty view instead of a blank list.
                    noticeListView.setEmptyView(findViewById(R.id.empty));
                }
            } else {
                if (pageSizeTotal == 0) {
                    // The rollback makes the next pull-up request the same page again; for
                    // example, page 4 returns currentPage to 3.
                    this.currentPage = this.currentPage - 1;

                    Toast.makeText(UserNoticeActivity.this, R.string.no_more_content, Toast.LENGTH_SHORT).show();

                    noticeListView.getLoadingLayoutProxy(false, true)
                            .setPullLabel(getString(R.string.no_more_content));

                } else {
                    // Restores the normal pull label after an earlier "no more content" state.
                    noticeListView.getLoadingLayoutProxy(false, true)
                            .setPullLabel(getString(R.string.pull_to_load));
                }
            }

            // The clear happens after parsing succeeds, so a refresh drops the old items only once
            // a valid response is in hand.
            if (refreshing) {
                notices.clear();
            }

            if (pageSizeTotal > 0) {
                for (int i = 0; i < pageSizeTotal; i++) {
                    notices.add(noticeList.get(i));
                }
                return true;
            } else {
                return false;
            }
        } catch (JSONException e) {
            // After a parse error a toast is shown and false is returned, so a load-more leaves
            // the adapter untouched.
            Toast.makeText(UserNoticeActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        return false;


    }

    /**
     * Opens the group detail screen, passing the id and title as the "groupId" and "groupTitle"
     * extras.
     */
    private void startGroupDetail(String id, String title) {
        Intent intent = new Intent(this, GroupDetailActivity.class);
        intent.putExtra("groupId", id);
        intent.putExtra("groupTitle", title);
        startActivity(intent);
    }
}
