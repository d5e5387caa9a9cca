/*
 * Builds its screen in code: a title bar whose left button finishes the activity, above a WebView
 * that fills the rest and loads the url extra with JavaScript on. A JSInterface bound to saveImage
 * turns the page's image text into a bitmap and writes it as a timestamped jpg under the app's
 * pictures directory. It then asks for a media scan and reports the outcome in a toast. The
 * WebView is destroyed with the activity.
 */
package com.melretia.onlinelibrary.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melretia.onlinelibrary.JSInterface;
import com.melretia.onlinelibrary.Utils.ImageBase64;
import com.melretia.onlinelibrary.Utils.ToastUtils;
import com.melretia.onlinelibrary.view.TitleBarChatView;

import java.io.File;

/**
 * Web page of the WeChat customer service. The page hands its QR code to saveZing (JS object
 * "android") as a data URL, which is saved as a picture.
 */
public class BrowserXingActivity extends AppCompatActivity {
    private WebView webView;

    /**
     * Both extras are read back in onCreate: url for loading and title for the bar.
     */
    public static void actionStart(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, BrowserXingActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBarChatView titleBar = new TitleBarChatView(this);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setTitleBarClickListener(new TitleBarChatView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        root.addView(titleBar);
        webView = new WebView(this);
        // A height of 0 with weight 1 makes the WebView take all the space left under the title
        // bar.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JSInterface(this::saveImage), "android");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Called through the JS bridge, possibly off the main thread, which is why the toast is posted
     * with runOnUiThread. A failed decode or write leaves path null, and the failure message is
     * shown.
     */
    private void saveImage(String base64) {
        Bitmap bitmap = ImageBase64.stringtoBitmap(base64);
        String path = bitmap == null ? null : ImageBase64.saveBitmap(bitmap,
                new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "wechat_" + System.currentTimeMillis() + ".jpg").getPath());
        if (path != null) {
            ImageBase64.scan(this, new File(path));
        }
        runOnUiThread(() -> ToastUtils.toast(path == null ? "保存失败" : "已保存到" + path, this));
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
