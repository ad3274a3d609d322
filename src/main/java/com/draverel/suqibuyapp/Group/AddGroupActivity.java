/*
 * Builds a screen for writing a group post with a title, body text and up to ten images, uploading
 * each image as soon as it is picked. Tapping the add button or an image slot opens the gallery
 * through CropHelper. The result comes back in onActivityResult, the crop callbacks store it in
 * croppedUri, and uploadImage sends that file. uploadHandler then passes the server's reply to
 * addUploadedImage, which files the returned path into the first empty imagePath slot. submitPost
 * sends the title, content and collected paths, and postHandler hands the reply to showPostResult,
 * which closes the screen with result code 10.
 */
package com.draverel.suqibuyapp.Group;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.URIUtil;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;

import java.io.File;
import java.util.ArrayList;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropHelper;
import org.hybridsquad.android.library.CropParams;
import org.xutils.http.RequestParams;

/**
 * Also implements CropHandler, so the crop library calls back into getCropParams, handleIntent and
 * the onPhotoCropped, onCompressed, onCancel and onFailed methods while it processes a gallery
 * result.
 */
public class AddGroupActivity extends BaseActivity implements CropHandler {
    /**
     * One instance serves every pick. Each launcher rewrites enable, compress and the output size
     * before building the intent, so the callbacks always see the settings of the most recently
     * tapped control.
     */
    public CropParams cropParams;
    /**
     * Cached at init only; submitPost and uploadImage look the user up again rather than reading
     * this field or userToken.
     */
    public User user;
    public String userToken;

    // 由cropHelper返回的待上传图片Uri
    public Uri croppedUri;

    public EditText titleInput;
    public EditText contentInput;

    /**
     * Stays visible until the tenth slot is filled in addUploadedImage.
     */
    public ImageView addImageButton;
    public ImageView imageOne;
    public ImageView imageTwo;
    public ImageView imageThree;
    public ImageView imageFour;
    public ImageView imageFive;

    public ImageView imageSix;
    public ImageView imageSeven;
    public ImageView imageEight;
    public ImageView imageNine;
    public ImageView imageTen;

    public TextView countLabel;
    public TextView addPostButton;

    /**
     * Server-side image paths, one per slot: imagePathN belongs to the Nth image view. Null marks
     * an empty slot, and uploads fill the lowest-numbered null slot first.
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
     * Created lazily and shared by the upload and post requests; each handler hides it after every
     * reply.
     */
    public Dialog loadingDialog;
    /**
     * Only the add button checks this permission before opening the gallery; the slot views launch
     * it without a check.
     */
    public String storagePermission = "android.permission.WRITE_EXTERNAL_STORAGE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group);

