/*
 * Shows one group's discussion thread as a paged pull-to-refresh list and lets the user reply to,
 * like and copy posts, and attach uploaded images to a new comment. Every server call goes through
 * RequestTasks.normalPost with one of four Handlers (loadHandler, uploadHandler,
 * addCommentHandler, addStarHandler). Each Handler reads msg.what, shows the error or parses the
 * JSON result, and then hides the shared loading dialog. Paging state (currentPage, totalPages,
 * appending, refreshing) is set before a list request and then rewritten from the response.
 * repliedItem is set by item clicks and read by the popup actions, the like handler and
 * submitComment. Image slots are filled by the upload handler and sent as images[] with the next
 * comment.
 */
package com.draverel.suqibuyapp.Group;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.adapter.GroupDetailListItemAdapter;
import com.draverel.suqibuyapp.bean.GroupDetailItem;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.URIUtil;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropHelper;
import org.hybridsquad.android.library.CropParams;
import org.xutils.http.RequestParams;

/**
 * Acts as its own CropHandler, so the crop library calls back into getCropParams, handleIntent and
 * the onPhotoCropped, onCompressed, onCancel and onFailed methods below.
 */
public class GroupDetailActivity extends BaseActivity implements CropHandler
{
    /**
     * Group id read from the launching Intent; it is sent with each list request and with every
     * new comment.
     */
    public  String groupId;
    public  String groupTitle;
    /**
     * Created lazily by showLoading and then reused: hideDialog only hides it, and onDestroy
     * dismisses it.
     */
    public Dialog loadingDialog;
    public PopupView popupView;
    public EditText commentEditText;
    public PullToRefreshListView listView;
    /**
     * Item whose action popup was opened last, or null after tapping the item whose floor is 楼主;
     * the like, copy and reply actions act on it.
     */
    public GroupDetailItem repliedItem ;
    public CropParams cropParams;
    public String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public ClipboardManager clipboardManager;
    /**
     * All loaded items in display order; the adapter is built on this same list, so adding to it
     * and calling notifyDataSetChanged updates the view.
     */
    public List<GroupDetailItem> itemList = new LinkedList<>();
    public GroupDetailListItemAdapter listAdapter = null;
    /**
     * Page last reported by the server; loading more requests currentPage + 1, and only
     * handleItemsResult moves this value.
     */
    public int currentPage = 1;
    public int totalPages = 1;
    public ImageView addImageButton;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    public ImageView imageView5;
    public ImageView imageView6;
    public ImageView imageView7;
    public ImageView imageView8;
    public ImageView imageView9;
    public ImageView imageView10;

