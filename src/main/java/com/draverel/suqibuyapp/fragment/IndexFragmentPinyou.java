/*
 * Builds the group-shipping home tab: it lists open orders, shows tags per country and opens the
 * related activities. onCreateView binds the views, wires each button to start its activity and
 * sends the index request. The response comes back through messageHandler, which parses the JSON
 * into the orders and countries lists. On first load it attaches a PinyouOrderAdapter, stretches
 * the list to its full height inside the scroll view and adds one tag per country. List rows
 * report clicks through itemClick, and the search box and country tags both open the order list
 * with a search keyword.
 */
package com.draverel.suqibuyapp.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.PinyouOrderAdapter;
import com.draverel.suqibuyapp.bean.PinyouOrder;
import com.draverel.suqibuyapp.bean.PinyouOrderCountry;
import com.draverel.suqibuyapp.http.PinyouRequestTasks;
import com.draverel.suqibuyapp.pinyou.ApplyToBePinZhuActivity;
import com.draverel.suqibuyapp.pinyou.JoinPinyouFormActivity;
import com.draverel.suqibuyapp.pinyou.PinyouFlowActivity;
import com.draverel.suqibuyapp.pinyou.PinyouJoinedGoodsActivity;
import com.draverel.suqibuyapp.pinyou.PinyouNewFormActivity;
import com.draverel.suqibuyapp.pinyou.PinyouOrderListActivity;
import com.draverel.suqibuyapp.pinyou.PinyouZhuanYunOrderListActivity;
import com.draverel.suqibuyapp.pinyou.WantToBePinYuanActivity;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

