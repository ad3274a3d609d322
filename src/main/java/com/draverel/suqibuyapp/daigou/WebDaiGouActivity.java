/*
 * Shows a mobile shopping site inside a WebView and keeps the cart count in the bar up to date.
 * The bar buttons go back in the page history, open a data fetch for the current page, or open the
 * cart or help.
 */
package com.draverel.suqibuyapp.daigou;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.account.UserHelpActivity;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.http.DaigouRequestTasks;
import com.draverel.suqibuyapp.utils.SystemBar;
import com.draverel.suqibuyapp.utils.UserUtil;

/**
 * 网页代购：浏览所选购物网站，把当前商品页交给抓取页面
 */
public class WebDaiGouActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private TextView cartCountText;

    /**
     * Updates the cart count only on the success code; on failure the previous text stays.
     */
    private final Handler countHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                cartCountText.setText(msg.getData().getString("result"));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_web_dai_gou);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.web_dai_gou_title);

        cartCountText = (TextView) findViewById(R.id.daigou_bar_cart_count);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://m." + getIntent().getStringExtra("website") + ".com/");
        for (int id : new int[]{R.id.webViewBackBtn, R.id.daigou_bar_btn, R.id.daigouCartBar, R.id.daigouHelpBar}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        User user = UserUtil.getUser(this);
        // Re-fetched on every resume, including a return from other screens; skipped when no user
        // is stored.
        if (user != null) {
            DaigouRequestTasks.getDaiGouCartCount(this, user.getUser_token(), countHandler);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.webViewBackBtn:
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                // Returns before startActivity, so the back button never opens a screen, and it
                // does nothing when there is no history.
                return;
            case R.id.daigou_bar_btn:
                intent.setClass(this, WebDaiGouFetchDataActivity.class);
                // Passes whatever page the WebView shows now, which may differ from the start URL
                // after browsing.
                intent.putExtra("fetch_url", webView.getUrl());
                break;
            case R.id.daigouCartBar:
                intent.setClass(this, DaigouCartActivity.class);
                break;
            // Of the four wired ids, only daigouHelpBar reaches this default branch.
            default:
                intent.setClass(this, UserHelpActivity.class);
                intent.putExtra("type", "daigou");
        }
        startActivity(intent);
    }
}
