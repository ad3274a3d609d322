/*
 * Activity that shows the signed-in user's cart, filtered by the search box, and lets them select
 * items for checkout, select or clear all, delete one item after a confirm dialog, and pull to
 * refresh. init() binds the views and starts the first load through
 * ZhuanYunRequestTasks.cartItems, whose reply goes to cartLoadHandler. That handler parses the
 * JSON into cartItems and builds a new adapter and new list listeners each time. Swipe refresh,
 * delete and returning from another screen reply to cartRefreshHandler instead, which reuses the
 * existing adapter. Both handlers refill the same cartItems list in place and share the loading
 * dialog and the deleting flag.
 */
package com.draverel.suqibuyapp.zhuanyun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.DraverelApplication;
import com.draverel.suqibuyapp.WebBrowserActivity;
import com.draverel.suqibuyapp.adapter.ZhuanYunCartAdapter;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.ZhuanYunCartItem;
import com.draverel.suqibuyapp.http.ZhuanYunRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so that the pull gesture on swipeContainer calls
 * onRefresh().
 */
public class ZhuanYunCartActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    // 定义与控件的变量映射
    public ListView cartItemsList;
    public Button continueAddItemButton;
    public LinearLayout noItemsLayout;
    public TextView itemCountView;
    public TextView totalWeightView;
    public Button checkoutButton;
    public RadioButton selectAllButton;
    public LinearLayout howToGetReturnLayout;
    public EditText searchInput;
    public SwipeRefreshLayout   swipeContainer;
    /**
     * Holds the parsed cart rows. parseCartItems clears and refills this same list object, so the
     * adapter built from it can be refreshed with notifyDataSetChanged alone.
     */
    public List<ZhuanYunCartItem> cartItems = new LinkedList<>();
    public ZhuanYunCartAdapter cartAdapter = null;
    /**
     * Set only by parseCartItems: true when the last response had at least one item. The
     * select-all button checks it before touching the adapter.
     */
    public boolean hasItems = false;

    /**
     * Follows the select-all button, not individual item clicks. Each successful parse resets it
     * to false.
     */
    public boolean allSelected = false;
    public User user;
    public String lastQuery = "";

    /**
     * Set to true just before a delete request so that cartRefreshHandler knows to show the
     * delete-success toast once, then set back to false.
     */
    public boolean deleting = false;

    public Dialog loadingDialog;

    public Dialog confirmDialog;

    /**
     * Cart id of the most recently long-pressed row. The reused confirm dialog reads it when the
     * user confirms, so it always deletes the latest choice.
     */
    public String selectedCartId;

    /**
     * Handles replies to a full load. On code 291 it parses the "result" string into cartItems,
     * then makes a new adapter and sets new long-press and click listeners. On -3 or -1 it toasts
     * the "error_msg" text. Every reply ends by hiding the loading dialog.
     */
    public final Handler cartLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch(msg.what) {
                case 291:
                    Bundle data = msg.getData();
                    String result = data.getString("result");

                    setCartItemsFromJson(result);

                    setCartAdapter(new ZhuanYunCartAdapter(getCartItems(), ZhuanYunCartActivity.this));
                    getListView().setAdapter(getCartAdapter());

                    getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                            // Stores the row's cart id before opening the dialog, because the
                            // dialog's confirm listener is built only once and looks the id up at
                            // click time.
                            setSelectedCartId(getCartItems().get(position).getCart_id());
                            showDialogConfirm();
                            return false;
                        }
                    });

                    getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // Flips the tapped row's selection, redraws the list and recounts, so
                            // the footer count, weight and checkout button stay in step with the
                            // rows.
                            if (getCartItems().get(position).getSelectedStatus()) {
                                getCartItems().get(position).setSeletedStatus(false);
                            } else {
                                getCartItems().get(position).setSeletedStatus(true);
                            }

                            getCartAdapter().notifyDataSetChanged();
                            reCountSelectedItems();
                        }
                    });
                    break;
                case -3:
                case -1:
                    Bundle data2 = msg.getData();
                    String errorMsg = data2.getString("error_msg");
                    // 接口响应错误处理
                    Toast.makeText(ZhuanYunCartActivity.this, errorMsg,Toast.LENGTH_SHORT).show();
                    break;
            }
            hideDialog();
        }
    };

    /**
     * Handles replies to refresh and delete requests. It reuses the current adapter, and on every
     * reply it stops the swipe spinner and hides the loading dialog.
     */
    public final Handler cartRefreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch(msg.what) {
                case 291:
                    Bundle data = msg.getData();
                    String result = data.getString("result");

                    setCartItemsFromJson(result);

                    // No adapter exists yet if the first load never succeeded. The message is then
                    // passed to cartLoadHandler, which parses the same result again. The list is
                    // cleared before it is refilled, so items are not duplicated.
                    if (getCartAdapter() == null) {
                        cartLoadHandler.handleMessage(msg);
                        break;
                    }

                    getCartAdapter().notifyDataSetChanged();

                    // Delete requests also reply to this handler, and their 291 result is parsed
                    // as a cart list. The flag means only a delete-triggered reply shows the
                    // success toast.
                    if(isDeleting()) {
                        Toast.makeText(ZhuanYunCartActivity.this, R.string.delete_successfully,Toast.LENGTH_SHORT).show();
                        setDeleting(false);
                    }

                    break;
                case -3:
                case -1:
                    Bundle data2 = msg.getData();
                    String errorMsg = data2.getString("error_msg");
                    // 接口响应错误处理
                    Toast.makeText(ZhuanYunCartActivity.this, errorMsg,Toast.LENGTH_SHORT).show();
                    break;
            }
            getSwipeContainer().setRefreshing(false);
            hideDialog();
        }
    };

    /**
     * Builds the two-button confirm dialog on first use and reuses it after that. Confirm hides
     * the dialog, shows the loading dialog, marks deleting and sends the delete request. Cancel
     * only hides the dialog.
     */
    public void showDialogConfirm() {

        if (confirmDialog == null) {

            confirmDialog = DialogUtil.DialogConfirmTwoOption(ZhuanYunCartActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the user again when confirm is clicked rather than using the cached
                    // field.
                    User user = UserUtil.getUser(ZhuanYunCartActivity.this);

                    hideDialogConfirm();
                    showLoading(ZhuanYunCartActivity.this);

                    // 启动删除操作
                    setDeleting(true);
                    ZhuanYunRequestTasks.delCartItem(ZhuanYunCartActivity.this, user.getUser_token(), getSelectedCartId(), cartRefreshHandler);

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideDialogConfirm();
                }
            }, ((DraverelApplication)this.getApplication()).getWidth(), getString(R.string.zhuan_yun_cart_delete_confirm_dialog_message));
        }

        confirmDialog.show();
    }

    // 初始化界面变量
    public final void init() {

        // Must run after setContentView in onCreate, because findViewById searches the layout set
        // there.
        cartItemsList = (ListView)findViewById(R.id.cart_items_list);
        continueAddItemButton = (Button)findViewById(R.id.continue_add_item);
        continueAddItemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1. onActivityResult refreshes the cart for any request and result
                // code, so items added on that screen show up on return.
                startActivityForResult(new Intent(ZhuanYunCartActivity.this, ZhuanYunGoodsActivity.class), 1);
            }
        });
        itemCountView = (TextView) findViewById(R.id.zhuan_yun_item_count);
        totalWeightView = (TextView) findViewById(R.id.total_weight_info);
        noItemsLayout = (LinearLayout) findViewById(R.id.no_items_msg);

        // setup footer
        checkoutButton = (Button)findViewById(R.id.checkout_btn);
        checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selected ids are collected twice: once for the empty check and once for the
                // extra. Each call builds a new list.
                if (!collectSelectedCartIds().isEmpty()) {
                    Intent intent = new Intent();
                    // A raw ArrayList goes through putExtra's Serializable overload.
                    // ZhuanYunCheckoutActivity reads it back under "selectedIds".
                    intent.putExtra("selectedIds", collectSelectedCartIds());
                    intent.setClass(ZhuanYunCartActivity.this, ZhuanYunCheckoutActivity.class);
                    startActivityForResult(intent, 2);
                } else {
                    Toast.makeText(ZhuanYunCartActivity.this, R.string.please_add_item_for_zhuan_yun_at_first, Toast.LENGTH_SHORT).show();
                }

            }
        });

        selectAllButton = (RadioButton)findViewById(R.id.selectAll);
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without loaded items there is nothing to select, so only a toast is shown. This
                // also keeps batchActionForRadioButton from running before an adapter exists.
                if (hasItems) {
                    if (allSelected) {
                        allSelected = false;
                        selectAllButton.setChecked(false);
                        selectAllButton.setText(getString(R.string.select_all_label));
                    } else {
                        selectAllButton.setChecked(true);
                        allSelected = true;
                        selectAllButton.setText(getString(R.string.unselect_all_label));
                    }
                    batchActionForRadioButton(allSelected);
                } else {
                    Toast.makeText(ZhuanYunCartActivity.this, R.string.please_add_item_for_zhuan_yun_at_first, Toast.LENGTH_SHORT).show();
                }
            }
        });

        howToGetReturnLayout = (LinearLayout)findViewById(R.id.howToGetReturn);
        howToGetReturnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("urlParam", "help/detail/38");
                intent.putExtra("titleParam", "包裹产生问题如何赔偿");
                intent.setClass(ZhuanYunCartActivity.this, WebBrowserActivity.class);
                startActivity(intent);
            }
        });

        searchInput = (EditText)findViewById(R.id.searchInput);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Reloads on the keyboard's send or done action, or on an Enter key press
                // (ACTION_DOWN only, so one press does not reload twice). Returning false lets the
                // keyboard finish its normal handling.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {

                    reloadCartItems();
                }
                return false;
            }
        });

        // Cached for RefreshCart and onRefresh, which use this field instead of reading the user
        // again.
        user = UserUtil.getUser(ZhuanYunCartActivity.this);
        // Runs here because it reads searchInput, which is bound just above. swipeContainer is not
        // bound until onCreate after init returns, and only cartRefreshHandler uses it.
        loadDataForServer();

        setupHideKeyboardOnTouch(this);

    }

    /**
     * Full load: finishes the activity if no user is logged in, otherwise shows the loading dialog
     * and requests the items that match the current search text. The reply goes to
     * cartLoadHandler, so the adapter and listeners are rebuilt.
     */
    public final void loadDataForServer() {
        // 检测是否登录
        if (!UserUtil.checkLogin(this)) {
            finish();
            return;
        }

        User user = UserUtil.getUser(this);

        showLoading(this);

        String query = searchInput.getText().toString();

        ZhuanYunRequestTasks.cartItems(ZhuanYunCartActivity.this, user.getUser_token(), query, cartLoadHandler);
    }

    /**
     * Hides the soft keyboard when any touch reaches the window's decor view. It uses the focused
     * view's window token, or the content view's token if nothing has focus. Returning false
     * leaves the touch unconsumed so other handling still sees it.
     */
    public static void setupHideKeyboardOnTouch(final Activity activity) {
        // Set up touch listener for non-text box views to hide keyboard.
        activity.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) activity.
                        getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (activity.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } else {
                    imm.hideSoftInputFromWindow(activity.
                            findViewById(android.R.id.content).getWindowToken(), 0);
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The loading dialog is shown before the refresh, and cartRefreshHandler hides it whether
        // the reply is a success or an error.
        super.onActivityResult(requestCode, resultCode, data);

        showLoading(this);

        //重新加载商品
        RefreshCart();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView: Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_zhuan_yun_cart);

        // 设置页面头
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.zhuan_yun_cart);

        // 初始化变量与控件对应的变量
        init();

        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        // Set up after init, so the first load's reply (which goes to cartLoadHandler) never needs
        // this view.
        swipeContainer.setOnRefreshListener(this);

        // Takes color resource ids and cycles the refresh spinner through them.
        swipeContainer.setColorScheme(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);

    }

    public void hideDialog() {
        if (loadingDialog != null) {
            // hide() keeps the dialog instance so showLoading can show it again. It is only
            // dismissed in onDestroy.
            loadingDialog.hide();
        }
    }

    public void hideDialogConfirm() {
        if (confirmDialog != null) {
            confirmDialog.hide();
        }
    }

    /**
     * Creates the loading dialog once, from this activity, and reuses it. The context argument is
     * not used.
     */
    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Sets every row to the given selection, redraws and recounts. It needs cartAdapter to be
     * non-null. The select-all click reaches here only when hasItems is true, and hasItems is set
     * during parsing inside handlers that create the adapter.
     */
    public void batchActionForRadioButton(Boolean action){
        for (int i = 0; i < cartItems.size(); i++) {
            cartItems.get(i).setSeletedStatus(action);
        }
        cartAdapter.notifyDataSetChanged();

        reCountSelectedItems();
    }

    /**
     * Light refresh for the current search text. The reply goes to cartRefreshHandler, so the
     * existing adapter is kept. Finishes the activity if the login check fails.
     */
    public void RefreshCart() {
        if (UserUtil.checkLogin(this)) {
            String query = searchInput.getText().toString();
            ZhuanYunRequestTasks.cartItems(ZhuanYunCartActivity.this, user.getUser_token(), query, cartRefreshHandler);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dialogs are dismissed when the activity is destroyed so their windows do not outlive it.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        if (loadingDialog != null) {

            loadingDialog.dismiss();
        }
    }

    /**
     * Recomputes the footer from the selected rows. Rows with an empty weight add to the count but
     * not to the weight. For example, two selected rows weighing "150" and "50" give 2 items and
     * 200.0, shown as "200.0克". Checkout is enabled only while at least one row is selected.
     */
    public void reCountSelectedItems(){
        int itemCount = 0;
        double totalWeight = 0.0f;
        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).getSelectedStatus() == true) {
                itemCount += 1;
                if ((!cartItems.get(i).getWeight().isEmpty()) && (cartItems.get(i).getWeight().length() > 0)) {
                    totalWeight += Double.parseDouble(cartItems.get(i).getWeight());
                }
            }
        }

        if (itemCount > 0) {
           checkoutButton.setEnabled(true);
        } else {
            checkoutButton.setEnabled(false);
        }

        String str = "已选择 " + itemCount +" 件商品";
        itemCountView.setText(str);

        String weightStr = "转运重量：" + "<font color=\"#ff7f02\">" + String.valueOf(totalWeight) + "克</font>";

        totalWeightView.setText(Html.fromHtml(weightStr));

    }

    /**
     * Parses the "items" array from the response and resets the selection UI: count text, zero
     * weight, select-all off and allSelected false. It rebuilds cartItems in place. Returns true
     * only when at least one item was parsed. It returns false for an empty array or a
     * JSONException, and the JSONException also shows a toast.
     */
    public final boolean parseCartItems(String result) {

        JSONArray items;

        try {

            JSONObject json = JSON.parseObject(result);

            String itemStr = json.getString("items");

            items = JSON.parseArray(itemStr);

            // 获得当前页商品总数
            int pageSizeTotal = items.size();
            // An empty array shows the no-items layout and clears hasItems, which disables
            // select-all.
            if (pageSizeTotal == 0) {
                hasItems = false;
                noItemsLayout.setVisibility(View.VISIBLE);
            } else {
                hasItems = true;
                noItemsLayout.setVisibility(View.GONE);
            }

            String defaultHint = "已选择 0 件商品";
            itemCountView.setText(defaultHint);
            // Cleared before refilling so that repeated loads, including the double parse in
            // cartRefreshHandler, never stack up items.
            cartItems.clear();
            allSelected = false;
            selectAllButton.setChecked(false);
            selectAllButton.setText(getString(R.string.select_all_label));

            String totalWeightHint = "转运重量：" + "<font color=\"#ff7f02\"> 0.00 克</font>";
            totalWeightView.setText(Html.fromHtml(totalWeightHint));

            if (pageSizeTotal > 0) {

                for (int i = 0; i < pageSizeTotal; i++) {
                    JSONObject item = (JSONObject) items.get(i);

                    // Every field is copied as a string. Weight stays a string until
                    // reCountSelectedItems parses it.
                    ZhuanYunCartItem cartItem = new ZhuanYunCartItem();

                    cartItem.setCart_id(item.getString("cart_id"));
                    cartItem.setDaishou_package_id(item.getString("daishou_package_id"));
                    cartItem.setGood_id(item.getString("good_id"));
                    cartItem.setExpresss_company_name(item.getString("expresss_company_name"));
                    cartItem.setExpress_no(item.getString("express_no"));

                    cartItem.setCat_name(item.getString("cat_name"));
                    cartItem.setItem_name(item.getString("item_name"));
                    cartItem.setItem_description(item.getString("item_description"));
                    cartItem.setQty(item.getString("qty"));
                    cartItem.setWeight(item.getString("weight"));
                    cartItem.setSize(item.getString("size"));
                    cartItem.setItem_thumb(item.getString("item_thumb"));

                    cartItems.add(cartItem);
                }

                return true;

            }

        } catch (JSONException e) {
            Toast.makeText(ZhuanYunCartActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    public void reloadCartItems() {
        loadDataForServer();
    }

    /**
     * Returns a new list of the selected rows' cart ids, in list order. It is empty when nothing
     * is selected, and the checkout click uses that to block navigation.
     */
    public final ArrayList collectSelectedCartIds() {

        ArrayList selectedIds = new ArrayList();
        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).getSelectedStatus() == true) {
                selectedIds.add(cartItems.get(i).getCart_id());
            }
        }
        return selectedIds;
    }

    /**
     * Ignores parseCartItems' boolean, so both handlers continue to the adapter step even after an
     * empty or failed parse.
     */
    private void setCartItemsFromJson(String result) {
        parseCartItems(result);
    }

    private List<ZhuanYunCartItem> getCartItems() {
        return this.cartItems;
    }

    private ZhuanYunCartAdapter getCartAdapter() {
        return this.cartAdapter;
    }

    private void setCartAdapter(ZhuanYunCartAdapter adapter) {
        this.cartAdapter = adapter;
    }

    private ListView getListView() {
        return this.cartItemsList;
    }

    private String getSelectedCartId() {
        return this.selectedCartId;
    }

    /**
     * Returns the value it stored. Callers ignore it.
     */
    private String setSelectedCartId(String cartId) {
        this.selectedCartId = cartId;
        return this.selectedCartId;
    }

    private boolean isDeleting() {
        return this.deleting;
    }

    private boolean setDeleting(boolean deleting) {
        this.deleting = deleting;
        return this.deleting;
    }

    @Override
    public void onRefresh() {

        if (UserUtil.checkLogin(this)) {
            String query = searchInput.getText().toString();
            ZhuanYunRequestTasks.cartItems(ZhuanYunCartActivity.this, user.getUser_token(), query, cartRefreshHandler);
        } else {
            finish();
        }
    }

    private SwipeRefreshLayout getSwipeContainer() {
        return this.swipeContainer;
    }

}
