/*
 * Shows the user's packages as a paged list with pull-down refresh, pull-up loading of the next
 * page, and a search box. Every load goes through loadDataForServer, which sends the page number,
 * user token and current search text. packageListHandler receives the reply, lets parsePackageList
 * merge items into packages, then either notifies the existing adapter or builds a new one. The
 * isRefreshing and isLoadingMore flags are set before each request and decide whether the list is
 * cleared and which adapter path runs. A row opens DaishouPackageDetailActivity, whose result code
 * 3 removes that row.
 */
package com.draverel.suqibuyapp.daishou;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.draverel.suqibuyapp.adapter.PackageListAdapter;
import com.draverel.suqibuyapp.bean.Package;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.DaishouRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class DaishouListActivity extends BaseActivity {
    public List<Package> packages;
    public PullToRefreshListView packageListView;
    public TextView totalWeightView;
    public EditText searchInputView;

    public PackageListAdapter packageAdapter;
    /**
     * currentPage is the page the last reply reported, not the page requested; totalPages comes
     * from the same reply.
     */
    public int currentPage;
    public int totalPages;
    public Dialog loadingDialog;
    public String totalWeight;
    /**
     * isLoadingMore picks the append-and-notify path in the handler, and isRefreshing makes
     * parsePackageList clear packages first. Refresh and load-more set the two together, and the
     * first load leaves both false.
     */
    public boolean isLoadingMore;
    public boolean isRefreshing;
    /**
     * Index into packages of the row opened in detail, used again when detail returns code 3.
     */
    public int selectedPosition;

    /**
     * Handles list replies: -1 and -3 toast error_msg, and 291 parses the result. For any code the
     * loading dialog is hidden and the pull indicator is stopped with onRefreshComplete.
     */
    public final Handler packageListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -3:
                case -1:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(DaishouListActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;

                case 291:
                    String result = msg.getData().getString("result");
                    boolean newContent = DaishouListActivity.handleListResponse(DaishouListActivity.this, result);

                    // When loading more onto an existing adapter, it is notified only if rows were
                    // appended. Otherwise (first load or refresh) a new adapter wraps the same
                    // packages list and the row click listener is attached.
                    if (DaishouListActivity.isLoadingMore(DaishouListActivity.this) && DaishouListActivity.getPackageAdapter(DaishouListActivity.this) != null) {
                        if (newContent) {
                            DaishouListActivity.getPackageAdapter(DaishouListActivity.this).notifyDataSetChanged();
                        }
                    } else {
                        DaishouListActivity.setPackageAdapter(DaishouListActivity.this, new PackageListAdapter(DaishouListActivity.getPackages(DaishouListActivity.this), DaishouListActivity.this));
                        DaishouListActivity.getPackageListView(DaishouListActivity.this).setAdapter(DaishouListActivity.getPackageAdapter(DaishouListActivity.this));

                        DaishouListActivity.getPackageListView(DaishouListActivity.this).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The position is shifted down by one before indexing packages, so
                                // row position 1 opens packages[0].
                                DaishouListActivity.setSelectedPosition(DaishouListActivity.this, position - 1);
                                Intent intent = new Intent(DaishouListActivity.this, DaishouPackageDetailActivity.class);
                                int selectedPosition = DaishouListActivity.getSelectedPosition(DaishouListActivity.this);
                                Object selectedPackage = DaishouListActivity.getPackages(DaishouListActivity.this).get(selectedPosition);
                                intent.putExtra("order", (Serializable) selectedPackage);
                                // Request code 3; onActivityResult checks result code 3 to drop
                                // this row.
                                startActivityForResult(intent, 3);
                                overridePendingTransition(R.anim.left_animation_in, R.anim.alpha_not_change);
                            }
                        });
                    }

                    break;
            }

            DaishouListActivity.this.hideDialog();
            DaishouListActivity.getPackageListView(DaishouListActivity.this).onRefreshComplete();
        }
    };

    /**
     * Starts on page 1 of 1 with an empty list and no adapter until the first reply arrives.
     */
    public DaishouListActivity() {
        this.packages = new LinkedList<>();
        this.packageAdapter = null;
        this.currentPage = 1;
        this.totalPages = 1;
        this.isLoadingMore = false;
        this.isRefreshing = false;
        this.selectedPosition = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_daishou_list);
        SystemBar.initSystemBar(this);

        SystemBar.initHeader(this, true, R.string.daishou_list_title);
        this.init();
        this.showLoading(this);
        // The first load sets neither flag, so its items are appended to the empty list.
        this.loadDataForServer(this.currentPage);
    }

    public void init() {
        this.totalWeightView = (TextView) this.findViewById(R.id.total_weight_info);
        this.packageListView = (PullToRefreshListView) this.findViewById(R.id.list_package);
        this.packageListView.getRefreshableView().setDivider(null);
        this.packageListView.getRefreshableView().setSelector(android.R.color.transparent);
        this.packageListView.getLoadingLayoutProxy(false, true).setPullLabel(this.getString(R.string.pull_to_load));
        this.packageListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(this.getString(R.string.loading));
        this.packageListView.getLoadingLayoutProxy(false, true).setReleaseLabel(this.getString(R.string.release_to_load));

        this.packageListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                DaishouListActivity.this.refrechDataFromServer();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DaishouListActivity.this.loadMoreDataFromServer();
            }
        });

        this.searchInputView = (EditText) DaishouListActivity.this.findViewById(R.id.searchInput);

        searchInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Search runs on the keyboard's send or done action, or on an Enter key-down, as a
                // refresh from page 1 with the typed text; returning false keeps the editor's
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    DaishouListActivity.this.refrechDataFromServer();
                }

                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removes the row saved from the last click and redraws; packageAdapter has been set by
        // then, because rows can only be clicked after a list reply built it.
        if (resultCode == 3) {
            this.packages.remove(this.selectedPosition);
            this.packageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }

        loadingDialog.show();
    }

    /**
     * Hides the dialog only while it is showing; it is kept for reuse and dismissed in onDestroy.
     */
    public void hideDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.hide();
        }
    }

    /**
     * Restarts from page 1, and isRefreshing makes the parser drop the old rows.
     */
    public void refrechDataFromServer() {
        this.currentPage = 1;
        this.isLoadingMore = false;
        this.isRefreshing = true;
        this.loadDataForServer(this.currentPage);
    }

    /**
     * Requests currentPage + 1 without changing currentPage, and the parser then adopts the page
     * the server echoes. Example: on page 2 this asks for 3, and a non-empty reply for page 3 sets
     * currentPage to 3.
     */
    public void loadMoreDataFromServer() {
        int nextPage = this.currentPage + 1;
        this.isLoadingMore = true;
        this.isRefreshing = false;
        this.loadDataForServer(nextPage);
    }

    /**
     * Without a stored user token the login screen opens and this list closes instead of sending a
     * request.
     */
    public void loadDataForServer(int pageNo) {
        User user = UserUtil.getUser(this);

        if (user != null && user.getUser_token() != null) {
            String searchInput = searchInputView.getText().toString();
            DaishouRequestTasks.packagelist(this, pageNo, user.getUser_token(), searchInput, this.packageListHandler);

        } else {
            UserUtil.startLoginActivity(this);
            this.finish();
        }

    }

    /**
     * Takes paging from the reply's page and total_pages, clears packages on a refresh, and
     * appends the reply's items; returns true only when at least one item was appended. Items
     * count only while total_pages is at least page, so a reply for page 3 with total_pages 2 is
     * treated as empty. Malformed JSON shows a parse-error toast and returns false.
     */
    public final boolean parsePackageList(String content) {
        boolean result = false;
        int size = 0;
        try {
            JSONObject list_json = JSON.parseObject(content);

            this.currentPage = Integer.parseInt(list_json.getString("page"));
            this.totalPages = Integer.parseInt(list_json.getString("total_pages"));
            this.totalPages = Integer.parseInt(list_json.getString("total_pages"));

            if (this.isRefreshing) {
                this.packages.clear();
            }

            List<Package> currentItems = JSON.parseArray(list_json.getString("items"), Package.class);
            if (this.totalPages >= this.currentPage) {
                size = currentItems.size();
            }


            // Page 1 also sets the empty view when it has no items and refreshes the total weight
            // label.
            if (this.currentPage == 1) {

                if (size == 0) {
                    this.packageListView.setEmptyView(this.findViewById(R.id.empty));
                }

                this.totalWeight = list_json.getString("total_weight");

                String total_wei = this.getString(R.string.daishou_list_total_weight_label) + this.totalWeight;
                this.totalWeightView.setText(total_wei);

            } else {
                if (size == 0) {
                    // An empty later page rolls currentPage back, e.g. an empty page 3 leaves it
                    // at 2, so the next pull-up asks for page 3 again; the footer label changes to
                    // the no-more-content text.
                    --this.currentPage;

                    //message, last page
                    Toast.makeText(this, R.string.no_more_content, Toast.LENGTH_SHORT).show();

                    this.packageListView.getLoadingLayoutProxy(false, true).setPullLabel(this.getString(R.string.no_more_content));


                } else {

                    // Restores the normal pull label after an earlier no-more-content state.
                    this.packageListView.getLoadingLayoutProxy(false, true).setPullLabel(this.getString(R.string.pull_to_load));
                }
            }

            if (size > 0) {


                for (int i = 0; i < size; ++i) {
                    Package tempOrderListItem = currentItems.get(i);
                    this.packages.add(tempOrderListItem);
                }

                result = true;
            }

        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }

        return result;
    }


    /**
     * Static accessors through which the handler and its click listener reach the activity's
     * fields.
     */
    public static boolean handleListResponse(DaishouListActivity daishouListActivity, String result) {
        return daishouListActivity.parsePackageList(result);
    }

    public static List getPackages(DaishouListActivity daishouListActivity) {
        return daishouListActivity.packages;

    }

    public static PackageListAdapter getPackageAdapter(DaishouListActivity daishouListActivity) {
        return daishouListActivity.packageAdapter;
    }

    public static PullToRefreshListView getPackageListView(DaishouListActivity daishouListActivity) {
        return daishouListActivity.packageListView;
    }

    public static int getSelectedPosition(DaishouListActivity daishouListActivity) {
        return daishouListActivity.selectedPosition;
    }

    public static boolean isLoadingMore(DaishouListActivity daishouListActivity) {
        return daishouListActivity.isLoadingMore;
    }

    public static PackageListAdapter setPackageAdapter(DaishouListActivity daishouListActivity, PackageListAdapter newAdpter) {
        return daishouListActivity.packageAdapter = newAdpter;
    }

    public static int setSelectedPosition(DaishouListActivity daishouListActivity, int num) {
        return daishouListActivity.selectedPosition = num;
    }

}
