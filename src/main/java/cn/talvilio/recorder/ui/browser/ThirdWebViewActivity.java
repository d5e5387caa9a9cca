/*
 * Shows an external web page with JavaScript and DOM storage on, a title taken from the intent and
 * a progress bar that hides when loading reaches 100. http and https links load inside the view,
 * and other schemes are passed to the system. The back key walks the page history before it closes
 * the screen.
 */
package cn.talvilio.recorder.ui.browser;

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
import cn.talvilio.recorder.databinding.ActivityThirdWebviewBinding;

/**
 * Third-party web page (extras "pageTitle", "third_url") with a title bar and a load progress bar.
 * Web links stay in the page; other schemes go to the system.
 */
public class ThirdWebViewActivity extends BaseActivity {
    private ActivityThirdWebviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before the URL check, so onDestroy still finds a binding after an early finish.
        binding = ActivityThirdWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String url = getIntent().getStringExtra("third_url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        String title = getIntent().getStringExtra("pageTitle");
        // A missing title leaves the layout's own text in place.
        if (title != null) binding.coursePageTitle.setText(title);
        binding.coursePageBack.setOnClickListener(v -> finish());
        WebView webView = binding.ecWebView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar follows the load, e.g. 40 shows the bar at 40 and 100 hides it.
                binding.progressBar.setProgress(newProgress);
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // startsWith("http") also covers https, and returning false lets the WebView load
                // the page itself.
                if (url == null || url.startsWith("http")) return false;
                try {
                    // Any failure to open the scheme, e.g. when no app is installed for it, is
                    // dropped; true is still returned, so the WebView does not try to load it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ignored) {
                }
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pages through the history first; only with no history left does the activity close.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.ecWebView.canGoBack()) {
            binding.ecWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity's own teardown.
        binding.ecWebView.destroy();
    }
}
