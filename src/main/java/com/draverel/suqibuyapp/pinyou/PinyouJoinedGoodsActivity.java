/*
 * Shows the signed-in user's joined packages in a pull-to-refresh list, loaded page by page from
 * the server's "shippingtogether/joined/list" endpoint and filtered by the search box text.
 * Pull-down and search reset to page 1, and pull-up asks for the next page. The loadingMore and
 * refreshing flags are set before each request and read when the reply reaches the handler:
 * refreshing decides whether the list is cleared, and loadingMore decides whether the adapter is
 * kept or rebuilt. Tapping a row opens its detail screen with request code 3, and a result code of
 * 3 back removes that row.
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
import android.widget.AdapterView;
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
import com.draverel.suqibuyapp.adapter.PinyouJoinedGoodAdapter;
import com.draverel.suqibuyapp.bean.PinyouPackage;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.LinkedList;
import java.util.List;

import org.xutils.http.RequestParams;

public class PinyouJoinedGoodsActivity extends BaseActivity {
    public PullToRefreshListView packageList;
    public EditText searchEditText;
    public Dialog loadingDialog;
    public List<PinyouPackage> packages = new LinkedList<>();
    public PinyouJoinedGoodAdapter adapter = null;
    /**
     * Holds the last page number the server reported, not the page requested;
     * loadMoreDataFromServer asks for currentPage + 1, and parseJoinedPackages overwrites this
     * from the reply.
     */
    public int currentPage=1;
    public int totalPages=1;

    /**
     * Both flags start false, so the first load neither clears the list nor counts as an append,
     * and the handler builds a new adapter.
     */
    public boolean loadingMore = false;
    public boolean refreshing = false;

    /**
     * Index into packages of the last tapped row, kept so onActivityResult knows which entry to
     * remove.
     */
    public int selectedPosition=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //check user login
        if(!UserUtil.checkLogin(this)){
            finish();
        }
        // The title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pinyou_joined_goods);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.activity_pin_you_joined_goods_title);
        init();
        // The dialog shown here is hidden by the handler once any reply arrives.
        showLoading(this);
        //初始化加载数据
        loadDataForServer(currentPage);
        //隐藏软件盘
        Activity activity=this;
        hideKeyboardOnTouch(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared; 3 is also the request code used when the detail screen
        // is started.
        if (3 == resultCode) {
            //删除列表item
            packages.remove(selectedPosition);
            adapter.notifyDataSetChanged();
        }
    }

    public void hideDialog(){
        if(loadingDialog!=null && loadingDialog.isShowing()){
            // Hides rather than dismisses, so showLoading can show the same dialog again;
            // onDestroy dismisses it for good.
            loadingDialog.hide();
        }
    }

    public void init(){
        packageList=(PullToRefreshListView)findViewById(R.id.list_package);
        //去掉分割线
        packageList.getRefreshableView().setDivider(null);
        packageList.getRefreshableView().setSelector(android.R.color.transparent);
        //拉刷新
        packageList.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
        packageList.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
        packageList.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load));

        // OnRefreshListener2 gives separate callbacks for pull-down and pull-up, which map to
        // refresh and load-more.
        packageList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refrechDataFromServer();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreDataFromServer();
            }
        });

        searchEditText=(EditText)findViewById(R.id.searchInput);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, done and search IME actions, or a hardware Enter key-down, all trigger a
                // search; returning false lets the editor's default handling run too.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    searchAction();
                }
                return false;
            }
        });
    }

    public void searchAction() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the focused view's window token; the search field holds focus when its action
        // fires.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);

        // A search is a refresh; the keyword is read from the field inside loadDataForServer.
        refrechDataFromServer();
    }

    public void refrechDataFromServer() {
        currentPage=1;
        loadingMore = false;
        refreshing = true;
        loadDataForServer(currentPage);
    }

    public void loadMoreDataFromServer() {
        // The requested page is not stored; currentPage only moves when the reply is parsed.
        int requestPage = currentPage + 1;
        loadingMore = true;
        refreshing = false;
        loadDataForServer(requestPage);
    }

    public void loadDataForServer(int requestPage) {
        User user = UserUtil.getUser(this);
        // Without a user or token, no request is sent; the login screen opens and this one closes.
        if(user == null || user.getUser_token() == null){
            //开启登陆页面
            UserUtil.startLoginActivity(this);
            finish();
        }else{
            String keyword=searchEditText.getText().toString();

            String url = RequestTasks.getRequestDomain()+ "shippingtogether/joined/list";
            RequestParams params = new RequestParams(url);
            // Every field, including the page number, is sent as a string part of a multipart form
            // body.
            params.setMultipart(true);
            params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
            params.addBodyParameter("user_token", user.getUser_token());
            params.addBodyParameter("keyword", keyword);
            params.addBodyParameter("page", String.valueOf(requestPage));

            // The reply comes back as a Message to handler below.
            RequestTasks.normalPost(url, params, this, handler);
        }
    }

    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Both error codes show the "error_msg" text from the message bundle.
                case -3:
                case -1:
                    String errorMsg = msg.getData().getString("error_msg");
                    Toast.makeText(PinyouJoinedGoodsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Success carries the raw JSON in "result".
                case 291:
                    String jsonStr = msg.getData().getString("result");
                    boolean loadDataFlag = parseJoinedPackages(jsonStr);
                    // Only an append with an existing adapter keeps it, and it is notified only if
                    // rows were added. A refresh or first load builds a new adapter over the same
                    // packages list and sets the click listener again.
                    if (loadingMore && adapter != null) {
                        if(loadDataFlag){
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        adapter =new PinyouJoinedGoodAdapter(packages, PinyouJoinedGoodsActivity.this);
                        packageList.setAdapter(adapter);
                        packageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The list reports positions counting its header row, so tapping
                                // position 1 opens packages index 0.
                                selectedPosition=position-1;  //需要减掉HeaderView
                                Intent intent = new Intent(PinyouJoinedGoodsActivity.this, PinyouJoinedGoodDetailActivity.class);
                                //设置回传id
                                intent.putExtra("id",packages.get(selectedPosition).getId());
                                startActivityForResult(intent, 3);
                                //左右切换动画效果
                                overridePendingTransition(R.anim.left_animation_in, R.anim.alpha_not_change);
                            }

                        });
                    }
                    break;
                default:
                    break;
            }

            // Runs after every message, including errors and unknown codes, so the spinner and
            // pull indicator always stop.
            hideDialog();
            packageList.onRefreshComplete();
        };
    };

    public final boolean parseJoinedPackages(String responseString){
        try{
            JSONObject jsonObject = JSON.parseObject(responseString);
            currentPage = Integer.parseInt(jsonObject.getString("page"));
            totalPages = Integer.parseInt(jsonObject.getString("total_pages"));
            totalPages = Integer.parseInt(jsonObject.getString("total_pages"));
            String total_results = jsonObject.getString("total_results");


            // The list is cleared after the page fields parse but before items are added, so a
            // parse error there leaves the old rows in place.
            if(refreshing){
                packages.clear();
            }

            List<PinyouPackage> items = JSON.parseArray(jsonObject.getString("items"), PinyouPackage.class);
            int loadCount = 0;
            // Items count only while the page is within range: page 4 of 3 total pages counts 0
            // even if items came back.
            if(totalPages >= currentPage){
                loadCount = items.size();
            }
            // On page 1, an empty result shows the empty view, and a total such as "12" sets the
            // title to the title text followed by "(12)".
            if(currentPage==1){
                //判断列表是否为空,显示无结果模板
                if(loadCount==0){
                    packageList.setEmptyView(findViewById(R.id.empty));
                }

                //判断结果长度大于零才设置
                if(total_results.length()>0){
                    TextView tv = (TextView)findViewById(R.id.title);
                    tv.setText(getString(R.string.pin_you_joined_goods_title) + "(" + total_results +")");
                }

            }else{
                //说明没有更多数据了
                if(loadCount==0){
                    // An empty later page rolls back the number: if page 3 was requested and was
                    // empty, currentPage becomes 2, so the next pull-up asks for 3 again. The
                    // footer then reads no more content.
                    currentPage--;
                    Toast.makeText(this, R.string.no_more_content, Toast.LENGTH_SHORT).show();
                    packageList.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.no_more_content));
                }else{
                    packageList.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
                }
            }

            //填充数据
            if(loadCount > 0){
                for(int i=0; i<loadCount; i++){
                    packages.add(items.get(i));
                }
                return true;
            }else{
                return false;
            }
        }catch(JSONException e){
            // A malformed reply shows a retry toast and counts as no data loaded.
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public void showLoading(Context context) {
        // The dialog is created once and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public static void hideKeyboardOnTouch(final Activity activity) {
        // The listener sits on the decor view, so it only sees touches that child views do not
        // consume; returning false leaves them unconsumed.
        activity.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager operationKeyBoard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (activity.getCurrentFocus() != null) {
                    operationKeyBoard.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } else {
                    // With nothing focused, the content view's window token is used to close the
                    // keyboard.
                    operationKeyBoard.hideSoftInputFromWindow(activity.findViewById(android.R.id.content).getWindowToken(), 0);
                }
                return false;
            }

        });
    }
}
