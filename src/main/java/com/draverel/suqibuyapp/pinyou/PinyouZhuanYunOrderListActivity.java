/*
 * Shows the logged-in user's shared-shipping orders in a pull-to-refresh list. Pages come from the
 * "shippingtogether/pintuan" endpoint, with the search box text sent as the keyword. Pull-down and
 * search reload page 1 with isRefreshing set, so parseOrderPage clears the list first. Pull-up
 * asks for currentPage + 1 with isLoadingMore set, so the items are appended. Every reply goes
 * through dataHandler, which parses it, then either notifies the existing adapter or builds a new
 * one. Row taps come back through itemClick, which opens payment or one of two detail screens.
 */
package com.draverel.suqibuyapp.pinyou;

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
import com.draverel.suqibuyapp.adapter.PinyouZhuanYunOrderListAdapter;
import com.draverel.suqibuyapp.bean.PinYouZhuanYunOrderListData;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.LinkedList;
import java.util.List;

import org.xutils.http.RequestParams;

public class PinyouZhuanYunOrderListActivity extends BaseActivity implements PinyouZhuanYunOrderListAdapter.InnerItemOnclickListener {

    public PullToRefreshListView orderListView;
    /**
     * Backing list handed to the adapter; parseOrderPage clears it on a refresh and appends each
     * page's items to it.
     */
    public List<PinYouZhuanYunOrderListData> orders = new LinkedList<>();
    public Dialog loadingDialog;
    public EditText searchEdit;
    /**
     * Stays null until the first reply reaches dataHandler, which then builds it over orders.
     */
    public PinyouZhuanYunOrderListAdapter adapter = null;
    /**
     * Row index read from the clicked view's tag in itemClick.
     */
    public int clickedPosition;
    /**
     * Page last reported by the server. parseOrderPage overwrites it from the reply and steps it
     * back by one when a later page comes back empty.
     */
    public int currentPage = 1;
    public int totalPages = 1;
    /**
     * This flag and isRefreshing are set as a pair by the pull handlers. On the first load both
     * are false, so the list is not cleared and a new adapter is built.
     */
    public boolean isLoadingMore = false;
    public boolean isRefreshing = false;
    /**
     * Index of the row removed in onActivityResult when the started screen returns result code 3.
     */
    public int lastPosition = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 3) {
            orders.remove(lastPosition);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!UserUtil.checkLogin(this)) {
            finish();
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pin_you_zhuan_yuan_order_list);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.activity_pin_you_zhuan_yuan_order_list_title);
        // init must run before loadDataForServer, because the request reads the keyword from
        // searchEdit.
        this.init();
        this.showLoading(PinyouZhuanYunOrderListActivity.this);
        this.loadDataForServer(currentPage);
        // Any touch that reaches the window's decor view hides the soft keyboard.
        hideKeyboardOnTouch(PinyouZhuanYunOrderListActivity.this);
    }

    public void init() {
        orderListView = (PullToRefreshListView) findViewById(R.id.list_package);
        // Removes the row dividers and the pressed-row highlight.
        orderListView.getRefreshableView().setDivider(null);
        orderListView.getRefreshableView().setSelector(android.R.color.transparent);
        // Set onPull Label text
        orderListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
        orderListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
        orderListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load));
        // OnRefreshListener2 splits the two gestures: pulling down reloads page 1 and pulling up
        // fetches the next page.
        orderListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refrechDataFromServer();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreDataFromServer();
            }
        });

        searchEdit = (EditText) findViewById(R.id.searchInput);
        // Send, done or search IME actions, or a hardware Enter key-down, start a search.
        // Returning false leaves the default editor handling in place.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    searchAction();
                }
                return false;
            }
        });
    }

    @Override
    public void itemClick(View view) {
        clickedPosition = (Integer) view.getTag();
        int id = view.getId();
        switch (id) {
            case R.id.payBtn:
                payAction(clickedPosition);
                break;
            case R.id.confirmBtn:

                break;
            default:
                goToDetailPage(clickedPosition);
                break;
        }
    }

    //拼主与拼员分别进入不同的订单详情页面
    public void goToDetailPage(int clickedPosition) {
        // The organiser and a member get different detail activities, but both receive the package
        // number under the key "order_no".
        if (orders.get(clickedPosition).isIs_pin_zhu()) {
            Intent intent = new Intent(PinyouZhuanYunOrderListActivity.this, PinyouZhuanYuanOrderDetailPinZhuActivity.class);
            intent.putExtra("order_no", orders.get(clickedPosition).getPackage_no());
            startActivity(intent);
        } else {
            Intent intent = new Intent(PinyouZhuanYunOrderListActivity.this, PinyouZhuanYuanOrderDetailPinYuanActivity.class);
            intent.putExtra("order_no", orders.get(clickedPosition).getPackage_no());
            startActivity(intent);
        }
        overridePendingTransition(R.anim.left_to, R.anim.fade_in);
        overridePendingTransition(R.anim.left_animation_in, R.anim.alpha_not_change);
    }

    @Override
    public void onDestroy() {
        // Dismissed rather than hidden so the dialog window does not outlive the activity.
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The listener fetches the input service on each touch. It hides the keyboard using the
     * focused view's window token, or the content view's token when nothing has focus. Returning
     * false lets the touch carry on to normal handling.
     */
    public static void hideKeyboardOnTouch(final Activity activity) {
        android.view.View view = activity.getWindow().getDecorView();
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputmethodmanager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (activity.getCurrentFocus() != null) {
                    inputmethodmanager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } else {
                    inputmethodmanager.hideSoftInputFromWindow(activity.findViewById(android.R.id.content).getWindowToken(), 0);
                }
                return false;
            }
        });
    }
    //顶部搜索框搜索触发提交事件

    public void searchAction() {
        // 先隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // This needs a focused view; the search box has focus when the editor action fires.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        //从服务器重新加载数据
        refrechDataFromServer();
    }

    //付款触发事件
    public void payAction(int clickedPosition) {
        // Unlike the detail screens, payment receives the package number under the key
        // "package_no".
        Intent intent = new Intent(PinyouZhuanYunOrderListActivity.this, PinYouZhuanYunPaymentActivity.class);
        intent.putExtra("package_no", orders.get(clickedPosition).getPackage_no());
        startActivity(intent);
        overridePendingTransition(R.anim.left_animation_in, R.anim.alpha_not_change);
    }

    /**
     * With no stored user or token, this opens login and closes the list. Otherwise it sends a
     * multipart POST with api_token, user_token, keyword and page, and the reply arrives at
     * dataHandler.
     */
    public void loadDataForServer(int page) {
        User user = UserUtil.getUser(this);
        if (user == null || user.getUser_token() == null) {
            UserUtil.startLoginActivity(this);
            finish();
        } else {
            String keyword = searchEdit.getText().toString();
            String url = RequestTasks.getRequestDomain() + "shippingtogether" + "/" + "pintuan";
            RequestParams params = new RequestParams(url);
            params.setMultipart(true);
            params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
            params.addBodyParameter("user_token", user.getUser_token());
            params.addBodyParameter("keyword", keyword);
            params.addBodyParameter("page", String.valueOf(page));
            RequestTasks.normalPost(url, params, this, dataHandler);
        }
    }

    //列表下拉刷新处理
    public void refrechDataFromServer() {
        // Also called by searchAction. isRefreshing makes parseOrderPage clear the old rows before
        // adding page 1 of the new results.
        this.currentPage = 1;
        this.isLoadingMore = false;
        this.isRefreshing = true;
        this.loadDataForServer(currentPage);
    }

    public void loadMoreDataFromServer() {
        // currentPage is not advanced here; parseOrderPage takes it from the reply. For example,
        // from page 2 this requests 3, and currentPage becomes 3 only when the server answers with
        // page 3.
        int nextPage = currentPage + 1;
        this.isLoadingMore = true;
        this.isRefreshing = false;
        this.loadDataForServer(nextPage);
    }

    public final Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // 291 carries a successful reply under "result"; -1 and -3 carry an error text under
            // "error_msg".
            switch (msg.what) {
                case 291:
                    Bundle resultBundle = msg.getData();
                    String result = resultBundle.getString("result");
                    boolean hasData = PinyouZhuanYunOrderListActivity.this.parseOrderPage(result);
                    boolean isLoadingMore = PinyouZhuanYunOrderListActivity.this.isLoadingMore;
                    // Appends are shown by notifying the existing adapter, and only when rows were
                    // added. A first load, a refresh, or a load-more before any adapter exists
                    // builds a fresh adapter over orders.
                    if (isLoadingMore && adapter != null) {
                        if (hasData) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        adapter = new PinyouZhuanYunOrderListAdapter(PinyouZhuanYunOrderListActivity.this.orders, PinyouZhuanYunOrderListActivity.this);
                        adapter.setOnInnerItemOnClickListener(PinyouZhuanYunOrderListActivity.this);
                        orderListView.setAdapter(adapter);
                    }

                    break;
                case -3:
                case -1:
                    Bundle bundle = msg.getData();
                    String error_msg = bundle.getString("error_msg");
                    Toast.makeText(PinyouZhuanYunOrderListActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs for every message, so the loading dialog and the pull indicator close after
            // success and after errors alike.
            PinyouZhuanYunOrderListActivity.this.hideDialog();
            orderListView.onRefreshComplete();//关闭刷新过程状态
        }
    };

    /**
     * Reads page, total_pages, total_results and items from the reply. It returns true only when
     * at least one item was appended to orders.
     */
    public final boolean parseOrderPage(String resultString) {
        boolean hasData = false;
        try {
            JSONObject resultJson = JSON.parseObject(resultString);
            currentPage = Integer.parseInt(resultJson.getString("page"));
            totalPages = Integer.parseInt(resultJson.getString("total_pages"));
            totalPages = Integer.parseInt(resultJson.getString("total_pages"));
            String total_results = resultJson.getString("total_results");
            // Rows are cleared only on a refresh; the initial load appends to the still-empty
            // list.
            if (this.isRefreshing) {
                orders.clear();
            }
            List<PinYouZhuanYunOrderListData> dataList = JSON.parseArray(resultJson.getString("items"), PinYouZhuanYunOrderListData.class);
            int count = 0;
            // Items count only while the reported page is within total_pages. For example, page 4
            // with total_pages 3 gives a count of 0.
            if (this.totalPages >= currentPage) {
                count = dataList.size();
            }
            // On page 1, an empty result shows the empty view, and the header reads the title plus
            // the total, e.g. "(12)" for 12 results.
            if (currentPage == 1) {
                if (count == 0) {
                    this.orderListView.setEmptyView(this.findViewById(R.id.empty));
                }
                if (total_results.length() > 0) {
                    TextView txt_title = (TextView) this.findViewById(R.id.title);
                    txt_title.setText(getString(R.string.pin_you_zhuan_yun_order_list_title) + "(" + total_results + ")");
                }
            } else if (count == 0) {
                currentPage--;
                Toast.makeText(this, R.string.no_more_content, Toast.LENGTH_SHORT).show();
                orderListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.no_more_content));
            } else {
                // Restores the normal pull label after an earlier "no more" message.
                orderListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
            }

            if (count > 0) {
                hasData = true;
                for (int i = 0; i < count; i++) {
                    orders.add(dataList.get(i));
                }
            }
        } catch (JSONException e) {
            // An unparsable reply leaves hasData false, so dataHandler does not notify the adapter
            // on the load-more path.
            hasData = false;
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        return hasData;
    }

    /**
     * The dialog is created once, on first use, and reused for later requests.
     */
    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Hidden rather than dismissed so showLoading can show the same dialog again; onDestroy
     * dismisses it.
     */
    public void hideDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.hide();
            }
        }
    }
}
