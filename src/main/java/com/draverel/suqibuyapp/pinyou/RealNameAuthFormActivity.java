/*
 * Collects the front and back identity images for real-name verification and submits them. Each
 * tap on a side sets imageType and opens the gallery through CropHelper. The crop callbacks store
 * the picked image's URI in cropUri, and onActivityResult uploads that file to
 * "realnameauth/uploadimage". The returned server path is kept for the side imageType names. Save
 * posts both paths to "realnameauth/authinfopost". A parsable reply opens RealNameAuthInfoActivity
 * and closes this form. uploadHandler and submitHandler route the replies and both hide the shared
 * loading dialog.
 */
package com.draverel.suqibuyapp.pinyou;

import android.Manifest;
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
import android.view.Window;
import android.widget.Button;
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

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropHelper;
import org.hybridsquad.android.library.CropParams;
import org.xutils.http.RequestParams;

public class RealNameAuthFormActivity extends BaseActivity implements CropHandler {

    public User currentUser;
    /**
     * Set in init to the stored user's token, or left empty when there is no user or token.
     */
    public String userToken;
    /**
     * Server path from the upload reply for the front image; submitAuthInfo refuses to send while
     * this or backImageUrl is empty.
     */
    public String frontImageUrl;
    public String backImageUrl;
    public ImageView frontImageView;
    public ImageView backImageView;
    public Button saveButton;
    /**
     * 1 means the front side and 2 the back. It is set by the tap that starts a pick and read when
     * the upload reply arrives, so it names the most recently tapped side.
     */
    public int imageType = 1;
    public Dialog loadingDialog;
    /**
     * URI of the picked image, set by the crop callbacks; while it is null, onActivityResult
     * uploads nothing.
     */
    public Uri cropUri;
    public CropParams cropParams;
    public String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public TextView frontLabel;
    public TextView backLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If checkLogin fails, finish() does not stop onCreate, so init still runs; uploadImage
        // and submitAuthInfo check the login again.
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_real_name_auth_form);

        if (!UserUtil.checkLogin(this)) {
            this.finish();
        }

        SystemBar.initSystemBar(this);

        SystemBar.initHeader(this, true, R.string.real_name_auth_title);

        this.init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        // 裁切工具生成的cache数据
        CropHelper.clearCacheDir();
    }

    @Override
    public CropParams getCropParams() {
        return cropParams;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CropHelper.handleResult(this, requestCode, resultCode, data);
        if (this.cropUri != null) {
            File uploadImageFile = URIUtil.getFileByUri(this.cropUri, this);
            if (uploadImageFile != null) {
                this.uploadImage(uploadImageFile, RealNameAuthFormActivity.this.uploadHandler);
            } else {
                Toast.makeText(this, "图片选择出错，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCompressed(Uri uri) {
        //图片压缩完成
        this.cropUri = uri;
    }

    @Override
    public void handleIntent(Intent intent, int requestCode) {
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFailed(String s) {
        Toast.makeText(this, "选取图片失败: " + s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        if (!this.cropParams.compress) {
            this.cropUri = uri;
        }
    }

    /**
     * Binds the views and loads the user. The image and its label for each side share the same
     * action: set imageType, then pick.
     */
    public final void init() {
        this.frontImageView = (ImageView) this.findViewById(R.id.frontImagePreview);
        this.backImageView = (ImageView) this.findViewById(R.id.backImagePreview);
        this.frontLabel = (TextView) this.findViewById(R.id.frontImagePreviewLabel);
        this.backLabel = (TextView) this.findViewById(R.id.backImagePreviewLabel);
        this.saveButton = (Button) this.findViewById(R.id.saveBtn);
        this.currentUser = UserUtil.getUser(this);
        this.userToken = "";
        if (this.currentUser != null && this.currentUser.getUser_token() != null) {
            this.userToken = this.currentUser.getUser_token();
        }

        // 处理图片
        this.cropParams = new CropParams(this);

        this.frontImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageType = 1;
                pickFromGallery();
            }
        });
        this.frontLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageType = 1;
                pickFromGallery();
            }
        });

        this.backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageType = 2;
                pickFromGallery();
            }
        });

        this.backLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageType = 2;
                pickFromGallery();
            }
        });


        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAuthInfo();
            }
        });
    }

    /**
     * With storage permission, it resets cropUri, refreshes the output URI, disables cropping and
     * compression, and starts the gallery with REQUEST_CROP. Without permission, it asks for the
     * permission with request code 1 instead of picking.
     */
    public final void pickFromGallery() {
        if (Utiles.hasPermission(this, this.storagePermission)) {
            this.cropUri = null;
            this.cropParams.refreshUri();
            this.cropParams.enable = false;
            this.cropParams.compress = false; //不压缩图片
            this.cropParams.outputX = 800;
            this.cropParams.outputY = 800;
            Intent intent = CropHelper.buildGalleryIntent(this.cropParams);
            this.startActivityForResult(intent, CropHelper.REQUEST_CROP);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Runs only for a logged-in user. It shows the loading dialog and sends a multipart POST with
     * both tokens and the file, and the reply goes to the given handler.
     */
    public final void uploadImage(File uploadImageFile, Handler handler) {
        if (UserUtil.checkLogin(this)) {
            this.showLoading(this);
            User user = UserUtil.getUser(this);
            String url = RequestTasks.getRequestDomain() + "realnameauth/uploadimage";
            RequestParams params = new RequestParams(url);
            params.setMultipart(true);
            params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
            params.addBodyParameter("user_token", user.getUser_token());
            params.addBodyParameter("file", uploadImageFile);
            RequestTasks.normalPost(url, params, this, handler);
        }
    }

    /**
     * 291 carries the upload reply under "result"; -1 and -3 show the error text. The dialog is
     * hidden after every message.
     */
    public final Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    Bundle resultBundle = msg.getData();
                    String result = resultBundle.getString("result");
                    RealNameAuthFormActivity.this.handleUploadResponse(result);
                    break;
                case -3:
                case -1:
                    Bundle bundle = msg.getData();
                    String error_msg = bundle.getString("error_msg");
                    Toast.makeText(RealNameAuthFormActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
            }
            RealNameAuthFormActivity.this.hideDialog();
        }
    };

    /**
     * A reply without imagePath changes nothing. Otherwise ImageLoader is initialised with the
     * default configuration if needed, and the path and thumbnail go to the side imageType names.
     * For example, imageType 2 sets backImageUrl and shows the thumbnail in backImageView.
     */
    public final void handleUploadResponse(String resultString) {
        try {
            JSONObject resultJson = JSON.parseObject(resultString);
            String imagePath = resultJson.getString("imagePath");
            String thumbUrl = resultJson.getString("thumb");
            if (imagePath != null) {
                ImageLoader instance = ImageLoader.getInstance();
                if (!instance.isInited()) {
                    instance.init(ImageLoaderConfiguration.createDefault(this));
                }
                if (this.imageType == 1) {
                    this.frontImageUrl = imagePath;
                    instance.displayImage(thumbUrl, this.frontImageView);
                    this.frontImageView.setVisibility(View.VISIBLE);

                } else if (this.imageType == 2) {
                    this.backImageUrl = imagePath;
                    instance.displayImage(thumbUrl, this.backImageView);
                    this.backImageView.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    public final void submitAuthInfo() {
        // The front image is checked first, so with both missing only the front-image message
        // appears.
        if (TextUtils.isEmpty(this.frontImageUrl)) {
            Toast toast = Utiles.getToast(this.getApplicationContext(), this.getString(R.string.please_upload_front_auth_image));
            toast.show();
            return;
        }
        if (TextUtils.isEmpty(this.backImageUrl)) {
            Toast toast = Utiles.getToast(this.getApplicationContext(), this.getString(R.string.please_upload_back_auth_image));
            toast.show();
            return;
        }
        User user = UserUtil.getUser(this);
        if (user == null || user.getUser_token() == null) {
            UserUtil.startLoginActivity(this);
            this.finish();
        } else {
            // Unlike the upload, this POST is not multipart. The image paths are added with
            // addParameter, while the tokens are added as body parameters.
            String token = user.getUser_token();
            this.showLoading(this);
            String url = RequestTasks.getRequestDomain() + "realnameauth/authinfopost";
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("api_token", RequestTasks.getApiToken(this));
            params.addBodyParameter("user_token", token);
            params.addParameter("realImage", this.frontImageUrl);
            params.addParameter("realImageTwo", this.backImageUrl);
            RequestTasks.normalPost(url, params, this, submitHandler);
        }
    }

    /**
     * Same message codes as uploadHandler. A successful reply goes to handleSubmitResponse, which
     * may close the activity.
     */
    public final Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    Bundle resultBundle = msg.getData();
                    String result = resultBundle.getString("result");
                    RealNameAuthFormActivity.this.handleSubmitResponse(result);
                    break;
                case -3:
                case -1:
                    Bundle bundle = msg.getData();
                    String error_msg = bundle.getString("error_msg");
                    Toast.makeText(RealNameAuthFormActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;
            }
            RealNameAuthFormActivity.this.hideDialog();
        }
    };

    /**
     * The dialog is created once, on first use, and reused by the upload and the submit requests.
     */
    public void showLoading(Context context) {
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        this.loadingDialog.show();
    }

    public void hideDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.hide();
        }
    }

    /**
     * Any reply that parses as JSON shows its "message" text and then opens the info page,
     * whatever the message says.
     */
    public final void handleSubmitResponse(String result) {
        try {
            JSONObject object = JSON.parseObject(result);
            String msg = object.getString("message");
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            this.openAuthInfoPage();
        } catch (JSONException e) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finishing here removes the form, so going back from the info page skips it.
     */
    public final void openAuthInfoPage() {
        Intent intent = new Intent();
        intent.setClass(this, RealNameAuthInfoActivity.class);
        this.startActivity(intent);
        this.finish();
    }
}
