/*
 * Full-screen in-app browser for one URL that arrives through an intent extra. startAd is the
 * entry point. onCreate lays the content under a transparent status bar and wires the back button;
 * when the URL is missing it shows a toast and closes before initWebView runs. A WebViewClient
 * switches between the page and a retry view through the shared isInErrorState flag, and a
 * WebChromeClient drives the progress bar.
 */
package com.zaltabex.module_home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zaltabex.module_home.R;

public class AdActivity extends Activity {
    private static final String AD_URL="ad_url";
    private String url;
    private WebView webView;
    private ProgressBar progressBar;
    private RelativeLayout online_error_btn_retry;
    /**
     * The URL travels under AD_URL, the only extra onCreate reads.
     */
    public static void startAd(Context context, String url){
       context.startActivity(new Intent(context,AdActivity.class).putExtra(AD_URL,url));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        Window window = getWindow();
        // 内容延伸到状态栏下方
        int flags_FULL_SCREEN = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // The translucent flags must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Draws the content behind the status bar while keeping the layout insets stable.
        window.getDecorView().setSystemUiVisibility(flags_FULL_SCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //状态栏透明
        window.setStatusBarColor(Color.TRANSPARENT);
        findViewById(R.id.ad_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        url = getIntent().getStringExtra(AD_URL);
        // Returning here keeps initWebView from running with a null URL.
        if(url==null){
            Toast.makeText(AdActivity.this,"链接失踪啦！！！",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        online_error_btn_retry = findViewById(R.id.online_error_btn_retry);
        initWebView();
    }
    /**
     * Set on a load error and cleared only by the retry button, so a page start during an error
     * keeps the retry view up.
     */
    private boolean isInErrorState = false;
    WebViewClient webClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            isInErrorState = true;
            online_error_btn_retry.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            // Clearing the flag before reload lets onPageStarted show the WebView again; a
            // repeated failure sets it back.
            online_error_btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isInErrorState = false;
                    webView.reload();
                }
            });


        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (!isInErrorState) {
                online_error_btn_retry.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            } else {
                online_error_btn_retry.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
            super.onPageStarted(view, url, favicon);
        }
    };
    private void initWebView(){
        webView.loadUrl(url);
        webView.setWebViewClient(webClient);
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Uses a cached copy whenever one exists, even if it is stale, and goes to the network
        // only when there is none.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Together with overview mode, this lays out wide pages and zooms them out to fit the
        // screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        //支持缩放
        webSettings.setBuiltInZoomControls(true);
        //隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
        //进度条
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the load is done and the bar hides; any lower value shows the bar with
                // that percentage.
                if(newProgress==100){
                    progressBar.setVisibility(View.GONE);
                }else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }
}
