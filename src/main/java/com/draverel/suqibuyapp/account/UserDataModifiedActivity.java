/*
 * Lets a logged-in user view and edit their profile and replace their avatar, returning to the
 * caller whether anything was saved. onCreate calls init, which binds the form, shows the stored
 * avatar and email, and calls loadUserData; the server reply comes back through userDataHandler
 * and fills the form in bindUserData. Sex and country are kept in the sex and countryId fields,
 * set by the radio buttons, the country picker or loaded data, and submitUserData sends them with
 * the text fields. The avatar goes from the gallery through CropHelper to onPhotoCropped, then
 * onActivityResult uploads it and avatarHandler applies the returned URL. The modified flag, set
 * by a successful avatar update or a save that returns a user, goes back to the caller when the
 * back button is pressed.
 */
package com.draverel.suqibuyapp.account;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.PickCountryActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.UserData;
import com.draverel.suqibuyapp.http.UserRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.URIUtil;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.hybridsquad.android.library.BitmapUtil;
import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropHelper;
import org.hybridsquad.android.library.CropParams;

/**
 * Implements CropHandler so CropHelper can read the crop settings from getCropParams, start
 * activities through handleIntent and report results through onPhotoCropped, onCompressed,
 * onCancel and onFailed.
 */
public class UserDataModifiedActivity extends BaseActivity implements CropHandler{

