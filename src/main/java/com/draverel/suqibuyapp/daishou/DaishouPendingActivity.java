/*
 * Shows the signed-in user's pending packages as a paged, searchable pull-to-refresh list filled
 * from the server. onCreate calls init to wire the list gestures and the search box, then
 * loadDataForServer sends the page number, user token and search text, and the reply reaches
 * resultHandler. The handler passes the JSON to parsePackagesOf, which adds rows to the shared
 * packages list, and then either refreshes the current adapter or builds a new one. The refreshing
 * and loadingMore flags must be set before each request, because they decide whether the list is
 * cleared and whether the adapter is rebuilt. Tapping a row opens a detail screen, and a result
 * code of 3 from it removes that row.
 */
package com.draverel.suqibuyapp.daishou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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

public class DaishouPendingActivity extends BaseActivity {

    /**
     * Backing list shared with the adapter: parsePackagesOf appends to it, clears it only on
     * refresh, and onActivityResult removes from it.
     */
    public List<Package> packages = new LinkedList<Package>();
    public PackageListAdapter adapter = null;
    public PullToRefreshListView listView;
    public Dialog loadingDialog;
    /**
     * Holds the page number the server last reported, not the page that was requested; load-more
     * asks for currentPage + 1 and the reply's "page" value overwrites it.
     */
    public int currentPage = 1;
    public int totalPages = 1;
    /**
     * Load-more sets this to true so the handler keeps the existing adapter; refresh sets it to
     * false. The first load from onCreate leaves it false, so that load builds a new adapter.
     */
    public boolean loadingMore = false;
    /**
     * Refresh sets this to true so the parser clears the list before adding page 1. It stays false
     * on the first load and on load-more, so those only append.
     */
    public boolean refreshing = false;
    /**
     * Index into packages of the row last opened; onActivityResult removes the row at this index.
     */
    public int selectedIndex = 0;
    public EditText searchInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_daishou_pending);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.daishou_pending_title);
        init();
        showLoading(this);
        // The first request carries whatever text the search box holds as its keyword.
        loadDataForServer(currentPage);
        setupHideKeyboardOnTouch(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. A 3 drops the row recorded by the item click listener
        // and redraws the list.
        if (resultCode == 3) {
            packages.remove(selectedIndex);
            adapter.notifyDataSetChanged();
        }
    }

    public void init() {
        listView = (PullToRefreshListView) findViewById(R.id.list_package);
        listView.getRefreshableView().setDivider(null);
        listView.getRefreshableView().setSelector(android.R.color.transparent);
        // The false/true arguments pick the pull-up (load-more) end's labels; the pull-down labels
        // keep their defaults.
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load));
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新的操作
                refrechDataFromServer();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 加载更多的操作
                loadMoreDataFromServer();
            }
        });
        searchInput = (EditText) findViewById(R.id.searchInput);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Send, Done and Search actions, or a hardware Enter key-down, all count as
                // submitting the search. Returning false leaves the editor's default handling in
                // place.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH ||
                        ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (event.getAction() == KeyEvent.ACTION_DOWN))) {
                    searchAction();
                }
                return false;
            }
        });
    }

    /**
     * Restarts at page 1. Setting refreshing makes the parser replace the list instead of
     * appending, and clearing loadingMore makes the handler build a fresh adapter.
     */
    public void refrechDataFromServer() {
        currentPage = 1;
        loadingMore = false;
        refreshing = true;
        loadDataForServer(currentPage);
    }

    public void loadMoreDataFromServer() {
        // currentPage itself is not advanced here; it only moves when the server's reply sets it.
        int nextPage = currentPage + 1;
        loadingMore = true;
        refreshing = false;
        loadDataForServer(nextPage);
    }

    public void loadDataForServer(int page) {
        User user = UserUtil.getUser(this);
        if ((user != null) && (user.getUser_token() != null)) {
            // The current search text goes with every page request, so load-more keeps paging the
            // same search.
            String keyword = searchInput.getText().toString();
            DaishouRequestTasks.packagelist(this, page, user.getUser_token(), keyword, resultHandler);
        } else {
            // With no stored user or token, no request is made; the login screen opens and this
            // screen closes.
            UserUtil.startLoginActivity(this);
            finish();
        }
    }

    public void searchAction() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the focused view's window token, then reloads from page 1 with
        // the new keyword.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        refrechDataFromServer();
    }

    public final Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success branch: the raw JSON arrives under the "result" key.
                case 291: {
                    Bundle b = msg.getData();
                    String json = b.getString("result");
                    boolean isResult = parsePackagesOf(json);
                    // On load-more the existing adapter already wraps packages, so it is only
                    // notified, and only when rows were added. Every other success sets a new
                    // adapter over the same list and re-attaches the click listener.
                    if (loadingMore && adapter != null) {
                        if (isResult) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        adapter = new PackageListAdapter(packages, DaishouPendingActivity.this);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Shifts the clicked list position down by one to index packages;
                                // for example, position 1 opens packages.get(0).
                                selectedIndex = position - 1;
                                // Intent
                                Intent i = new Intent(DaishouPendingActivity.this, DaishouPackageDetailActivity.class);
                                i.putExtra("order", (Serializable) packages.get(selectedIndex));
                                // Request code 3 is passed, but onActivityResult reacts to the
                                // result code only.
                                startActivityForResult(i, 3);
                                overridePendingTransition(R.anim.left_animation_in, R.anim.alpha_not_change);
                            }
                        });
                    }
                    break;
                }
                // Both error codes show the server-supplied "error_msg" as a toast.
                case -1:
                case -3: {
                    String msgStr = msg.getData().getString("error_msg");
                    Toast.makeText(DaishouPendingActivity.this, msgStr, Toast.LENGTH_SHORT).show();
                    break;
                }
            }

            // Runs after every message, success or error, so the loading dialog and the pull
            // indicator are always reset.
            hideDialog();
            listView.onRefreshComplete();
        }
    };

    /**
     * Updates currentPage and totalPages from the reply and appends the page's items to packages.
     * It returns true only when at least one item was added; the handler uses this to decide
     * whether to notify the adapter.
     */
    public final boolean parsePackagesOf(String json) {
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            currentPage = Integer.parseInt(jsonObject.getString("page"));
            totalPages = Integer.parseInt(jsonObject.getString("total_pages"));
            totalPages = Integer.parseInt(jsonObject.getString("total_pages"));
            String totalResults = jsonObject.getString("total_results");
            // Clearing only while refreshing lets load-more pages add to the rows already shown.
            if (refreshing) {
                packages.clear();
            }
            List<Package> orderList = JSON.parseArray(jsonObject.getString("items"), Package.class);
            int listSize = 0;
            // Items are counted only when the reported page is within the total. For example, page
            // 3 of 2 gives listSize 0 and is treated as the end of the data.
            if (totalPages >= currentPage) {
                listSize = orderList.size();
            }
            // For page 1, an empty result shows the empty view, and the header shows the total
            // count, such as "title(12)".
            if (currentPage == 1) {
                if (listSize == 0) {
                    listView.setEmptyView(findViewById(R.id.empty));
                }
                if (totalResults.length() > 0) {
                    ((TextView) findViewById(R.id.title)).setText(getString(R.string.daishou_pending_title) + "(" + totalResults + ")");
                }
            } else if (listSize == 0) {
                // An empty later page steps currentPage back by one. For example, an empty page 4
                // leaves currentPage at 3, so the next pull asks for page 4 again.
                currentPage = currentPage - 1;
                Toast.makeText(this, R.string.no_more_content, Toast.LENGTH_SHORT).show();
                listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.no_more_content));
            } else {
                listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
            }

            if (listSize > 0) {
                for (int i = 0; i < listSize; i++) {
                    Package selectedOrder = orderList.get(i);
                    packages.add(selectedOrder);
                }
                return true;
            }
            return false;
        } catch (JSONException e) {
            // On a JSON parse error a toast is shown and false is returned, so the handler adds no
            // rows.
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public void showLoading(Context context) {
        // The dialog is created once and reused. hideDialog only hides it, and onDestroy dismisses
        // it.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    /**
     * Makes any touch on the window's decor view close the soft keyboard. It uses the focused
     * view's token, or the content view's token when nothing has focus. Returning false lets the
     * touch carry on to normal handling.
     */
    public static void setupHideKeyboardOnTouch(final Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null)
                    im.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                else
                    im.hideSoftInputFromWindow(activity.findViewById(android.R.id.content).getWindowToken(), 0);

                return false;
            }
        });
    }
}
