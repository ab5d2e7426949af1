/*
 * Loads a page into a caller-supplied WebView with the login token sent as a request header and as
 * cookies, and passes the WebView's page, progress, title, file-chooser and download events on to
 * one onListener. The constructor only stores the collaborators, and initView does the work, so
 * initView must be called once the WebView and progress bar exist. The inner client, chrome client
 * and download listener hold no state of their own. Each one calls the shared listener, so the
 * host screen decides how to react.
 */
package com.pridezo.worker.plan.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.pridezo.BaseApplication;
import com.pridezo.R;
import com.pridezo.base.html.JsInteractor;
import com.pridezo.bean.UserBean;
import com.pridezo.utils.DeviceInfoUtil;
import com.pridezo.utils.ViewDataUtils;

import java.util.HashMap;
import java.util.Map;

public class WebViewFrag {
    WebView mWebView;
    onListener listener;
    Context context;
    String url;
    ProgressBar progressbar;

    public WebViewFrag(WebView webView, Context context, String url, onListener listener, ProgressBar progressbar) {
        this.mWebView = webView;
        this.context = context;
        this.url = url;
        this.listener = listener;
        this.progressbar = progressbar;
    }

    public void initView() {
        Map<String, String> extraHeaders = new HashMap<>();
        // The same token goes into the "token" header of this first load and into a cookie for
        // url, so later requests the page makes can also carry it as a cookie.
        String token = BaseApplication.getInstance().getToken();
        extraHeaders.put("token", token);
        ViewDataUtils.setCookie(context, url, "token=" + token);
        // Without a current user only the token cookie is set. The two permission flags are
        // written only when a user bean exists.
        if (UserBean.getUserBean() != null) {
            ViewDataUtils.setCookie(context, url, "meterReadAuth=" + UserBean.getUserBean().meterReadAuth);
            ViewDataUtils.setCookie(context, url, "securityCheckAuth=" + UserBean.getUserBean().securityCheckAuth);
        }
        mWebView.loadUrl(url, extraHeaders);
        // Page scripts can reach the JsInteractor through a global object named OPWorker. This
        // only takes effect once JavaScript is enabled below.
        mWebView.addJavascriptInterface(new JsInteractor(context), "OPWorker");
        mWebView.setWebChromeClient(new InnerWebViewChromeClient());
        mWebView.setWebViewClient(new InnerWebViewClient());
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //	Allow http 和 https 混合 (compatibility mode: passive content only, http scripts blocked)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        // LOAD_NO_CACHE makes every load go to the network rather than reuse cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A wide viewport together with overview mode scales the page so its full width fits the
        // screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        // Keeps the default user-agent string and appends " OPWorker/" plus the app version name,
        // so the server can tell these requests apart from an ordinary browser's.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " OPWorker/" + DeviceInfoUtil.getVersionName());
        // AbsoluteLayout params take width, height, x and y. This pins the bar at 0,0, full width
        // and 8 pixels high.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8, 0, 0));
        progressbar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar_states));
    }


    //自定义的WebViewClient 在WebView内跳转
    private class InnerWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            listener.onPageStartedV(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            listener.onPageFinishedV(url);
        }
    }


    //自定义的WebChromeClient 在WebView内处理图片上传等操作
    class InnerWebViewChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            listener.setTitleString(title);
        }

        /**
         * newProgress runs from 0 to 100 and is forwarded before the base class is called.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            listener.onProgressChangedV(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            listener.onShowFileChooserV(filePathCallback, fileChooserParams);
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

        }

        protected void openFileChooser(ValueCallback<Uri> uploadMsg) {

        }

        protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {

        }
    }


    // 监听下载功能，当文件下载的时候会回调这个函数 .
    class MyWebViewDownLoadListener implements DownloadListener {
        /**
         * Only the download URL is forwarded. The user agent, content disposition, MIME type and
         * length are dropped.
         */
        @Override
        public void onDownloadStart(final String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            listener.onDownloadStartV(url);
        }
    }

    /**
     * Implemented by the host screen. WebView calls these methods on the UI thread, so
     * implementations may touch views directly.
     */
    public interface onListener {
        public void onPageStartedV(String url);

        public void onPageFinishedV(String url);

        public void onProgressChangedV(int newProgress);

        public void onShowFileChooserV(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

        public void setTitleString(String title);

        void onDownloadStartV(String url);
    }

}
