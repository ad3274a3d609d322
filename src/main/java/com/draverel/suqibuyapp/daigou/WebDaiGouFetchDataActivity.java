/*
 * Takes a product page URL from the launching intent, asks the server for that product's data, and
 * builds an order form from the reply: image, title, shipping fee, one radio group per attribute,
 * a quantity stepper and an editable price. The reply comes back through fetchHandler to
 * displayFetchData. That method fills productAttributes with one entry per radio button and
 * selectedAttributes with one entry per attribute group, and the two are linked by the group's
 * index. Checking a button calls updateSelectedAttributes; once every group has a choice, a SKU
 * key is built and the matching price and SKU id are shown. Submitting sends what the form shows,
 * and createHandler then updates the cart count and offers to go on adding items or open the cart.
 */
package com.draverel.suqibuyapp.daigou;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.DraverelApplication;
import com.draverel.suqibuyapp.bean.ProductAttributes;
import com.draverel.suqibuyapp.bean.SelectedAttributes;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.daiGouFetchData;
import com.draverel.suqibuyapp.http.DaigouRequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;
import com.draverel.suqibuyapp.view.FlowRadioGroup;

import java.io.InputStream;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

public class WebDaiGouFetchDataActivity extends BaseActivity {

    private User user;
    private String userToken;

    private TextView cartCountText;
    private TextView cartBarButton;
    private TextView cartBar;

    private String fetchUrl;
    /**
     * Base64 form of fetchUrl; it is computed once in onCreate and sent unchanged on every fetch.
     */
    private String encodedFetchUrl;

    private  Button refetchButton;
    private ImageView productImage;
    private TextView productTitle;
    private TextView productSku;
    private TextView attributesText;
    private TextView priceText;
    private EditText modifiedPriceInput;
    private EditText shippingFeeInput;
    private Button modifyPriceButton;
    private Button confirmPriceButton;

    private Button addQtyButton;
    private Button reduceQtyButton;
    private EditText qtyInput;

    private LinearLayout optionsLayout;
    private LinearLayout qtyLayout;
    private LinearLayout priceLayout;
    private LinearLayout failedMsgLayout;

    private Dialog loadingDialog;
    private Dialog confirmDialog;
    /**
     * Null until the first reply parses; updatePriceForSku and submitDaiGou read it without
     * checking.
     */
    private daiGouFetchData fetchData;
    private IconLoaderThread iconLoader;
    /**
     * One entry per radio button: attribute_id holds the button's view id and parent_id holds the
     * index of its attribute group.
     */
    private List<ProductAttributes> productAttributes = new LinkedList<ProductAttributes>();
    /**
     * One entry per attribute group, in server order, with parent_id set to the group index; an
     * attribute_id of 0 or below means no choice yet.
     */
    private List<SelectedAttributes> selectedAttributes = new LinkedList<SelectedAttributes>();

