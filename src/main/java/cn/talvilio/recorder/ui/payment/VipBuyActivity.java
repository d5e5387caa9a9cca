/*
 * Loads a payment web page given in the intent and keeps http and https links inside the WebView.
 * Every other scheme, such as a payment app's link, is opened with ACTION_VIEW, and when no app
 * takes it a toast names the app to install. Back first walks the page history, then closes the
 * screen.
 */
package cn.talvilio.recorder.ui.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.databinding.ActivityPayDealBinding;
import cn.talvilio.recorder.utils.TipsUtil;

/**
 * H5 payment page (extra "url"). weixin:// and alipays:// links are handed to the WeChat/Alipay
 * app; closing the page returns to the buying screen, which then queries the order.
 */
public class VipBuyActivity extends BaseActivity {
    private ActivityPayDealBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayDealBinding.inflate(getLayoutInflater());
        // Inflated before the URL check, so onDestroy still finds a binding after an early finish.
        setContentView(binding.getRoot());
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        binding.backBtn.setOnClickListener(v -> finish());
        WebView webView = binding.fragmentWebview;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress only toggles the bar: it is visible below 100 and hidden at 100.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // "http" also matches https, and false lets the WebView load the page itself.
                if (url == null || url.startsWith("http")) return false;
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    TipsUtil.getInstance().showToast(url.startsWith("weixin://") ? "请先安装微信" : url.startsWith("alipays://") ? "请先安装支付宝" : "无法打开支付应用");
                }
                // Returns true even on failure, so the WebView never loads the app scheme as a
                // page.
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.fragmentWebview.canGoBack()) {
            binding.fragmentWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView once the activity goes away.
        binding.fragmentWebview.destroy();
    }
}
