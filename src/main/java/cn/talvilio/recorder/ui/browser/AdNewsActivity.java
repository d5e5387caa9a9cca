/*
 * Shows one in-app news page whose URL and title come from the launching intent's "newsUrl" and
 * "newsName" extras. onCreate reads the extras, fills the title, configures the WebView and loads
 * the URL with extra headers from HttpHeaderUtils. Two bars share the top of the screen: the title
 * bar appears when the WebView has no history, and the back bar appears when it does. isShowBar
 * switches between them after each page finishes, on resume and on the home button. Links with
 * schemes other than http go to another app, and the back key walks the WebView history before
 * closing.
 */
package cn.talvilio.recorder.ui.browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.utils.HttpHeaderUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 内部资讯
 */
public class AdNewsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The activity itself, used for preferences, request headers and launching other apps.
     */
    private Context mContext;
    private WebView webView;
    private TextView pageTitleTxt;
    /**
     * Value of the "newsUrl" extra; stays null if the extra is missing or reading the intent
     * throws.
     */
    private String loadUrl;
    private String name;

    /**
     * backBarLL and titleBarRL are never both visible: onHomePage and onOtherPage each show one
     * and hide the other.
     */
    private LinearLayout backBarLL;
    private RelativeLayout titleBarRL;
    /**
     * Steps the WebView back one page, then re-evaluates which bar to show.
     */
    private Button btnHome;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_news_webview);
        mContext = AdNewsActivity.this;
        init();
    }

    /**
     * initData must run first, because setPageTitle and initWebView read name and loadUrl.
     */
    private void init() {
        initData();
        initWidget();
    }

    private void initData() {
        // Any exception is swallowed, leaving loadUrl and name null.
        try {
            Intent intent = getIntent();
           this.loadUrl = intent.getStringExtra("newsUrl");
           this.name = intent.getStringExtra("newsName");
        }catch (Exception e){
        }
    }

    private void initWidget() {
        btnHome = findViewById(R.id.buttonHome);
        btnHome.setOnClickListener(this);
        titleBarRL = findViewById(R.id.title_bar_rl);
        backBarLL = findViewById(R.id.back_bar_ll);
        // This back control closes the activity at once, even when the WebView has history, unlike
        // the hardware back key.
        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setPageTitle();
        initWebView();
    }

    private void setPageTitle() {
        pageTitleTxt = findViewById(R.id.fragment_more_title_iv);
        // An empty or missing name keeps whatever title the layout defines.
        if (!TextUtils.isEmpty(name)) {
            pageTitleTxt.setText(name);
        }
    }

    private void initWebView() {
        webView = findViewById(R.id.fragment_webview);
        webSetting(webView);
        Map<String, String> extraHeaders;
            // The headers go only with this first request; links reloaded later through
            // loadUrl(url) are sent without them.
            extraHeaders = HttpHeaderUtils.getHeadersByDefault(mContext, null);

        webView.loadUrl(loadUrl, extraHeaders);

    }

    /**
     * Chooses the bar from WebView history: canGoBack true shows the back bar, false shows the
     * title bar.
     */
    private void isShowBar(){
        if (webView.canGoBack()) {
            onOtherPage();
        } else {
            onHomePage();
        }
    }

    private void onHomePage(){
        titleBarRL.setVisibility(View.VISIBLE);
        backBarLL.setVisibility(View.GONE);
    }
    private void onOtherPage(){
        titleBarRL.setVisibility(View.GONE);
        backBarLL.setVisibility(View.VISIBLE);
    }

    private void webSetting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // setMediaPlaybackRequiresUserGesture(false) lets pages start media without a tap; it is
        // applied only from API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);


        // From API 21 mixed HTTP content on HTTPS pages is blocked, and third-party cookies are
        // accepted for this WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // If the finished URL exactly equals the news URL saved in preferences, the title
                // bar is shown even when history exists. For example, after going forward and then
                // back to that page, canGoBack is true but onHomePage still runs.
                String newsUrl = SharedPreferencesUtil.getInstance().getNewsUrl(mContext);
                if (!TextUtils.isEmpty(newsUrl) && newsUrl.equals(url)){
                    onHomePage();
                }else {
                    isShowBar();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a null URL lets the WebView handle the navigation itself.
                if (url == null) {
                    return false;
                }
                try {
                    if (url.startsWith("http") || url.startsWith("https")) {
                        // From API 26 the WebView loads web links itself. Below that, the link is
                        // loaded explicitly and true is returned so the WebView does not also load
                        // it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            return false;
                        } else {
                            if (webView != null) {
                                webView.loadUrl(url);
                            }
                            return true;
                        }
                    } else {
                        // Other schemes, such as tel or market links, are handed to startActivity.
                        // True is returned even when no app matched, so the WebView never tries to
                        // render them.
                        startActivity(mContext, Uri.parse(url));
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on every certificate error, so such pages never
                // display.
                handler.cancel();
            }

        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
            }
        });
    }

    /**
     * Opens the URI with ACTION_VIEW in a new task. It returns false for a null context, a null
     * URI or when resolveActivity with MATCH_DEFAULT_ONLY finds no handler, which avoids calling
     * startActivity with nothing to receive it.
     */
    public boolean startActivity(Context context, Uri uri) {
        if (context == null) {
            return false;
        }
        if (uri == null) {
            return false;
        }

        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, uri);
        openUrlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(openUrlIntent, PackageManager.MATCH_DEFAULT_ONLY);

        if (resolveInfo == null) {
            return false;
        }

        context.startActivity(openUrlIntent);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends under the same name in onPause.
        MobclickAgent.onPageStart("PersonFragment");
        // Resumes the WebView together with the activity; onPause pauses it.
        webView.onResume();
        // Refreshes the bars when returning, because history may have changed while the activity
        // was away.
        isShowBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PersonFragment");
        webView.onPause();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.buttonHome){
            if (webView.canGoBack()) {
                webView.goBack();
                // isShowBar runs right after goBack, and onPageFinished runs it again once the
                // earlier page has loaded.
                isShowBar();
            } else {
                isShowBar();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 捕捉返回事件
            // Back first pops WebView history and consumes the key. With no history it finishes
            // the activity and returns false.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }

        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy and is not used afterwards.
        webView.destroy();
    }
}
