/*
 * Shows the group feed in a tabbed fragment, where picking a tab loads the public list, loads the
 * signed-in user's own posts, or opens the posting screen. Each action sends a POST through
 * RequestTasks.normalPost and passes the reply to one of three Handlers by msg.what. That Handler
 * parses the JSON, updates groupList and the adapter, and hides the shared loading dialog. Star
 * and comment taps from rows return through itemClick, which records selectedPosition first so the
 * matching Handler knows which row's count to update later.
 */
package com.draverel.suqibuyapp.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.Group.AddGroupActivity;
import com.draverel.suqibuyapp.Group.GroupDetailActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.GroupListAdapter;
import com.draverel.suqibuyapp.bean.GroupListItem;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

import org.xutils.http.RequestParams;

public class  IndexFragmentGroup extends Fragment implements GroupListAdapter.InnerItemOnclickListener {

    public ScrollView scrollView;
    public ListView groupListView;
    public TabLayout tabLayout;
    /**
     * Backing rows for the list. The list handler empties it, and then parseGroupList replaces the
     * reference itself, so the adapter and the row click listener must read the field after that
     * replacement.
     */
    public List<GroupListItem> groupList = new LinkedList<>();
    public GroupListAdapter adapter = null;
    public PopupWindow commentPopup;
    public EditText commentInput;
    public TextView commentConfirm;
    public Dialog loadingDialog;
    /**
     * Read by the list handler to choose between building a new adapter and refreshing the
     * existing one.
     */
    public boolean dataLoaded = false;
    /**
     * Row index of the last star or comment tap, taken in itemClick from the tapped view's tag.
     * The comment and star handlers write the returned count into this row, so it must still point
     * at the same item when the reply arrives.
     */
    public int selectedPosition;
    /**
     * Handles the add-comment reply. Code 291 carries the body under "result": its message is
     * toasted and "repliedCount" is stored on the selected row. Codes -1 and -3 carry "error_msg",
     * which is shown as a toast. The loading dialog is hidden at the end, but nothing runs once
     * getActivity() is null.
     */
    public final Handler commentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) {
                return;
            }
            String result = "";
            String errorString = "";
            switch (msg.what) {
                case 291:
                    result = msg.getData().getString("result");
                    try {
                        JSONObject jsonObj = JSON.parseObject(result);
                        String successMsg = jsonObj.getString("message");
                        String repliedCount = jsonObj.getString("repliedCount");
                        Toast.makeText(getActivity(), successMsg, Toast.LENGTH_SHORT).show();
                        // selectedPosition comes from a row tag and starts at 0, so this check
                        // only filters out a negative tag.
                        if (selectedPosition >= 0) {
                            groupList.get(selectedPosition).setRepliedCount(repliedCount);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(getActivity(), R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case -3:
                case -1:
                    errorString = msg.getData().getString("error_msg");
                    Toast.makeText(getActivity(), errorString, Toast.LENGTH_SHORT).show();
                    break;
            }
            hideDialog();
        }
    };
    /**
     * Mirrors commentHandler for the add-star reply, writing "starCount" instead of "repliedCount"
     * into the selected row.
     */
    public final Handler starHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) {
                return;
            }
            String result = "";
            String errorString = "";
            switch (msg.what) {
                case 291:
                    result = msg.getData().getString("result");
                    try {
                        JSONObject jsonObj = JSON.parseObject(result);
                        String successMsg = jsonObj.getString("message");
                        String starCount = jsonObj.getString("starCount");
                        //update star count
                        Toast.makeText(getActivity(), successMsg, Toast.LENGTH_SHORT).show();
                        if (selectedPosition >= 0) {
                            groupList.get(selectedPosition).setStarCount(starCount);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(getActivity(), R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case -3:
                case -1:
                    errorString = msg.getData().getString("error_msg");
                    Toast.makeText(getActivity(), errorString, Toast.LENGTH_SHORT).show();
                    break;
            }
            hideDialog();
        }
    };

    /**
     * 加载分享列表
     */
    public final Handler groupListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) {
                return;
            }
            String result = "";
            String errorString = "";
            switch (msg.what) {
                case 291:
                    result = msg.getData().getString("result");
                    // The old rows are cleared before parsing, so if the parse fails an empty list
                    // remains rather than stale rows.
                    if (groupList == null) {
                        groupList = new LinkedList<>();
                    } else {
                        groupList.clear();
                    }
                    boolean success = parseGroupList(result);
                    // Building a new adapter on the current groupList also re-attaches the inner
                    // click listener, re-measures the list through setHeight and reinstalls the
                    // row click listener.
                    if (!dataLoaded || !success) {
                        adapter = new GroupListAdapter(groupList, getActivity());
                        adapter.setOnInnerItemOnClickListener(IndexFragmentGroup.this);
                        groupListView.setAdapter(adapter);
                        // setHeight reads the adapter field, so it has to run after the new
                        // adapter is assigned and set.
                        setHeight();
                        groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // 启动
                                Intent intent = new Intent(getActivity(), GroupDetailActivity.class);
                                intent.putExtra("groupId", groupList.get(position).getId());
                                intent.putExtra("groupTitle", groupList.get(position).getTitle());
                                // Request code 3 ends in onActivityResult, which selects the first
                                // tab again.
                                startActivityForResult(intent, 3);
                            }
                        });
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case -3:
                case -1:
                    errorString = msg.getData().getString("error_msg");
                    Toast.makeText(getActivity(), errorString, Toast.LENGTH_SHORT).show();
                    break;
            }
            hideDialog();
        }
    };

    public IndexFragmentGroup() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_fg_group, container, false);
        scrollView = (ScrollView) view.findViewById(R.id.groupScrollView);
        groupListView = (ListView) view.findViewById(R.id.groupList);
        tabLayout= (TabLayout) view.findViewById(R.id.tabLayout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Focus goes to the ScrollView and the ListView is made unfocusable, so the nested list
        // does not take focus and scroll the page to itself.
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();
        groupListView.setFocusable(false);
        // The listener is attached before the tabs are added because addTab(..., true) selects the
        // first tab. That selection is what triggers the first loadGroupList.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabChangedListener(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again does nothing, so the feed reloads only when the user
            // switches tabs.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.addTab(tabLayout.newTab().setText("主页"),true);
        tabLayout.addTab(tabLayout.newTab().setText("我的分享"));
        tabLayout.addTab(tabLayout.newTab().setText("发帖"));
        return  view;
    }

    /**
     * 监听切换页面事件
     * @param tab
     */
    public void tabChangedListener(TabLayout.Tab tab){
        // Tab 2 is an action, not a view: it starts AddGroupActivity, and onActivityResult moves
        // the selection back to tab 0 on return.
        switch (tab.getPosition()){
            case 0:
                loadGroupList();
                break;
            case 1:
                loadMyGroups();
                break;
            case 2:
               openAddGroup();
               break;
            default:
                loadGroupList();
                break;
        }
    }

    /**
     * 打开发布分享窗口
     */
    private void openAddGroup(){
        Intent intent = new Intent();
        // 启动
        intent.setClass(getActivity(), AddGroupActivity.class);
        IndexFragmentGroup.this.startActivityForResult(intent,10);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the Umeng analytics session together with this fragment's lifecycle.
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike hideDialog, which only hides the dialog, dismiss releases its window when the
        // fragment is destroyed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return selects the first tab, whatever the request code or result. If another tab
        // was selected, this reloads the public list through tabChangedListener; if tab 0 was
        // already selected, onTabReselected runs and nothing reloads.
        tabLayout.getTabAt(0).select();
    }

    //load my group
    private void loadMyGroups() {
        // Without a login, nothing is sent and no loading dialog appears.
        if (UserUtil.checkLogin(getActivity())) {
            showLoading();
            User userInfo = UserUtil.getUser(getActivity());
            String url = RequestTasks.getRequestDomain() + "group/me";
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("api_token", RequestTasks.getApiToken(getActivity()));
            params.addBodyParameter("user_token", userInfo.getUser_token());
            // Reuses groupListHandler, so the user's own posts replace the public feed in the same
            // list.
            RequestTasks.normalPost(url, params, getActivity(), groupListHandler);
        }
    }

    /**
     * 加载分享列表
     */
    private void loadGroupList() {
        // No loading dialog is shown here and no user token is sent. The handler's hideDialog call
        // still does no harm because it checks isShowing.
        String url = RequestTasks.getRequestDomain() + "group/list";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("api_token", RequestTasks.getApiToken(getActivity()));
        RequestTasks.normalPost(url, params, getActivity(), groupListHandler);
    }

    private void showCommentPopup() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        //loading pop_vw
        View pop_vw = inflater.inflate(R.layout.comment_popupwindow, null);
        commentInput = (EditText) pop_vw.findViewById(R.id.et_discuss);
        commentConfirm = (TextView) pop_vw.findViewById(R.id.tv_confirm);
        // A new popup and new views are built on every open. The popup starts non-focusable and is
        // made focusable below so the EditText can take input.
        commentPopup = new PopupWindow(pop_vw, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        commentPopup.setTouchable(true);
        // Dismisses the popup on ACTION_OUTSIDE and returns false, so the touch still reaches the
        // popup's normal handling.
        commentPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 无论点击PopupWindow之外任何的位置，都会回调这个方法
                // 而且，这个方法比onDismiss调用的更早
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    // PopupWindow消失
                    commentPopup.dismiss();
                }
                return false;
            }
        });
        commentPopup.setFocusable(true);
        // 设置PopupWindow外部区域是否可触摸
        commentPopup.setOutsideTouchable(true);
        // setSoftInputMode stores one mode, so the ADJUST_RESIZE call below replaces this one.
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        //解决弹出键盘挡住输入框
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // PopupWindow needs a non-null background to handle outside touches and the back key on
        // older platform versions.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        commentPopup.setBackgroundDrawable(dw);
        commentPopup.showAtLocation(pop_vw, Gravity.BOTTOM, 0, 0);
        commentPopup.update();
        showKeyboard();
        commentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Input is trimmed, so whitespace-only text gets a toast and the popup stays open.
        // Otherwise the comment is sent and the popup closes.
        commentConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String commentContent = commentInput.getText().toString().trim();
                if (commentContent == null || "".equals(commentContent)) {
                    Toast.makeText(getActivity(), "请输入评论内容", Toast.LENGTH_SHORT).show();
                } else {
                    submitComment(commentContent);
                    commentPopup.dismiss();
                }
            }
        });
    }

    private void showKeyboard() {
        Handler handler = new Handler();
        // Posting the request, even with zero delay, runs it on a later pass of the message loop,
        // after the popup is shown, so the EditText can take focus for the keyboard.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) commentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                getContext();
                if (inputManager != null) {
                    commentInput.requestFocus();
                    inputManager.showSoftInput(commentInput, 0);
                }

            }
        }, 0);
    }

    /**
     * 提交评论
     *
     * @param commentContent
     */
    private void submitComment(String commentContent) {
        addComment(commentContent);
    }

    @Override
    public void itemClick(View v) {
        // Each row view's tag holds its Integer position; a missing tag fails when it is unboxed
        // here.
        this.selectedPosition = (Integer) v.getTag();
        GroupListItem item;
        switch (v.getId()) {
            case R.id.addStar:
                item = groupList.get(selectedPosition);
                addStar(item);
                break;
            case R.id.addComment:
                openCommentPopup();
                break;
        }
    }

    private void openCommentPopup() {
        // When the user is not logged in, the hosting activity is finished instead of showing the
        // popup.
        if (UserUtil.checkLogin(getActivity())) {
            showCommentPopup();
        } else {
            getActivity().finish();
        }
    }

    private void addComment(String commentContent) {
        if(UserUtil.checkLogin(getActivity())) {
            // The row is looked up again at send time, so groupId comes from whichever item is at
            // selectedPosition when the comment is submitted.
            if (this.selectedPosition >= 0) {
                GroupListItem item = this.groupList.get(this.selectedPosition);
                showLoading();
                User userInfo = UserUtil.getUser(getActivity());
                String url = RequestTasks.getRequestDomain() + "group/addComment";
                RequestParams params = new RequestParams(url);
                params.addBodyParameter("groupId", item.getId());
                params.addBodyParameter("api_token", RequestTasks.getApiToken(getActivity()));
                params.addBodyParameter("user_token", userInfo.getUser_token());
                params.addBodyParameter("commentContent", commentContent);
                RequestTasks.normalPost(url, params, getActivity(), commentHandler);
            }
        }else{
            getActivity().finish();
        }
    }

    /**
     * Receives the row already looked up in itemClick and sends its id with both tokens.
     * starHandler then writes the new star count into groupList at selectedPosition.
     */
    private void addStar(GroupListItem item) {
        if(UserUtil.checkLogin(getActivity())) {
            showLoading();
            User userInfo = UserUtil.getUser(getActivity());
            String url = RequestTasks.getRequestDomain() + "group/addStar";
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("groupId", item.getId());
            params.addBodyParameter("api_token", RequestTasks.getApiToken(getActivity()));
            params.addBodyParameter("user_token", userInfo.getUser_token());
            RequestTasks.normalPost(url, params, getActivity(), starHandler);
        }else{
            getActivity().finish();
        }
    }

    /**
     * Reads the "items" string from the reply and parses it as an array of GroupListItem,
     * replacing the groupList field itself. On bad JSON it shows a toast and leaves groupList as
     * it was. It returns the local flag ret, which groupListHandler tests.
     */
    private boolean parseGroupList(String result) {

        boolean ret = false;
        try {
            JSONObject jsonObj = JSON.parseObject(result);
            String jsonData = jsonObj.getString("items");
            groupList = JSON.parseArray(jsonData, GroupListItem.class);
        } catch (JSONException e) {
            Toast.makeText(getActivity(), R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }

        return ret;
    }

    /**
     * Sets the ListView to its full content height so the outer ScrollView does the scrolling.
     * Each row is built through the adapter and measured with measure(0, 0), an UNSPECIFIED spec
     * that gives its natural height, and the sum plus 10 pixels becomes the fixed height. For
     * example, three rows of 120 px give 360 + 10 = 370. Any exception is swallowed and the
     * earlier height stays.
     */
    public void setHeight() {
        try {
            int len = adapter.getCount();
            int totalHeight = 0;
            for (int i = 0; i < len; i++) {
                View listItem = adapter.getView(i, null, groupListView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            totalHeight += 10;
            ViewGroup.LayoutParams layoutParams = groupListView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = totalHeight;
            groupListView.setLayoutParams(layoutParams);
        } catch (Exception e) {

        }
    }

    /**
     * The dialog is created on first use and reused for every later request.
     */
    public void showLoading() {
        //打开加载动画
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    /**
     * Uses hide so showLoading can reuse the dialog; onDestroy dismisses it.
     */
    public void hideDialog() {
        //关闭加载动画
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }
}