    /**
     * Each imagePathN holds the server path of an uploaded image shown in imageViewN; a null slot
     * is free, and addImage fills the lowest free one.
     */
    public String imagePath1;
    public String imagePath2;
    public String imagePath3;
    public String imagePath4;
    public String imagePath5;
    public String imagePath6;
    public String imagePath7;
    public String imagePath8;
    public String imagePath9;
    public String imagePath10;
    /**
     * Uri of the latest cropped or compressed photo, set by the crop callbacks and read in
     * onActivityResult to start the upload.
     */
    public Uri imageUri;
    /**
     * appending marks a load-more request and refreshing marks a pull-down refresh; loadHandler
     * and handleItemsResult use them to choose between appending, clearing and rebuilding.
     */
    public boolean appending =false;
    public boolean refreshing =false;
    /**
     * When true, the next rebuild of the adapter scrolls to the last item and then resets the
     * flag.
     */
    public Boolean scrollToBottom = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        groupId =  (String)getIntent().getSerializableExtra("groupId");
        groupTitle =  (String)getIntent().getSerializableExtra("groupTitle");

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this,true,groupTitle);
        hideKeyboardOnTouch(this);
        init();
        // Header, keyboard hiding and list setup run before the first request because loadHandler
        // uses the list view and dialog when the reply arrives; both mode flags are still false,
        // so that reply builds a new adapter.
        showLoading(this);
        loadDataForServer(currentPage);
    }

    /**
     * Wires the comment field and the list: the field's background follows its focus, the
     * keyboard's send, done or search action or Enter submits the comment, pull-down refreshes,
     * and pull-up loads the next page.
     */
    public final void init(){
        clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        commentEditText = (EditText) findViewById(R.id.et_discuss);
        commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                     // 此处为得到焦点时的处理内容
                    getCommentEditText(GroupDetailActivity.this).setBackground(getDrawable(R.drawable.edit_text_field_bg));
                } else {
                    // 此处为失去焦点时的处理内容
                    getCommentEditText(GroupDetailActivity.this).setBackground(getDrawable(R.drawable.bg_transparent2_f));
                }
            }
        });
        commentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Enter counts only on ACTION_DOWN, so one key press submits once rather than on
                // both down and up; returning false leaves the default editor action handling in
                // place.
                if (i == EditorInfo.IME_ACTION_SEND ||
                        i == EditorInfo.IME_ACTION_DONE||
                        i == EditorInfo.IME_ACTION_SEARCH ||
                        (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()
                                && KeyEvent.ACTION_DOWN == keyEvent.getAction()))
                {
                    submitCommentFromHandler(GroupDetailActivity.this);
                }
                return false;
            }
        });
        listView = (PullToRefreshListView) findViewById(R.id.list_package);

        // The list takes focus at start, so the comment field does not begin focused.
        listView.setFocusable(true);
        listView.setFocusableInTouchMode(true);
        listView.requestFocus();
        // hide divider for listview items
        listView.getRefreshableView().setDivider(null);
        // remove item select effect
        listView.getRefreshableView().setSelector(android.R.color.transparent);
        // These labels apply only to the pull-up (end) loading layout; handleItemsResult later
        // swaps the pull label to the no-more-content text and back.
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load));

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refrechDataFromServer();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Load More
                loadMoreDataFromServer();
            }

        });
    }

    /**
     * Sends groupId and page as query parameters; loadHandler receives the reply without knowing
     * which page was asked for, so it relies on the page field in the response.
     */
    public void loadDataForServer(int page){
        String url = RequestTasks.getRequestDomain()+"group/postDetailList";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addQueryStringParameter("groupId",groupId);
        requestParams.addQueryStringParameter("page",String.valueOf(page));
        RequestTasks.normalPost(url,requestParams,this,loadHandler);
    }

    /**
     * Resets to page 1 and marks a refresh, so handleItemsResult clears itemList before adding and
     * loadHandler builds a fresh adapter.
     */
    public void refrechDataFromServer(){
        currentPage = 1;
        this.appending = false;
        this.refreshing = true;
        loadDataForServer(this.currentPage);
    }

    public void loadMoreDataFromServer(){
        // the current page is only updated from the server's response
        int nextPage = this.currentPage + 1;
        // In append mode loadHandler keeps the current adapter and only notifies it. For example,
        // with currentPage 2 this requests page 3, and currentPage becomes 3 only if the response
        // says so.
        this.appending = true;
        this.refreshing = false;
        loadDataForServer(nextPage);
    }

    /**
     * Handles list responses. In append mode it notifies the existing adapter, but only when rows
     * were added. In any other mode (first load or refresh) it makes a new adapter on itemList and
     * reattaches the item click listener.
     */
    public final Handler loadHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int code = msg.what;
            // -3 and -1 carry an error message, 291 carries the result
            switch (code) {
                case -3:
                case -1:
                    String message = msg.getData().getString("error_msg");
                    Toast.makeText(GroupDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    break;
                case 291:
                    String result = msg.getData().getString("result");
                    boolean hasMoreItems = handleItemsResult(result);
                    if(isAppending(GroupDetailActivity.this))
                    {
                        if(hasMoreItems)
                            getListAdapter(GroupDetailActivity.this).notifyDataSetChanged();
                    }
                    else
                    {
                        // The new adapter wraps itemList itself, so later appends reach it through
                        // notifyDataSetChanged.
                        listAdapter = new GroupDetailListItemAdapter(getItemList(GroupDetailActivity.this),GroupDetailActivity.this);
                        getListView(GroupDetailActivity.this).setAdapter(getListAdapter(GroupDetailActivity.this));
                        getListView(GroupDetailActivity.this).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                onItemListClick(adapterView, view,i,l);
                            }
                        });

                        // Moves to the last row both by smooth scroll and by direct selection,
                        // then clears the flag so later rebuilds keep their position.
                        if(getScrollToBottom(GroupDetailActivity.this)){
                            ListView lv = getListView(GroupDetailActivity.this).getRefreshableView();
                            lv.smoothScrollToPosition(getItemList(GroupDetailActivity.this).size() - 1);
                            lv.setSelection(getItemList(GroupDetailActivity.this).size() - 1);
                            lv.setSelection(lv.getBottom());
                            setScrollToBottom(GroupDetailActivity.this, false);
                        }

                    }
                    break;
            }

            // Runs after every message code, so the spinner and the pull indicator stop after each
            // reply, whether it succeeded or failed.
            hideDialog();
            getListView(GroupDetailActivity.this).onRefreshComplete();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handling extra work for selecting and cropping photo
        CropHelper.handleResult(this, requestCode, resultCode, data);
        if(this.imageUri!=null)
        {
            // A Uri that cannot be resolved to a File shows a retry toast instead of starting an
            // upload.
            File imageFile = URIUtil.getFileByUri(this.imageUri,this);
            if(imageFile!=null)
            {
                uploadImage(imageFile,uploadHandler);
            }
            else
            {
                Toast.makeText(this, "图片选择出错，请重试", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public CropParams getCropParams() {
        return this.cropParams ;
    }

    @Override
    public void onCompressed(Uri uri) {
        this.imageUri = uri;
    }

    @Override
    public void onCancel() {
        updateImagePaths();
    }

    @Override
    public void onFailed(String message) {
        Toast.makeText(this, "选取图片失败: " + message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void handleIntent(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // When compression is on, onCompressed supplies the final Uri instead, so only one of the
        // two callbacks sets imageUri.
        if(!this.cropParams.compress)
            this.imageUri = uri ;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog rather than hiding it because the window is going away, then
        // empties the crop library's cache directory.
        if(this.loadingDialog!=null)
            loadingDialog.dismiss();
        // Clear the crop cache directory
        CropHelper.clearCacheDir();
    }

    /**
     * hide() keeps the dialog object, so showLoading can show it again without creating a new one.
     */
    public void hideDialog(){
        if(this.loadingDialog!=null)
            loadingDialog.hide();
    }
    /**
     * Does nothing, not even a toast, when checkLogin fails. Otherwise it posts the file as
     * multipart with the API and user tokens, and the given handler (uploadHandler from
     * onActivityResult) gets the reply.
     */
    public final void uploadImage(File imageFile,Handler handler){
        if(UserUtil.checkLogin(GroupDetailActivity.this)) {
            showLoading(this);
            User user = UserUtil.getUser(this);
            String url = RequestTasks.getRequestDomain()+"group/uploadImage";
            RequestParams requestParams = new RequestParams(url);
            requestParams.setMultipart(true);
            requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(this));
            requestParams.addBodyParameter("user_token",user.getUser_token());
            requestParams.addBodyParameter("file",imageFile);
            RequestTasks.normalPost(url,requestParams,this,handler);
        }
    }
    /**
     * Creates the dialog on first use and afterwards only shows it again, so all requests share
     * one spinner.
     */
    public void showLoading(Context context){
        if(loadingDialog==null)
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        loadingDialog.show();
    }
    /**
     * On success passes the upload reply to addImage, which stores the returned path in the next
     * free slot.
     */
    public final Handler uploadHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int code = msg.what;
            switch (code) {

                case -3:
                case -1:
                    String message = msg.getData().getString("error_msg");
                    Toast.makeText(GroupDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    break;
                case 291:
                    String result = msg.getData().getString("result");
                    addImage(result);
                    break;
            }
            hideDialog();
        }
    };


    /**
     * Reads page and total_pages, clears itemList first on a refresh, then appends this page's
     * items and returns whether any were added. A page beyond total_pages counts as empty.
     * Example: page 3 with total_pages 2 gives pageSizeTotal 0, so currentPage drops back to 2, a
     * no-more-content toast shows, and false is returned. Page 2 of 5 with 10 items appends all 10
     * and returns true.
     */
    public final boolean handleItemsResult(String result){
        try {
            JSONObject resultJO = JSON.parseObject(result);

            this.currentPage = Integer.parseInt(resultJO.getString("page"));
            this.totalPages = Integer.parseInt(resultJO.getString("total_pages"));
            this.totalPages = Integer.parseInt(resultJO.getString("total_pages"));

            // The clear happens after the reply has parsed this far, so a reply that fails earlier
            // leaves the old rows in place.
            if(refreshing)
                this.itemList.clear();
            String itemsString = resultJO.getString("items");
            List<GroupDetailItem> list = JSON.parseArray(itemsString,GroupDetailItem.class);
            int pageSizeTotal = 0;
            if(totalPages>=currentPage)
            {
                pageSizeTotal = list.size();
            }
            else
            {
                pageSizeTotal = 0;
            }
            if(this.currentPage==1)
            {
                // On the first page an empty result attaches the empty view to the list instead of
                // showing a toast.
                if(pageSizeTotal==0)
                {
                    listView.setEmptyView(this.findViewById(R.id.empty));
                }
            }
            else
            {
                if(pageSizeTotal==0)
                {
                    // Undoes the page taken from the response, so the next pull-up asks for the
                    // same page number again.
                    currentPage -= 1;
                    Toast.makeText(this, R.string.no_more_content, Toast.LENGTH_SHORT).show();
                    listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.no_more_content));
                }
                else {
                    listView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
                }
            }

            if(pageSizeTotal>0)
            {
                for(int i=0;i<pageSizeTotal;i++){
                    GroupDetailItem sparseItem = list.get(i);
                    this.itemList.add(sparseItem);
                }
                return true;
            }
            else
            {
                return false;
            }
        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
            return false;
        }

    }
    /**
     * Collects the non-null, non-empty slot paths in slot order; for example, filled slots 1 and 3
     * with slot 2 empty give a two-element list. submitComment sends this list as images[].
     */
    public final ArrayList getImagePaths(){
        ArrayList list = new ArrayList();
        if(this.imagePath1!=null&&this.imagePath1.length()>0)
            list.add(this.imagePath1);
        if(this.imagePath2!=null&&this.imagePath2.length()>0)
            list.add(this.imagePath2);
        if(this.imagePath3!=null&&this.imagePath3.length()>0)
            list.add(this.imagePath3);
        if(this.imagePath4!=null&&this.imagePath4.length()>0)
            list.add(this.imagePath4);
        if(this.imagePath5!=null&&this.imagePath5.length()>0)
            list.add(this.imagePath5);
        if(this.imagePath6!=null&&this.imagePath6.length()>0)
            list.add(this.imagePath6);
        if(this.imagePath7!=null&&this.imagePath7.length()>0)
            list.add(this.imagePath7);
        if(this.imagePath8!=null&&this.imagePath8.length()>0)
            list.add(this.imagePath8);
        if(this.imagePath9!=null&&this.imagePath9.length()>0)
            list.add(this.imagePath9);
        if(this.imagePath10!=null&&this.imagePath10.length()>0)
            list.add(this.imagePath10);
        return list;
    }
    public final void updateImagePaths(){
        ArrayList list = new ArrayList();
        list.add(this.imagePath1);
        list.add(this.imagePath2);
        list.add(this.imagePath3);
        list.add(this.imagePath4);
        list.add(this.imagePath5);
        list.add(this.imagePath6);
        list.add(this.imagePath7);
        list.add(this.imagePath8);
        list.add(this.imagePath9);
        list.add(this.imagePath10);
    }
    /**
     * Expects a JSON object with an imagePath field; if the field is absent, nothing changes. The
     * path goes into the first null slot from 1 to 10 and is shown in the matching image view.
     * Filling slot 10 hides the add button, and when all ten slots are taken the path is not
     * stored.
     */
    public final void addImage(String outterResult){
        try {
            JSONObject dataJO = JSON.parseObject(outterResult);
            String imagePath = dataJO.getString("imagePath");
            if(imagePath!=null){
                ImageLoader imageLoader = ImageLoader.getInstance();
                // Gives the shared image loader a default configuration if nothing has initialised
                // it yet, since displayImage needs an initialised loader.
                if(!imageLoader.isInited()){
                    ImageLoaderConfiguration imageLoaderConfiguration = ImageLoaderConfiguration.createDefault(this);
                    imageLoader.init(imageLoaderConfiguration);
                }
                if(imagePath1==null) {
                    imagePath1 = imagePath;
                    imageLoader.displayImage(imagePath, imageView1);
                    imageView1.setVisibility(View.VISIBLE);
                }
                else if(imagePath2==null)
                {
                    imagePath2 = imagePath;
                    imageLoader.displayImage(imagePath, imageView2);
                    imageView2.setVisibility(View.VISIBLE);
                }else if(imagePath3==null)
                {
                    imagePath3 = imagePath;
                    imageLoader.displayImage(imagePath, imageView3);
                    imageView3.setVisibility(View.VISIBLE);
                }else if(imagePath4==null)
                {
                    imagePath4 = imagePath;
                    imageLoader.displayImage(imagePath, imageView4);
                    imageView4.setVisibility(View.VISIBLE);
                }else if(imagePath5==null)
                {
                    imagePath5 = imagePath;
                    imageLoader.displayImage(imagePath, imageView5);
                    imageView5.setVisibility(View.VISIBLE);
                }else if(imagePath6==null)
                {
                    imagePath6 = imagePath;
                    imageLoader.displayImage(imagePath, imageView6);
                    imageView6.setVisibility(View.VISIBLE);
                }else if(imagePath7==null)
                {
                    imagePath7 = imagePath;
                    imageLoader.displayImage(imagePath, imageView7);
                    imageView7.setVisibility(View.VISIBLE);
                }else if(imagePath8==null)
                {
                    imagePath8 = imagePath;
                    imageLoader.displayImage(imagePath, imageView8);
                    imageView8.setVisibility(View.VISIBLE);
                }else if(imagePath9==null)
                {
                    imagePath9 = imagePath;
                    imageLoader.displayImage(imagePath, imageView9);
                    imageView9.setVisibility(View.VISIBLE);
                }else if(imagePath10==null)
                {
                    imagePath10 = imagePath;
                    imageLoader.displayImage(imagePath, imageView10);
                    imageView10.setVisibility(View.VISIBLE);
                    addImageButton.setVisibility(View.GONE);
                }
                updateImagePaths();
            }

        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any touch that reaches the window's decor view hides the soft keyboard, using the focused
     * view's window token or, when nothing is focused, the content view's token. Returning false
     * lets the touch continue to normal handling.
     */
    public static void hideKeyboardOnTouch(Activity activity) {
        activity.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                View view = activity.getCurrentFocus();
                InputMethodManager imm;
                if(view!=null) {
                    imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } else {
                    imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.findViewById(android.R.id.content).getWindowToken(), 0);
                }
                return false;
            }
        });
    }

    public void onItemListClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i is one ahead of the itemList index, so position 1 reads itemList.get(0).
        GroupDetailItem sparseItem = itemList.get(i-1);
        // Tapping the 楼主 item starts a plain comment: the reply target is cleared and the hint
        // reset, so submitComment sends no reply id. Any other item opens the action popup with
        // the row's on-screen y.
        if(sparseItem.getFloor().equals("楼主"))
        {
            commentEditText.requestFocus();
            this.repliedItem = null;
            commentEditText.setHint("说些什么……");
            showKeyboardDelayed();
        }
        else
        {
            int[] location = new int[2] ;
            View anchorView = view.findViewById(R.id.text_content_below);
            view.getLocationOnScreen(location);
            showActionPopup(anchorView,sparseItem,location[1]);
        }
    }
    /**
     * Stores the item as repliedItem before building the popup, so its three actions and
     * addStarHandler all act on it. Each action closes the popup; copy and reply do nothing when
     * the item's content is null.
     */
    public final void showActionPopup(final View anchorView,GroupDetailItem sparseItem,int itemY){
        this.repliedItem = sparseItem;
        popupView = new PopupView(this);
        View detailchildView = View.inflate(this, R.layout.popup_group_detail_action, null);
        final TextView addStar = (TextView)detailchildView.findViewById(R.id.addStar);
        TextView copyContent = (TextView)detailchildView.findViewById(R.id.copyContent);
        TextView addComment = (TextView)detailchildView.findViewById(R.id.addComment);

        addStar.setText("点赞("+sparseItem.getStarCount()+")");
        addStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addStar(GroupDetailActivity.this, getRepliedItem(GroupDetailActivity.this));
                popupView.hideView();
            }
        });
        copyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = getRepliedItem(GroupDetailActivity.this).getContent();
                if(text!=null) {
                    ClipData clipData = ClipData.newPlainText("text", text);
                    getClipboardManager(GroupDetailActivity.this).setPrimaryClip(clipData);
                    Toast.makeText(anchorView.getContext(), R.string.copy_successfully, Toast.LENGTH_SHORT).show();
                    popupView.hideView();
                }
            }
        });
        addComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = getRepliedItem(GroupDetailActivity.this).getContent();
                if(text!=null) {
                    // The hint begins with 回复, and that prefix is how submitComment later decides
                    // to send repliedGroupPostCommentId.
                    addCommentWithReply("回复"+getRepliedItem(GroupDetailActivity.this).getAuthorName()+":");
                    popupView.hideView();
                }
            }
        });

        // A new PopupView has screenWidth 0 until setScreen runs, so this passes width 0 and
        // initView falls back to the full screen width; on a 1080-pixel-wide screen, for example,
        // the popup is 1080 wide.
        int popupWidth  = popupView.screenWidth/2;
        popupView.initView(this,detailchildView,popupWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
        // When the row's y is at least the height available below the anchor, the popup content
        // gets the alternate background.
        if(popupView.needReverse(anchorView,itemY)){
            detailchildView.setBackgroundResource(R.drawable.bg_transparent2_blue);
        }

        popupView.showView(anchorView, 0, 0);
    }
    /**
     * Posts a like for the item's id with the API and user tokens, or shows a not-logged-in toast.
     * The reply lands in addStarHandler, which updates repliedItem rather than this argument.
     */
    public final void addStar(GroupDetailItem repliedItem){
        if(UserUtil.checkLogin(GroupDetailActivity.this)) {
            showLoading(GroupDetailActivity.this);
            User user = UserUtil.getUser(GroupDetailActivity.this);
            String url = RequestTasks.getRequestDomain()+"group/addCommentStar";
            RequestParams requestParams = new RequestParams(url);
            requestParams.addBodyParameter("commentId",repliedItem.getId());
            requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(this));
            requestParams.addBodyParameter("user_token",user.getUser_token());
            RequestTasks.normalPost(url,requestParams,GroupDetailActivity.this,addStarHandler);
        }
        else
        {
            Toast.makeText(GroupDetailActivity.this, R.string.not_login, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Empty text only shows a toast. Without a user token, the login screen opens and this
     * activity finishes. Otherwise it posts the text, groupId and images[] from getImagePaths, and
     * adds repliedGroupPostCommentId only when a reply target is set and the hint starts with 回复.
     */
    public final void submitComment(){
        String commentText = commentEditText.getText().toString();
        if (TextUtils.isEmpty(commentText)) {
            Toast theToast = Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_post_content));
            theToast.show();
        } else {
            User user = UserUtil.getUser(this);
            if(user!=null&&user.getUser_token()!=null) {
                String userToken = user.getUser_token();
                showLoading(this);
                String url = RequestTasks.getRequestDomain()+"group/addComment";
                RequestParams requestParams = new RequestParams(url);
                requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(this));
                requestParams.addBodyParameter("user_token",userToken);
                requestParams.addBodyParameter("commentContent",commentText);
                requestParams.addBodyParameter("groupId",groupId);
                if(repliedItem!=null&&repliedItem instanceof GroupDetailItem&&String.valueOf(commentEditText.getHint()).startsWith("回复")){
                    requestParams.addBodyParameter("repliedGroupPostCommentId",repliedItem.getId());
                }
                requestParams.addParameter("images[]",getImagePaths());

                RequestTasks.normalPost(url,requestParams,GroupDetailActivity.this,addCommentHandler);
            }else{
                UserUtil.startLoginActivity(this);
                this.finish();
            }

        }
    }
    /**
     * Expects message and post fields: it shows the message, appends the parsed post to itemList,
     * clears the input and jumps to the end. listAdapter must already exist, which means a list
     * response has arrived before this is called.
     */
    public final void appendCommentItem(String result){
        try {
            JSONObject resultJO = JSON.parseObject(result);
            String message = resultJO.getString("message");
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            String itemString = resultJO.getString("post");
            GroupDetailItem detailItem = JSON.parseObject(itemString,GroupDetailItem.class);
            itemList.add(detailItem);
            listAdapter.notifyDataSetChanged();
            commentEditText.setText("");
            ListView lv = listView.getRefreshableView();
            lv.setSelection(lv.getBottom());
        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Waits 500 ms, then focuses the comment field and forces the soft keyboard open.
     */
    public final void showKeyboardDelayed(){
        Handler handler=new Handler();
        Runnable runnable=new Runnable(){
            public void run(){
                InputMethodManager inputMethodManager=(InputMethodManager)getCommentEditText(GroupDetailActivity.this).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(inputMethodManager!=null){
                    getCommentEditText(GroupDetailActivity.this).requestFocus();
                    inputMethodManager.showSoftInput(getCommentEditText(GroupDetailActivity.this),InputMethodManager.SHOW_FORCED);
                }
            }
        };
        handler.postDelayed(runnable, 500);
    }

    /**
     * The argument becomes the hint text as given; the reply action passes 回复 followed by the
     * author name and a colon.
     */
    public void addCommentWithReply(String replyToUserName){
        commentEditText.setHint(replyToUserName);
        showKeyboardDelayed();
    }
    /**
     * Wraps a PopupWindow. initView must run before needReverse, showView, hideView or reset,
     * since each of them uses popupWindow, and reset sets it back to null.
     */
    public static class PopupView{
        public PopupWindow popupWindow;
        public int screenWidth;
        public int screenHeight;
        public WindowManager windowManager;
        public final Context context;

        public PopupView(Context con) {
            context = con;
        }

        public boolean needReverse(final View anchorView, int itemY){
            // getMaxAvailableHeight gives the room for the popup at the anchor; an itemY at or
            // past that value returns true.
            return itemY>=popupWindow.getMaxAvailableHeight(anchorView);

        }
        /**
         * Width and height are the requested size; if either is 0, the full screen width and
         * wrap-content height are used after reading the display metrics. The window is made
         * touchable, outside-touchable and focusable, and is given an empty bitmap background.
         */
        public void initView(Context context,View detailchildView,int width,int height) {
            int screenWidth  = width;
            int screenHeight  = height;
            if(screenWidth==0||screenHeight==0)
            {
                setScreen();
                screenWidth = this.screenWidth;
                screenHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            popupWindow =new PopupWindow(detailchildView,screenWidth,screenHeight);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            popupWindow.setTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.update();
            popupWindow.setFocusable(true);
        }

        public void hideView() {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        /**
         * Shows the window directly below the given view, aligned to its left edge.
         */
        public void showView(View view, int x, int y) {
            popupWindow.showAsDropDown(view);
        }

        public void reset() {
            popupWindow.dismiss();
            popupWindow = null;
        }
        /**
         * Reads the default display's size in pixels into screenWidth and screenHeight.
         */
        public void setScreen() {
            this.windowManager = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metric = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metric);
            this.screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
            this.screenHeight = metric.heightPixels;   // 屏幕高度（像素）
        }
    }
    /**
     * On success hands the reply to appendCommentItem; the loading dialog is hidden for every
     * code.
     */
    public  final Handler addCommentHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int code = msg.what;
            switch (code) {
                case -3:
                case -1:
                    String message = msg.getData().getString("error_msg");
                    Toast.makeText(GroupDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    break;
                case 291:
                    String result = msg.getData().getString("result");
                    appendCommentItem(result);
                    break;
            }
            hideDialog();
        }
    };
    /**
     * On success shows the server message and stores the new starCount on repliedItem, which the
     * popup label reads the next time it opens for that item.
     */
    public  final Handler addStarHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int code = msg.what;
            switch (code) {
                case -3:
                case -1:
                    String message = msg.getData().getString("error_msg");
                    Toast.makeText(GroupDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    break;
                case 291:
                    String result = msg.getData().getString("result");
                    try {
                        JSONObject resultJA = JSON.parseObject(result);
                        String Newmessage = resultJA.getString("message");
                        String starCount = resultJA.getString("starCount");
                        Toast.makeText(GroupDetailActivity.this, Newmessage, Toast.LENGTH_SHORT).show();
                        GroupDetailItem sparseItem = getRepliedItem(GroupDetailActivity.this);
                        if(sparseItem!=null&&sparseItem instanceof GroupDetailItem){
                            sparseItem.setStarCount(starCount);
                        }

                    } catch (JSONException e) {
                        Toast.makeText(GroupDetailActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            hideDialog();
        }
    };

    /**
     * The static accessors below take the activity explicitly and read or write its fields; the
     * anonymous listeners and Handlers above reach activity state through them.
     */
    public static GroupDetailItem getRepliedItem(GroupDetailActivity myActivity) {
        return myActivity.repliedItem;
    }

    public static Boolean getScrollToBottom(GroupDetailActivity myActivity) {
        return myActivity.scrollToBottom;
    }

    public static GroupDetailListItemAdapter getListAdapter(GroupDetailActivity myActivity) {
        return myActivity.listAdapter;
    }

    public static GroupDetailListItemAdapter setListAdapter(GroupDetailActivity myActivity, GroupDetailListItemAdapter listAdapter) {
        myActivity.listAdapter = listAdapter;
        return listAdapter;
    }

    public static Boolean setScrollToBottom(GroupDetailActivity myActivity, Boolean scrollToBottom) {
        myActivity.scrollToBottom = scrollToBottom;
        return scrollToBottom;
    }

    public static List getItemList(GroupDetailActivity myActivity) {
        return myActivity.itemList;
    }

    public static PullToRefreshListView getListView(GroupDetailActivity myActivity) {
        return myActivity.listView;
    }

    public static boolean isAppending(GroupDetailActivity myActivity) {
        return myActivity.appending;
    }

    public static EditText getCommentEditText(GroupDetailActivity myActivity) {
        return myActivity.commentEditText;
    }

    public static ClipboardManager getClipboardManager(GroupDetailActivity myActivity) {
        return myActivity.clipboardManager;
    }

    /**
     * These static forms forward to the instance methods of the same name on the given activity.
     */
    public static boolean handleItemsResult(GroupDetailActivity myActivity, String result) {
        return myActivity.handleItemsResult(result);
    }

    public static void addImage(GroupDetailActivity myActivity, String outterResult) {
        myActivity.addImage(outterResult);
    }

    public static void addStar(GroupDetailActivity myActivity, GroupDetailItem repliedItem) {
        myActivity.addStar(repliedItem);
    }

    public static void submitCommentFromHandler(GroupDetailActivity myActivity) {
        myActivity.submitComment();
    }

    public static void onCommentSubmitted(GroupDetailActivity myActivity, String result) {
        myActivity.appendCommentItem(result);
    }
}
