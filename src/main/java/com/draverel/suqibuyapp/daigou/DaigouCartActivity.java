/*
 * Loads the logged-in user's cart from the server and shows it in a list whose rows can be
 * selected or deleted, with a footer that opens the add-item screen. Each request started through
 * DaigouRequestTasks reports back through one of two Handlers. Both Handlers parse the JSON into
 * the shared cartItems list, rebuild the adapter and attach the row click and long-click
 * listeners. Each selection change recomputes the selected count and price total shown on the
 * checkout button. A row's id waits in pendingDeleteId between the long click and the
 * confirmation. Coming back from the add-item or checkout screens always reloads the cart.
 */
package com.draverel.suqibuyapp.daigou;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.DraverelApplication;
import com.draverel.suqibuyapp.adapter.DaigouCartAdapter;
import com.draverel.suqibuyapp.bean.DaigouCartItem;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.DaigouRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DaigouCartActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    public Dialog loadingDialog, confirmDialog;
    /**
     * The same list instance is handed to every adapter; parseCartItems clears and refills it
     * rather than replacing it, so adapters and listeners always see current rows.
     */
    private List<DaigouCartItem> cartItems = new LinkedList<DaigouCartItem>();
    public ListView cartListView;
    public User user;
    public Button continueAddButton, checkoutButton;
    public RadioButton selectAllButton;
    private DaigouCartAdapter cartAdapter = null;
    public LinearLayout noItemsLayout;
    private TextView grandTotalView, shippingTotalView;

    /**
     * Set only by parseCartItems; checkout and select-all both refuse to act while it is false.
     */
    private boolean hasItems = false;
    /**
     * Tracks the select-all toggle, not individual row clicks; it is reset to false on every
     * parse.
     */
    private boolean allSelected = false;
    /**
     * Set by a row long click and read by the confirm dialog when the delete is sent; it is
     * cleared only when refreshHandler gets a success message.
     */
    private String pendingDeleteId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉Activity的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Window features must be requested before content is set, so requestWindowFeature has to
        // stay above this call.
        setContentView(R.layout.activity_daigou_cart);
        /**
         * 初始化沉浸式
         */
        SystemBar.initSystemBar(this);

        /**
         * 初始化头部
         */
        SystemBar.initHeader(this, true, R.string.daigou_create_cart_title);

        // init starts the first load through loadHandler, which never touches swipeRefreshLayout,
        // so assigning that field after init returns is safe.
        init();

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout
                .setColorScheme(R.color.holo_blue_bright,
                        R.color.holo_green_light,
                        R.color.holo_orange_light,
                        R.color.holo_red_light);
    }

    private void init() {
        grandTotalView = (TextView) findViewById(R.id.grand_total);
        shippingTotalView = (TextView) findViewById(R.id.shipping_total);

        cartListView = (ListView) findViewById(R.id.cart_items_list);


        continueAddButton = (Button) findViewById(R.id.continue_add_item);
        selectAllButton = (RadioButton) findViewById(R.id.selectAll);
        noItemsLayout = (LinearLayout) findViewById(R.id.no_items_msg);
        checkoutButton = (Button) findViewById(R.id.checkout_btn);

        checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Having items is not enough to reach checkout: reCountSelectedItems disables this
                // button while nothing is selected.
                if (hasItems) {
                    Intent intent = new Intent();
                    // The ids are those of selected rows in list order, passed as an ArrayList of
                    // strings.
                    intent.putExtra("selectedIds", getSelectedItemIds());
                    intent.setClass(DaigouCartActivity.this, DaigouCheckoutActivity.class);
                    // Both child screens use request code 2, and onActivityResult ignores the code
                    // and result, so either return reloads the cart.
                    startActivityForResult(intent, 2);
                } else {
                    Toast.makeText(DaigouCartActivity.this, R.string.please_add_item_at_first, Toast.LENGTH_SHORT).show();
                }
            }
        });



        // The footer becomes the list position right after the last item, which is why the row
        // listeners ignore any position at or beyond cartItems.size().
        View bottomView = LayoutInflater.from(this).inflate(R.layout.part_daigou_cart_bottom, null, false);
        continueAddButton = (Button) bottomView.findViewById(R.id.continue_add_item);
        continueAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(DaigouCartActivity.this, DaigouAddItemActivity.class);
                startActivityForResult(intent, 2);
            }
        });
        cartListView.addFooterView(bottomView);


        selectAllButton = (RadioButton) findViewById(R.id.selectAll);
        selectAllButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flips the toggle and its label, then pushes the new state onto every row.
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
                    Toast.makeText(DaigouCartActivity.this, R.string.please_add_item_at_first, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Cached for onRefresh and RefreshCart; loadDataForServer and the delete confirmation read
        // the user again instead.
        user = UserUtil.getUser(this);

        loadDataForServer();
    }

    private void loadDataForServer() {
        // Without a login there is nothing to show, so the screen closes instead of sending a
        // request.
        if (UserUtil.checkLogin(DaigouCartActivity.this)) {
            User user = UserUtil.getUser(DaigouCartActivity.this);
            showLoading(DaigouCartActivity.this);
            DaigouRequestTasks.cartItems(DaigouCartActivity.this, user.getUser_token(), loadHandler);
        } else {
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The loading dialog shown here is hidden by refreshHandler once the reload answers.
        showLoading(DaigouCartActivity.this);
        RefreshCart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing, rather than hiding, releases the dialog windows so none outlives the
        // activity.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (confirmDialog != null)
            confirmDialog.dismiss();
    }

    public void showLoading(Context context) {
        // Created once and reused; hideDialog only hides it so the same instance can be shown
        // again.
        if (loadingDialog == null)
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        loadingDialog.show();
    }

    public void hideDialog() {
        if (loadingDialog != null)
            loadingDialog.hide();
    }

    public void showDialogConfirm() {
        // One dialog serves every row because the confirm listener reads pendingDeleteId at click
        // time, not at creation.
        if (confirmDialog == null)
            confirmDialog = DialogUtil.DialogConfirmTwoOption(this,
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            User user = UserUtil.getUser(DaigouCartActivity.this);
                            // The delete answer goes to refreshHandler, which treats its success
                            // payload as cart JSON and rebuilds the list from it.
                            DaigouRequestTasks.delCartItem(DaigouCartActivity.this, user.getUser_token(), pendingDeleteId, refreshHandler);
                            hideDialogConfirm();
                        }
                    },
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            hideDialogConfirm();
                        }
                    },
                    ((DraverelApplication) getApplication()).getWidth(), getString(R.string.daigou_do_you_really_want_to_delete_it));
        confirmDialog.show();
    }

    public void hideDialogConfirm() {
        if (confirmDialog != null)
            confirmDialog.hide();
    }

    /**
     * Handles answers to reloads, pull-to-refresh and deletes. Codes -3 and -1 carry "error_msg"
     * and 0x123 carries "result"; any other code only reaches the cleanup at the end.
     */
    private final Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -3:
                case -1:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(DaigouCartActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
                case 0x123:
                    // A non-empty pending id marks this answer as following a delete, so the
                    // success toast appears once and the id is cleared.
                    if (pendingDeleteId != null && pendingDeleteId.length() > 0) {
                        Toast.makeText(DaigouCartActivity.this, R.string.delete_successfully, Toast.LENGTH_SHORT).show();
                        pendingDeleteId = null;
                    }
                    String result = msg.getData().getString("result");
                    parseCartItems(result);
                    // A new adapter is built over the same list each time, and the listeners are
                    // attached again with it.
                    cartAdapter = new DaigouCartAdapter(cartItems, DaigouCartActivity.this);
                    cartListView.setAdapter(cartAdapter);
                    cartListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Returning false lets a long press on the footer go unhandled.
                            if (i >= cartItems.size()) return false;
                            pendingDeleteId = cartItems.get(i).getId();
                            showDialogConfirm();
                            return true;
                        }
                    });
                    cartListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            if (i >= cartItems.size()) return;
                            // Toggles only this row; allSelected and the select-all button are
                            // left as they are.
                            if (cartItems.get(i).getSelectedStatus()) {
                                cartItems.get(i).setSeletedStatus(false);
                            } else {
                                cartItems.get(i).setSeletedStatus(true);
                            }
                            cartAdapter.notifyDataSetChanged();
                            reCountSelectedItems();
                        }
                    });
                    break;


            }
            // Stops the pull-to-refresh spinner whatever the outcome, since this handler also
            // answers onRefresh.
            swipeRefreshLayout.setRefreshing(false);
            hideDialog();
        }

    };

    /**
     * Same work as refreshHandler, minus the delete toast and the spinner reset, because it serves
     * the first load, before swipeRefreshLayout is assigned.
     */
    private final Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -3:
                case -1:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(DaigouCartActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
                case 0x123:
                    String result = msg.getData().getString("result");
                    parseCartItems(result);
                    cartAdapter = new DaigouCartAdapter(cartItems, DaigouCartActivity.this);
                    cartListView.setAdapter(cartAdapter);
                    cartListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                            if (i >= cartItems.size()) return false;
                            pendingDeleteId = cartItems.get(i).getId();
                            showDialogConfirm();
                            return true;
                        }
                    });
                    cartListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            if (i >= cartItems.size()) return;
                            if (cartItems.get(i).getSelectedStatus()) {
                                cartItems.get(i).setSeletedStatus(false);
                            } else {
                                cartItems.get(i).setSeletedStatus(true);
                            }
                            cartAdapter.notifyDataSetChanged();
                            reCountSelectedItems();
                        }
                    });

                    break;


            }
            hideDialog();
        }

    };

    @Override
    public void onRefresh() {
        // Uses the user cached in init, and answers through refreshHandler so the spinner is
        // stopped.
        if (UserUtil.checkLogin(DaigouCartActivity.this)) {
            DaigouRequestTasks.cartItems(DaigouCartActivity.this, user.getUser_token(), refreshHandler);
        } else {
            finish();
        }
    }

    /**
     * Same request as onRefresh; onActivityResult calls it after showing the loading dialog.
     */
    public void RefreshCart() {
        if (UserUtil.checkLogin(DaigouCartActivity.this)) {
            DaigouRequestTasks.cartItems(DaigouCartActivity.this, user.getUser_token(), refreshHandler);
        } else {
            finish();
        }
    }

    /**
     * The parameter shadows the field of the same name; callers pass the field's new value.
     */
    public void batchActionForRadioButton(Boolean allSelected) {
        for (int i = 0; i < cartItems.size(); i++) {
            cartItems.get(i).setSeletedStatus(allSelected);
        }
        // Needs cartAdapter to exist; the select-all click only reaches here once hasItems is
        // true, which a parse sets just before the adapter is built.
        cartAdapter.notifyDataSetChanged();
        reCountSelectedItems();

    }

    public void reCountSelectedItems() {
        // Example: rows priced 12.5 and 30 both selected give count 2 and total 42.5, shown as
        // "结算(2)" and 合计 42.5.
        int selectedItems = 0;
        double grandTotalPrice = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).getSelectedStatus()) {
                selectedItems = selectedItems + 1;
                grandTotalPrice += cartItems.get(i).getItem_pure_price();
            }
        }
        // Zero selected rows disables checkout, so an empty selection list is never sent.
        if (selectedItems > 0) {
            checkoutButton.setEnabled(true);
        } else {
            checkoutButton.setEnabled(false);
        }
        checkoutButton.setText("结算(" + selectedItems + ")");
        // Html.fromHtml turns the font tag into a colored span for the amount.
        grandTotalView.setText(Html.fromHtml("合计：<font color='#ff7f02'>" + String.valueOf(grandTotalPrice) + "</font>"));
    }

    private boolean parseCartItems(String result) {
        try {
            // Malformed text throws here, before anything is cleared, so the previous rows and
            // selection stay on screen and only the toast appears.
            JSONObject jsonObject = JSON.parseObject(result);
            // Clears the rows and resets select-all; the recount then shows zero selected and
            // disables checkout until the user picks rows.
            cartItems.clear();
            allSelected = false;
            selectAllButton.setChecked(false);
            selectAllButton.setText(getString(R.string.select_all_label));
            reCountSelectedItems();
            List<DaigouCartItem> daigouCartItems = JSON.parseArray(jsonObject.getString("items"), DaigouCartItem.class);


            int pageSizeTotal = daigouCartItems.size();

            // An empty "items" array shows the no-items message and blocks checkout and
            // select-all.
            if (pageSizeTotal == 0) {
                hasItems = false;
                noItemsLayout.setVisibility(View.VISIBLE);

            } else {
                hasItems = true;
                noItemsLayout.setVisibility(View.GONE);
                for (int i = 0; i < pageSizeTotal; i++)
                    cartItems.add(daigouCartItems.get(i));
            }

        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        // The result is always false and the callers ignore it.
        return false;
    }

    /**
     * Collects the ids of selected rows in list order; an empty selection gives an empty list.
     */
    private ArrayList getSelectedItemIds() {
        ArrayList<String> itemIds = new ArrayList<String>();
        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).getSelectedStatus()) {
                itemIds.add(cartItems.get(i).getId());
            }
        }
        return itemIds;
    }
}
