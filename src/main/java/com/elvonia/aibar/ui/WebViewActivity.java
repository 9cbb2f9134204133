/*
 * A web page screen with no presenter. initViews sets up the WebView and initData loads the URL,
 * so initViews has to run first because initData uses mWebView. The toolbar title comes from an
 * intent extra.
 */
package com.elvonia.aibar.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;

/**
 * 网页: shows the page of the "url" extra under the "title" extra. Links open in this view, and
 * back goes back in the page history first.
 */
public class WebViewActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
    }

    @Override
    protected void initToolBar(TextView title) {
        title.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_cancle).setVisibility(View.VISIBLE);
        mWebView = findViewById(R.id.webview);
        // JavaScript and DOM storage are switched on for pages that rely on scripts or web
        // storage.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, link navigation stays inside this WebView and is not handed to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected BasePresenter initPresener() {
        // Returns null because this screen makes no requests through a presenter.
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while history remains, and only an empty history
        // reaches the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
