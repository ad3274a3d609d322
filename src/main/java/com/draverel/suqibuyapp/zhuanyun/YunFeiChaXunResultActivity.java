/*
 * Shows the shipping estimate by posting the form string from the "url" extra to the H5 domain's
 * costestimate/result/ page in a WebView. A loading dialog is shown before the post. It is hidden
 * when the page reaches full progress or a load error is reported, and dismissed when the activity
 * is destroyed.
 */
package com.draverel.suqibuyapp.zhuanyun;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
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

public class YunFeiChaXunResultActivity extends BaseActivity {

    public WebView webView;
    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_yun_fei_cha_xun_result);
        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.zhuanyun_yun_fei_cha_xun_result_title);
        String url = getIntent().getStringExtra("url");

        // Without the extra there is nothing to post, so the screen shows an error toast and
        // closes.
        if (url == null) {
            Toast.makeText(this, "加载出错，请重试！", Toast.LENGTH_LONG).show();
            this.finish();
        } else {
            loadResultPage(url);
        }
    }

    public final void loadResultPage(String url) {
        String postUrl = RequestTasks.getH5Domain() + "costestimate/result/";

        showLoading();
        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    hideDialog();
                }
            }
        });
        webView.requestFocusFromTouch();
        // Links clicked inside the page load in this same WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(YunFeiChaXunResultActivity.this, "加载出错，请确认是否已联网！", Toast.LENGTH_LONG).show();
                hideDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // postUrl sends the bytes as a form-encoded POST body, so the string must already be in
        // key=value& form.
        webView.postUrl(postUrl, url.getBytes());

    }

    public void showLoading() {
        // The dialog is created once and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if (loadingDialog != null) {
            // hide keeps the dialog for reuse; onDestroy dismisses it so that its window is
            // released with the activity.
            loadingDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