        // 检查登录
        if (!UserUtil.checkLogin(this)) {
            // finish() does not return from onCreate, so the header setup and init below still run
            // before the activity closes.
            this.finish();
        }

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.group_add_post);

        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
        CropHelper.clearCacheDir();
    }

    public final void init() {
        titleInput = findViewById(R.id.postTitle);
        contentInput = findViewById(R.id.postContent);

        addImageButton = findViewById(R.id.add_image_btn);

        imageOne = findViewById(R.id.image_one);
        imageTwo = findViewById(R.id.image_two);
        imageThree = findViewById(R.id.image_three);
        imageFour = findViewById(R.id.image_four);
        imageFive = findViewById(R.id.image_five);

        imageSix = findViewById(R.id.image_six);
        imageSeven = findViewById(R.id.image_seven);
        imageEight = findViewById(R.id.image_eight);
        imageNine = findViewById(R.id.image_nine);
        imageTen = findViewById(R.id.image_ten);

        countLabel = findViewById(R.id.nowCountLabel);

        // 获取本地token
        user = UserUtil.getUser(this);
        // Defaults to an empty string so the field is never null when no user or token is stored.
        userToken = "";
        if(user != null && user.getUser_token() != null){
            userToken = user.getUser_token();
        }

        cropParams = new CropParams(this);

        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utiles.hasPermission(AddGroupActivity.this, storagePermission)) {
                    // Clearing croppedUri before launching means a cancelled or failed pick leaves
                    // it null, so onActivityResult returns early instead of uploading the previous
                    // image again.
                    croppedUri = null;
                    cropParams.refreshUri();
                    // Cropping and compression are off for this button, so the chosen image
                    // arrives through onPhotoCropped rather than onCompressed.
                    cropParams.enable = false;
                    cropParams.compress = false;
                    cropParams.outputX = 800;
                    cropParams.outputY = 800;
                    Intent intent = CropHelper.buildGalleryIntent(cropParams);
                    startActivityForResult(intent, CropHelper.REQUEST_CROP);
                } else {
                    // Request code 1 asks for storage access; the picker is not opened on this
                    // tap.
                    ActivityCompat.requestPermissions(AddGroupActivity.this,
                            new String[]{storagePermission},
                            1);
                }
            }
        });

        addPostButton = findViewById(R.id.addPostAction);
        addPostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPost();
            }
        });

        bindImageSlots();
    }

    /**
     * Tapping a filled slot empties it and opens the gallery. The next upload then goes to the
     * first empty slot, which is not always the tapped one: with slots 1 to 3 filled, tapping slot
     * 2 clears imagePath2 and the next upload lands there, but tapping slot 3 while slot 1 is
     * empty sends the upload to slot 1.
     */
    public final void bindImageSlots() {
        imageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot is cleared before the picker opens, so cancelling the pick still
                // removes the image; onCancel then refreshes the count.
                imageOne.setImageDrawable(getDrawable(R.drawable.add_image_btn));
                croppedUri = null;
                imagePath1 = null;
                cropParams.refreshUri();
                cropParams.enable = false;
                cropParams.compress = false;
                cropParams.outputX = 800;
                cropParams.outputY = 800;
                Intent intent = CropHelper.buildGalleryIntent(cropParams);
                startActivityForResult(intent, CropHelper.REQUEST_CROP);
            }
        });

        imageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageTwo.setImageDrawable(getDrawable(R.drawable.add_image_btn));
                croppedUri = null;
                imagePath2 = null;
                cropParams.refreshUri();
                cropParams.enable = false;
                cropParams.compress = false;
                cropParams.outputX = 800;
                cropParams.outputY = 800;
                Intent intent = CropHelper.buildGalleryIntent(cropParams);
                startActivityForResult(intent, CropHelper.REQUEST_CROP);
            }
        });

        imageThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageThree.setImageDrawable(getDrawable(R.drawable.add_image_btn));
                croppedUri = null;
                imagePath3 = null;
                cropParams.refreshUri();
                cropParams.enable = false;
                cropParams.compress = false;
                cropParams.outputX = 800;
                cropParams.outputY = 800;
                Intent intent = CropHelper.buildGalleryIntent(cropParams);
                startActivityForResult(intent, CropHelper.REQUEST_CROP);
            }
        });

        imageFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageFour.setImageDrawable(getDrawable(R.drawable.add_image_btn));
                croppedUri = null;
                imagePath4 = null;
                cropParams.refreshUri();
                cropParams.enable = false;
                cropParams.compress = false;
                cropParams.outputX = 800;
                cropParams.outputY = 800;
                Intent intent = CropHelper.buildGalleryIntent(cropParams);
                startActivityForResult(intent, CropHelper.REQUEST_CROP);
            }
        });

        imageFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageFive.setImageDrawable(getDrawable(R.drawable.add_image_btn));
                croppedUri = null;
                imagePath5 = null;
                cropParams.refreshUri();
                cropParams.enable = false;
                cropParams.compress = false;
                cropParams.outputX = 800;
                cropParams.outputY = 800;
                Intent intent = CropHelper.buildGalleryIntent(cropParams);
                startActivityForResult(intent, CropHelper.REQUEST_CROP);
            }
        });

        imageSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSix.setImageDrawable(getDrawable(R.drawable.add_image_btn));
                croppedUri = null;
                imagePath6 = null;
                cropParams.refreshUri();
                // Slots six to ten turn on crop and compression, so their result is delivered
                // through onCompressed; onPhotoCropped skips it because compress is true.
                cropParams.enable = true;
                cropParams.compress = true;
                cropParams.outputX = 800;
                cropParams.outputY = 800;
                Intent intent = CropHelper.buildGalleryIntent(cropParams);
                startActivityForResult(intent, CropHelper.REQUEST_CROP);
            }
        });

        imageSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSeven.setImageDrawable(getDrawable(R.drawable.add_image_btn));
                croppedUri = null;
                imagePath7 = null;
                cropParams.refreshUri();
                cropParams.enable = true;
                cropParams.compress = true;
                cropParams.outputX = 800;
                cropParams.outputY = 800;
                Intent intent = CropHelper.buildGalleryIntent(cropParams);
                startActivityForResult(intent, CropHelper.REQUEST_CROP);
            }
        });

        imageEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageEight.setImageDrawable(getDrawable(R.drawable.add_image_btn));
                croppedUri = null;
                imagePath8 = null;
                cropParams.refreshUri();
                cropParams.enable = true;
                cropParams.compress = true;
                cropParams.outputX = 800;
                cropParams.outputY = 800;
                Intent intent = CropHelper.buildGalleryIntent(cropParams);
                startActivityForResult(intent, CropHelper.REQUEST_CROP);
            }
        });

        imageNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageNine.setImageDrawable(getDrawable(R.drawable.add_image_btn));
                croppedUri = null;
                imagePath9 = null;
                cropParams.refreshUri();
                cropParams.enable = true;
                cropParams.compress = true;
                cropParams.outputX = 800;
                cropParams.outputY = 800;
                Intent intent = CropHelper.buildGalleryIntent(cropParams);
                startActivityForResult(intent, CropHelper.REQUEST_CROP);
            }
        });

        imageTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageTen.setImageDrawable(getDrawable(R.drawable.add_image_btn));
                croppedUri = null;
                imagePath10 = null;
                cropParams.refreshUri();
                cropParams.enable = true;
                cropParams.compress = true;
                cropParams.outputX = 800;
                cropParams.outputY = 800;
                Intent intent = CropHelper.buildGalleryIntent(cropParams);
                startActivityForResult(intent, CropHelper.REQUEST_CROP);
            }
        });
    }

    @Override
    public CropParams getCropParams() {
        return cropParams;
    }

    @Override
    public void handleIntent(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // croppedUri is read straight after this call, so onPhotoCropped or onCompressed must have
        // run inside handleResult for an upload to start. Results the library does not handle
        // leave croppedUri as it was.
        CropHelper.handleResult(this, requestCode, resultCode, data);

        if (croppedUri == null) {
            return;
        }
        // 获取到uri后上传到服务器
        File targetFile = URIUtil.getFileByUri(croppedUri, this);
        if (targetFile != null) {
            // uploadHandler receives the reply, so a successful upload ends in addUploadedImage.
            uploadImage(targetFile, uploadHandler);
        } else {
            // 提示用户图片读取错误
            Toast.makeText(this, "图片选择出错，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // When compression is on, the compressed copy arrives through onCompressed; ignoring the
        // raw crop here keeps one pick from being set twice.
        if (!cropParams.compress) {
            croppedUri = uri;
        }
    }

    @Override
    public void onCompressed(Uri uri) {
        croppedUri = uri;
    }

    @Override
    public void onCancel() {
        // Recounts the slots because a slot tap may already have cleared a path before the picker
        // was cancelled.
        updateCountLabel();
    }

    @Override
    public void onFailed(String message) {
        Toast.makeText(this, "选取图片失败: " + message, Toast.LENGTH_LONG).show();
    }

    /**
     * Created while the activity is constructed on the main thread, so this handler runs its
     * messages there and can touch views directly.
     */
    public final Handler postHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 291 is read as success and its "result" string goes to showPostResult.
                // Codes -1 and -3 show "error_msg" as a toast. Any other code only hides the
                // loading dialog.
                case 291:
                    // 请求成功，接收数据
                    Bundle requestedData = msg.getData();
                    String result = requestedData.getString("result");
                    showPostResult(result);
                    break;
                case -1:
                case -3:
                    // 请求失败， 错误信息提示
                    Bundle errorData = msg.getData();
                    String errorInfo = errorData.getString("error_msg");
                    Toast.makeText(AddGroupActivity.this, errorInfo, Toast.LENGTH_SHORT).show();
                    break;
            }

            // 隐藏加载提示
            hideDialog();
        }
    };



    /**
     * Same message protocol as postHandler, but a successful reply is filed as an uploaded image
     * instead of ending the screen.
     */
    public final Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    // 请求成功，接收数据
                    Bundle requestedData = msg.getData();
                    String result = requestedData.getString("result");
                    addUploadedImage(result);
                    break;
                case -1:
                case -3:
                    // 请求失败， 错误信息提示
                    Bundle errorData = msg.getData();
                    String errorInfo = errorData.getString("error_msg");
                    Toast.makeText(AddGroupActivity.this, errorInfo, Toast.LENGTH_SHORT).show();
                    break;
            }

            // 隐藏加载提示
            hideDialog();
        }
    };


    /**
     * 提示用户加载中
     * @param context
     */
    public void showLoading(Context context) {
        // Built once and then reused; the dialog is always created on this activity.
        if(loadingDialog == null){
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if(loadingDialog != null){
            // hide() keeps the dialog so the next request can show it again; it is dismissed in
            // onDestroy.
            loadingDialog.hide();
        }
    }

    /**
     * Walks the slots in order and skips null and empty paths, so gaps close up: paths "a", null,
     * "c" in slots 1 to 3 give the list ["a", "c"].
     */
    public final ArrayList getImagePaths() {
        ArrayList mArrayList = new ArrayList();
        if(imagePath1 != null && imagePath1.length() > 0){
            mArrayList.add(imagePath1);
        }
        if(imagePath2 != null && imagePath2.length() > 0){
            mArrayList.add(imagePath2);
        }
        if(imagePath3 != null && imagePath3.length() > 0){
            mArrayList.add(imagePath3);
        }
        if(imagePath4 != null && imagePath4.length() > 0){
            mArrayList.add(imagePath4);
        }
        if(imagePath5 != null && imagePath5.length() > 0){
            mArrayList.add(imagePath5);
        }
        if(imagePath6 != null && imagePath6.length() > 0){
            mArrayList.add(imagePath6);
        }
        if(imagePath7!= null && imagePath7.length() > 0){
            mArrayList.add(imagePath7);
        }
        if(imagePath8 != null && imagePath8.length() > 0){
            mArrayList.add(imagePath8);
        }
        if(imagePath9 != null && imagePath9.length() > 0){
            mArrayList.add(imagePath9);
        }
        if(imagePath10 != null && imagePath10.length() > 0){
            mArrayList.add(imagePath10);
        }
        return mArrayList;
    }

    /**
     * Counts non-null slots, so an empty-string path counts here even though getImagePaths leaves
     * it out. With slots 1, 2 and 5 filled, the label reads "3/10".
     */
    public final void updateCountLabel() {
        int number = 0;
        if (imagePath1 != null) {
            number++;
        }
        if (imagePath2 != null) {
            number++;
        }
        if (imagePath3 != null) {
            number++;
        }
        if (imagePath4 != null) {
            number++;
        }
        if (imagePath5 != null) {
            number++;
        }
        if (imagePath6 != null) {
            number++;
        }
        if (imagePath7 != null) {
            number++;
        }
        if (imagePath8 != null) {
            number++;
        }
        if (imagePath9 != null) {
            number++;
        }
        if (imagePath10 != null) {
            number++;
        }
        countLabel.setText(number + "/10");
    }

    /**
     * Only the title and content are required; a post with no images goes out with an empty images
     * list.
     */
    public final void submitPost() {
        String title = titleInput.getText().toString();
        String content = contentInput.getText().toString();
        if (TextUtils.isEmpty(title)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_select_your_post_title)).show();
            return;
        }

        if (TextUtils.isEmpty(content)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_post_content)).show();
            return;
        }

        // The user is read again at submit time. With no stored token, the login screen opens and
        // this one closes without sending anything.
        User user = UserUtil.getUser(AddGroupActivity.this);
        if(user == null || user.getUser_token() == null) {
            UserUtil.startLoginActivity(AddGroupActivity.this);
            AddGroupActivity.this.finish();
            return;
        }

        String userToken = user.getUser_token();

        // The dialog is shown before the request is queued; postHandler hides it whatever the
        // reply is.
        showLoading(AddGroupActivity.this);
        String url = RequestTasks.getRequestDomain() + "group/addPost";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(AddGroupActivity.this));
        requestParams.addBodyParameter("user_token", userToken);
        requestParams.addBodyParameter("postType", "friend");
        requestParams.addBodyParameter("postTitle", title);
        requestParams.addBodyParameter("postContent", content);
        // Holds the server paths returned by earlier uploads, not local files.
        requestParams.addParameter("images[]", getImagePaths());

        RequestTasks.normalPost(url, requestParams, AddGroupActivity.this, postHandler);

    }

    public final void uploadImage(File image, Handler handler){
        // Returns silently when not logged in; the dialog has not been shown yet, so nothing is
        // left on screen.
        if(!UserUtil.checkLogin(this))
            return;

        showLoading(this);

        User user = UserUtil.getUser(this);

        String url = RequestTasks.getRequestDomain() + "group/uploadImage";
        RequestParams requestParams = new RequestParams(url);
        // Multipart is needed so the File in the "file" field is sent as file content.
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("api_token", RequestTasks.getApiToken(this));
        requestParams.addBodyParameter("user_token", user.getUser_token());
        requestParams.addBodyParameter("file", image);

        RequestTasks.normalPost(url, requestParams, this, handler);
    }

    /**
     * Expects a JSON object whose "imagePath" field holds the stored path. A reply without that
     * field changes nothing, and a malformed reply shows a parse error toast.
     */
    public final void addUploadedImage(String result) {
        try{
            JSONObject obj = JSON.parseObject(result);
            String imagePath = obj.getString("imagePath");

            if(imagePath != null){
                ImageLoader instance = ImageLoader.getInstance();

                // The image loader is set up with its default configuration the first time it is
                // needed.
                if(!instance.isInited())
                    instance.init(ImageLoaderConfiguration.createDefault(this));

                // The first null slot takes the path and shows it, checked from one up to ten.
                if(imagePath1 == null) {
                    imagePath1 = imagePath;
                    instance.displayImage(imagePath, imageOne);
                    imageOne.setVisibility(View.VISIBLE);
                } else if(imagePath2 == null){
                    imagePath2 = imagePath;
                    instance.displayImage(imagePath, imageTwo);
                    imageTwo.setVisibility(View.VISIBLE);
                } else if(imagePath3 == null){
                    imagePath3 = imagePath;
                    instance.displayImage(imagePath, imageThree);
                    imageThree.setVisibility(View.VISIBLE);
                } else if(imagePath4 == null){
                    imagePath4 = imagePath;
                    instance.displayImage(imagePath, imageFour);
                    imageFour.setVisibility(View.VISIBLE);
                } else if(imagePath5 == null){
                    imagePath5 = imagePath;
                    instance.displayImage(imagePath, imageFive);
                    imageFive.setVisibility(View.VISIBLE);
                } else if(imagePath6 == null){
                    imagePath6 = imagePath;
                    instance.displayImage(imagePath, imageSix);
                    imageSix.setVisibility(View.VISIBLE);
                } else if(imagePath7 == null){
                    imagePath7 = imagePath;
                    instance.displayImage(imagePath, imageSeven);
                    imageSeven.setVisibility(View.VISIBLE);
                } else if(imagePath8 == null){
                    imagePath8 = imagePath;
                    instance.displayImage(imagePath, imageEight);
                    imageEight.setVisibility(View.VISIBLE);
                } else if(imagePath9 == null){
                    imagePath9 = imagePath;
                    instance.displayImage(imagePath, imageNine);
                    imageNine.setVisibility(View.VISIBLE);
                } else if(imagePath10 == null){
                    imagePath10 = imagePath;
                    instance.displayImage(imagePath, imageTen);
                    imageTen.setVisibility(View.VISIBLE);
                    // Filling slot ten hides the add button; slot taps can still replace images
                    // after that.
                    addImageButton.setVisibility(View.GONE);
                }
                // If all ten slots were already full, the path is dropped, but the label is
                // refreshed anyway.
                updateCountLabel();
            }
        }catch(JSONException ex){
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    public final void showPostResult(String result) {
        try{
            JSONObject obj = JSON.parseObject(result);
            // Whatever "message" the server sends is shown, and the screen then closes.
            String message = obj.getString("message");
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

            finishWithResult();
        }catch(JSONException ex){
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    public final void finishWithResult(){
        Intent data = new Intent();
        // Result code 10 with an empty intent tells the calling screen a post was submitted.
        setResult(10, data);
        finish();
    }
}
