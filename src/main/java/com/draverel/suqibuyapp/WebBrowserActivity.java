/*
 * Shows a web page inside the activity. onCreate reads a title and a relative path from the
 * launching intent, and loadPage joins that path to the H5 domain and posts it to the WebView. One
 * loading dialog, created on first use, is shown before the load starts. It is hidden when
 * progress reaches 100 or an error arrives, and dismissed when the activity is destroyed.
 */
package com.draverel.suqibuyapp;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.SystemBar;

public class WebBrowserActivity extends BaseActivity {
    public WebView webView;

    public Dialog loadingDialog;
    public String url;

    /**
     * 载入web地址
     * @param url
     */
    public final void loadPage(String url){
        String domainUrl = RequestTasks.getH5Domain();
        // The path is appended directly to the domain with no separator added, so the path itself
        // must fit onto the end of the domain string.
        String fullUrl = domainUrl + url;

        showLoading();
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        //设置可以支持缩放
        webView.getSettings().setSupportZoom(true);
        //设置出现缩放工具
        webView.getSettings().setBuiltInZoomControls(true);

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 加载完成后隐藏加载提示
                if (newProgress == 100) {
                    hideDialog();
                }

            }
        });

        webView.requestFocusFromTouch();

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                // Loading the link here and returning true keeps followed links inside this
                // WebView rather than opening another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(WebBrowserActivity.this, "加载出错，请确认是否已联网！", Toast.LENGTH_LONG).show();
                hideDialog();
            }
        });
        // 请求体为未拼接域名的地址
        webView.postUrl(fullUrl, url.getBytes());
    }

    public void hideDialog() {
        if(loadingDialog != null){
            // hide keeps the dialog object so showLoading can show it again, while onDestroy
            // dismisses it for good.
            loadingDialog.hide();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBar.initSystemBar(this);
        setContentView(R.layout.activity_zhuan_yun_tracking);

        String title = getIntent().getStringExtra("titleParam");
        SystemBar.initHeader(this, true, title);

        url = getIntent().getStringExtra("urlParam");
        // Without a path there is nothing to load, so the activity closes before loadPage could
        // run with null.
        if(url == null){
            Toast.makeText(this, "加载出错，请重试！", Toast.LENGTH_LONG).show();
            this.finish();
        }else
            loadPage(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if(loadingDialog == null){
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }
}