    /**
     * Set by displayFetchData when any item has an icon URL, and used to decide whether
     * IconLoaderThread runs.
     */
    boolean hasIcons = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_web_dai_gou_fetch_data);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.web_dai_gou_title);

        Intent intent = getIntent();
        fetchUrl =  intent.getStringExtra("fetch_url");
        // getBytes uses the platform default charset; with DEFAULT flags Android's encoder wraps
        // long output and ends it with a newline, and the result is sent as is.
        encodedFetchUrl = new String( Base64.encode(fetchUrl.getBytes(),Base64.DEFAULT));

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialogs from outliving the activity's window; the hide methods
        // below only hide them.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }

        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    private void init() {
        cartCountText = (TextView)findViewById(R.id.daigou_bar_cart_count);
        cartBarButton = (TextView) findViewById(R.id.daigou_bar_btn);
        cartBar = (TextView) findViewById(R.id.daigouCartBar);
        refetchButton =(Button) findViewById(R.id.refetch_product_data_btn);
        // Opens the cart on top of this screen without finishing it.
        cartBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(WebDaiGouFetchDataActivity.this, DaigouCartActivity.class);
                startActivity(intent);
            }
        });

        // Reruns the full load with the loading dialog; displayFetchData clears and rebuilds the
        // options on each reply.
        refetchButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                loadDataForServer();
            }
        });

        productImage = (ImageView) findViewById(R.id.product_image);
        productTitle = (TextView) findViewById(R.id.product_title);
        productSku = (TextView) findViewById(R.id.product_sku);

        attributesText = (TextView)findViewById(R.id.product_attributes);
        attributesText = (TextView) findViewById(R.id.product_attributes);
        priceText = (TextView)findViewById(R.id.product_price);
        modifiedPriceInput = (EditText) findViewById(R.id.modified_product_price);
        shippingFeeInput = (EditText)findViewById(R.id.product_shipping_fee);
        modifyPriceButton = (Button) findViewById(R.id.modified_product_price_btn);
        confirmPriceButton = (Button)findViewById(R.id.confirm_product_price_btn);

        // Swaps the modify button for the manual price input and its confirm button.
        modifyPriceButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                modifyPriceButton.setVisibility(View.INVISIBLE);
                modifiedPriceInput.setVisibility(View.VISIBLE);
                confirmPriceButton.setVisibility(View.VISIBLE);

            }
        });

        confirmPriceButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Empty input keeps the current price; any other text is copied as is without a
                // number check, and submitDaiGou later sends whatever priceText shows.
                String price = modifiedPriceInput.getText().toString();
                if(!TextUtils.isEmpty(price))
                {
                    priceText.setText(price);
                }
                modifiedPriceInput.setVisibility(View.INVISIBLE);
                confirmPriceButton.setVisibility(View.INVISIBLE);
                modifyPriceButton.setVisibility(View.VISIBLE);

            }
        });

        cartBarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submitDaiGou();
            }
        });
        optionsLayout = (LinearLayout) findViewById(R.id.product_select_options);
        qtyLayout = (LinearLayout) findViewById(R.id.product_qty_line);
        priceLayout = (LinearLayout) findViewById(R.id.product_price_zone);
        failedMsgLayout = (LinearLayout)  findViewById(R.id.failed_msg_zone);
        reduceQtyButton = (Button) findViewById(R.id.reduce_qty);
        addQtyButton =  (Button) findViewById(R.id.add_qty);
        qtyInput = (EditText) findViewById(R.id.qty);
        reduceQtyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeQty(-1);
                }
            }
        );

            addQtyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeQty(1);
                }
            }
        );
        loadDataForServer();

    }

    /**
     * Reads the user again on each call; if there is no user or no token, userToken keeps its
     * previous value, which starts as null. fetchHandler hides the loading dialog whatever the
     * outcome.
     */
    private void loadDataForServer() {
        user = UserUtil.getUser(this);
        if(user != null && user.getUser_token()!= null) {
            userToken = user.getUser_token();
        }

        showLoading();

        DaigouRequestTasks.getDaiGouFetchData(this, userToken,encodedFetchUrl,fetchHandler);
    }

    /**
     * Finds the productAttributes entry whose view id equals the checked id, then copies its id,
     * name and key into the selectedAttributes entry with the same group index. For example,
     * checking a button in group 1 overwrites only selectedAttributes' group-1 entry.
     */
    private void updateSelectedAttributes(int attributeId) {
        for(int i = 0; i < productAttributes.size(); i++)
        {
            if(attributeId == productAttributes.get(i).getAttribute_id())
            {
                for(int j = 0; j < selectedAttributes.size(); j++)
                {
                    if(productAttributes.get(i).getParent_id() == selectedAttributes.get(j).getParent_id())
                    {
                        selectedAttributes.get(j).setAttribute_id(productAttributes.get(i).getAttribute_id());
                        selectedAttributes.get(j).setAttribute_name(productAttributes.get(i).getAttribute_name());
                        selectedAttributes.get(j).setAttribute_key(productAttributes.get(i).getAttribute_key());
                    }

                }

            }
        }

        // When every group has a choice, submitting is enabled and the manual price controls are
        // reset, because updatePriceForSku has just shown the SKU price.
        if(refreshAttributeSelection())
        {
            cartBarButton.setEnabled(true);
            modifiedPriceInput.setVisibility(View.INVISIBLE);
            confirmPriceButton.setVisibility(View.INVISIBLE);
            modifyPriceButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Text that is empty or not an integer counts as 1, so pressing plus on "abc" gives 2. Minus
     * never goes below 1: "1" stays 1, and a typed 0 or negative number is left unchanged. Plus on
     * Integer.MAX_VALUE wraps to a negative number.
     */
    private void changeQty(int i)
    {
        int qty = 1;

        try {

            qty =Integer.parseInt( qtyInput.getText().toString());
        }
        catch (Exception ex) {

        }
        if( i > 0) {
            qty = qty + 1;
        }
        else {
            if(qty > 1) {
                qty = qty - 1;
            }
        }
        String newQty =  String.valueOf(qty);
        qtyInput.setText(newQty);
    }



    /**
     * check user attribute selection
     */
    private boolean refreshAttributeSelection()
    {
        // Builds text such as "Color: Red; Size: M" from the chosen groups only, skipping unchosen
        // ones. The method returns true only when every group is chosen; with no groups it returns
        // true and shows empty text.
        boolean checked = true;
        String selectionName = "";

        for(int i = 0; i < selectedAttributes.size(); i++)
        {
            if(selectedAttributes.get(i).getAttribute_id() <= 0)
            {
                checked = false;
            }
            else {
                if(selectionName.isEmpty()) {
                    selectionName = selectionName + selectedAttributes.get(i).getParent_name() + ": " + selectedAttributes.get(i).getAttribute_name();
                }
                else {
                    selectionName = selectionName + "; " + selectedAttributes.get(i).getParent_name() + ": " + selectedAttributes.get(i).getAttribute_name();
                }
            }
        }

        // This text is also sent as selected_attrs by submitDaiGou.
        attributesText.setText(selectionName);

        if(checked)
        {
            updatePriceForSku();
        }

        return checked;

    }

    /**
     * update price from selected skuid
     */
    private void updatePriceForSku()
    {
        // The key starts and ends with ";" and puts the chosen keys between them in group order:
        // keys "a" and "b" give ";a;b;". It must equal a SkusEntity key exactly, including that
        // order.
        String key = ";";
        for(int i = 0; i <  selectedAttributes.size(); i++)
        {
            key += selectedAttributes.get(i).getAttribute_key() + ";" ;
        }

        for(int i = 0; i < fetchData.getSkus().size(); i++)
        {
            daiGouFetchData.SkusEntity skuEntity = fetchData.getSkus().get(i);

            // The first exact match wins; with no match, the price and SKU shown before are left
            // in place.
            if(skuEntity.getKey().equals(key)) {
                priceText.setText(skuEntity.getPrice());
                productSku.setText(skuEntity.getSkuId());
                break;
            }
        }
    }

    /**
     * Created with the activity, so it runs on the main thread. 291 is handled as success and -1
     * and -3 as failure, and every message hides the loading dialog at the end.
     */
    private Handler fetchHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // request succeeded
                case 291:
                    String result = msg.getData().getString("result");
                    // The failure panel is hidden before parsing, so it disappears even if parsing
                    // then fails.
                    failedMsgLayout.setVisibility(View.GONE);
                    displayFetchData(result);
                    break;
                // request failed
                case -1:
                case -3:

                    // The error text comes from the message's "error_msg" entry and is toasted;
                    // the form built by any earlier reply is kept.
                    failedMsgLayout.setVisibility(View.VISIBLE);
                    String error_info = msg.getData().getString("error_msg");
                    Toast.makeText(WebDaiGouFetchDataActivity.this, error_info, Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
            hideDialog();
        }
    };

    /**
     * Downloads each attribute icon in turn off the main thread and finds its radio button by the
     * stored view id. The drawable is set through runOnUiThread because views may only be changed
     * on the main thread. A failed download or decode skips that icon and the loop goes on.
     */
    class IconLoaderThread extends Thread {
        @Override
        public void run() {
            Looper.prepare();

            for(int i = 0; i < productAttributes.size(); i++) {
                ProductAttributes attr = productAttributes.get(i);
                if(attr.getAttribute_icon() != null && attr.getAttribute_icon().length() > 0) {
                    try {

                        InputStream drawableStream = new URL(attr.getAttribute_icon()).openStream();
                        final Drawable drawable = Drawable.createFromStream(drawableStream, "src");
                        // Same bounds as the placeholder in displayFetchData, so buttons keep
                        // their size when the icon is swapped.
                        drawable.setBounds(1, 1, 60, 60);
                        final RadioButton button = (RadioButton) findViewById(attr.getAttribute_id());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                button.setCompoundDrawables(drawable, null, null, null);
                            }
                        });
                    }
                  catch (Exception ex)
                  {

                  }

                }
            }
            Looper.myLooper().quitSafely();
            Looper.loop();

        }
    }
    /**
     * show the fetch data
     */

    private void displayFetchData(String result) {
        try {


            fetchData = JSON.parseObject(result, daiGouFetchData.class);
            cartCountText.setText(fetchData.getCount());
            priceLayout.setVisibility(View.VISIBLE);

            if (fetchData.getMainpic() != null) {
                ImageLoader imageLoader = ImageLoader.getInstance();
                // ImageLoader is a process-wide singleton; it is given default settings here only
                // if nothing has set it up yet.
                if (!imageLoader.isInited()) {
                    ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(WebDaiGouFetchDataActivity.this);
                    imageLoader.init(config);
                }
                imageLoader.displayImage(fetchData.getMainpic(), productImage);
            }

            shippingFeeInput.setText(fetchData.getShipping_fee());


            // Needed because each refetch calls this again; otherwise old groups and list entries
            // would stay next to the new ones.
            optionsLayout.removeAllViews();
            productAttributes.clear();
            selectedAttributes.clear();

            for (int i = 0; i < fetchData.getAttributes().size(); i++) {
                daiGouFetchData.AttributesEntity attribute = fetchData.getAttributes().get(i);

                SelectedAttributes selectedAttribute = new SelectedAttributes();
                // The group index i links this entry to the productAttributes entries created
                // below with the same parent_id.
                selectedAttribute.setParent_id(i);
                selectedAttribute.setParent_name(attribute.getLabel());
                selectedAttributes.add(selectedAttribute);

                LinearLayout linearLayout = new LinearLayout(WebDaiGouFetchDataActivity.this);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayoutParams.setMargins(0, 20, 0, 20);
                TextView textTitle = new TextView(WebDaiGouFetchDataActivity.this);
                textTitle.setText(attribute.getLabel() + ": ");
                textTitle.setPadding(20, 20, 20, 20);
                linearLayout.addView(textTitle);

                FlowRadioGroup attrGroup = new FlowRadioGroup(WebDaiGouFetchDataActivity.this);
                attrGroup.setOrientation(LinearLayout.HORIZONTAL);
                for (int j = 0; j < attribute.getItems().size(); j++) {

                    daiGouFetchData.AttributesEntity.ItemsEntity item = attribute.getItems().get(j);

                    final RadioButton rp = new RadioButton(WebDaiGouFetchDataActivity.this);
                    rp.setText(item.getName());
                    rp.setBackgroundResource(R.drawable.product_attribute_radio);


                    if (item.getIcon() != null && item.getIcon().length() > 0) {
                        hasIcons = true;
                        // Placeholder shown until IconLoaderThread replaces it with the downloaded
                        // icon.
                        Drawable icon = getResources().getDrawable(R.mipmap.attribute_default_icon);
                        icon.setBounds(1, 1, 60, 60);
                        rp.setCompoundDrawables(icon, null, null, null);
                    }
                    else {

                        rp.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    }

                    // Hides the radio circle; the background drawable shows which button is
                    // checked instead.
                    rp.setButtonDrawable(android.R.color.transparent);
                    rp.setTextColor(getResources().getColor(R.color.TextColor));

                    rp.setPadding(30, 20, 30, 20);
                    RadioGroup.LayoutParams rpram = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    rpram.setMargins(20, 20, 20, 20);
                    attrGroup.addView(rp, rpram);
                    ProductAttributes productAttribute = new ProductAttributes();
                    productAttribute.setParent_id(i);
                    productAttribute.setParent_name(attribute.getLabel());
                    // The id is read after addView, so any id the group gives the button when it
                    // is added is the one recorded; updateSelectedAttributes and IconLoaderThread
                    // both look buttons up by this value.
                    productAttribute.setAttribute_id(rp.getId());
                    productAttribute.setAttribute_name(rp.getText().toString());
                    productAttribute.setAttribute_key(item.getKey());
                    if (item.getIcon() != null && item.getIcon().length() > 0) {
                        productAttribute.setAttribute_icon(item.getIcon());
                    }
                    productAttributes.add(productAttribute);
                }

                // Checking a button reports its view id, which updateSelectedAttributes matches
                // against productAttributes.
                attrGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        updateSelectedAttributes(checkedId);
                    }
                });

                linearLayout.addView(attrGroup);
                optionsLayout.addView(linearLayout, linearLayoutParams);
            }



            // With no attributes there is nothing to choose, so the reply's selected price is
            // shown and submitting is enabled at once.
            if (fetchData.getAttributes().size() <= 0) {
                priceText.setText(fetchData.getSelected_price());
                cartBarButton.setEnabled(true);
            }
            // When the source site is "jd", the toast asks the user to enter the price by hand,
            // and the manual price input is opened right away.
            if(fetchData.getWeb().equals("jd"))
            {
                Toast.makeText(WebDaiGouFetchDataActivity.this, "非常抱歉，京东我们暂时无法抓取准确价格，请手工填入。", Toast.LENGTH_LONG).show();
                modifyPriceButton.setVisibility(View.INVISIBLE);
                modifiedPriceInput.setVisibility(View.VISIBLE);
                confirmPriceButton.setVisibility(View.VISIBLE);
            }

            qtyLayout.setVisibility(View.VISIBLE);
            productTitle.setText(fetchData.getPtitle());

            // Started after every radio button has been added, so findViewById in the thread can
            // find them.
            if (hasIcons) {
                iconLoader = new IconLoaderThread();
                iconLoader.start();
            }

        } catch (JSONException e) {
            Toast.makeText(WebDaiGouFetchDataActivity.this, R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * On success it reads "c" from the reply as the new cart count; a parse error here is ignored,
     * and the success toast and continue dialog still appear.
     */
    Handler createHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // request succeeded
                case 291:
                    String result = msg.getData().getString("result");
                    try {
                        JSONObject json = JSON.parseObject(result);
                        String cartNum = json.getString("c");
                        cartCountText.setText(cartNum);

                    } catch (JSONException e) {

                    }
                    Toast.makeText(WebDaiGouFetchDataActivity.this, R.string.daishou_create_successfully, Toast.LENGTH_SHORT).show();
                    showDialogConfirm();

                    break;
                // request failed
                case -1:
                case -3:
                    String error_info = msg.getData().getString("error_msg");
                    Toast.makeText(WebDaiGouFetchDataActivity.this, error_info, Toast.LENGTH_SHORT).show();

                    break;
                default:
                    break;
            }
           hideDialog();
        }
    };

    /**
     * Checks link, title, quantity and price in that order and shows a toast for the first empty
     * one. Color, size and capacity are sent empty, and the choices go only as the combined
     * attribute text. Without a logged-in user it opens login and finishes this screen.
     */
    private void submitDaiGou()
    {
        String url = fetchData.getUrl();
        String p_title = fetchData.getPtitle();
        String pic_url = fetchData.getMainpic();
        String shop_name = fetchData.getShop_name();
        String seller_nick = fetchData.getSeller_nick();
        String item_price = priceText.getText().toString();
        String shipping_fee = shippingFeeInput.getText().toString();
        String sku = productSku.getText().toString();
        String purchase_qty = qtyInput.getText().toString();
        String selected_attrs =  attributesText.getText().toString();

        String selected_color = "";
        String selected_size = "";
        String selected_capacity = "";

        if (TextUtils.isEmpty(url)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_product_link)).show();
        }
        else if (TextUtils.isEmpty(p_title)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_product_name)).show();
        } else if (TextUtils.isEmpty(purchase_qty)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_enter_product_qty)).show();
        } else  if (TextUtils.isEmpty(item_price)) {
            Utiles.getToast(getApplicationContext(), getString(R.string.please_select_product_price)).show();
        } else {
            String userToken = "";
            // if the user make sure the order info right, send them.
            User user = UserUtil.getUser(this);
            if (user != null && user.getUser_token() != null) {
                userToken = user.getUser_token();


                    showLoading();
                    DaigouRequestTasks.createDaiGouSave(this,userToken,url,p_title,pic_url, shop_name,seller_nick,sku,purchase_qty,item_price,shipping_fee,selected_color,selected_size,selected_capacity,"","","",selected_attrs,createHandler);
                } else {
                UserUtil.startLoginActivity(this);
                finish();
            }
        }
    }


    //显示对话框
    public void showDialogConfirm(){


        // Built once and reused; the first button only closes it, and the second closes it and
        // opens the cart.
        if (confirmDialog == null) {
            confirmDialog = DialogUtil.DialogConfirmTwoOption(WebDaiGouFetchDataActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    hideDialogConfirm();
                }
            },new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    hideDialogConfirm();
                    gotoDaigouCart();
                }
            },((DraverelApplication)getApplication()).getWidth(), getString(R.string.do_you_want_to_continue_create_daigou_add_item));
        }


        confirmDialog.show();
    }

    public void hideDialogConfirm() {
        if (confirmDialog != null) {
            // Hides rather than dismisses so the same dialog can be shown again; onDestroy
            // dismisses it.
            confirmDialog.hide();
        }
    }

    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }

    }

    public void showLoading() {
        if (loadingDialog == null) {
            //create loading dialog
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void gotoDaigouCart() {
        Intent serverIntent = new Intent();
        serverIntent.setClass(WebDaiGouFetchDataActivity.this, DaigouCartActivity.class);
        startActivity(serverIntent);

        // Finishing keeps this screen from staying under the cart.
        this.finish();
    }

    /**
     * Like loadDataForServer but without the loading dialog, and it disables submitting until a
     * new reply enables it again.
     */
    public void refrechDataFromServer() {
        user = UserUtil.getUser(this);
        if(user != null && user.getUser_token()!= null) {
            userToken = user.getUser_token();
        }
        cartBarButton.setEnabled(false);
        DaigouRequestTasks.getDaiGouFetchData(this,userToken,encodedFetchUrl,fetchHandler);
    }
}
