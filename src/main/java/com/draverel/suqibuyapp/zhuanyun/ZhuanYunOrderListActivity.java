/*
 * Shows the signed-in user's transfer orders in a pull-to-refresh list, with keyword search,
 * paging and links to detail and tracking screens. Each load goes through loadDataForServer, which
 * hands the page number, token and search text to ZhuanYunRequestTasks.orderList; the reply comes
 * back to handler as a message. The handler passes the JSON to parseOrderList, which appends
 * orders to the shared list and moves the paging state, then it rebinds or refreshes the adapter.
 * The loadingMore and refreshing flags must be set before a request, because parsing and binding
 * read them when the reply arrives.
 */
package com.draverel.suqibuyapp.zhuanyun;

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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.draverel.suqibuyapp.adapter.ZhuanYunOrderAdapter;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.ZhuanYunOrder;
import com.draverel.suqibuyapp.bean.ZhuanYunOrderItem;
import com.draverel.suqibuyapp.http.ZhuanYunRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * Also receives button clicks inside list rows from the adapter through itemClick, which gets the
 * row position from the clicked view's tag.
 */
public class ZhuanYunOrderListActivity extends BaseActivity  implements ZhuanYunOrderAdapter.InnerItemOnclickListener {

    public PullToRefreshListView listView;
    public EditText searchInput;

    /**
     * The same list object is given to every adapter, so items added or cleared here appear in the
     * list after notifyDataSetChanged or rebinding.
     */
    public List<ZhuanYunOrder> orders = new LinkedList<ZhuanYunOrder>();
    public ZhuanYunOrderAdapter adapter = null;
    public int clickedPosition;
    /**
     * Holds the page number last reported by the server, not the page last requested;
     * parseOrderList overwrites it from each reply.
     */
    public int currentPage = 1;
    public int totalPages = 1;
    /**
     * Set before each request and read when the reply is handled: loadingMore keeps the current
     * adapter, refreshing makes parsing clear the old orders first.
     */
    public boolean loadingMore = false;//是否是加载更多
    public boolean refreshing = false;
    public Dialog loadingDialog;

    public String userToken;
    public User currentUser;

    /**
     * Created as a field initializer, so it is bound to the thread that builds the activity, and
     * the list and toasts are touched on that thread.
     */
    public final Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            boolean refresh = false;
            int msgId = msg.what;
            String result, error_msg;

