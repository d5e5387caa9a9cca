/*
 * Shows one of several remote documents in a WebView, chosen by the int extra "tag", and sets the
 * page title to match. init reads the extra before building the WebView, because the switch in
 * initWebView depends on it. The confirm button at the bottom only closes the page.
 */
package cn.talvilio.recorder.ui.center;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;

/*
  * 用户协议
 */
public class UserProtocolActivity extends BaseActivity {

    private TextView pageTitleTxT;
    private WebView webView;
    /**
     * Stays 0 when the extra is missing, which shows the user agreement.
     */
    private int tag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol);
        init();
    }

    private void init() {

        findViewById(R.id.ok_user_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        pageTitleTxT = this.findViewById(R.id.page_title_tv);

        initData();
        initWebView();
    }

    private void initData() {
        // getIntExtra falls back to 0 when the key is absent. Any exception is swallowed, which
        // also leaves tag at 0.
        try {
            tag = getIntent().getIntExtra("tag", 0);

        } catch (Exception e) {
        }
    }


    private void initWebView() {
        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();

        //设置自适应屏幕，两者合用
        //将图片调整到适合WebView的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //支持缩放，默认为true。是下面那个的前提
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);

        String url = null;
        // Only tags 0, 1, 3 and 4 have a document. Any other value, such as 2, leaves url null, so
        // the title keeps its layout text and the method returns before anything is loaded.
        switch (tag) {
            case 0://用户协议
                pageTitleTxT.setText("用户协议");
                url = "http://www.voice-notes.example/html/eula_recorder.html";
                break;

            case 1://隐私政策
                pageTitleTxT.setText(getString(R.string.user_statement_title));
                url = "http://www.voice-notes.example/html/privacy_recorder.html";
                break;

            case 3://第三方SDK
                pageTitleTxT.setText(getString(R.string.third_statement_title));
                url = "http://www.voice-notes.example/sdk_recorder.txt";
                break;

            case 4://会员服务协议
                pageTitleTxT.setText("会员服务协议");
                url = "http://www.voice-notes.example/html/pay_recorder.html";
                break;


        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

}
