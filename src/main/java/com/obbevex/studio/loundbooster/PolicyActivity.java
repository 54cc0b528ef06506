/*
 * Shows the privacy policy page from the app's assets in a WebView, below a toolbar whose up arrow
 * uses a custom back icon. The layout comes from getLayoutResId, and PolicyActivity_ViewBinding
 * fills the @BindView fields.
 */
package com.obbevex.studio.loundbooster;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import unnamed.PolicyWebViewClient;

public class PolicyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.webView)
    WebView mWebview;

    /**
     * Needs mWebview bound by the time super.onCreate returns; any exception while loading is
     * printed and swallowed, leaving the page blank.
     */
    private void loadPolicyPage() {
        try {
            mWebview.setVisibility(View.VISIBLE);
            mWebview.loadUrl("file:///android_asset/index.html");
            mWebview.setWebViewClient(new PolicyWebViewClient(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void setupToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.left_menu_privacy_policy));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_view_back);
        }
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPolicyPage();
    }
}
