/*
 * Collects a new daishou entry and submits it. The user picks an express company in
 * PickExpressCompanyActivity, fills in the tracking and product fields, and may attach up to three
 * pictures. Each gallery pick is cropped and uploaded at once, and the returned imagePath goes
 * into the first empty slot. Submitting checks the form and posts the fields with the stored image
 * paths; on success a dialog offers to clear the form for another entry or open the pending list.
 * photoUri carries the cropped image from the crop callbacks to onActivityResult, and both
 * Handlers hide the shared loading dialog when a reply arrives.
 */
package com.draverel.suqibuyapp.daishou;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.PickExpressCompanyActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.DraverelApplication;
import com.draverel.suqibuyapp.WebBrowserActivity;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.DaishouRequestTasks;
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

public class DaishouCreateActivity extends BaseActivity implements CropHandler {
    public EditText expressCompanyView;
    public EditText expressNoView;
    public EditText productNameView;
    public EditText productLinkView;
    public EditText productColorView;
    public EditText productSizeView;
    public EditText productQtyView;
    public EditText productDescriptionView;
    public TextView noticeView;
    public ImageView firstImageView;
    public ImageView secondImageView;
    public ImageView thirdImageView;
    public ImageView addImageButton;

    /**
     * Id of the chosen express company, set only from the picker's result; saveDaishou rejects the
     * form while it is empty.
     */
    public String expressId;
    /**
     * Server paths of uploaded images, filled in the order first, second, third by
     * displayUploadedImage; null marks a free slot, and clearFields resets all three to null.
     */
    public String firstImagePath;
    public String secondImagePath;
    public String thirdImagePath;
    public String userToken;

    public LinearLayout returnHelpLayout;
    public Button submitButton;
    public Dialog loadingDialog;
    public Dialog confirmDialog;
    /**
     * Crop settings shared with CropHelper; its output URI is refreshed before each gallery pick.
     */
    public CropParams cropParams;
    /**
     * Image URI left by onPhotoCropped or onCompressed and consumed once by onActivityResult.
     */
    public Uri photoUri;
    public String writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public User user;


    /**
     * Receives the reply to DaishouRequestTasks.createDaishouSave: -1 and -3 carry an error_msg to
     * toast, and 291 opens the continue-or-history dialog; the loading dialog is hidden for every
     * message, whatever its code.
     */
    public final Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -3:
                case -1:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(DaishouCreateActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;

                case 291:
                    showDialogConfirm();
                    break;
            }

