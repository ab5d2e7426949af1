/*
 * Base activity that hosts a remote page in a WebView. Subclasses supply only the address through
 * getLoadUrl. On creation it clears all cookies, writes the token and auth cookies, loads the
 * address with a token header, attaches the bridge, clients and download listener, and adds a thin
 * progress bar. The page client records the first and the latest loaded URL; back handling uses
 * them to choose between WebView history and leaving the screen. The share button on goodsDetail
 * pages also depends on these URLs. File picking is split in two: the chrome client stores the
 * page's callback and starts a picker, and onActivityResult hands back the chosen file and clears
 * the stored callback.
 */
package com.pridezo.base.html;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pridezo.BaseApplication;
import com.pridezo.R;
import com.pridezo.arounter.ARouterUtils;
import com.pridezo.base.BaseActivity;
import com.pridezo.bean.UserBean;
import com.pridezo.utils.DeviceInfoUtil;
import com.pridezo.utils.ShareImageUtil;
import com.pridezo.utils.UrlParse;
import com.pridezo.utils.ViewDataUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义WebViewActivity
 */
public abstract class AbstractWebViewActivity extends BaseActivity {
    protected ImageView imgbtnRight;
    protected WebView mWebView;
    LinearLayout llProgressbar;
    RelativeLayout title;

    /**
     * URL of the most recently finished page, set in onPageFinished.
     */
    private String mCurrentPage;
    /**
     * URL of the first page that started loading. It is never changed after that.
     */
    private String mFirstPage;
    /**
     * Stays true only until the first onPageStarted, so that later navigations never replace
     * mFirstPage.
     */
    private boolean isFirstVisit = true;
    private ProgressBar progressbar;
    /**
     * Single-file callback used by the openFileChooser overloads before API 21. It is paired with
     * FILECHOOSER_RESULTCODE.
     */
    private ValueCallback<Uri> mUploadMessage;
    private final static int FILECHOOSER_RESULTCODE = 2;
    /**
     * Multi-file callback from onShowFileChooser on API 21 and later. It is paired with
     * REQUEST_SELECT_FILE and holds at most one pending request.
     */
    public ValueCallback<Uri[]> uploadMessage;
    public static final int REQUEST_SELECT_FILE = 100;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    /**
     * 获取要加载的远程URL
     */
    protected abstract String getLoadUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing cookies before writing the new ones means a previous session's cookies are not
        // mixed in.
        removeCookie();
        Map<String, String> extraHeaders = new HashMap<>();
        String token = BaseApplication.getInstance().getToken();
        // The extra header is sent only with the first loadUrl request. Later navigations rely on
        // the cookies set below.
        extraHeaders.put("token", token);
        String domain = "";
        if (TextUtils.isEmpty(getLoadUrl())) {
            domain = "";
        } else {
            domain = getLoadUrl();
        }
        ViewDataUtils.setCookie(this, domain, "token=" + token);
        // Without a user bean only the token cookie is written, and the auth cookies are skipped.
        if(UserBean.getUserBean()!=null){
            ViewDataUtils.setCookie(this, domain, "meterReadAuth=" + UserBean.getUserBean().meterReadAuth);
            ViewDataUtils.setCookie(this, domain, "securityCheckAuth=" + UserBean.getUserBean().securityCheckAuth);
        }


        mWebView.loadUrl(domain, extraHeaders);
        mWebView.addJavascriptInterface(new JsInteractor(this), "OPWorker");
        mWebView.setWebChromeClient(new InnerWebViewChromeClient());
        mWebView.setWebViewClient(new InnerWebViewClient());
        mWebView.setDownloadListener(new AbstractWebViewActivity.MyWebViewDownLoadListener());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Mixed-content mode exists only from API 21. It lets secure pages load some insecure
        // resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setBlockNetworkImage(false);
        // The page is always fetched from the network and never served from cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setBuiltInZoomControls(false);
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " OPWorker/" + DeviceInfoUtil.getVersionName());

        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // Full-width bar 8 pixels high at position 0,0. It goes into llProgressbar, which must
        // already be set when this runs.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 8, 0, 0));
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.progress_bar_states);
        progressbar.setProgressDrawable(drawable);
        llProgressbar.addView(progressbar);
    }

    /**
     * API 21 and later clear cookies through CookieManager and flush them to storage. Older
     * versions need the CookieSyncManager instance created first and then synced.
     */
    public void removeCookie() {
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cm = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= 21) {
            cm.removeSessionCookies(null);
            cm.removeAllCookie();
            cm.flush();
        } else {
            cm.removeSessionCookie();
            cm.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_baseweb;
    }


    /**
     * Steps back inside the WebView only when the first and current pages are known, differ, and
     * the current one is not a goodsList page. For example, first "index.html" and current
     * "detail.html" with history leads to goBack. Any goodsList page leaves the screen directly
     * through backLogic.
     */
    protected void backByUrl() {

        if (!TextUtils.isEmpty(mFirstPage) && !mFirstPage.equals(mCurrentPage) && !TextUtils.isEmpty(mCurrentPage) && !mCurrentPage.contains("goodsList.html")) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                // History is empty even though a later page is showing, so the screen is closed.
                backLogic();
                setResult(RESULT_OK);
                finish();
            }
        } else {
            backLogic();
        }
    }

    /**
     * Clears cookies on every exit. A logged-in user gets ViewDataUtils.isPresenceMain and the
     * screen finishes with RESULT_OK. Otherwise the route "/extension/LoginActivity" opens and
     * this activity is closed.
     */
    private void backLogic(){
        removeCookie();
        if (BaseApplication.getInstance().isLogined()) {
            ViewDataUtils.isPresenceMain(this);
            setResult(RESULT_OK);
            finish();
        } else {
            readyGoThenKill(ARouterUtils.getClass("/extension/LoginActivity"));
        }
    }

    @Override
    public void onBackPressed() {
        backByUrl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // From API 21 only REQUEST_SELECT_FILE is handled, and parseResult gives null when the
        // user cancels. The callback is cleared after use so a finished request is not answered
        // twice. Before API 21, a result that is cancelled or has no data sends null to the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else
            Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
    }

    private class InnerWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (isFirstVisit) {
                mFirstPage = url;
                isFirstVisit = false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // On a goodsDetail page the share button is shown and passes the page's skuid to the
            // share helper. For example, "goodsDetail.html?skuid=42" shares "42". Any other page
            // hides the button.
            mCurrentPage = url;
            if (url.contains("goodsDetail.html")) {
                imgbtnRight.setVisibility(View.VISIBLE);
                imgbtnRight.setImageResource(R.mipmap.share);
                final String skuud = (String) UrlParse.getUrlParams(url).get("skuid");
                imgbtnRight.setOnClickListener(v -> ShareImageUtil.getInstance().onClickShare(mActivity, REQUEST_KEY, skuud));
            } else {
                imgbtnRight.setVisibility(View.GONE);
            }
        }
    }

    class InnerWebViewChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            setTitleString(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides at 100 and shows again when a new load reports less than that.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                if (progressbar.getVisibility() == View.GONE)
                    progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A pending request is first answered with null, so the earlier page call is completed
            // before the new one replaces it.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            uploadMessage = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, REQUEST_SELECT_FILE);
            } catch (ActivityNotFoundException e) {
                uploadMessage = null;
                Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are not handled here; the URL is passed to another app through a view
            // intent.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
