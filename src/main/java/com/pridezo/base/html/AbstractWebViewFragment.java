package com.pridezo.base.html;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pridezo.R;
import com.pridezo.base.BaseFragment;

/**
 * A page of a host screen that shows a web page (the fragment form of AbstractWebViewActivity).
 * While shown it takes the host's back key first, when the host is a BackHandledInterface.
 */
public abstract class AbstractWebViewFragment extends BaseFragment {

    protected WebView mWebView;

    /** The remote URL to load. */
    protected abstract String getLoadUrl();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_baseweb;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned before super.onViewCreated, so the web view is ready for any setup the base
        // class runs from there.
        mWebView = view.findViewById(R.id.baseweb_webview);
        // the host screen has its own bar: the screen layout's title bar stays hidden
        view.findViewById(R.id.title).setVisibility(View.GONE);
        super.onViewCreated(view, savedInstanceState);
    }

    /** Sets the web view up and loads the URL. */
    @Override
    protected void initViewsAndEvents() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // No cache, so every load fetches the page from the server again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A wide viewport together with overview mode fits pages laid out for wider screens into
        // the view's width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps links inside this web view instead of handing them to a
        // browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        // An empty URL leaves the view blank.
        if (!TextUtils.isEmpty(getLoadUrl())) {
            mWebView.loadUrl(getLoadUrl());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Registers as the back-key handler while visible and clears it when hidden, so the host
        // only asks the page the user sees.
        if (getActivity() instanceof BackHandledInterface) {
            ((BackHandledInterface) getActivity()).setSelectedFragment(isVisibleToUser ? this : null);
        }
    }

    /** True when the page used the back key itself (went back in its history). */
    public boolean onBackPressed() {
        return false;
    }
}