            DaishouCreateActivity.this.hideDialog();
        }
    };

    /**
     * Receives the image upload reply: on 291 the result JSON goes through onUploadResult to
     * displayUploadedImage, errors are toasted, and the loading dialog shown by uploadImage is
     * hidden in every case.
     */
    public final Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -3:
                case -1:
                    String error_msg = msg.getData().getString("error_msg");
                    Toast.makeText(DaishouCreateActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    break;

                case 291:
                    String result = msg.getData().getString("result");
                    DaishouCreateActivity.onUploadResult(DaishouCreateActivity.this, result);
                    break;
            }

            hideDialog();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_daishou_create);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.daishou_create_title);

        if (!UserUtil.checkLogin(this)) {
            finish();
        }

        this.init();
        // Lets a tap on the company field reach its click listener and open the picker instead of
        // starting text entry.
        this.setEditTextReadOnly(this.expressCompanyView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 2 is the picker's answer and must carry express_id and express_name extras;
        // any other result is passed to the crop helper.
        if (resultCode == 2) {
            String expressId = data.getStringExtra("express_id");
            String expressName = data.getStringExtra("express_name");
            this.expressCompanyView.setText(expressName);
            this.expressId = expressId;
            Drawable navRight = getResources().getDrawable(R.drawable.real_btn_disable);
            this.expressCompanyView.setCompoundDrawablesWithIntrinsicBounds(null, null, navRight, null);

        } else {
            // handleResult runs first so that the CropHandler callbacks below can set photoUri
            // before it is checked.
            CropHelper.handleResult(this, requestCode, resultCode, data);
            if (photoUri != null) {
                // 获取到裁切后保存的图片文件
                File pictureFile = URIUtil.getFileByUri(photoUri, this);
                // Cleared before the upload so that a later result without a new crop does not
                // send the same file again.
                photoUri = null;
                if (pictureFile != null) {
                    uploadImage(pictureFile, uploadHandler);

                } else {
                    Toast.makeText(this, "图片选择出错，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed here because hideDialog and hideDialogConfirm only hide them for
        // reuse.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        /*** 清除所有缓存文件 **/
        CropHelper.clearCacheDir();
    }

    /**
     * Binds the form views, reads the stored user's token (empty string when absent) and wires the
     * picker, help page, submit and add-image listeners; cropParams is created at the end.
     */
    public void init() {
        this.expressCompanyView = (EditText) this.findViewById(R.id.express_id);
        this.expressNoView = (EditText) this.findViewById(R.id.express_no);
        this.productNameView = (EditText) this.findViewById(R.id.product_name);
        this.productLinkView = (EditText) this.findViewById(R.id.product_link);
        this.productColorView = (EditText) this.findViewById(R.id.product_attribute_color);
        this.productSizeView = (EditText) this.findViewById(R.id.product_attribute_size);
        this.productQtyView = (EditText) this.findViewById(R.id.product_attribute_qty);
        this.productDescriptionView = (EditText) this.findViewById(R.id.product_description);
        this.addImageButton = (ImageView) this.findViewById(R.id.add_image_btn);
        this.firstImageView = (ImageView) this.findViewById(R.id.image_one);
        this.secondImageView = (ImageView) this.findViewById(R.id.image_two);
        this.thirdImageView = (ImageView) this.findViewById(R.id.image_three);
        this.addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops any earlier crop and gives CropParams a fresh output URI before the
                // gallery opens with the crop request code.
                photoUri = null;
                cropParams.refreshUri();
                handleIntent(CropHelper.buildGalleryIntent(cropParams), CropHelper.REQUEST_CROP);
            }
        });

        this.noticeView = (TextView) this.findViewById(R.id.create_dai_shou_notice);

        this.user = UserUtil.getUser(this);
        this.userToken = "";
        if ((this.user != null) && (this.user.getUser_token() != null)) {
            this.userToken = this.user.getUser_token();
        }

        this.submitButton = (Button) this.findViewById(R.id.submit_btn);

        this.expressCompanyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(DaishouCreateActivity.this, PickExpressCompanyActivity.class);
                // Sends request code 2; onActivityResult recognises the picker's answer by its
                // result code 2.
                DaishouCreateActivity.this.startActivityForResult(intent, 2);
            }
        });

        this.returnHelpLayout = (LinearLayout) this.findViewById(R.id.howToGetReturn);
        this.returnHelpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // WebBrowserActivity receives the help page path and title as extras.
                intent.putExtra("urlParam", "help/detail/38");
                intent.putExtra("titleParam", "包裹产生问题如何赔偿");
                intent.setClass(DaishouCreateActivity.this, WebBrowserActivity.class);
                DaishouCreateActivity.this.startActivity(intent);
            }
        });


        this.noticeView.setText(Html.fromHtml(getString(R.string.zhuan_yun_yu_bao_notice_info)));

        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DaishouCreateActivity.triggerSave(DaishouCreateActivity.this);
            }
        });

        this.cropParams = new CropParams(this);
    }

    /**
     * Posts one image as a multipart form with the api token, the current user's token and the
     * file, and the reply goes to callback. When the user is not logged in nothing happens, not
     * even the loading dialog.
     */
    public final void uploadImage(File file, Handler callback) {
        if (UserUtil.checkLogin(this)) {
            this.showLoading(this);
            User user = UserUtil.getUser(this);
            final String server = RequestTasks.getRequestDomain() + "daishou/uploadImage";

            RequestParams params = new RequestParams(server);
            params.setMultipart(true); // 有上传文件时使用multipart表单, 否则上传原始文件流.

            // apiToken
            params.addBodyParameter("api_token", RequestTasks.getApiToken(this));

            // user_token
            params.addBodyParameter("user_token", user.getUser_token());

            // 上传文件
            params.addBodyParameter("file", file);

            RequestTasks.normalPost(server, params, this, callback);
        }
    }

    /**
     * Parses the upload reply and shows its imagePath in the first free slot through ImageLoader.
     * For example, with no images yet the path fills the first view; the third upload fills the
     * last slot and hides the add button, so a fourth cannot start. A reply without imagePath
     * changes nothing, and malformed JSON shows a parse-error toast.
     */
    public final void displayUploadedImage(String content) {
        try {
            JSONObject image_json = JSON.parseObject(content);

            String imagePath = image_json.getString("imagePath");

            if(imagePath != null) {
                ImageLoader imageLoader = ImageLoader.getInstance();
                // ImageLoader is a singleton that must be initialised before displayImage, so the
                // default configuration is applied on first use.
                if(!imageLoader.isInited()) {
                    imageLoader.init(ImageLoaderConfiguration.createDefault(this));
                }

                if(this.firstImagePath == null) {
                    this.firstImagePath = imagePath;
                    imageLoader.displayImage(imagePath, this.firstImageView);
                    this.firstImageView.setVisibility(View.VISIBLE);

                } else if((this.firstImagePath.length() > 0) && (this.secondImagePath == null)) {
                    this.secondImagePath = imagePath;
                    imageLoader.displayImage(imagePath, this.secondImageView);
                    this.secondImageView.setVisibility(View.VISIBLE);

                } else if((this.firstImagePath.length() > 0) && (this.secondImagePath.length() > 0) && (this.thirdImagePath == null)) {
                    this.thirdImagePath = imagePath;
                    imageLoader.displayImage(imagePath, this.thirdImageView);
                    this.thirdImageView.setVisibility(View.VISIBLE);
                    this.addImageButton.setVisibility(View.GONE);
                }
            }
        } catch(JSONException exception) {
            Toast.makeText(this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the form and checks the required fields in the order company, tracking number, product
     * name, toasting only the first one that is missing. Link, colour, size, quantity and
     * description may be empty, and image paths go as null when nothing was uploaded. Without a
     * stored user token the login screen opens and this form closes.
     */
    public final void saveDaishou() {
        String expressId = this.expressId;
        String expressNo = this.expressNoView.getText().toString();
        String productName = this.productNameView.getText().toString();
        String productLink = this.productLinkView.getText().toString();
        String productColor = this.productColorView.getText().toString();
        String productSize = this.productSizeView.getText().toString();
        String productQty = this.productQtyView.getText().toString();
        String productDescription = this.productDescriptionView.getText().toString();

        //validate
        if (TextUtils.isEmpty(expressId)) {
            Utiles.getToast(this.getApplicationContext(), this.getString(R.string.please_select_your_express_company)).show();
            // Clears any company name still shown so that the field matches the missing id.
            this.expressCompanyView.setText("");

        } else if (TextUtils.isEmpty(expressNo)) {
            Utiles.getToast(this.getApplicationContext(), this.getString(R.string.please_enter_express_no)).show();

        } else if (TextUtils.isEmpty(productName)) {
            Utiles.getToast(this.getApplicationContext(), this.getString(R.string.please_enter_product_name)).show();


        } else {
            User user = UserUtil.getUser(this);

            if (user == null || user.getUser_token() == null) {
                UserUtil.startLoginActivity(this);
                this.finish();

            } else {
                String user_token = user.getUser_token();
                // The loading dialog stays up until saveHandler receives the reply.
                this.showLoading(this);
                DaishouRequestTasks.createDaishouSave(this,
                        user_token,
                        expressId,
                        expressNo,
                        productLink,
                        productName,
                        productColor,
                        productSize,
                        productQty,
                        "",
                        "",
                        productDescription,
                        this.firstImagePath,
                        this.secondImagePath,
                        this.thirdImagePath,
                        this.saveHandler);
            }
        }

    }

    /**
     * Builds the loading dialog on first use and shows the same instance afterwards.
     */
    public void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }

        loadingDialog.show();
    }

    public void hideDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.hide();
        }
    }

    public void hideDialogConfirm() {
        if (this.confirmDialog != null) {
            this.confirmDialog.hide();
        }
    }

    /**
     * Greys the text, and for an EditText also removes the cursor and focusability, so taps arrive
     * as clicks rather than opening the keyboard.
     */
    public void setEditTextReadOnly(TextView view) {
        view.setTextColor(getResources().getColor(R.color.read_only_color));

        if (view instanceof EditText) {
            view.setCursorVisible(false);
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
        }
    }

    @Override
    public CropParams getCropParams() {
        return this.cropParams;
    }

    @Override
    public void handleIntent(Intent intent, int requestCode) {
        this.startActivityForResult(intent, requestCode);
    }

    /**
     * When compression is on, the compressed file arrives later through onCompressed, so only the
     * uncompressed case records the URI here.
     */
    @Override
    public void onPhotoCropped(Uri uri) {


        // 保存后的图片文件
        if (!cropParams.compress) {
            this.photoUri = uri;
        }
    }

    @Override
    public void onCompressed(Uri uri) {
        this.photoUri = uri;
    }

    /**
     * A cancelled pick leaves photoUri null, as set before the gallery opened, so nothing is
     * uploaded.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onFailed(String message) {
        Toast.makeText(this, "选取图片失败: " + message, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds the two-choice dialog once, sized from the application's stored width, and shows it
     * after each successful save. The first option clears the form for another entry; the second
     * opens the pending list.
     */
    public void showDialogConfirm() {
        if (this.confirmDialog == null) {
            this.confirmDialog = DialogUtil.DialogConfirmTwoOption(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {//continue create daishou
                    DaishouCreateActivity.this.clearFields();
                    DaishouCreateActivity.this.hideDialogConfirm();
                }

            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {//goto daishou history
                    DaishouCreateActivity.this.hideDialogConfirm();
                    DaishouCreateActivity.this.gotoDaishouHistory();
                }

            }, ((DraverelApplication) getApplication()).getWidth(), getString(R.string.do_you_want_to_continue_create_daishou));
        }

        this.confirmDialog.show();
    }

    /**
     * Resets the product fields and all three image slots and brings back the add button, but
     * keeps the company text and expressId, so the next entry starts with the same carrier. Focus
     * then moves to the tracking number and the soft keyboard is toggled.
     */
    public void clearFields() {
        this.expressNoView.setText("");
        this.productNameView.setText("");
        this.productLinkView.setText("");
        this.productColorView.setText("");
        this.productSizeView.setText("");
        this.productQtyView.setText("");
        this.firstImagePath = null;
        this.secondImagePath = null;
        this.thirdImagePath = null;
        this.firstImageView.setVisibility(View.GONE);
        this.secondImageView.setVisibility(View.GONE);
        this.thirdImageView.setVisibility(View.GONE);
        this.addImageButton.setVisibility(View.VISIBLE);
        this.productDescriptionView.setText("");


        this.expressNoView.requestFocus();

        InputMethodManager inputMethodManager = (InputMethodManager) this.expressNoView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Opens DaishouPendingActivity and closes this form.
     */
    public void gotoDaishouHistory() {
        Intent orderIntent = new Intent();
        orderIntent.setClass(this, DaishouPendingActivity.class);
        this.startActivity(orderIntent);
        this.finish();
    }

    /**
     * Static entry points used by the listener and handler; each forwards to the matching instance
     * method.
     */
    public static void triggerSave(DaishouCreateActivity daishouCreateActivity) {
        daishouCreateActivity.saveDaishou();
    }

    public static void onUploadResult(DaishouCreateActivity daishouCreateActivity, String result) {
        daishouCreateActivity.displayUploadedImage(result);
    }
}
