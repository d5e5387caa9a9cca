/*
 * Opens the URL from the "visitUrl" extra in a ZYHDWebView and closes itself at once when that URL
 * is empty or missing. The back key is offered to the WebView first and closes the activity only
 * when the WebView does not consume it.
 */
package cn.talvilio.recorder.ui.browser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.view.ZYHDWebView;

/**
 * @desc ECWebView 网页浏览器
 */

public class WebViewActivity extends BaseActivity {

    private ZYHDWebView webView;

    private String loadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initData();
        initWebView();
    }

    private void initData() {
        try {
            Intent intent = getIntent();
            // A missing extra or an exception leaves loadUrl null, which initWebView treats as
            // empty.
            loadUrl = intent.getStringExtra("visitUrl");
        }catch (Exception e){
        }
    }

    private void initWebView() {
        webView = findViewById(R.id.ecWebView);
        // The empty check comes after findViewById but before any load, so nothing is requested
        // for an empty URL.
        if (TextUtils.isEmpty(loadUrl)) {
            finish();
            return;
        }
        webView.loadUrl(loadUrl,null);
        webView.setWebViewClient();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A true result means the WebView consumed the back key; otherwise the activity
            // finishes.
            if (webView.onKeyDown(keyCode, event)) {
                return true;
            }
            finish();
            return false;
        }

        return false;
    }
}
