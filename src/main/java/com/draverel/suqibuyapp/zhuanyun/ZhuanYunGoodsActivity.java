/*
 * Shows a paged list of goods waiting for transshipment, fetched through ZhuanYunRequestTasks,
 * with pull-down refresh, pull-up load-more and a search box whose text goes with every page
 * request. Each request's reply comes back on a Handler: code 291 carries the result, and -1 or -3
 * carry an error message that is toasted. mHandler, loadDataForServer and parseGoodsJson work
 * together through shared fields. These are the page numbers, the isRefreshing and isLoadingMore
 * flags, and the lastDaishouPackageId cursor, and the caller sets them before each request.
 * Tapping a row asks the server to add that item to the cart. A button adds all items and then
 * reloads from page 1.
 */
package com.draverel.suqibuyapp.zhuanyun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.AdapterView;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.draverel.suqibuyapp.adapter.ZhuanYunGoodAdapter;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.ZhuanYunGood;
import com.draverel.suqibuyapp.daishou.DaishouPackageDetailActivity;
import com.draverel.suqibuyapp.http.ZhuanYunRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.LinkedList;
import java.util.List;

public class ZhuanYunGoodsActivity extends BaseActivity {
    private User user = null;
    private String token;
    private PullToRefreshListView listView = null;
    private List<ZhuanYunGood> goodsList = new LinkedList<>();
    private ZhuanYunGoodAdapter adapter = null;
    /**
     * Last page the server confirmed. Load-more does not advance it; only parseGoodsJson does,
     * from the reply's "page" value, and a refresh resets it to 1.
     */
    private int currentPage = 1;
    /**
     * Page count reported by the server; parseGoodsJson uses it to discard items from a page past
     * the end.
     */
    private int totalPages = 1;
    /**
     * Chooses how mHandler shows a result: true means append and notify, false means set the
     * adapter again.
     */
    private boolean isLoadingMore = false;
    /**
     * Index into goodsList of the last tapped row, read later by chengeDataHandler; a second tap
     * before the reply overwrites it.
     */
    private int clickedPosition;
    private EditText searchInput;
    /**
     * Cursor sent with every page request: null on refresh, then replaced by each reply's
     * last_daishou_package_id.
     */
    private String lastDaishouPackageId = null;
    /**
     * When true, parseGoodsJson empties goodsList before appending, so a refresh replaces the rows
     * rather than adding to them.
     */
    private boolean isRefreshing = false;
    /**
     * Created on first showLoading, hidden after each cart reply and dismissed in onDestroy.
     */
    private Dialog loadingDialog;
    private TextView totalWeightText;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_yun_goods);
        init();
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.zhuan_yun_goods_list);
        // Both flags are still false here, so the first reply is appended to the empty list and
        // the adapter is set on the view.
        loadDataForServer(currentPage);
        hideKeyboardOnTouch(this);
    }

    public void goToDetail(View v, int position) {
        clickedPosition = position;
        ZhuanYunGood zhuanYunGood = goodsList.get(position);
        zhuanYunGood.getId();
        Intent detailIt = new Intent(this, DaishouPackageDetailActivity.class);
        // putExtra accepts the bean as an object extra, so it is handed over whole rather than by
        // id.
        detailIt.putExtra("zhuanYunGood", zhuanYunGood);
        startActivity(detailIt);
        overridePendingTransition(R.anim.left_animation_in, R.anim.alpha_not_change);
    }

    public void init() {
        totalWeightText = (TextView) findViewById(R.id.total_weight_info);
        listView = (PullToRefreshListView) findViewById(R.id.mlist_goods);
        listView.getRefreshableView().setDivider(
                new ColorDrawable(getResources().getColor(R.color.border_color))); // 定义listView分割线
        listView.getRefreshableView().setDividerHeight(1);
        // 定义列表点击后背景颜色
        listView.getRefreshableView().setSelector(R.color.list_clicked_bg);

        // goodsList is only cleared and appended, never reassigned, so the list passed here stays
        // the one being filled.
        adapter = new ZhuanYunGoodAdapter(goodsList, this, this);
        if (UserUtil.checkLogin(this)) {
            // 获取用户信息
            user = UserUtil.getUser(this);
            // Falls back to an empty token, so requests do not send null when the stored user has
            // none.
            token = "";
            if (user != null && user.getUser_token() != null) {
                token = user.getUser_token();
            }
        }else{
            finish();
        }

        // (false, true) selects only the bottom loading layout, the pull-up footer; parseGoodsJson
        // later swaps its pull label.
        listView.getLoadingLayoutProxy(false, true).setPullLabel(
                getString(R.string.pull_to_load));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                getString(R.string.loading));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                getString(R.string.release_to_load));
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {// 刷新到最顶层，重新加载
                refrechDataFromServer();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                loadMoreDataFromServer();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions include the header row that the pull-to-refresh list adds, so 1 is
                // subtracted: tapping the third item gives position 3 and index 2.
                clickedPosition = position - 1;
                showLoading(ZhuanYunGoodsActivity.this);
                // The reply goes to chengeDataHandler, which marks this row as added.
                ZhuanYunRequestTasks.addCartItem(ZhuanYunGoodsActivity.this, token, goodsList.get(clickedPosition).getId(), chengeDataHandler);
            }
        });
        findViewById(R.id.add_all_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(ZhuanYunGoodsActivity.this);
                // On success addAllGoodsStoHandler reloads the whole list from page 1.
                ZhuanYunRequestTasks.addAllCartItems(ZhuanYunGoodsActivity.this, token, addAllGoodsStoHandler);
            }
        });

        searchInput = (EditText) findViewById(R.id.searchInput);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Search runs on the search, done or send IME actions, or on a hardware Enter
                // key-down. Returning false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null &&
                                KeyEvent.KEYCODE_ENTER == event.getKeyCode() &&
                                KeyEvent.ACTION_DOWN == event.getAction())) {

                    searchAction();
                }
                return false;
            }
        });
    }

    public void searchAction() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the keyboard before reloading so the refreshed list is not hidden behind it.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        refrechDataFromServer();
    }

    // 刷新到最顶层，重新加载数据
    public void refrechDataFromServer() {
        // Resetting the page and the cursor together restarts paging, so a new search term is not
        // filtered from an old position.
        currentPage = 1;
        lastDaishouPackageId = null;
        isLoadingMore = false;
        isRefreshing = true;
        loadDataForServer(currentPage);
    }

    // 滚动到listView最底部，加载更多项目数据
    // 页码在解析结果时才更新
    public void loadMoreDataFromServer() {
        // Asks for the page after the confirmed one, for example page 3 when page 2 is shown;
        // currentPage changes only if the reply parses.
        int page = currentPage + 1;
        isLoadingMore = true;
        isRefreshing = false;

        loadDataForServer(page);
    }

    public void loadDataForServer(int page) {
        // The current search text goes with every page, so load-more stays within the same filter.
        String searchText = searchInput.getText().toString();

        ZhuanYunRequestTasks.getTransShipExpressItems(this, String.valueOf(page), token, lastDaishouPackageId, searchText, mHandler);
    }

    // 刷新或者加载更多的结果处理
    // 注意，刷新从第1页开始，加载更多页数需要+1
    private Handler mHandler = new Handler() {
        // Whatever the code, the pull-to-refresh spinner is stopped at the end of this method.
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle;
            String error_msg;
            switch (msg.what) {
                case -1:
                case -3:
                    bundle = msg.getData();
                    error_msg = bundle.getString("error_msg");
                    Toast.makeText(ZhuanYunGoodsActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;

                case 291:
                    bundle = msg.getData();
                    String res = bundle.getString("result");

                    // 处理订单列表json，添加到列表中
                    boolean isSuccess = parseGoodsJson(res);

                    // During load-more the view is notified only if rows were appended. A refresh
                    // or the first load sets the adapter again even when parsing added nothing.
                    if (isLoadingMore) {
                        if (isSuccess) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        listView.setAdapter(adapter);
                    }
                    break;
            }
            // 刷新完成后更新UI界面
            listView.onRefreshComplete();
        }
    };

    /**
     * 解析获取的订单json
     */
    private boolean parseGoodsJson(String res) {
        boolean isSuccess = false;
        try {
            JSONObject jsonObject = JSON.parseObject(res);
            // The server's page number overwrites the requested one, so later load-more counts
            // from what was actually returned.
            currentPage = Integer.parseInt(jsonObject.getString("page"));
            totalPages = Integer.parseInt(jsonObject.getString("total_pages"));
            String totalCount =  jsonObject.getString("total_results");
            String totalWeight =  jsonObject.getString("waiting_transhipp_weight_total");
            lastDaishouPackageId = jsonObject.getString("last_daishou_package_id");

            List items = JSON.parseArray(jsonObject.getString("items"), ZhuanYunGood.class);

            int itemCount = 0;
            // Items from a page beyond totalPages are ignored. For example, with total_pages 2 and
            // page 3, itemCount stays 0 even if items is not empty.
            if (totalPages >= currentPage) {
                itemCount = items.size();
            }

            // Page 1 updates the header: an empty view when there are no items, the total count in
            // the title when one is sent, and the waiting weight.
            if (currentPage == 1) {
                if (itemCount == 0) {
                    listView.setEmptyView(findViewById(R.id.empty));
                }
                if (totalCount.length() > 0) {
                    TextView orderTotalTextView = (TextView) findViewById(R.id.title);
                    orderTotalTextView.setText(getString(R.string.zhuan_yun_goods_list) + "(" + totalCount + ")");
                }
                totalWeightText.setText(this.getString(R.string.daishou_list_total_weight_label) + totalWeight);
            } else {
                if (itemCount == 0) {
                    // An empty later page rolls the counter back. Requesting page 3 of 2 leaves
                    // currentPage at 2, so the next pull asks for page 3 again, and the footer
                    // label switches to no-more-content.
                    currentPage = currentPage - 1;


                    Toast.makeText(ZhuanYunGoodsActivity.this, R.string.no_more_content, Toast.LENGTH_SHORT).show();
                    listView.getLoadingLayoutProxy(false, true).setPullLabel(
                            this.getString(R.string.no_more_content));
                } else {
                    // Restores the normal pull label once a later page returns items again.
                    listView.getLoadingLayoutProxy(false, true).setPullLabel(
                            this.getString(R.string.pull_to_load));
                }
            }

            // Clearing comes after all fields are read, so a JSONException above leaves the old
            // rows on screen.
            if (isRefreshing) {
                goodsList.clear();
            }
            if(itemCount > 0) {
                for (int i = 0; i < itemCount; i++) {
                    goodsList.add((ZhuanYunGood) items.get(i));
                }

                // Success means at least one row was appended; an empty page counts as failure, so
                // load-more skips the notify.
                isSuccess = true;
            }
        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        return isSuccess;
    }

    /**
     * 改变物流数据
     */
    private Handler chengeDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle;
            String error_msg;
            switch (msg.what){
                case -1:
                case -3:
                    bundle = msg.getData();
                    error_msg = bundle.getString("error_msg");
                    Toast.makeText(ZhuanYunGoodsActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;

                // The server is not asked for the list again; the local row's added flag is set
                // and the adapter redrawn.
                case 291: // 更改成功
                    bundle = msg.getData();
                    // 更改成功，刷新listView
                    if(clickedPosition >= 0) {
                        goodsList.get(clickedPosition).setIs_added(true);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
           // The loading dialog opened for the cart request is hidden for every reply code.
           hideDialog();
        }
    };

    /**
     * 全部添加的结果处理
     */
    private Handler addAllGoodsStoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle;
            String error_msg;
            switch (msg.what){
                case -1:
                case -3:
                    bundle = msg.getData();
                    error_msg = bundle.getString("error_msg");
                    Toast.makeText(ZhuanYunGoodsActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;

                case 291: // 添加成功
                    // Reloads from page 1 so each row's added state comes from the server after
                    // the bulk add.
                    refrechDataFromServer();
                    Toast.makeText(ZhuanYunGoodsActivity.this, R.string.add_all_successfully, Toast.LENGTH_SHORT).show();
                    break;
            }
            hideDialog();
        }
    };

    /**
     * hide keeps the dialog for reuse by showLoading; only onDestroy dismisses it.
     */
    public void hideDialog(){
        if(loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Builds the dialog once from this activity and reuses it for later requests.
     */
    public void showLoading(Context context) {
        if(loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Any touch on the window's root view closes the keyboard. Returning false lets the touch
     * carry on to normal handling.
     */
    public static void hideKeyboardOnTouch(final Activity activity) {
        activity.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // When no view has focus, the content view's window token is used instead.
                if (activity.getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                else
                    imm.hideSoftInputFromWindow(activity.findViewById(android.R.id.content).getWindowToken(), 0);
                return false;
            }
        });
    }
}
