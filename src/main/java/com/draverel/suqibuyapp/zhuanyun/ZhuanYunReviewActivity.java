/*
 * Shows the signed-in user's transshipment orders that are waiting for a review, page by page in a
 * pull-to-refresh list, and posts a star rating with comment text for one of them. The first load
 * and every pull send a page request, and loadHandler receives the response. loadHandler parses it
 * through parseReviewItems into the shared reviewItems list, then builds or redraws the adapter.
 * The flags isRefreshing and isLoadingMore are set just before each request: they tell the parser
 * whether to clear the list and the handler whether to reuse the adapter. Row buttons call back
 * into itemClick, and a submitted review goes through commentHandler to a result screen.
 */
package com.draverel.suqibuyapp.zhuanyun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.ZhuanYunReviewOrderAdapter;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.ZhuanYunReviewItem;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.LinkedList;
import java.util.List;

import org.xutils.http.RequestParams;

public class ZhuanYunReviewActivity extends BaseActivity implements ZhuanYunReviewOrderAdapter.InnerItemOnclickListener {

    public PullToRefreshListView listView;
    public Dialog loadingDialog;

    public User user;
    public String userToken;

    /**
     * Index of the last row clicked, read from the clicked view's tag and used as an index into
     * reviewItems.
     */
    public int itemPosition;

    /**
     * Holds every loaded row in page order; the adapter is built over this same list, so changes
     * here show once notifyDataSetChanged runs.
     */
    public List<ZhuanYunReviewItem> reviewItems =  new LinkedList<>();
    public ZhuanYunReviewOrderAdapter reviewAdapter = null;

    /**
     * Last page the server confirmed, taken from the response rather than from the request, so a
     * failed request leaves it unchanged.
     */
    public int currentPage = 1;
    public int totalPages = 1;

