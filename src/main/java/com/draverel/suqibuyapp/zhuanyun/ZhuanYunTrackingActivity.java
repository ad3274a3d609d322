/*
 * Shows a shipment tracking page in a WebView by posting the caller's "urlParam" extra to the H5
 * domain's tracking endpoint. onCreate sets up the layout and header, then either loads the page
 * or, if the extra is missing, shows a toast and closes. A single loading dialog is shown before
 * the post and hidden when progress hits 100 or a load error occurs. The dialog is dismissed in
 * onDestroy.
 */
package com.draverel.suqibuyapp.zhuanyun;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;

public class ZhuanYunTrackingActivity extends BaseActivity {

    public WebView webView;
    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zhuan_yun_tracking);

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.zhuan_yun_order_cha_xun_result_title);

        // The extra is required; when it is null no page is loaded and the activity finishes.
        String urlParam = getIntent().getStringExtra("urlParam");
        if (urlParam == null) {
            Toast.makeText(this, "加载出错，请重试！", Toast.LENGTH_LONG).show();
            this.finish();
        } else {
            loadTrackingPage(urlParam);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Must run after setContentView, because it looks up the WebView from the inflated layout.
     */
    public final void loadTrackingPage(String urlParam) {

        String postUrl = RequestTasks.getH5Domain() + "tracking/transorder/";

        showLoading();
        webView = (WebView) findViewById(R.id.webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 marks the page as fully loaded, so the spinner can go away.
                if (newProgress == 100) {
                    hideDialog();
                }
            }
        });

        webView.requestFocusFromTouch();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(ZhuanYunTrackingActivity.this, "加载出错，请确认是否已联网！", Toast.LENGTH_LONG).show();
                hideDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // The parameter string is sent as the POST body, converted to bytes with the platform
        // default charset.
        webView.postUrl(postUrl, urlParam.getBytes());
    }

    /**
     * hide keeps the dialog object so showLoading can reuse it.
     */
    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    public void showLoading() {
        // The dialog is created only once and shown again on later calls.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }
}
