/*
 * Opens a screen that shows one web page. start() packs the url and the title into the intent,
 * initUI sets the title and configures the WebView, and initEventAndData loads the url read from
 * that same intent.
 */
package com.galvidex.employee.ui.web.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.galvidex.employee.R;
import com.galvidex.employee.ui.base.BaseActivity;
import com.galvidex.employee.ui.web.contract.WebviewContract;
import com.galvidex.employee.ui.web.presenter.WebviewPresenter;

/**
 * Shows a web page (user agreement, privacy terms) under the given title.
 */
public class WebViewActivity extends BaseActivity<WebviewPresenter> implements WebviewContract.View {

    /**
     * Extra keys shared by start() and the reads below; the writing side and the reading side must
     * use the same names.
     */
    private static final String INTENT_URL_KEY = "intent_url_key";
    private static final String INTENT_TITLE_KEY = "intent_title_key";

    @BindView(R.id.webView)
    WebView webView;

    /**
     * The url and the title travel as intent extras, so they are still available if the activity
     * is recreated from its intent.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(INTENT_URL_KEY, url);
        intent.putExtra(INTENT_TITLE_KEY, title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle(getIntent().getStringExtra(INTENT_TITLE_KEY));
        WebSettings settings = webView.getSettings();
        // The pages are script-driven single-page apps (their routes follow "#/").
        settings.setJavaScriptEnabled(true);
        // Turns on localStorage and sessionStorage for the page; WebView keeps both off by
        // default.
        settings.setDomStorageEnabled(true);
        // Links open inside this screen instead of handing over to a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initEventAndData() {
        // Reads the same extra that start() wrote.
        webView.loadUrl(getIntent().getStringExtra(INTENT_URL_KEY));
    }
}
