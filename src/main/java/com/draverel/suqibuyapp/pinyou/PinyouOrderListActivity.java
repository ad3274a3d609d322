/*
 * Shows a paged, searchable list of orders fetched from the server and lets the user act on single
 * rows. Every request sends the current search-box text and a page number, and its reply arrives
 * on responseHandler. That handler passes the reply to parseOrderList, which fills the shared
 * orders list and updates page and totalPages. Before each request, the isRefreshing and
 * isLoadingMore flags are set, and they decide whether the list is cleared and whether the
 * existing adapter is kept. Each page-1 reply also rebuilds the country tabs; tapping a tab puts
 * its name in the search box and reloads from page 1. Row buttons either copy a customer-service
 * string to the clipboard or open JoinPinyouFormActivity.
 */
package com.draverel.suqibuyapp.pinyou;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.PinyouOrderAdapter;
import com.draverel.suqibuyapp.bean.PinyouOrder;
import com.draverel.suqibuyapp.bean.PinyouOrderCountry;
import com.draverel.suqibuyapp.http.PinyouRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;

import java.util.LinkedList;
import java.util.List;

public class PinyouOrderListActivity extends BaseActivity implements PinyouOrderAdapter.InnerItemOnclickListener {

    /**
     * Created lazily by showLoading and then reused; each response only hides it, and it is
     * dismissed in onDestroy.
     */
    public Dialog loadingDialog;
    public PullToRefreshListView pullRefreshList;
    /**
     * Backing list shared with the adapter; replies are appended to it, and it is cleared only
     * when isRefreshing is set.
     */
    public List<PinyouOrder> orders = new LinkedList<PinyouOrder>();
    public int clickedPosition;
    public PinyouOrderAdapter adapter = null;
    /**
     * Last page number reported by the server, not the page requested; a pull-up asks for page+1,
     * and this field changes only when the reply is parsed.
     */
    public int page = 1;
    public int totalPages = 1;
    /**
     * Set by pull-up and cleared by refresh; the handler uses it to choose between notifying the
     * existing adapter and building a new one.
     */
    public boolean isLoadingMore = false;
    public boolean isRefreshing = false;
    public EditText searchInput;
    public String searchKeyword;
    public LinearLayout countriesContainer;
    public List<PinyouOrderCountry> countries = new LinkedList<>();
    public ClipboardManager clipboardManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pinyou_order_list);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.pinyou_order_list_title);

        init();
        showLoading(PinyouOrderListActivity.this);

        // Runs after init so that a keyword passed in the intent is already in the search box and
        // is sent with the first request.
        loadDataForServer(page);

        // hide keyboard when user click other place
        hideKeyboardOnTouch(PinyouOrderListActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public static void hideKeyboardOnTouch(final Activity activity) {
        // The listener returns false, so touches still reach the views; it only dismisses the
        // keyboard.
        activity.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (activity.getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } else {
                    // With no focused view, the content view's window token is used to hide the
                    // keyboard instead.
                    inputMethodManager.hideSoftInputFromWindow(activity.findViewById(android.R.id.content).getWindowToken(), 0);
                }
                return false;
            }
        });
    }
    
    public void init() {
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.list_package);
        ListView actualListView = pullRefreshList.getRefreshableView();
        actualListView.setDivider(new ColorDrawable(getResources().getColor(R.color.border_normal)));
        pullRefreshList.getRefreshableView().setDividerHeight(1);
        pullRefreshList.getRefreshableView().setDivider(null);
        pullRefreshList.getRefreshableView().setSelector(android.R.color.transparent);
        // The (false, true) proxy targets only the bottom loading layout, so these labels apply to
        // the pull-up that loads more.
        pullRefreshList.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
        pullRefreshList.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
        pullRefreshList.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load));

        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refrechDataFromServer();
            }
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreDataFromServer();
            }
        });

        searchInput = (EditText) findViewById(R.id.searchInput);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The return comes right after the search, so an IME action that also carries an
                // Enter key event starts only one search.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchAction();
                    return false;
                }

                // Only the key-down of a hardware Enter starts a search, so one press does not
                // search twice on down and up.
                if (event != null &&
                        KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchAction();
                }
                return false;
            }
        });

        Intent intent = getIntent();
        // The extra only pre-fills the input; requests always read the search box, so this field
        // is never sent by itself.
        String keyword = intent.getStringExtra("searchKeyword");
        searchKeyword = keyword;
        if (keyword != null && !keyword.isEmpty()) {
            if (searchKeyword.length() > 0) {
                searchInput.setText(searchKeyword);
            }
        }

        countriesContainer = findViewById(R.id.horizontalScrollViewItemContainer);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void loadDataForServer(int p) {

        String keyword = searchInput.getText().toString();
        // The keyword is read from the box at call time, so text edited before a pull-up changes
        // the filter for the next page as well.
        PinyouRequestTasks.pinyouIndexRequest(this, String.valueOf(p), keyword, responseHandler);
    }

    public void loadMoreDataFromServer() {
        // Example: page = 2 requests page 3, while page stays 2 until the reply is parsed.
        int p = page+1;
        isLoadingMore = true;
        isRefreshing = false;
        loadDataForServer(p);
    }

    public void refrechDataFromServer() {
        this.page = 1;
        isLoadingMore = false;
        // isRefreshing makes parseOrderList clear the old rows before it adds page 1.
        isRefreshing = true;
        loadDataForServer(this.page);
    }

    public void hideDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            // hide rather than dismiss keeps the dialog for the next showLoading.
            this.loadingDialog.hide();
        }
    }

    public final Handler responseHandler = new Handler() {
        public void handleMessage(Message message) {
            boolean jsonListResult = true;
            switch (message.what) {
                // A what of 291 carries the reply body under "result". The adapter is kept only
                // during load-more; first load, refresh and tab clicks build a new adapter over
                // the same orders list.
                case 291:
                    String result = message.getData().getString("result");
                    jsonListResult = parseOrderList(result);
                    if (isLoadingMore && adapter != null) {
                        if (jsonListResult) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        adapter = new PinyouOrderAdapter(orders, PinyouOrderListActivity.this);
                        adapter.setOnInnerItemOnClickListener(PinyouOrderListActivity.this);
                        pullRefreshList.setAdapter(adapter);
                        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            }
                        });
                    }
                    break;
                // Both codes show the text sent under "error_msg".
                case -3:
                case -1:
                    String errMsg = message.getData().getString("error_msg");
                    Toast toast = Toast.makeText(PinyouOrderListActivity.this, errMsg, Toast.LENGTH_SHORT);
                    toast.show();
                    break;
            }
            // Runs after every message, errors included, so neither the dialog nor the pull
            // indicator stays visible.
            hideDialog();

            /** 停止刷新 */
            pullRefreshList.onRefreshComplete();
        }
    };

    public final boolean parseOrderList(String jsonString) {
        boolean jsonListResult = true;
        try {
            JSONObject obj = JSON.parseObject(jsonString);
            // Both counters are overwritten from the reply strings, so the server decides which
            // page is current.
            this.page = Integer.parseInt(obj.getString("page"));
            this.totalPages = Integer.parseInt(obj.getString("total_pages"));

            // First load and load-more append; only refresh replaces the rows.
            if (isRefreshing) {
                this.orders.clear();
            }

            // Items are parsed twice: untyped here, only to count them, and typed on the next line
            // to fill orders.
            JSONArray arr  = JSON.parseArray(obj.getString("items"));
            this.orders.addAll(JSON.parseArray(obj.getString("items"), PinyouOrder.class));

            int totalSize = arr.size();
            int pageSizeTotal = 0;
            // The item count is used only while page ≤ totalPages. Example: page 3 of 2 counts as
            // 0 items, which is treated as no more content.
            if (totalPages >= page) {
                pageSizeTotal = totalSize;
            }

            // Page 1 comes from first load, refresh and tab clicks. Each time, countries is
            // replaced and the tabs are rebuilt, and an empty result shows the empty view.
            if (this.page == 1) {
                if (pageSizeTotal == 0) {
                    pullRefreshList.setEmptyView(findViewById(R.id.empty));
                }

                //pull out countries
                countries = JSON.parseArray(obj.getString("countries"), PinyouOrderCountry.class);

                // add tab-like buttons for each country
                addCountryTabs(countriesContainer);
            } else {
                if (pageSizeTotal == 0) {
                    // Steps back so the next pull-up asks for the same page again. Example: an
                    // empty page 3 sets page to 2, and the next request is again 3.
                    this.page--;
                    Toast toast = Toast.makeText(this, R.string.no_more_content, Toast.LENGTH_SHORT);
                    toast.show();
                    pullRefreshList.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.no_more_content));
                } else {
                    // Puts back the normal pull label after an earlier "no more content" reply.
                    pullRefreshList.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
                }
            }
        } catch (JSONException e) {
            // A false result stops the handler from notifying the adapter during load-more.
            jsonListResult = false;
            Toast toast = Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT);
            toast.show();
        }

        return jsonListResult;
    }

    /**
     * Each entry in countries becomes one tab with the text "name(count)", and all tabs share one
     * LayoutParams. Removing the old views first stops repeated page-1 replies from adding
     * duplicates.
     */
    public final void addCountryTabs(LinearLayout countriesContainer) {
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );
        textViewLayoutParams.gravity = Gravity.CENTER;
        textViewLayoutParams.setMargins(20,10,20,10);
        countriesContainer.removeAllViews();
        for (int i = 0; i < countries.size(); i++) {
            TextView tab = new TextView(PinyouOrderListActivity.this);
            tab.setBackground(getDrawable(R.drawable.bg_yellow_with_radius));
            tab.setText(countries.get(i).getName()+"("+countries.get(i).getCount()+")");
            tab.setPadding(20,10,20,10);
            tab.setLayoutParams(textViewLayoutParams);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PinyouOrderListActivity.this.onCountryTabClick(v);
                }
            });
            countriesContainer.addView(tab);
            countriesContainer.invalidate();
        }
    }

    public final void onCountryTabClick(View v) {
        TextView tab = (TextView) v;
        String text = (String) tab.getText();
        // Keeps the text before the first "(". Example: "A(3)" gives "A", and a name that itself
        // contains "(" is cut at that point.
        String[] arr = text.split("\\(");
        searchInput.setText(arr[0]);
        // Reloads from page 1, so the list and the tabs both reflect the new keyword.
        refrechDataFromServer();
    }

    public void goToDetailPage(int position) {
        Intent intent = new Intent(PinyouOrderListActivity.this, JoinPinyouFormActivity.class);
        // The order's ship_no value is passed under the "jid" key.
        intent.putExtra("jid", orders.get(position).getShip_no());
        startActivity(intent);
    }

    public void searchAction() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the list reloads.
        imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);

        this.refrechDataFromServer();
    }

    @Override
    public void itemClick(View v) {
        // The row's button must carry an Integer tag holding the row position.
        clickedPosition = (Integer) v.getTag();

        switch (v.getId()) {
            case R.id.weixin_customer_service:
                copyTo(clickedPosition);
                break;
            case R.id.join_this_pinyou:
                goToDetailPage(clickedPosition);
                break;
            default:
                break;
        }

    }

    public void copyTo(int position) {
        PinyouOrder order = orders.get(position);
        String content = order.getWeixin_customer_service();
        // A null string copies nothing and shows no toast.
        if (content != null) {
            ClipData clipData = ClipData.newPlainText("text", content);
            clipboardManager.setPrimaryClip(clipData);
            Toast toast = Toast.makeText(this, R.string.weixin_pinyou_copy_successfully, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