    private User user;
    /**
     * Starts as an empty string when the stored user has no token, and is passed to every request
     * made here.
     */
    private String userToken;
    LinearLayout noticeLayout;
    TextView noticeText;
    TextView email;
    EditText nickname;
    EditText fullName;
    RadioButton sexMan;
    RadioButton sexWoman;
    EditText countryInput;
    EditText location;
    EditText telCell;
    EditText weixin;
    EditText weibo;
    EditText qq;
    Button selectCountryButton;
    Button saveButton;
    /**
     * Sex and countryId are not read back from the views when saving; they stay null until a radio
     * button is clicked, a country is picked or loaded data sets them, and submitUserData sends
     * them even when null.
     */
    String sex;
    String countryId;
    /**
     * Becomes TRUE after an avatar is applied or a save returns a user, and is sent back in the
     * result extra "is_modified".
     */
    private Boolean modified;
    private Dialog loadingDialog;
    ImageButton profileEditButton;
    CircleImageView avatarImage;
    /**
     * Set by the crop callbacks and reset to null before each gallery pick; onActivityResult
     * uploads only when it is non-null.
     */
    Uri cropUri;
    CropParams cropParams;
    private String writeStoragePermission= Manifest.permission.WRITE_EXTERNAL_STORAGE;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data_modified);
        // Runs before the system bar setup and the title; when the user is not logged in, init
        // calls finish and returns before binding any views.
        init();
        SystemBar.initSystemBar(this);
        // 设置返回
        Button backBtn=findViewById(R.id.backBtn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent resultIntent = new Intent();
                // Result code 3 carries "is_modified", so the caller can tell whether to reload
                // the profile.
                resultIntent.putExtra("is_modified", isModified());
                UserDataModifiedActivity.this.setResult(3, resultIntent);
                UserDataModifiedActivity.this.finish();
            }
        });
        // 设置标题
        TextView pageTitle = (TextView) findViewById(R.id.title);
        pageTitle.setText(R.string.user_data_modified_title);
        // Created after init, which is fine because the avatar click listener reads cropParams
        // only when the button is tapped.
        cropParams = new CropParams(this);
    }

    private void init() {
        // Not being logged in ends the activity, and no fields are bound and no request is sent.
        if (!UserUtil.checkLogin(this)) {
            this.finish();
            return;
        }
        this.user = UserUtil.getUser(this);
        userToken = "";
        if (this.user != null && this.user.getUser_token() != null) {
            userToken = this.user.getUser_token();
        }

        // 绑定相关元素
        noticeLayout = findViewById(R.id.notice);
        noticeText = findViewById(R.id.notice_text);
        email = findViewById(R.id.email);
        nickname = findViewById(R.id.nickname);
        fullName = findViewById(R.id.full_name);
        sexMan = findViewById(R.id.sex_man);
        sexWoman = findViewById(R.id.sex_woman);
        countryInput = findViewById(R.id.country_id);
        location = findViewById(R.id.location);
        telCell = findViewById(R.id.tel_cell);
        weixin = findViewById(R.id.weixin);
        weibo = findViewById(R.id.weibo);
        qq = findViewById(R.id.qq);
        selectCountryButton = findViewById(R.id.select_country_id);
        saveButton = findViewById(R.id.save_button);
        avatarImage = findViewById(R.id.profile_image);
        profileEditButton = findViewById(R.id.profile_edit_icon);

        // 赋默认值
        sex = null;
        countryId = null;

        sexMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sex is set on click and not on a checked-state change, so bindUserData, which
                // checks the buttons in code, must also assign sex itself.
                sex = "男";
            }
        });

        sexWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sex = "女";
            }
        });

        selectCountryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(UserDataModifiedActivity.this, PickCountryActivity.class);
                // The picker's answer is recognised in onActivityResult by result code 2, not by
                // this request code.
                UserDataModifiedActivity.this.startActivityForResult(intent, 2);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitUserData();
            }
        });

        profileEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without write-storage permission this branch only shows a toast and asks for the
                // permission; it does not open the gallery.
                if (Utiles.hasPermission(UserDataModifiedActivity.this, writeStoragePermission)) {
                    // Clearing cropUri stops an earlier image from being uploaded again if this
                    // pick is cancelled or fails.
                    cropUri = null;
                    // refreshUri gives the pick a fresh output location; enable and compress set
                    // to false make onPhotoCropped, not onCompressed, store the result, with a 300
                    // by 300 output size.
                    cropParams.refreshUri();
                    cropParams.enable = false;
                    cropParams.compress = false;
                    cropParams.outputX = 300;
                    cropParams.outputY = 300;
                    Intent intent = CropHelper.buildGalleryIntent(cropParams);
                    UserDataModifiedActivity.this.startActivityForResult(intent, CropHelper.REQUEST_CROP);
                } else {
                    Toast.makeText(UserDataModifiedActivity.this, UserDataModifiedActivity.this.getString(R.string.please_give_the_write_external_storage_right), Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(UserDataModifiedActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });

        modified = Boolean.FALSE;

        // The image loader is set up with the default configuration only the first time; later
        // calls reuse the shared instance.
        if (this.user != null && this.user.getAvatar_url() != null) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            if (!imageLoader.isInited()) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(this));
            }
            imageLoader.displayImage(this.user.getAvatar_url(), avatarImage);
        }
        email.setText(this.user.getEmail());

        // Starts the profile request; the form stays empty until userDataHandler passes the reply
        // to parseUserData.
        loadUserData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result with code 2 is treated as a country pick, whatever the request code, and
        // fills the shown name and the stored id before returning.
        if(resultCode == 2) {
            String countryIdInner = intent.getStringExtra("country_id");
            String countryNameInner = intent.getStringExtra("country_name");
            UserDataModifiedActivity.this.countryInput.setText(countryNameInner);
            UserDataModifiedActivity.this.countryId = countryIdInner;
            return;
        }
        // The crop result is handed to CropHelper, which calls back into this class; if no
        // callback set cropUri, nothing is uploaded.
        CropHelper.handleResult(this, requestCode, resultCode, intent);
        if (cropUri == null) {
            return;
        }
        // A null File means the URI could not be turned into a file, so a toast is shown and no
        // loading dialog appears.
        File file = URIUtil.getFileByUri(cropUri, this);
        if (file != null) {
            showLoading();
            UserRequestTasks.uploadAvator(this, userToken, file, avatarHandler);
        } else {
            Toast.makeText(this, "图片选择出错，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The crop cache directory is cleared before the activity is torn down, and the loading
        // dialog is dismissed so no window outlives the activity.
        CropHelper.clearCacheDir();

        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public CropParams getCropParams() {
        // Returns the same instance that the avatar button configures before each gallery pick.
        return cropParams;
    }

    @Override
    public void handleIntent(Intent intent, int requestCode) {
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // Stores the image only when compression is off; when it is on, onCompressed sets cropUri
        // instead, so cropUri is never set twice.
        if (!cropParams.compress) {
            cropUri = uri;
            avatarImage.setImageBitmap(BitmapUtil.decodeUriAsBitmap(this, uri));
        }
    }

    @Override
    public void onCompressed(Uri uri) {
        cropUri = uri;
        avatarImage.setImageBitmap(BitmapUtil.decodeUriAsBitmap(this, uri));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFailed(String message) {
        Toast.makeText(this, "选取图片失败: " + message, Toast.LENGTH_LONG).show();
    }

    /**
     * The dialog is created once and reused; hideDialog only hides it and onDestroy dismisses it.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    /**
     * Uploads the same way as onActivityResult but without showing the loading dialog.
     */
    public void uploadAvatar(Uri uri) {
        File file = URIUtil.getFileByUri(uri,this);
        if(file != null) {
            UserRequestTasks.uploadAvator(this, userToken, file,avatarHandler);
        } else {
            Toast.makeText(this, "图片选择出错，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Code 291 carries the upload reply in "result"; codes -3 and -1 carry a message in
     * "error_msg". The dialog is hidden after every message, including codes not handled here.
     */
    private final Handler avatarHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    String avatarResult = msg.getData().getString("result");
                    applyAvatar(avatarResult);
                    break;
                case -3:
                case -1:
                    String errorMsg = msg.getData().getString("error_msg");
                    Toast.makeText(UserDataModifiedActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
            }
            UserDataModifiedActivity.this.hideDialog();
        }
    };

    /**
     * Reads the "avatar" URL from the reply; when it is present, the URL is saved to storage,
     * copied to the in-memory user and displayed, and modified becomes TRUE. A reply without
     * "avatar" changes nothing, and malformed JSON shows a parse-error toast.
     */
    private void applyAvatar(String avatarResult) {
        try {
            JSONObject result = JSON.parseObject(avatarResult);
            String avatarUrl = result.getString("avatar");
            if(avatarUrl != null) {
                UserUtil.saveAvater(this, avatarUrl);
                this.user.setAvatar_url(avatarUrl);
                ImageLoader imageLoader = ImageLoader.getInstance();
                if (!imageLoader.isInited()) {
                    imageLoader.init(ImageLoaderConfiguration.createDefault(this));
                }
                imageLoader.displayImage(this.user.getAvatar_url(), avatarImage);
                modified = Boolean.TRUE;
            }
        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog shown here is hidden by userDataHandler whichever code comes back.
     */
    private void loadUserData() {
        showLoading();
        UserRequestTasks.userData(this, this.userToken, this.userDataHandler);
    }

    private final Handler userDataHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    String userDataResult = msg.getData().getString("result");
                    parseUserData(userDataResult);
                    break;
                case -3:
                case -1:
                    String errorMsg = msg.getData().getString("error_msg");
                    Toast.makeText(UserDataModifiedActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
            }
            UserDataModifiedActivity.this.hideDialog();
        }
    };

    /**
     * The reply is parsed twice: getString returns the "user_data" value as JSON text, which is
     * then mapped onto UserData. For {"user_data":{"nickname":"a"}}, only the nickname box is
     * filled.
     */
    private void parseUserData(String userDataResult) {
        try {
            JSONObject result = JSON.parseObject(userDataResult);
            String userDataStr = result.getString("user_data");
            UserData userData = JSON.parseObject(userDataStr, UserData.class);
            bindUserData(userData);
        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    private void bindUserData(UserData userData) {
        // Each field is written only when its value is non-null, so missing fields keep whatever
        // the form already shows; info_score is shown as HTML and reveals the notice bar.
        if(userData.getInfo_score() != null) {
            noticeText.setText(Html.fromHtml(userData.getInfo_score()));
            noticeLayout.setVisibility(View.VISIBLE);
        }
        if(userData.getNickname() != null) {
            this.nickname.setText(userData.getNickname());
        }
        if(userData.getFull_name() != null) {
            this.fullName.setText(userData.getFull_name());
        }
        if (userData.getSex() != null) {
            String userSex = userData.getSex();
            // Values other than the two handled strings leave both buttons unchecked and sex
            // unchanged.
            switch (userSex) {
                case "男":
                    this.sexMan.setChecked(true);
                    this.sex = "男";
                    break;
                case "女":
                    this.sexWoman.setChecked(true);
                    this.sex = "女";
                    break;

            }
        }
        // The id and the shown name are both set only when country_id is present; the name is
        // shown even when it is null.
        if (userData.getCountry_id() != null) {
           this.countryId = userData.getCountry_id();
           this.countryInput.setText(userData.getCountry());
        }
        if (userData.getLocation() != null) {
            this.location.setText(userData.getLocation());
        }
        if (userData.getTel_cell() != null) {
            this.telCell.setText(userData.getTel_cell());
        }
        if (userData.getWeixin() != null) {
            this.weixin.setText(userData.getWeixin());
        }
        if (userData.getWeibo() != null) {
            this.weibo.setText(userData.getWeibo());
        }
        if (userData.getQq() != null) {
            this.qq.setText(userData.getQq());
        }
    }
    /**
     * Nickname is the only required field; other text fields may be sent as empty strings, while
     * sex and countryId may be null.
     */
    private void submitUserData() {
        String nicknameValue = this.nickname.getText().toString();
        String fullNameValue = this.fullName.getText().toString();
        String sexValue = this.sex;
        String countryIdValue = this.countryId;
        String locationValue = this.location.getText().toString();
        String telCellValue = this.telCell.getText().toString();
        String weixinValue = this.weixin.getText().toString();
        String weiboValue = this.weibo.getText().toString();
        String qqValue = this.qq.getText().toString();
        // With an empty nickname, a toast is shown and the method returns before the loading
        // dialog or the request.
        if(TextUtils.isEmpty(nicknameValue)) {
            Toast toast = Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_nickname));
            toast.show();
            return;
        }
        showLoading();
        UserRequestTasks.userDataModifed(this, nicknameValue, fullNameValue, sexValue, countryIdValue, locationValue, telCellValue, weixinValue, weiboValue, qqValue,  this.userToken, this.saveHandler);
    }

    private final Handler saveHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 2 carries a parcelable list whose first item is the updated User, which is
                // saved locally and sets modified; code 291 only shows the success toast and
                // leaves modified unchanged.
                case 2:
                    ArrayList list=msg.getData().getParcelableArrayList("list");
                    User user = (User)list.get(0);
                    UserDataModifiedActivity.this.modified = Boolean.TRUE;
                    UserUtil.saveUser(UserDataModifiedActivity.this, user);
                    Toast.makeText(UserDataModifiedActivity.this, R.string.user_data_modified_successfully, Toast.LENGTH_SHORT).show();
                    break;
                case 291:
                    Toast.makeText(UserDataModifiedActivity.this, R.string.user_data_modified_successfully, Toast.LENGTH_SHORT).show();
                    break;
                case -3:
                case -1:
                    String errorMsg = msg.getData().getString("error_msg");
                    Toast.makeText(UserDataModifiedActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
            }
            UserDataModifiedActivity.this.hideDialog();
        }
    };

    private Boolean isModified(){
        // Returns the Boolean object itself, which init sets to FALSE, so it is not null once init
        // has run.
        return this.modified;
    }
}