public class IndexFragmentPinyou extends Fragment implements PinyouOrderAdapter.InnerItemOnclickListener {
    /**
     * Fetched in onCreateView; copyTo relies on it being set before any row can be clicked.
     */
    public ClipboardManager clipboardManager;
    public EditText searchInput;
    public ListView orderListView;
    public ImageView bannerView;
    public ScrollView scrollView;
    public Dialog loadingDialog;
    public TextView standardTextView;
    public RadioButton applyButton;
    public RadioButton joinedGoodsButton;
    public RadioButton myOrdersButton;
    public RadioButton becomeAgentButton;
    public RadioButton flowButton;
    public RadioButton publishTaskButton;
    public TextView moreButton;
    public LinearLayout countriesContainer;
    /**
     * parseJson replaces this reference rather than filling it, so an adapter keeps whatever list
     * it was built with.
     */
    public List<PinyouOrder> orders = new LinkedList<>();
    public PinyouOrderAdapter orderAdapter = null;
    /**
     * Picks the branch in messageHandler: refresh the existing adapter, or build and attach a new
     * one.
     */
    public boolean dataLoaded = false;
    public List<PinyouOrderCountry> countries = new LinkedList<>();

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when a hide/show transaction makes the tab visible again, returning the page to its
        // top.
        if (!hidden) {
            scrollView.scrollTo(0, 0);
        }
    }

    public void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the dialog window from outliving the fragment's activity.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * The position must be a valid index into orders; the row's ship number is passed as the "jid"
     * extra.
     */
    public void goToDetailPage(int position) {
        Intent intent = new Intent(getActivity(), JoinPinyouFormActivity.class);
        intent.putExtra("jid", orders.get(position).getShip_no());
        startActivity(intent);
    }

    public void copyTo(int position) {
        String customerService = orders.get(position).getWeixin_customer_service();
        // When the row has no customer-service id, nothing is copied and no toast appears.
        if ( customerService != null ) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", customerService));
            Toast.makeText(getActivity(), R.string.weixin_pinyou_copy_successfully, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void itemClick(View v) {
        // The view's tag must be the Integer row index that both handlers use to index orders.
        Integer position = (Integer) v.getTag();
        int vid = v.getId();

        // Clicks from views with any other id are ignored.
        switch (vid) {
            case R.id.join_this_pinyou:
                goToDetailPage(position);
                break;
            case R.id.weixin_customer_service:
                copyTo(position);
                break;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_fg_pinyou, container, false);

        orderListView = (ListView) view.findViewById(R.id.pinyouIndexList);
        bannerView = (ImageView) view.findViewById(R.id.pinyouBanner);
        scrollView = (ScrollView) view.findViewById(R.id.zhuanYunScrollView);
        standardTextView = (TextView) view.findViewById(R.id.peiChangBiaoZun);
        moreButton = (TextView) view.findViewById(R.id.moreBtn);
        applyButton = (RadioButton) view.findViewById(R.id.pinyoubaoming);
        joinedGoodsButton = (RadioButton) view.findViewById(R.id.pinyouchangku);
        myOrdersButton = (RadioButton) view.findViewById(R.id.pinyoudingdan);
        becomeAgentButton = (RadioButton) view.findViewById(R.id.chengweipinzhu);
        publishTaskButton = (RadioButton) view.findViewById(R.id.fabupinyourenwu);
        flowButton = (RadioButton) view.findViewById(R.id.liuchengyanshi);
        countriesContainer = (LinearLayout) view.findViewById(R.id.horizontalScrollViewItemContainer);

        // The scroll view takes focus and the list is made non-focusable so the list does not grab
        // initial focus and scroll the page past the banner.
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();

        orderListView.setFocusable(false);
        orderListView.setDivider(null);

        applyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),WantToBePinYuanActivity.class);
                startActivity(intent);
            }
        });

        becomeAgentButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),ApplyToBePinZhuActivity.class);
                startActivity(intent);
            }
        });

        publishTaskButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),PinyouNewFormActivity.class);
                startActivity(intent);
            }
        });

        joinedGoodsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),PinyouJoinedGoodsActivity.class);
                startActivity(intent);
            }
        });

        myOrdersButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),PinyouZhuanYunOrderListActivity.class);
                startActivity(intent);
            }
        });

        flowButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),PinyouFlowActivity.class);
                startActivity(intent);
            }
        });
        // Opens the same flow activity as flowButton.
        standardTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),PinyouFlowActivity.class);
                startActivity(intent);
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),PinyouOrderListActivity.class);
                startActivity(intent);
            }
        });

        // Sends "1" and an empty string as they are; the result or error arrives later as a
        // message on messageHandler.
        PinyouRequestTasks.pinyouIndexRequest(getActivity(), "1", "", messageHandler);
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        searchInput = (EditText) view.findViewById(R.id.searchInput);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Fires on the IME send, done or search action, or on a hardware Enter key-down.
                // Returning false lets the default editor handling go on as well.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()
                                && KeyEvent.ACTION_DOWN == keyEvent.getAction())) {
                    searchAction();
                }
                return false;
            }
        });

        return view;
    }

    public void searchAction() {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a focused view in the activity to get the window token for closing the soft
        // keyboard.
        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);

        Intent intent = new Intent();
        intent.setClass(getActivity(),PinyouOrderListActivity.class);
        // The raw text is passed, so an empty box sends an empty keyword.
        intent.putExtra("searchKeyword", searchInput.getText().toString());
        startActivity(intent);
    }

    /**
     * Bound to the looper of the thread that builds the fragment, so it runs UI work on that
     * thread. It handles what -3 and -1 as errors carrying "error_msg", and 291 as success
     * carrying the JSON in "result".
     */
    public final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops the message once the fragment is detached, since the toast and the adapter
            // both need an activity.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case -3:
                case -1:
                    Bundle data = msg.getData();
                    String alertMsg = data.getString("error_msg");
                    Toast.makeText(getActivity(), alertMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 291:
                    boolean needUpdateList  = false;
                    data = msg.getData();
                    alertMsg = data.getString("result");

                    if (parseJson(alertMsg)) {
                        needUpdateList = true;
                    }

                    if (dataLoaded) { // need to update list directly.
                        if (needUpdateList) {
                            orderAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // First load: the adapter wraps the current orders list and registers this
                        // fragment for row clicks before the list is sized.
                        orderAdapter = new PinyouOrderAdapter(orders, getActivity());
                        orderAdapter.setOnInnerItemOnClickListener(IndexFragmentPinyou.this);
                        orderListView.setAdapter(orderAdapter);
                        setHeight();
                    }

                    // Runs after every successful response, adding a tag for each entry now in
                    // countries.
                    buildCountryTags(countriesContainer);
                    break;
            }
        }
    };

    /**
     * A ListView inside a ScrollView would only show about one row, so its height is set to the
     * sum of all rows. Each row is inflated and measured with unspecified specs, and 10 px is
     * added; for example, three rows of 200 px give 610. Any exception leaves the old height in
     * place.
     */
    public void setHeight() {
        try {
            // calculate the height of this view
            int count = orderAdapter.getCount();
            int totalHeight = 0;
            for (int i = 0; i < count; i++) {
                View listItem = orderAdapter.getView(i, null, orderListView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            totalHeight += 10;
            ViewGroup.LayoutParams params = orderListView.getLayoutParams();
            params.width  = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = totalHeight ;
            orderListView.setLayoutParams(params);
        } catch (Exception ex){
        }

    }

    public final void searchCountry(View view) {
        Intent intent = new Intent();
        intent.setClass(getActivity(),PinyouOrderListActivity.class);
        // Keeps the text before the first "(" of the tag label, so "France(3)" searches for
        // "France".
        String keyword = ((String) ((TextView) view).getText()).split("\\(")[0];
        intent.putExtra("searchKeyword", keyword);
        startActivity(intent);
    }

    public final void buildCountryTags(LinearLayout container ) {
        // A single params object with 20 px side and 10 px vertical margins is shared by every
        // tag.
        LinearLayout.LayoutParams lp_content = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_content.gravity=Gravity.CENTER;
        lp_content.setMargins(20, 10, 20, 10);
        // Each tag is labelled "name(count)", the format that searchCountry splits.
        for (int n = 0; n < countries.size(); n++) {
            final TextView tv = new TextView(getActivity());
            tv.setBackground(getActivity().getDrawable(R.drawable.bg_yellow_with_radius));
            tv.setText(countries.get(n).getName()+"("+countries.get(n).getCount()+")");
            tv.setPadding(20, 10, 20, 10);
            tv.setLayoutParams(lp_content);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchCountry(v);
                }
            });
            container.addView(tv);
            container.invalidate();
        }
    }

    public final boolean parseJson(String responseString) {
        try {
            // Both lists are taken from the "items" and "countries" arrays of the response object.
            // On a JSONException a toast appears and the lists keep their previous contents.
            JSONObject bodyJsonObject = JSON.parseObject(responseString);

            this.orders = JSON.parseArray(bodyJsonObject.getString("items"), PinyouOrder.class);
            this.countries = JSON.parseArray(bodyJsonObject.getString("countries"), PinyouOrderCountry.class);
        } catch (JSONException e) {
            Toast.makeText(getActivity(), R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    /**
     * Builds the dialog from getActivity() on first use and reuses it afterwards.
     */
    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    /**
     * hide keeps the dialog for reuse by showLoading; onDestroy dismisses it for good.
     */
    public void hideDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.hide();
        }
    }

    /**
     * Reports the page pause and resume to Umeng analytics along with the fragment lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 页面
        MobclickAgent.onPause(getActivity());
    }

    public void onResume() {
        super.onResume();
        // 页面
        MobclickAgent.onResume(getActivity());
    }

}
