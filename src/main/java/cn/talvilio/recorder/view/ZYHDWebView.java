/*
 * The constructor turns on JavaScript and DOM storage. URL routing changes only after the
 * no-argument setWebViewClient() is called, which installs the client that sorts http(s) from
 * other schemes.
 */
package cn.talvilio.recorder.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that keeps http(s) pages inside itself, hands other schemes to the system, and steps
 * back through its history on BACK.
 */
public class ZYHDWebView extends WebView {

    public ZYHDWebView(Context context) {
        this(context, null);
    }

    public ZYHDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public void setWebViewClient() {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Null URLs and those starting with http, https included, load in place. Other
                // schemes open with ACTION_VIEW in a new task, since the context may not be an
                // activity. A missing handler is swallowed, and the load is still cancelled.
                if (url == null || url.startsWith("http")) return false;
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception ignored) {
                }
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
