/*
 * Shows a shop web page in a WebView with JavaScript turned on. The page comes from the "url"
 * intent extra, or from LOAD_URL when that extra is missing or empty. Page scripts reach native
 * code through two bridge objects, and the Back key walks the WebView history before it leaves the
 * activity.
 */
package com.bramevia.malls.business.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;

public class MainWebViewActivity extends BaseActivity {

    /**
     * The page loaded when no url extra is supplied.
     */
    public static final String LOAD_URL = "http://shop.example/Mobile/Index/index.html";

    @BindView(R.id.webView)
    public WebView webView = null;

    @JavascriptInterface
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main_webview);
        ButterKnife.bind(this);
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to a browser; the page-finished hook does nothing.
        webView.setWebViewClient(new WebViewClient() {  
            @Override  
            public void onPageFinished(WebView view, String url) {  
            }  
        });
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        webView.setVerticalScrollbarOverlay(true);
        // Exposes the activity itself to page scripts under the name native.
        webView.addJavascriptInterface(this, "native");

        String url = getIntent().getStringExtra("url");

        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as absent.
        if(TextUtils.isEmpty(url)) {
            webView.loadUrl(LOAD_URL);//手机web模式
        } else {
            webView.loadUrl(url);
        }
        // 自定义User-Agent
        webView.getSettings().setUserAgentString("app/sampleshop");

        // Exposes JsInterface to page scripts as AndroidWebView; only its methods marked
        // @JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(new JsInterface(this), "AndroidWebView");

        webView.setWebChromeClient(new WebChromeClient());

        // Logs the effective user agent, which the call above replaced entirely with the app's own
        // string.
        Log.i("wj_tag","User Agent:"+webView.getSettings().getUserAgentString());
    }

    private  class JsInterface {
        private Context mContext;

        public JsInterface(Context mContext) {
            this.mContext = mContext;
        }

        @JavascriptInterface
        public void toPayList(String a) {

        }
        @JavascriptInterface
        public void showInfoFromJs(String name) {
            // Shows the text passed by the page as a short toast.
            Toast.makeText(mContext, name, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps back through the page history and consumes the key; when there is no history,
        // default handling applies.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        // The same layout that onCreate sets directly.
        return R.layout.act_main_webview;
    }

    /**
     * Results returned to this activity are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
