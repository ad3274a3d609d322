/*
 * Shows the signed-in user's saved addresses as a paged pull-to-refresh list, fetched through
 * UserRequestTasks and parsed into the shared addresses list that backs the adapter. Pulling down
 * resets paging and reloads page 1, while pulling up asks for currentPage + 1; the loadingMore and
 * refreshing flags tell parseAddressJson and loadHandler whether to clear, append or rebind.
 * Tapping a row opens a cached three-button dialog: edit or delete normally, or edit or pick when
 * launched with from_checkout set to "zhuanYun", where picking returns the address id with result
 * code 3. Returning from the edit screen reloads everything from page 1.
 */
package com.draverel.suqibuyapp.account;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.DraverelApplication;
import com.draverel.suqibuyapp.adapter.UserAddressAdapter;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.UserAddress;
import com.draverel.suqibuyapp.http.UserRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.LinkedList;
import java.util.List;

public class UserAddresesActivity extends BaseActivity {
    public PullToRefreshListView addressList;
    public Button createButton;
    public Dialog loadingDialog;
    /**
     * Shared with the adapter and changed in place by parseAddressJson, so notifyDataSetChanged or
     * a rebind shows the new rows without building a new list.
     */
    public List<UserAddress> addresses = new LinkedList<>();
    public UserAddressAdapter adapter = null;
    public User user;
    public String userToken;
    /**
     * Overwritten from the "page" field of every parsed response, and stepped back by one when a
     * later page comes back empty.
     */
    public int currentPage = 1;
    public int totalPages = 1;
    /**
     * Set only by loadMoreDataFromServer and cleared by a refresh; loadHandler reads it to choose
     * between notifying the adapter and rebinding it.
     */
    public boolean loadingMore = false;
    /**
     * Paging cursor returned by the server and sent with the next request; a refresh resets it to
     * null so the server starts from the beginning.
     */
    public String lastCountryId = null;
    public UserAddress selectedAddress;
    public Dialog confirmDialog;
    /**
     * When true, parseAddressJson clears addresses before adding the parsed items, so a reload
     * replaces rows instead of appending to them.
     */
    public boolean refreshing = false;
    public boolean fromCheckout = false;