    /**
     * Set by the pull handlers before each request; parseReviewItems clears the list only while
     * isRefreshing is true, and loadHandler reuses the adapter only while isLoadingMore is true.
     */
    public boolean isLoadingMore = false;
    public boolean isRefreshing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zhuan_yun_review_list);

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.zhuan_yun_review_order_list);
        // init reads the user token that loadDataForServer sends, so it has to run before the
        // first request.
        init();
        showLoading(this);
        loadDataForServer(currentPage);
        hideKeyboardOnTouch(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    public void init() {

        listView = (PullToRefreshListView) findViewById(R.id.list_package);

        listView.getRefreshableView().setDivider(null);
        listView.getRefreshableView().setSelector(android.R.color.transparent);

        // Without a login the activity is finished; with one, userToken falls back to an empty
        // string when the user or its token is missing.
        if (UserUtil.checkLogin(this)) {
            user = UserUtil.getUser(this);
            userToken = "";
            if (user != null && user.getUser_token() != null) {
                userToken = user.getUser_token();
            }
        } else {
            finish();
        }

        // These labels belong to the bottom pull-up loader only; parseReviewItems later swaps the
        // pull label depending on whether a page came back empty.
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load));

        // pulling down reloads the first page, pulling up loads the next page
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
    }

    public void refrechDataFromServer() {

        // Restarts at page 1; the list is cleared only when the response arrives, so the old rows
        // stay visible until then.
        currentPage = 1;
        isLoadingMore = false;
        isRefreshing = true;
        loadDataForServer(currentPage);
    }

    public void loadMoreDataFromServer() {

        // currentPage is not advanced here; it changes only when the response reports its page
        // number.
        final int nextPage = currentPage + 1;
        isLoadingMore = true;
        isRefreshing = false;
        loadDataForServer(nextPage);
    }

    public void loadDataForServer(int nextPage) {

        String requestPath = RequestTasks.getRequestDomain() + "transship/orderWaitingReview";
        RequestParams params = new RequestParams(requestPath);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        params.addBodyParameter("user_token", userToken);
        // The page number is sent as a string form field alongside both tokens.
        params.addBodyParameter("page", String.valueOf(nextPage));
        RequestTasks.normalPost(requestPath, params, this, loadHandler);
    }

    @Override
    public void itemClick(View v) {
        // The adapter is expected to tag each clickable view with its row position as an Integer.
        itemPosition = (Integer) v.getTag();
        switch (v.getId()) {
            case R.id.daigou_order_detail_btn:
                ZhuanYunReviewItem reviewItem = reviewItems.get(itemPosition);
                saveComment(reviewItem);
                break;
            // Each star button stores a fixed rating string on the row item and redraws the list
            // so the stars reflect it; saveComment later sends this value as rate.
            case R.id.starOne:
                reviewItems.get(itemPosition).setStarVal("5");
                reviewAdapter.notifyDataSetChanged();
                break;
            case R.id.starThree:
                reviewItems.get(itemPosition).setStarVal("3");
                reviewAdapter.notifyDataSetChanged();
                break;
            case R.id.starFive:
                reviewItems.get(itemPosition).setStarVal("1");
                reviewAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    // handle the order review result
    public final Handler commentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 291 carries the response under "result"; codes -1 and -3 carry a message
                // under "error_msg" and fall through to default.
                case 291:
                    String result = msg.getData().getString("result");
                    openReviewResult(result);
                    break;
                case -1:
                case -3:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(ZhuanYunReviewActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                default:
                    break;
            }
            // Runs for every message code, so the loading dialog and the pull indicator are
            // released whether the post succeeded or not.
            hideDialog();
            listView.onRefreshComplete();
        }
    };

    // handle the loading result
    public final Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    String result = msg.getData().getString("result");
                    boolean hasNewItems = parseReviewItems(result);
                    // A page appended by pull-up reuses the existing adapter and redraws only if
                    // rows were added; first loads and refreshes attach a new adapter over the
                    // same list.
                    if (isLoadingMore && reviewAdapter != null) {
                        if (hasNewItems) {
                            reviewAdapter.notifyDataSetChanged();
                        }
                    } else {
                        reviewAdapter = new ZhuanYunReviewOrderAdapter(reviewItems, ZhuanYunReviewActivity.this);
                        reviewAdapter.setOnInnerItemOnClickListener(ZhuanYunReviewActivity.this);
                        listView.setAdapter(reviewAdapter);
                    }
                    break;
                case -1:
                case -3:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(ZhuanYunReviewActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                default:
                    break;
            }
            hideDialog();
            listView.onRefreshComplete();
        }
    };

    public final boolean parseReviewItems(String result) {
        try {
            JSONObject jsonObj = JSON.parseObject(result);
            // The server's page number replaces currentPage, so the next pull-up asks for the page
            // after the one actually returned.
            this.currentPage = Integer.parseInt(jsonObj.getString("page"));
            this.totalPages = Integer.parseInt(jsonObj.getString("total_pages"));

            this.totalPages = Integer.parseInt(jsonObj.getString("total_pages"));
            List<ZhuanYunReviewItem> items = JSON.parseArray(jsonObj.getString("items"), ZhuanYunReviewItem.class);
            int pageSizeTotal = 0;
            // Items count only while the returned page is within total_pages; past the end, the
            // page is treated as empty even if items were sent.
            if (this.totalPages >= this.currentPage) {
                pageSizeTotal = items.size();
            }


            // An empty first page shows the layout's empty view in place of the list.
            if (this.currentPage == 1) {
                if (pageSizeTotal == 0) {
                    listView.setEmptyView(findViewById(R.id.empty));
                }
            } else if (pageSizeTotal == 0) {// last page,no more contents
                // Steps back so the next pull-up asks for the same page again: requesting page 3
                // that comes back empty leaves currentPage at 2, and the next pull sends page 3.
                this.currentPage = this.currentPage - 1;
                Toast.makeText(this, R.string.no_more_content, Toast.LENGTH_SHORT).show();
                listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.no_more_content));
            } else {
                listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
            }

            // The clear happens only after the page and items parsed, so a refresh response that
            // fails JSON parsing keeps the old rows.
            if (isRefreshing) {
                reviewItems.clear();
            }

            // Returns true only when rows were appended, which tells loadHandler whether a redraw
            // is needed.
            if (pageSizeTotal > 0) {

                for (int i = 0; i < pageSizeTotal; i++) {
                    reviewItems.add(items.get(i));
                }
                return true;
            }

        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
        // Reached for empty pages and after a JSON parse failure, which also shows a toast.
        return false;
    }

    // order review result
    public final void openReviewResult(String result) {
        try {
            // Reads credit and message from the review response and passes both as extras to
            // OrderReviewResultActivity.
            JSONObject jsonObj = JSON.parseObject(result);
            String credit = jsonObj.getString("credit");
            String message =  jsonObj.getString("message");
            Intent intent = new Intent(this, OrderReviewResultActivity.class);
            intent.putExtra("credit", credit);
            intent.putExtra("message", message);
            startActivity(intent);
        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    public void hideDialog() {
        // hide keeps the dialog object so showLoading can reuse it; onDestroy dismisses it for
        // good.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    public void showLoading(Context context) {
        // Creates the dialog once and reuses it on later calls.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Hides the soft keyboard whenever the window's root view is touched. It uses the focused
     * view's window token, or the content view's token when nothing has focus.
     */
    public static void hideKeyboardOnTouch(final Activity activity) {

        activity.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if(activity.getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(
                            activity.findViewById(android.R.id.content).getWindowToken(), 0);
                }
                // Returning false leaves the touch unconsumed, so normal touch handling continues.
                return false;
            }
        });
    }

    public void saveComment(ZhuanYunReviewItem reviewItem) {

        // A review needs non-empty comment text; otherwise only a prompt toast is shown and
        // nothing is sent.
        if (reviewItem.getCommentVal() != null && reviewItem.getCommentVal().length() > 0) {
            showLoading(this);
            String requestPath = RequestTasks.getRequestDomain() + "transship/orderReview";
            RequestParams params = new RequestParams(requestPath);
            params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
            params.addBodyParameter("user_token", userToken);
            // The row's package number is sent as order_no, and the rate is the star value
            // itemClick last stored on that row.
            params.addBodyParameter("order_no", reviewItem.getPackage_no());
            params.addBodyParameter("rate", reviewItem.getStarVal());
            params.addBodyParameter("content", reviewItem.getCommentVal());
            RequestTasks.normalPost(requestPath, params, this, commentHandler);
        } else {
            Toast.makeText(this, getString(R.string.please_input_order_review_content), Toast.LENGTH_SHORT).show();
        }
    }
}