            switch (msgId) {
                // Both of these codes carry only an error text under "error_msg", which is shown
                // as a toast.
                case -3:
                case -1:
                    error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(ZhuanYunOrderListActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
                // This code carries the raw reply under "result".
                case 291:
                    result = msg.getData().getString("result");
                    refresh = parseOrderList(result);
                    // A page appended to an existing adapter only needs a redraw, and only when
                    // parsing added rows; the first load and pull-down refresh build a new adapter
                    // over orders.
                    if (loadingMore && adapter != null) {
                        if (refresh) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        adapter = new ZhuanYunOrderAdapter(orders, ZhuanYunOrderListActivity.this);
                        adapter.setOnInnerItemOnClickListener(ZhuanYunOrderListActivity.this);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Intent intent = new Intent(ZhuanYunOrderListActivity.this, ZhuanYunOrderDetailActivity.class);
                                // The list position counts one row before the first order, so i -
                                // 1 is the index into orders.
                                intent.putExtra("order", (Serializable) orders.get(i - 1));
                                startActivity(intent);
                            }
                        });
                    }
                    break;
            }

            // Runs for every message, error or not, so the loading dialog and the pull indicator
            // never stay on after a reply.
            hideDialog();
            listView.onRefreshComplete();
        }
    };

    /**
     * Takes an index straight into orders, as stored in the row's tag, with no header offset.
     */
    public void goToDetailPage(int i) {
        Intent intent = new Intent(ZhuanYunOrderListActivity.this, ZhuanYunOrderDetailActivity.class);
        intent.putExtra("order", (Serializable) orders.get(i));
        startActivity(intent);
    }

    public void goToTrackingPage(int i) {
        Intent intent = new Intent();
        intent.setClass(ZhuanYunOrderListActivity.this, ZhuanYunTrackingActivity.class);
        // The tracking screen gets a query fragment built from the package number, e.g. package_no
        // "P100" gives "order_no=P100".
        intent.putExtra("urlParam", "order_no=" + orders.get(i).getPackage_no());
        startActivity(intent);
    }

    @Override
    public void itemClick(View v) {
        int position;
        // The adapter stores the row position as an Integer tag on the clicked button; the cast
        // assumes that tag is present.
        position = (Integer) (v.getTag());

        // Records the last row acted on, for use after returning from the screens opened below.
        clickedPosition = position;
        switch (v.getId()) {
            case R.id.daigou_order_detail_btn: {
                goToDetailPage(position);
                break;
            }
            case R.id.historyAction: {
                goToTrackingPage(position);
                break;
            }

        }

    }

    public void init() {

        listView = (PullToRefreshListView) findViewById(R.id.list_package);

        // Removes dividers and the pressed highlight from the inner ListView.
        listView.getRefreshableView().setDivider(null);
        listView.getRefreshableView().setSelector(android.R.color.transparent);

        // Without a login the activity is closed; finish() only schedules this, so the rest of
        // init still runs.
        if (UserUtil.checkLogin(this)) {
            currentUser = UserUtil.getUser(this);

            // An empty token is used when the stored user has no token.
            userToken = "";
            if (currentUser != null && currentUser.getUser_token() != null) {
                userToken = currentUser.getUser_token();
            }
        } else {
            finish();
        }

        // The proxy with (false, true) changes only the bottom, pull-up loading layout, whose
        // labels parseOrderList later changes to mark the end of the list.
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

        searchInput = (EditText)findViewById(R.id.searchInput);
        searchInput.setOnEditorActionListener(new EditText.OnEditorActionListener(){

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Starts a search on the keyboard's send, done or search action, or on the Enter
                // key when it goes down, so each Enter press triggers once.
                if(actionId == EditorInfo.IME_ACTION_SEND ||  // 发送
                        actionId == EditorInfo.IME_ACTION_DONE ||    // 完成
                        actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && KeyEvent.ACTION_DOWN == keyEvent.getAction())){ // 搜索

                    searchAction();
                    //处理事件
                }
                // Returning false leaves the event unconsumed, so the keyboard's default handling
                // still runs.
                return false;

            }
        });
    }

    public void searchAction(){
        InputMethodManager imm = (InputMethodManager) ZhuanYunOrderListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the keyboard before the search; this uses the window of whichever view has focus.
        imm.hideSoftInputFromWindow(ZhuanYunOrderListActivity.this.getCurrentFocus().getWindowToken(), 0);
        // A search is a refresh: the keyword is read from searchInput inside loadDataForServer,
        // and the list restarts at page 1.
        refrechDataFromServer();
    }

    public void loadMoreDataFromServer() {
        // currentPage is not raised here; it changes only when the reply reports its page, so a
        // failed request leaves it unchanged.
        int page = currentPage + 1;
        loadingMore = true;
        // Keeps the existing orders, which parseOrderList would otherwise clear.
        refreshing = false;

        loadDataForServer(page);
    }

    public void refrechDataFromServer() {
        currentPage = 1;
        loadingMore = false;
        refreshing = true;

        loadDataForServer(1);
    }

    public void loadDataForServer(int page) {
        // The keyword is read on every call, so pages loaded later keep the same filter as the
        // first page.
        String keyword = searchInput.getText().toString();
        // The request runs through the request helper, and its outcome arrives as a message on
        // handler.
        ZhuanYunRequestTasks.orderList(this, String.valueOf(page),userToken, keyword, handler);

    }


    //获取快递单列表的网络响应处理
    public final boolean parseOrderList(String resultStr) {


        boolean hasMore = false;

        try {
            JSONObject result_json = JSON.parseObject(resultStr);
            // Paging state follows the server: page and total_pages are numeric strings in the
            // reply.
            currentPage = Integer.parseInt(result_json.getString("page"));
            totalPages = Integer.parseInt(result_json.getString("total_pages"));

            totalPages = Integer.parseInt(result_json.getString("total_pages"));
            JSONArray items = JSON.parseArray(result_json.getString("items"));

            int pageSizeTotal = 0;
            // A page beyond total_pages counts as empty even if items were sent; e.g. page 3 with
            // total_pages 2 gives zero rows.
            if (totalPages >= currentPage) {
                pageSizeTotal = items.size();
            }


            if(currentPage == 1){
                //第一页，无记录显示
                if(pageSizeTotal == 0) {
                    // With no orders on the first page, the list shows the layout's empty view
                    // instead.
                    View emptyView = findViewById(R.id.empty);
                    listView.setEmptyView(emptyView);
                }
            }else{
                if (pageSizeTotal == 0) {


                    // Moves back to the last page that held rows, so the next pull-up asks for the
                    // same page again; e.g. a reply for page 4 with no rows leaves currentPage at
                    // 3.
                    currentPage = currentPage - 1;

                    Toast.makeText(ZhuanYunOrderListActivity.this, R.string.no_more_content, Toast.LENGTH_SHORT).show();

                    // The pull-up label becomes the no-more-content text and returns to the normal
                    // text once a later page has rows.
                    listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.no_more_content));
                } else {
                    listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
                }
            }


            // Clearing happens only after the reply has parsed, so a failed refresh keeps the old
            // list.
            if (this.refreshing) {
                //刷新操作，需要清除原来数据
                orders.clear();
            }

            if (pageSizeTotal > 0) {
                for (int i = 0; i < pageSizeTotal; i++) {
                    JSONObject arr_items = (JSONObject) items.get(i);
                    ZhuanYunOrder item = new ZhuanYunOrder();

                    // Every field is copied as a string; missing keys give null.
                    item.setId(arr_items.getString("id"));
                    item.setThumbnail(arr_items.getString("thumbnail"));
                    item.setPackage_no(arr_items.getString("package_no"));
                    item.setLast_history(arr_items.getString("last_history"));
                    item.setShipping_method(arr_items.getString("shipping_method"));
                    item.setShipping_method_name(arr_items.getString("shipping_method_name"));
                    item.setShipping_method_description(arr_items.getString("shipping_method_description"));
                    item.setShipping_address_country(arr_items.getString("shipping_address_country"));
                    item.setShipping_address(arr_items.getString("shipping_address"));
                    item.setWeight(arr_items.getString("weight"));
                    item.setSize_total(arr_items.getString("size_total"));
                    item.setTotal_qty(arr_items.getString("total_qty"));
                    item.setStatus(arr_items.getString("status"));
                    item.setStatus_label(arr_items.getString("status_label"));
                    item.setCustomer_note(arr_items.getString("customer_note"));
                    item.setSub_total(arr_items.getString("sub_total"));
                    item.setAgency_fee(arr_items.getString("agency_fee"));
                    item.setUsergroup_discount_amount(arr_items.getString("usergroup_discount_amount"));
                    item.setInsurance_amount(arr_items.getString("insurance_amount"));
                    item.setInsurance_fee(arr_items.getString("insurance_fee"));
                    item.setWarehouse_fee(arr_items.getString("warehouse_fee"));
                    item.setPackage_fee(arr_items.getString("package_fee"));
                    item.setCoupon_code(arr_items.getString("coupon_code"));
                    item.setCoupon_discount_amount(arr_items.getString("coupon_discount_amount"));
                    item.setCredits_point_total(arr_items.getString("credits_point_total"));
                    item.setCredits_amount(arr_items.getString("credits_amount"));
                    item.setGrand_total(arr_items.getString("grand_total"));
                    item.setCreated_at(arr_items.getString("created_at"));
                    item.setApply_value(arr_items.getString("apply_value"));
                    // The three flags below become true only for the exact string "true"; any
                    // other value sets false, and a missing key leaves the setter uncalled so the
                    // bean keeps its own value.
                    String canPayment = arr_items.getString("can_payment");
                    if(canPayment != null){
                        if(canPayment.equals("true")){
                            item.setCan_payment(true);
                        }else{
                            item.setCan_payment(false);
                        }
                    }
                    String canCancel = arr_items.getString("can_cancel");
                    if(canCancel != null){
                        if(canCancel.equals("true")){
                            item.setCan_cancel(true);
                        }else{
                            item.setCan_cancel(false);
                        }
                    }
                    item.setWaiting_payment_total(arr_items.getString("waiting_payment_total"));
                    String needIncharge = arr_items.getString("need_incharge");
                    if(needIncharge != null){
                        if(needIncharge.equals("true")){
                            item.setNeed_incharge(true);
                        }else{
                            item.setNeed_incharge(false);
                        }
                    }
                    item.setPaid_total(arr_items.getString("paid_total"));
                    item.setPaid_at(arr_items.getString("paid_at"));
                    item.setShipping_no(arr_items.getString("shipping_no"));
                    item.setShipping_at(arr_items.getString("shipping_at"));
                    item.setTransfer_no(arr_items.getString("transfer_no"));
                    item.setComplete_at(arr_items.getString("complete_at"));
                    item.setUser_remain_cash(arr_items.getString("user_remain_cash"));

                    // Each order carries its own goods array, turned into ZhuanYunOrderItem
                    // objects in the same order.
                    JSONArray arr_goods = JSON.parseArray(arr_items.getString("goods"));

                    List<ZhuanYunOrderItem> goods = new LinkedList<ZhuanYunOrderItem>();

                    for(int j = 0; j< arr_goods.size(); j ++) {
                        JSONObject arr_goods_json = (JSONObject) arr_goods.get(j);

                        ZhuanYunOrderItem goodItem = new ZhuanYunOrderItem();
                        goodItem.setId(arr_goods_json.getString("id"));
                        goodItem.setThumbnail(arr_goods_json.getString("thumbnail"));
                        goodItem.setItem_code(arr_goods_json.getString("item_code"));
                        goodItem.setItem_name(arr_goods_json.getString("item_name"));
                        goodItem.setItem_params(arr_goods_json.getString("item_params"));
                        goodItem.setQty(arr_goods_json.getString("qty"));
                        goodItem.setWeight(arr_goods_json.getString("weight"));
                        goodItem.setSize(arr_goods_json.getString("size"));
                        goodItem.setDetail(arr_goods_json.getString("detail"));

                        goods.add(goodItem);
                    }
                    item.setGoods(goods);

                    orders.add(item);
                }
                // True means at least one order was added, which tells the handler to redraw.
                hasMore = true;

            }
        } catch (JSONException e) {
            // Orders parsed before the error stay in the list, and false is returned so the
            // handler does not redraw.
            Toast.makeText(ZhuanYunOrderListActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();

        }

        return hasMore;
    }

    public void hideDialog() {
        // Only hides a dialog that was created and is showing, so it is harmless before the first
        // showLoading.
        if (loadingDialog != null ) {
            if(loadingDialog.isShowing())
                loadingDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so it is not left attached to the closed activity's window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading(Context context) {
        // The dialog is created once and shown again on later calls.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_yun_order_list);
        SystemBar.initSystemBar(this);

        SystemBar.initHeader(this,true, R.string.zhuan_yun_order_list);
        init();

        showLoading(this);
        // The first load uses currentPage 1 with both mode flags false, so the handler builds the
        // adapter.
        loadDataForServer(currentPage);
        hideKeyboardOnTouch(this);
    }

    public static void hideKeyboardOnTouch(final Activity activity) {
        // Set up touch listener for non-text box views to hide keyboard.
        activity.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                // 隐藏键盘
                if(activity.getCurrentFocus()!= null){
                    // Uses the focused view's window when there is one, otherwise the content
                    // view's window.
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }else{
                    inputMethodManager.hideSoftInputFromWindow(activity.findViewById(android.R.id.content).getWindowToken(), 0);
                }
                // Returning false lets the touch continue to its normal handling.
                return false;
            }
        });
    }

}