    // message codes: 291 = success, -1 / -3 = error
    @SuppressLint("HandlerLeak")
    public final Handler loadHandler = new Handler() {

        // Gets the task result: what 291 carries the JSON under "result", and -1 or -3 carry a
        // message under "error_msg".
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    String resultFromServer = msg.getData().getString("result");
                    boolean parseSuccess = parseAddressJson(resultFromServer);
                    // A load-more only notifies the adapter when rows were appended; a first load
                    // or refresh rebinds the adapter and attaches the row click listener again.
                    if(loadingMore){
                        if(parseSuccess){
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        addressList.setAdapter(adapter);
                        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                // The click position counts one row before the first address, so
                                // position 1 maps to addresses.get(0).
                                selectedAddress = addresses.get(position - 1);
                                if (fromCheckout){
                                    showThreeConfirmDialogForCheckout();
                                }else {
                                    showThreeConfirmDialog();
                                }
                            }
                        });
                    }
                    break;
                case -3:
                case -1:
                    String errorMsg = msg.getData().getString("error_msg");
                    Toast.makeText(UserAddresesActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;

            }
            // Runs for success and error alike, so neither the loading dialog nor the pull
            // animation is left showing after a failure.
            hideDialog();
            addressList.onRefreshComplete();

        }

    };

    @SuppressLint("HandlerLeak")
    public final Handler deleteHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    // Forces the list to be cleared, because the delete response is parsed as a
                    // fresh page of addresses that replaces the current rows.
                    refreshing = true;
                    String resultFromServer = msg.getData().getString("result");
                    parseAddressJson(resultFromServer);
                    addressList.setAdapter(adapter);
                    addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            selectedAddress = addresses.get(position - 1);
                            if (fromCheckout){
                                showThreeConfirmDialogForCheckout();
                            }else {
                                showThreeConfirmDialog();
                            }
                        }
                    });
                    break;
                case -3:
                case -1:
                    String errorMsg = msg.getData().getString("error_msg");
                    Toast.makeText(UserAddresesActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;

            }
            hideDialog();
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!UserUtil.checkLogin(this)){
            finish();
        }
        setContentView(R.layout.activity_user_addreses);
        init();
        String fromCheckoutStr = getIntent().getStringExtra("from_checkout");
        // Only the exact string "zhuanYun" switches to checkout mode; a missing or different extra
        // leaves the edit and delete dialog.
        if (fromCheckoutStr != null && fromCheckoutStr.equals("zhuanYun")){
            fromCheckout = true;
        }
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.user_address_list_title);
        // First load asks for page 1 with a null country cursor.
        loadDataForServer(currentPage);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here rather than hidden, because hideDialog and hideThreeConfirmDialog keep
        // the dialogs alive for reuse.
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        if (confirmDialog != null){
            confirmDialog.dismiss();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return, including a cancelled edit, reloads the list from page 1 so added or
        // changed addresses appear.
        showLoading();
        refrechDataFromServer();
    }

    public void init(){
        createButton = (Button) findViewById(R.id.user_address_create);
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent();
                myIntent.setClass(UserAddresesActivity.this, UserAddressEditActivity.class);
                // Request code 2 is not checked by onActivityResult; any result reloads the list.
                startActivityForResult(myIntent,2);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        addressList = (PullToRefreshListView) findViewById(R.id.mlist_items);
        ListView mList = addressList.getRefreshableView();
        mList.setDivider(new ColorDrawable(getResources().getColor(R.color.border_color)));
        mList.setDividerHeight(1);
        mList.setSelector(R.color.list_clicked_bg);
        adapter = new UserAddressAdapter(addresses, UserAddresesActivity.this);
        user = UserUtil.getUser(this);
        // Falls back to an empty token when no user or token is stored, and the requests are still
        // sent with it.
        userToken = "";
        if (user != null && user.getUser_token() != null) {
            userToken = user.getUser_token();
        }

        // The two flags pick only the end (pull-up) loading layout, so these labels describe
        // loading more rather than refreshing.
        addressList.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
        addressList.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
        addressList.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load));
        addressList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refrechDataFromServer();
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreDataFromServer();
            }

        });
    }

    public void refrechDataFromServer(){
        // Resets page, cursor and flags together, so the response clears the list and paging
        // starts again.
        currentPage = 1;
        lastCountryId = null;
        loadingMore = false;
        refreshing = true;
        loadDataForServer(1);
    }

    public void loadMoreDataFromServer(){
        // currentPage is updated from the server response
        loadingMore = true;
        refreshing = false;
        // For example, with currentPage 2 this asks for page 3; if page 3 is empty,
        // parseAddressJson sets currentPage back to 2.
        loadDataForServer(currentPage + 1);
    }

    public void loadDataForServer(int page){

        UserRequestTasks.getUserAddresses(this, String.valueOf(page), userToken, lastCountryId, loadHandler);
    }

    public final boolean parseAddressJson(String resultFromServer){
        try {
            JSONObject jsonObject = JSON.parseObject(resultFromServer);
            // Paging values arrive as strings and are converted here before the item count is
            // checked.
            currentPage = Integer.parseInt(jsonObject.getString("page"));
            totalPages = Integer.parseInt(jsonObject.getString("total_pages"));
            lastCountryId = jsonObject.getString("last_country_id");
            List<UserAddress> items = JSON.parseArray(jsonObject.getString("items"), UserAddress.class);
            int size = 0;
            // Items count only while the page is within total_pages; for example, page 4 of 3
            // gives size 0 and is handled as no more content.
            if(totalPages >= currentPage){
                size = items.size();
            }
            if(currentPage == 1){
                // An empty first page shows the layout's empty view in place of the list.
                if(size == 0) {
                    addressList.setEmptyView(findViewById(R.id.empty));
                }
            }else {
                if (size == 0) {
                    // Stepping back keeps the next pull-up asking for the same page number, and
                    // the pull label switches to the no-more-content text until a non-empty page
                    // restores it.
                    currentPage = currentPage - 1;
                    Toast.makeText(this, R.string.no_more_content, Toast.LENGTH_SHORT).show();
                    addressList.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.no_more_content));
                }else {
                    addressList.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
                }
            }
            // Clearing happens after the paging checks, so a refresh that returns no items still
            // empties the list.
            if(refreshing){
                addresses.clear();
            }
            if(size > 0) {
                for (int i = 0; i < size; i++) {
                    addresses.add(items.get(i));
                }
                // Returns true only when rows were added; an empty page or a JSON parse error
                // returns false, and loadHandler then skips notifying the adapter.
                return true;
            }
        } catch (JSONException e) {
            Toast.makeText(this,R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public void showLoading() {
        // The loading dialog is created on first use and reused for every later load or delete.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if (loadingDialog != null) {
            // hide keeps the dialog instance for the next showLoading; onDestroy dismisses it.
            loadingDialog.hide();
        }
    }

    public void showThreeConfirmDialog(){
        // Built only once and cached, so its buttons read selectedAddress when clicked instead of
        // capturing the address that opened it.
        if (confirmDialog == null){
            View.OnClickListener modifyListener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    hideThreeConfirmDialog();
                    Intent myIntent = new Intent();
                    myIntent.setClass(UserAddresesActivity.this, UserAddressEditActivity.class);
                    myIntent.putExtra("select_address", selectedAddress);
                    startActivityForResult(myIntent,2);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            };
            View.OnClickListener deleteListener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    hideThreeConfirmDialog();
                    showLoading();
                    // The delete response goes to deleteHandler, which replaces the list with the
                    // page it returns.
                    delUserAddress(selectedAddress.getId());
                }
            };
            View.OnClickListener cancelListener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    hideThreeConfirmDialog();
                }
            };
            // The dialog is sized from the application's reported width with a height of 420.
            DraverelApplication application = (DraverelApplication) getApplication();
            confirmDialog = DialogUtil.DialogConfirmThreeOption(UserAddresesActivity.this,
                    modifyListener,
                    deleteListener,
                    cancelListener,
            getString(R.string.modify_label),
                    getString(R.string.delete_label),
                    getString(R.string.cancel_label),
                    getString(R.string.user_address_dialog_confirm),application.getWidth(),420);
        }
        confirmDialog.show();
    }

    public void showThreeConfirmDialogForCheckout(){
        // Shares confirmDialog with showThreeConfirmDialog; fromCheckout is set before any row can
        // be tapped, so the cached dialog matches the mode.
        if (confirmDialog == null){
            View.OnClickListener modifyListener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    hideThreeConfirmDialog();
                    Intent myIntent = new Intent();
                    myIntent.setClass(UserAddresesActivity.this, UserAddressEditActivity.class);
                    myIntent.putExtra("select_address", selectedAddress);
                    startActivityForResult(myIntent,2);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            };
            View.OnClickListener selectListener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    hideThreeConfirmDialog();
                    // Picking an address closes this screen and hands its id back to the caller.
                    finishWithAddressId(selectedAddress.getId());
                }
            };
            View.OnClickListener cancelListener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    hideThreeConfirmDialog();
                }
            };
            DraverelApplication application = (DraverelApplication) getApplication();
            confirmDialog = DialogUtil.DialogConfirmThreeOption(UserAddresesActivity.this,
                    modifyListener,
                    selectListener,
                    cancelListener,
                    getString(R.string.modify_label),
                    getString(R.string.select_label),
                    getString(R.string.cancel_label),
                    getString(R.string.user_address_dialog_confirm),application.getWidth(),420);
        }
        confirmDialog.show();
    }

    public void hideThreeConfirmDialog(){
        if (confirmDialog != null){
            confirmDialog.hide();
        }
    }

    public void delUserAddress(String address_id) {
        showLoading();
        // Uses deleteHandler rather than loadHandler, so the result rebinds the list without
        // ending a pull-to-refresh animation.
        UserRequestTasks.delUserAddress(this,address_id, userToken,deleteHandler);
    }

    public final void finishWithAddressId(String addressId){
        Intent data = new Intent();
        data.putExtra("user_address_id", addressId);
        // Result code 3 with the "user_address_id" extra is what the launching screen gets back
        // when an address is chosen.
        setResult(3, data);
        finish();
    }
}
